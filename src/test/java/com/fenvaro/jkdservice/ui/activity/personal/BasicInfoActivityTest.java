/*
 * Tests the profile edit screen. It opens with values from prefs and lets name, sex and phone be
 * edited; on save it sends them to the backend and writes them to prefs only on success. The
 * helpers open the screen, type into its fields, pick a sex in its list dialog, and save while
 * waiting for the resulting toast.
 */
package com.fenvaro.jkdservice.ui.activity.personal;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

import com.fenvaro.jkdservice.R;
import com.fenvaro.jkdservice.testutil.Session;
import com.fenvaro.jkdservice.testutil.TestBackend;
import com.fenvaro.jkdservice.testutil.Ui;
import com.fenvaro.jkdservice.util.PrefUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BasicInfoActivityTest {

    /**
     * Set by open(). Each test calls it after logging in, so the screen reads that session's
     * prefs.
     */
    private BasicInfoActivity activity;

    @Before
    public void setUp() {
        TestBackend.reset();
    }

    private void open() {
        activity = Robolectric.buildActivity(BasicInfoActivity.class).setup().get();
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Checks that the latest dialog is the sex chooser, then clicks the row at position which.
     */
    private void pickSex(int which) {
        activity.findViewById(R.id.tv_sex).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("选择性别", ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());
        ((AlertDialog) dialog).getListView().performItemClick(null, which, which);
    }

    private String saveAndWaitForToast() {
        // Clears earlier toasts so the wait below sees only the toast from this save. Otherwise an
        // old toast would end the wait at once.
        ShadowToast.reset();
        activity.findViewById(R.id.tv_save).performClick();
        Ui.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void savesTheEditedInfoAndUpdatesThePrefs() {
        Session.login(Session.DOCTOR);
        open();
        assertEquals("张明", ((TextView) activity.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("男", ((TextView) activity.findViewById(R.id.tv_sex)).getText().toString());
        assertEquals("13800000001", ((TextView) activity.findViewById(R.id.tv_phone)).getText().toString());

        type(R.id.tv_name, "张明明");
        pickSex(1);
        assertEquals("女", ((TextView) activity.findViewById(R.id.tv_sex)).getText().toString());
        assertEquals("操作成功", saveAndWaitForToast());

        assertEquals("张明明", PrefUtils.getString(activity, "name", ""));
        // Sex is stored both as a code and as its label, and picking position 1 gives code "2".
        assertEquals("2", PrefUtils.getString(activity, "sex", ""));
        assertEquals("女", PrefUtils.getString(activity, "sex_label", ""));
        assertEquals("13800000001", PrefUtils.getString(activity, "phone", ""));
    }

    @Test
    public void checksNameSexAndPhoneInTurnAndKeepsThePrefsWhenTheServerRefuses() {
        Session.login(Session.DOCTOR);
        // Blanks the three prefs before opening, so the screen shows empty fields and each check
        // can be reached in turn.
        PrefUtils.putString(RuntimeEnvironment.getApplication(), "name", "");
        PrefUtils.putString(RuntimeEnvironment.getApplication(), "sex_label", "");
        PrefUtils.putString(RuntimeEnvironment.getApplication(), "phone", "");
        open();

        assertEquals("请填写姓名", saveAndWaitForToast());
        type(R.id.tv_name, "张明明");
        assertEquals("请填写性别", saveAndWaitForToast());
        pickSex(0);
        assertEquals("请填写手机号码", saveAndWaitForToast());

        type(R.id.tv_phone, "13800000002");   // the pharmacist's number
        // The server refuses a number already in use. The blanked name pref stays empty, so prefs
        // change only when the save succeeds.
        assertEquals("该手机号已被使用", saveAndWaitForToast());
        assertEquals("", PrefUtils.getString(activity, "name", ""));
    }
}
