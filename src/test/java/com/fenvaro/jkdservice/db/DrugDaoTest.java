/*
 * Tests DrugDao against drug.db, which is copied before each test. Change lists are built from
 * JSON with Gson, in the shape the update beans have. After the changes are applied, each test
 * reads the drug lists back. Where there is one, it checks the stored last-update date. Each list
 * is also round-tripped through its separate table and that table's delete.
 */
package com.fenvaro.jkdservice.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fenvaro.jkdservice.app.CommonUtil;
import com.fenvaro.jkdservice.bean.UpdateDrugBean;
import com.fenvaro.jkdservice.bean.entity.DrugEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DrugDaoTest {

    @Before
    public void copyDatabase() {
        // Runs before each test, so every test starts from the copied drug.db.
        CommonUtil.copyDatabase(RuntimeEnvironment.getApplication(), "drug.db");
    }

    /**
     * Maps drugs to their ypmc values so lists can be compared by name.
     */
    private static List<String> names(List<DrugEntity> drugs) {
        List<String> names = new ArrayList<>();
        for (DrugEntity drug : drugs) {
            names.add(drug.getYpmc());
        }
        return names;
    }

    @Test
    public void syncAddsAndDeletesWesternDrugsAndTheCacheEmpties() {
        // Seed state: six western drugs and a stored last-update date that the sync must move
        // forward.
        assertEquals(6, DrugDao.getWestDrug().size());
        assertEquals("2019-01-14 09:00:00", DrugDao.queryWestlastDate());
        List<UpdateDrugBean.ObjectBean.XiTypkListBean> changes = new Gson().fromJson(
                "[{delFlag:'0',ypmc:'氯雷他定片',sccj:'先灵葆雅',ypgg:'10mg*6片',ypxh:'1006',ypdw:'盒',updatedate:'2019-02-01'},"
                        + "{delFlag:'1',ypxh:'1003'},{delFlag:'2',ypxh:'1001'}]",
                new TypeToken<List<UpdateDrugBean.ObjectBean.XiTypkListBean>>() {
                }.getType());
        // Three changes: one add carrying ypxh 1006 with full fields, and two entries that carry
        // only a delFlag and a ypxh.
        DrugDao.updateWestDrug(changes);

        List<String> west = names(DrugDao.getWestDrug());
        // Six before, one added and still six: the batch nets exactly one removed row.
        assertEquals(6, west.size());
        assertTrue(west.contains("氯雷他定片"));
        assertTrue(!west.contains("头孢克肟片"));
        // The last-update date becomes the updatedate of the added row, the only change that
        // carries one.
        assertEquals("2019-02-01", DrugDao.queryWestlastDate());

        // getWestDrug and getWestTable read different stores; the current list goes into the
        // table, and the delete empties it to 0.
        DrugDao.insertWest(DrugDao.getWestDrug());
        assertEquals(6, DrugDao.getWestTable().size());
        DrugDao.deleteWestTable();
        assertEquals(0, DrugDao.getWestTable().size());
    }

    @Test
    public void aWesternChangeWithoutYpxhKeepsTheRestOfItsBatch() {
        // The first change has no ypxh; the test expects updateWestDrug to still apply both
        // changes rather than drop the batch.
        DrugDao.updateWestDrug(new Gson().<List<UpdateDrugBean.ObjectBean.XiTypkListBean>>fromJson(
                "[{delFlag:'0',ypmc:'维生素C片',sccj:'华中药业',ypgg:'0.1g*100片',ypdw:'瓶',updatedate:'2019-02-01'},"
                        + "{delFlag:'0',ypmc:'氯雷他定片',sccj:'先灵葆雅',ypgg:'10mg*6片',ypxh:'1006',ypdw:'盒',updatedate:'2019-02-01'}]",
                new TypeToken<List<UpdateDrugBean.ObjectBean.XiTypkListBean>>() {
                }.getType()));
        assertTrue(names(DrugDao.getWestDrug()).containsAll(Arrays.asList("维生素C片", "氯雷他定片")));
    }

    @Test
    public void syncAddsAndDeletesHerbsAndTheCacheEmpties() {
        // Herb changes use delFlg and id where western changes use delFlag and ypxh.
        List<UpdateDrugBean.ObjectBean.MedicineListBean> changes = new Gson().fromJson(
                "[{delFlg:'0',id:'2005',drugName:'茯苓',manufacturer:'同仁堂',unit:'g',specification:'10g',updatedate:'2019-02-01'},"
                        + "{delFlg:'1',id:'2002'}]",
                new TypeToken<List<UpdateDrugBean.ObjectBean.MedicineListBean>>() {
                }.getType());
        DrugDao.updateZyDrug(changes);

        List<DrugEntity> herbs = DrugDao.getZYDrug();
        // Order matters: the added herb comes last, and its id is read back through getYpxh.
        assertEquals("[当归, 甘草, 白术, 茯苓]", names(herbs).toString());
        assertEquals("2005", herbs.get(3).getYpxh());

        // Four herbs go into the table and are counted back before the delete empties it.
        DrugDao.insertZYTable(herbs);
        assertEquals(4, DrugDao.getZYTable().size());
        DrugDao.deleteZyTable();
        assertEquals(0, DrugDao.getZYTable().size());
    }
}
