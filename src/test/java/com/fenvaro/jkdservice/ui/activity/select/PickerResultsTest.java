/*
 * Exercises the registration form's pickers as a chain of real activities. The form starts a
 * picker, and the test builds that picker from the started intent and taps its rows and a button.
 * The picker's result code and intent are then fed back to the form through receiveResult. One
 * test checks that a hospital and department chosen once survive pickers later closed without a
 * choice. The other checks that the region picker only hands back a region when a district under
 * the current city is picked.
 */
package com.fenvaro.jkdservice.ui.activity.select;

import static com.fenvaro.jkdservice.testutil.Forms.pick;
import static com.fenvaro.jkdservice.testutil.Forms.tap;
import static com.fenvaro.jkdservice.testutil.Forms.tapForToast;
import static com.fenvaro.jkdservice.testutil.Forms.tapRow;
import static com.fenvaro.jkdservice.testutil.Forms.text;
import static com.fenvaro.jkdservice.testutil.Forms.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenvaro.jkdservice.R;
import com.fenvaro.jkdservice.testutil.Session;
import com.fenvaro.jkdservice.testutil.TestBackend;
import com.fenvaro.jkdservice.ui.activity.login.RegistStepFirstActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PickerResultsTest {

    private RegistStepFirstActivity form;

    @Before
    public void setUp() {
        TestBackend.reset();
        form = Robolectric.buildActivity(RegistStepFirstActivity.class).setup().get();
    }

    /**
     * Taps the form field and checks that the started intent targets the expected picker. The
     * picker is then built from that same intent, so any extras the form put in reach it.
     */
    private Activity open(int id, Class<? extends Activity> picker) {
        tap(form, id);
        Intent intent = Session.next(form);
        assertEquals(picker.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(picker, intent).setup().get();
    }

    /**
     * The result is handed over by hand. receiveResult finds the request from the intent the form
     * started, which is the picker's own intent, and passes it the picker's result code and data.
     */
    private void close(Activity picker, int button) {
        tap(picker, button);
        assertTrue(picker.isFinishing());
        shadowOf(form).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    @Test
    public void pickedChoicesStayWhenAPickerHandsBackNone() {
        type(form, R.id.et_name, "周医生");
        type(form, R.id.et_experienceLife, "6");
        tap(form, R.id.tv_sel_sex);
        // Chooses the first option of the sex dialog that the tap opened.
        pick(0);
        Activity hospitals = open(R.id.tv_hospital, SelHospitalActivity.class);
        tapRow(hospitals, R.id.rv_keshi, 0);
        close(hospitals, R.id.tv_save);
        Activity departments = open(R.id.tv_sel_ks, SelKsActivity.class);
        tapRow(departments, R.id.rv_keshi, 1);
        tapRow(departments, R.id.rv_keshi_two, 0);
        // A row tapped twice stays highlighted.
        tapRow(departments, R.id.rv_keshi_two, 0);
        // Row 0 of the second list still shows its marker line after two taps, so a repeated tap
        // does not toggle the choice off.
        RecyclerView second = departments.findViewById(R.id.rv_keshi_two);
        assertEquals(View.VISIBLE, second.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.view_line).getVisibility());
        close(departments, R.id.tv_save);
        // Hospital row 0, then department row 1 with its sub-row 0, give this pair.
        assertEquals("市第一人民医院 骨科", text(form, R.id.tv_hospital) + " " + text(form, R.id.tv_sel_ks));

        // Each picker in these three lines is closed with no row tapped, twice with save and once
        // with close. The form must keep the earlier choices through all three.
        close(open(R.id.tv_hospital, SelHospitalActivity.class), R.id.tv_save);
        close(open(R.id.tv_sel_ks, SelKsActivity.class), R.id.tv_save);
        close(open(R.id.tv_sel_ks, SelKsActivity.class), R.id.tv_close);
        // The form goes past the hospital and department checks to the next one.
        assertEquals("请选择职称", tapForToast(form, R.id.bt_register));
    }

    @Test
    public void aRegionIsHandedBackOnlyWithTheDistrictOfTheLastPickedCity() {
        // Province 0, city 0 and district 1 give the region text the form shows below.
        Activity picker = open(R.id.tv_city, CityActivity.class);
        tapRow(picker, R.id.rv_province, 0);
        tapRow(picker, R.id.rv_city, 0);
        tapRow(picker, R.id.rv_area, 1);
        close(picker, R.id.tv_save);
        assertEquals("北京市北京市朝阳区", text(form, R.id.tv_city));

        // A new province drops the district picked under the old one.
        picker = open(R.id.tv_city, CityActivity.class);
        tapRow(picker, R.id.rv_province, 0);
        tapRow(picker, R.id.rv_city, 0);
        tapRow(picker, R.id.rv_area, 0);
        // Switching province after a district was picked drops that district, so the result intent
        // carries no district code.
        tapRow(picker, R.id.rv_province, 1);
        close(picker, R.id.tv_save);
        assertNull(shadowOf(picker).getResultIntent().getSerializableExtra("citydm"));
        // The form keeps the region from the first pick, since the second picker handed back none.
        assertEquals("北京市北京市朝阳区", text(form, R.id.tv_city));
    }
}
