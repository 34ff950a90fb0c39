/*
 * Runs doctor registration end to end. The tests cover step one's form with its hospital,
 * department and region pickers and SMS code, step two's seven picture uploads and fields, the
 * referee step and the audit page. The new account then logs in with the password sent by SMS.
 * Pickers are started from the form, set up as real activities, and their results fed back with
 * receiveResult. BackendServer is read directly for the last SMS, its code and the stored account
 * records, so tests can check what the server saved. The backend is reset before each test.
 */
package com.fenvaro.jkdservice.ui.activity.login;

import static com.fenvaro.jkdservice.testutil.Forms.pick;
import static com.fenvaro.jkdservice.testutil.Forms.tap;
import static com.fenvaro.jkdservice.testutil.Forms.tapForToast;
import static com.fenvaro.jkdservice.testutil.Forms.tapRow;
import static com.fenvaro.jkdservice.testutil.Forms.text;
import static com.fenvaro.jkdservice.testutil.Forms.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.fenvaro.jkdservice.R;
import com.fenvaro.jkdservice.bean.CityAreaBean;
import com.fenvaro.jkdservice.testutil.Session;
import com.fenvaro.jkdservice.testutil.TestBackend;
import com.fenvaro.jkdservice.testutil.Ui;
import com.fenvaro.jkdservice.ui.activity.select.CityActivity;
import com.fenvaro.jkdservice.ui.activity.select.SelHospitalActivity;
import com.fenvaro.jkdservice.ui.activity.select.SelKsActivity;
import com.fenvaro.jkdservice.util.PrefUtils;
import com.google.gson.JsonObject;

import backend.BackendServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {

    /**
     * Phone of the new doctor. SMS codes and the initial password are looked up by this number.
     */
    private static final String PHONE = "13900009999";

    @Before
    public void setUp() {
        TestBackend.reset();
    }

    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // Checks the intent's target before building it, so a wrong navigation fails here rather
        // than later as a cast error or a missing view.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Opens a picker from the form, runs it, and hands its result back as the platform does. */
    private static Activity openPicker(Activity form, int id, Class<? extends Activity> picker) {
        tap(form, id);
        // The picker is set up from the intent that the tap started.
        return start(picker, Session.next(form));
    }

    private static void handBack(Activity form, Activity picker) {
        // The picker must have finished itself on save. Passing picker.getIntent() lets
        // Robolectric find the request code of the original start, so the form matches the result
        // to its request.
        assertTrue(picker.isFinishing());
        shadowOf(form).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** Uploads the seven pictures, fills in step two and submits it; returns the referee step it opens. */
    private static RegistStepRefereesActivity submitStepTwo(RegistStepSecontActivity second) throws IOException {
        // Writes a four-byte file that begins with the PNG signature to the cache dir. Its file
        // Uri is returned as the result of each picker.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        int[] images = {R.id.iv_head, R.id.iv_zyzs, R.id.iv_zyddxqy, R.id.iv_zczs, R.id.iv_qmsmj, R.id.iv_sfzzm, R.id.iv_sfzfm};
        // Each tap starts a picker, and its result is handed back as RESULT_OK with the file Uri.
        // The loop waits for that upload to finish before tapping the next image.
        for (int image : images) {
            tap(second, image);
            Intent picker = Session.next(second);
            shadowOf(second).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
            // The upload's progress dialog closes when the answer is in.
            Ui.waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        }
        // Two certificate numbers and an 18-digit ID. The resubmit test reads the ID and the
        // second certificate number back from the stored account.
        type(second, R.id.et_zyzsbh, "ZY440100789");
        type(second, R.id.et_zczsbh, "ZC440100321");
        type(second, R.id.id_card, "440106199001010022");
        tap(second, R.id.tv_medical);
        // pick(1) chooses the second entry of the dialog just opened, and the assertion below pins
        // both choices to specific labels.
        pick(1);
        tap(second, R.id.tv_function);
        pick(1);
        // Both labels are joined into one string, so a failure shows both values at once.
        assertEquals("西医 图文问诊", text(second, R.id.tv_medical) + " " + text(second, R.id.tv_function));
        tap(second, R.id.bt_submit);
        return start(RegistStepRefereesActivity.class, Session.next(second));
    }

    /** Fills in step one as a new doctor does, up to the phone. */
    private static void fillStepOne(RegistStepFirstActivity first) {
        type(first, R.id.et_name, "周医生");
        type(first, R.id.et_experienceLife, "6");
        tap(first, R.id.tv_sel_sex);
        pick(1);
        assertEquals("女", text(first, R.id.tv_sel_sex));

        // Hospital picker: the second row is saved, handed back, and must fill the hospital label.
        Activity hospitals = openPicker(first, R.id.tv_hospital, SelHospitalActivity.class);
        tapRow(hospitals, R.id.rv_keshi, 1);
        tap(hospitals, R.id.tv_save);
        handBack(first, hospitals);
        assertEquals("广州市中心医院", text(first, R.id.tv_hospital));

        // Departments have two levels: the first row of the top list, then the second row of its
        // sub-list.
        Activity departments = openPicker(first, R.id.tv_sel_ks, SelKsActivity.class);
        tapRow(departments, R.id.rv_keshi, 0);
        tapRow(departments, R.id.rv_keshi_two, 1);
        tap(departments, R.id.tv_save);
        handBack(first, departments);
        assertEquals("消化内科", text(first, R.id.tv_sel_ks));

        Activity regions = openPicker(first, R.id.tv_city, CityActivity.class);
        tapRow(regions, R.id.rv_province, 1);
        tapRow(regions, R.id.rv_city, 1);
        tapRow(regions, R.id.rv_area, 0);
        tap(regions, R.id.tv_save);
        // The result intent carries the chosen district as a serializable bean under "citydm". Its
        // own id, city id and province id are checked before it is handed back.
        CityAreaBean.InforListBean district = (CityAreaBean.InforListBean) shadowOf(regions).getResultIntent().getSerializableExtra("citydm");
        assertEquals("440304 4403 44", district.id + " " + district.cityId + " " + district.provinceId);
        handBack(first, regions);
        // The form shows province, city and district joined with no separators.
        assertEquals("广东省深圳市福田区", text(first, R.id.tv_city));

        tap(first, R.id.tv_sel_zc);
        pick(2);
        assertEquals("主治医师", text(first, R.id.tv_sel_zc));
        type(first, R.id.et_hospitalname, "广州市中心医院");
        type(first, R.id.et_jieshao, "从事消化内科工作六年。");
        type(first, R.id.et_shanchang, "胃炎");
        // The phone goes in last because only the SMS button and the final submit need it.
        type(first, R.id.et_phone, PHONE);
    }

    @Test
    public void aDoctorRegistersInThreeStepsSeesThePendingPageAndLogsInWithTheSmsPassword() throws IOException {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Registration starts from the login page's register button.
        tap(login, R.id.bt_regist);
        RegistStepFirstActivity first = start(RegistStepFirstActivity.class, Session.next(login));
        fillStepOne(first);
        assertEquals("验证码已发送", tapForToast(first, R.id.bt_code));
        // After sending, the code button is disabled. Two seconds of main-looper time later it
        // shows a countdown that ends with the seconds unit.
        assertFalse(first.findViewById(R.id.bt_code).isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(text(first, R.id.bt_code).endsWith("秒"));
        // The code comes from the backend's SMS log for this phone.
        type(first, R.id.et_yzm_code, BackendServer.lastSmsCode(PHONE));
        assertEquals("提交成功", tapForToast(first, R.id.bt_register));
        RegistStepSecontActivity second = start(RegistStepSecontActivity.class, Session.next(first));
        // A successful step one saves the new doctor's id in prefs. A repeated step one reuses it,
        // as stepOneSentAgainUpdatesTheDoctorItRegistered shows.
        assertFalse(PrefUtils.getString(first, "doctor_id", "").isEmpty());

        RegistStepRefereesActivity referees = submitStepTwo(second);

        type(referees, R.id.tv_referees, "王强");
        tap(referees, R.id.bt_submit);
        // With a referee filled in, submit leads to the audit page in pending state "0".
        Intent result = Session.next(referees);
        assertEquals("0", result.getStringExtra("zzsh"));
        RegistStepThreeActivity three = start(RegistStepThreeActivity.class, result);
        assertNotNull(three.findViewById(R.id.bt_modify_info));

        // The account's initial password came by SMS; the first login shows the pending page again.
        String sms = BackendServer.lastSms(PHONE);
        // The initial password is taken as the text after the last space in the SMS.
        Intent pending = Session.login(PHONE, sms.substring(sms.lastIndexOf(' ') + 1));
        assertEquals(RegistStepThreeActivity.class.getName() + " 0", pending.getComponent().getClassName() + " " + pending.getStringExtra("zzsh"));
    }

    @Test
    public void aRejectedDoctorResubmitsThroughModifyInfoOnAFreshInstall() throws IOException {
        // Logs in with a seeded rejected account, with no registration on this install. The
        // modify-info path must work from the login alone.
        Intent rejected = Session.login("13800000005");
        assertEquals("2", rejected.getStringExtra("zzsh"));
        RegistStepThreeActivity three = start(RegistStepThreeActivity.class, rejected);
        tap(three, R.id.bt_modify_info);
        submitStepTwo(start(RegistStepSecontActivity.class, Session.next(three)));

        // Reads the stored account: the resubmission sets zzsh back to "0" and saves the ID and
        // certificate number from step two.
        JsonObject record = BackendServer.find("accounts", "mobile", "13800000005");
        assertEquals("0 440106199001010022 ZC440100321", record.get("zzsh").getAsString() + " "
                + record.get("idCard").getAsString() + " " + record.get("cyzgbm").getAsString());
    }

    /** Step one sent a second time (say, back from step two) goes with the saved id and updates that doctor. */
    @Test
    public void stepOneSentAgainUpdatesTheDoctorItRegistered() {
        String id = null;
        // Runs two rounds of step one on fresh activities with the same data. The id saved after
        // the second round must equal the first, so the second round does not produce a new id.
        for (int round = 0; round < 2; round++) {
            RegistStepFirstActivity first = Robolectric.buildActivity(RegistStepFirstActivity.class).setup().get();
            fillStepOne(first);
            assertEquals("验证码已发送", tapForToast(first, R.id.bt_code));
            type(first, R.id.et_yzm_code, BackendServer.lastSmsCode(PHONE));
            assertEquals("提交成功", tapForToast(first, R.id.bt_register));
            if (id == null) {
                id = PrefUtils.getString(first, "doctor_id", "");
            }
            assertEquals(id, PrefUtils.getString(first, "doctor_id", ""));
        }
    }

    @Test
    public void stepOneChecksItsFieldsInOrder() {
        RegistStepFirstActivity first = Robolectric.buildActivity(RegistStepFirstActivity.class).setup().get();
        // The SMS button checks only the phone. The register button walks name, years, sex and
        // hospital in that order, and each toast names the first empty one.
        assertEquals("请填写手机号码", tapForToast(first, R.id.bt_code));
        assertEquals("请输入姓名", tapForToast(first, R.id.bt_register));
        type(first, R.id.et_name, "周医生");
        assertEquals("请输入临床年限", tapForToast(first, R.id.bt_register));
        type(first, R.id.et_experienceLife, "6");
        assertEquals("请选择性别", tapForToast(first, R.id.bt_register));
        tap(first, R.id.tv_sel_sex);
        pick(0);
        assertEquals("请选择医院", tapForToast(first, R.id.bt_register));
        // None of these taps started another screen.
        assertNull(shadowOf(first).getNextStartedActivity());
    }
}
