/*
 * Tests the drug picker DrugListActivity, reached the way the prescription screen reaches it.
 * OpenDrugActivityTest supplies the app state and the prescription screen, and a button click
 * there yields the start intent. That intent is sent through a Parcel before the picker is built.
 * shown renders the adapter's data as "name/maker" strings, so list order and filtering compare as
 * one string. Lists are measured and laid out by hand through layOut, because views here get no
 * size of their own and findViewHolderForAdapterPosition would find no rows to tap.
 */
package com.fenvaro.jkdservice.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fenvaro.jkdservice.R;
import com.fenvaro.jkdservice.bean.entity.DrugEntity;
import com.fenvaro.jkdservice.db.DrugDao;
import com.fenvaro.jkdservice.testutil.Session;
import com.fenvaro.jkdservice.testutil.Ui;
import com.fenvaro.jkdservice.ui.activity.drug.DrugListAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DrugListActivityTest {

    private DrugListActivity activity;
    private RecyclerView list;

    /** Opens the picker as the prescription screen does, once that screen has built the pick lists. */
    private void openPicker(int button) {
        // open returns only once the prescription screen has built both pick lists from drug.db,
        // which the picker's intent then carries.
        OpenDrugActivity open = OpenDrugActivityTest.open();
        open.findViewById(button).performClick();
        activity = Robolectric.buildActivity(DrugListActivity.class,
                OpenDrugActivityTest.delivered(shadowOf(open).getNextStartedActivity())).setup().get();
        list = activity.findViewById(R.id.recyclerView);
        // The adapter fills asynchronously, so the list is laid out only after at least one item
        // exists; otherwise no view holders would be created.
        Ui.waitUntil(() -> list.getAdapter().getItemCount() > 0);
        // 480 by 200 pixels gives holders for the first rows only, which is why the test scrolls
        // back up before tapping.
        OpenDrugActivityTest.layOut(list, 200);
    }

    private List<String> shown() {
        List<String> names = new ArrayList<>();
        for (DrugEntity drug : ((DrugListAdapter) list.getAdapter()).getData()) {
            names.add(drug.getYpmc() + "/" + drug.getSccj());
        }
        return names;
    }

    private void tapRow(int position) {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // A condition that is already true still idles the main looper once, so work the click
        // posted runs before the next assertion.
        Ui.waitUntil(() -> true);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Before
    public void start() {
        // Each test starts from a reset backend, a doctor token, the copied drug.db and the three
        // drug dictionaries in Hawk.
        OpenDrugActivityTest.startApp();
    }

    @Test
    public void picksWesternDrugsWithTheBasketAndHandsThemBack() {
        openPicker(R.id.tv_online_drug);
        assertEquals("选药", text(R.id.tv_title));
        assertEquals("[阿莫西林胶囊/华北制药, 阿莫西林胶囊/石药集团, 布洛芬缓释胶囊/中美天津史克, 头孢克肟片/白云山制药, 维生素C片/东北制药, 0.9%氯化钠注射液/科伦药业]",
                shown().toString());

        View sideBar = activity.findViewById(R.id.sideBar);
        // With the side bar 270 pixels high, a down touch at y=195 selects "T": the letter shows
        // in the dialog and the list scrolls so position 3 is first visible.
        OpenDrugActivityTest.layOut(sideBar, 270);
        long now = SystemClock.uptimeMillis();
        sideBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 195, 0));
        OpenDrugActivityTest.layOut(list, 200);
        assertEquals("T", text(R.id.dialog));
        assertEquals(3, ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());
        // A touch at y=5 scrolls back to the top, so rows 0 and 1 have holders again for the taps
        // below.
        sideBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 5, 0));
        OpenDrugActivityTest.layOut(list, 200);

        // Two different rows add two drugs, and the count text and the badge both show 2.
        tapRow(0);
        tapRow(1);
        assertEquals("已添加2种药物", text(R.id.tv_drug_number));
        assertEquals("2", text(R.id.tv_count));

        // The bottom bar opens the basket popup; Robolectric's application shadow keeps the latest
        // popup shown.
        activity.findViewById(R.id.ll_bottom).performClick();
        PopupWindow popup = shadowOf(activity.getApplication()).getLatestPopupWindow();
        RecyclerView basket = popup.getContentView().findViewById(R.id.rv_drug_list);
        OpenDrugActivityTest.layOut(basket, 300);
        assertEquals(2, basket.getAdapter().getItemCount());
        // Deleting from the basket updates the popup list and the screen's count together; clear
        // then closes the popup and zeroes the badge.
        basket.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_delete).performClick();
        assertEquals(1, basket.getAdapter().getItemCount());
        assertEquals("已添加1种药物", text(R.id.tv_drug_number));
        popup.getContentView().findViewById(R.id.tv_clear).performClick();
        assertFalse(popup.isShowing());
        assertEquals("0", text(R.id.tv_count));

        // After the clear, row 2 alone is picked and confirmed, so the result's "drugList" holds
        // one entry, marked drug type "0".
        tapRow(2);
        activity.findViewById(R.id.tv_sure).performClick();
        Ui.waitUntil(() -> true);
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        List<DrugEntity> picked = result.getParcelableArrayListExtra("drugList");
        assertEquals(1, picked.size());
        assertEquals("布洛芬缓释胶囊", picked.get(0).getYpmc());
        assertEquals("0", picked.get(0).getDrugType());
    }

    @Test
    public void theDoctorsHomeSyncsTheDrugDatabaseAndThePickListsAreRebuilt() {
        openPicker(R.id.tv_online_drug);
        // Seeds one new western drug and a record with delFlg "1" for herbal id 2002; after the
        // sync the database holds 6+1=7 western and 4-1=3 herbal drugs.
        BackendServer.add("xiTypkList", "ypxh", "1007", "ypmc", "氨氯地平片", "sccj", "辉瑞制药", "ypgg", "5mg*7片", "ypdw", "盒",
                "delFlag", "0", "updatedate", "2024-03-01 10:00:00");
        BackendServer.add("medicineList", "id", "2002", "delFlg", "1", "updatedate", "2024-03-01 10:00:00");
        // Logging in as the doctor and building MainActivity is what runs the sync; the wait reads
        // the database counts directly.
        Robolectric.buildActivity(MainActivity.class, Session.login(Session.DOCTOR)).setup();
        Ui.waitUntil(() -> DrugDao.getWestDrug().size() == 7 && DrugDao.getZYDrug().size() == 3);

        // The picker is opened again because the pick lists are rebuilt from the database only
        // when the prescription screen opens.
        openPicker(R.id.tv_online_drug);
        assertTrue(shown().contains("氨氯地平片/辉瑞制药"));
        openPicker(R.id.tv_online_drug_zy);
        assertEquals("[白术/康美药业, 当归/同仁堂, 甘草/康美药业]", shown().toString());
    }

    @Test
    public void aDrugAlreadyChosenIsRefused() {
        openPicker(R.id.tv_online_drug_zy);
        assertEquals("[白术/康美药业, 当归/同仁堂, 甘草/康美药业, 黄芪/同仁堂]", shown().toString());
        // The second tap on the same row is refused with a toast, and the count stays at 1.
        tapRow(1);
        tapRow(1);
        assertEquals("已添过加此药物", ShadowToast.getTextOfLatestToast());
        assertEquals("已添加1种药物", text(R.id.tv_drug_number));
    }

    @Test
    public void searchKeepsNamesContainingTheTextOrWhoseFirstPinyinStartsWithIt() {
        openPicker(R.id.tv_online_drug);
        EditText search = activity.findViewById(R.id.filter_edit);
        // "片" keeps names containing the character, "bu" matches by the pinyin of the first
        // character, and upper-case "A" still matches; an empty filter restores all six.
        search.setText("片");
        assertEquals("[头孢克肟片/白云山制药, 维生素C片/东北制药]", shown().toString());
        search.setText("bu");
        assertEquals("[布洛芬缓释胶囊/中美天津史克]", shown().toString());
        search.setText("A");
        assertEquals("[阿莫西林胶囊/华北制药, 阿莫西林胶囊/石药集团]", shown().toString());
        search.setText("");
        assertEquals(6, shown().size());
    }
}
