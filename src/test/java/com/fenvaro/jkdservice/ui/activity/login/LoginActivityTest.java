/*
 * Drives the login screen through Robolectric against a test backend that setUp resets before each
 * test, so accounts and audit states start fresh. The tests cover the launcher start, routing by
 * role and audit state, per-field validation, the captcha that appears after repeated failures and
 * leads to password recovery, and the two agreement links. Each login outcome is read from the
 * next started intent, the latest toast, the prefs read through PrefUtils and the flags stored
 * through Hawk. Session supplies the known accounts and a shortcut login for tests where the
 * screen itself is not under test.
 */
package com.fenvaro.jkdservice.ui.activity.login;

import static com.fenvaro.jkdservice.testutil.Forms.tap;
import static com.fenvaro.jkdservice.testutil.Forms.tapForToast;
import static com.fenvaro.jkdservice.testutil.Forms.text;
import static com.fenvaro.jkdservice.testutil.Forms.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvaro.jkdservice.R;
import com.fenvaro.jkdservice.testutil.Session;
import com.fenvaro.jkdservice.testutil.TestBackend;
import com.fenvaro.jkdservice.testutil.Ui;
import com.fenvaro.jkdservice.ui.activity.MainActivity;
import com.fenvaro.jkdservice.ui.activity.YaoShiRecipeActivity;
import com.fenvaro.jkdservice.ui.activity.ZhuRenActivity;
import com.fenvaro.jkdservice.util.PrefUtils;
import com.orhanobut.hawk.Hawk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Comparator;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * Application context, used for the package manager and for reading the prefs the login
     * writes.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Resets the backend's shared state. Without it, first-login marks and failed attempts
        // from one test could carry into the next.
        TestBackend.reset();
    }

    /** Starts the app as its host does: the launcher intent the manifest declares. */
    private LoginActivity launch() throws ClassNotFoundException {
        // Asks the package manager for the launcher intent the manifest declares. If that entry
        // stops pointing at LoginActivity, the cast below throws and the test fails.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> screen = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs create, start and resume, so any field filled in from saved data is in
        // place when it returns.
        return (LoginActivity) Robolectric.buildActivity(screen, launch).setup().get();
    }

    /**
     * Types both fields and ticks the agreement box, the three things the login button checks
     * before it sends anything.
     */
    private void fill(LoginActivity login, String phone, String password) {
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_password, password);
        ((CheckBox) login.findViewById(R.id.cb_login_agreement)).setChecked(true);
    }

    @Test
    public void theLauncherLogsADoctorIn() throws Exception {
        LoginActivity login = launch();
        fill(login, Session.DOCTOR, Session.PASSWORD);
        tap(login, R.id.bt_login);

        // A doctor account lands on the main screen, and the login page finishes.
        assertEquals(MainActivity.class.getName(), Session.next(login).getComponent().getClassName());
        assertTrue(login.isFinishing());
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        // The login response is saved to prefs: the doctor id, audit authority "0" for a doctor,
        // the name and a non-empty token.
        assertEquals("d1", PrefUtils.getString(app, "doctor_id", ""));
        assertEquals("0", PrefUtils.getString(app, "auditAuthority", ""));
        assertEquals("张明", PrefUtils.getString(app, "name", ""));
        assertFalse(PrefUtils.getString(app, "token", "").isEmpty());
        // All four feature flags in Hawk are true for this doctor. The director case below gets a
        // different set, so the flags follow the account.
        assertEquals(Arrays.asList(true, true, true, true),
                Arrays.asList(Hawk.get("video"), Hawk.get("online_cf"), Hawk.get("hall_see"), Hawk.get("huifu")));
        // The next start fills in the phone that logged in last.
        assertEquals(Session.DOCTOR, text(launch(), R.id.et_phone));
    }

    @Test
    public void loginRoutesByRoleAndAuditState() {
        // The pharmacist goes to the recipe screen and saves auditAuthority "1". The director goes
        // to ZhuRenActivity with id "z1" and only the middle two flags set.
        assertEquals(YaoShiRecipeActivity.class.getName(), Session.login(Session.PHARMACIST).getComponent().getClassName());
        assertEquals("1", PrefUtils.getString(app, "auditAuthority", ""));

        assertEquals(ZhuRenActivity.class.getName(), Session.login(Session.DIRECTOR).getComponent().getClassName());
        assertEquals("z1", PrefUtils.getString(app, "id", ""));
        assertEquals(Arrays.asList(false, true, true, false),
                Arrays.asList(Hawk.get("video"), Hawk.get("online_cf"), Hawk.get("hall_see"), Hawk.get("huifu")));

        // A first login shows the passed page once; the backend then knows it is no longer the first.
        Intent first = Session.login("13800000007");
        // The first login of an audited account opens step three with zzsh "1" instead of the main
        // screen. The identical second login reaches MainActivity, so these two calls must stay in
        // this order.
        assertEquals(RegistStepThreeActivity.class.getName(), first.getComponent().getClassName());
        assertEquals("1", first.getStringExtra("zzsh"));
        assertEquals(MainActivity.class.getName(), Session.login("13800000007").getComponent().getClassName());

        // A pending account gets a toast and step three with zzsh "0".
        Intent pending = Session.login("13800000004");
        assertEquals("医生未审核", ShadowToast.getTextOfLatestToast());
        assertEquals(RegistStepThreeActivity.class.getName(), pending.getComponent().getClassName());
        assertEquals("0", pending.getStringExtra("zzsh"));

        // A rejected account gets zzsh "2" with the backend's reason in failInfo, which the audit
        // page then shows.
        Intent rejected = Session.login("13800000005");
        assertEquals("审核未通过", ShadowToast.getTextOfLatestToast());
        assertEquals("2", rejected.getStringExtra("zzsh"));
        assertEquals("执业证书照片不清晰，请重新上传", rejected.getStringExtra("failInfo"));
    }

    @Test
    public void aMissingFieldOrUntickedBoxGivesItsToast() {
        // The checks fire in a fixed order: phone, then password, then agreement box. Each step
        // fills one more field so that the next check is reached.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("请输入手机号", tapForToast(login, R.id.bt_login));
        type(login, R.id.et_phone, Session.DOCTOR);
        assertEquals("请输入密码", tapForToast(login, R.id.bt_login));
        type(login, R.id.et_password, Session.PASSWORD);
        assertEquals("请先阅读并同意用户协议以及风险告知书", tapForToast(login, R.id.bt_login));
        // No check passed, so no login went out and the page stays open.
        assertFalse(login.isFinishing());
    }

    @Test
    public void failedLoginsBringTheCaptchaThenPasswordRecovery() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The wrong password makes every tap that reaches the backend a counted failure.
        fill(login, Session.DOCTOR, "wrong");
        ImageView image = login.findViewById(R.id.image_yzm);
        View captchaRow = login.findViewById(R.id.et_box);
        // The first three failures keep the captcha row hidden but still replace the captcha
        // bitmap each time. assertNotSame compares the bitmaps by identity.
        for (int failure = 1; failure <= 3; failure++) {
            Object before = ((BitmapDrawable) image.getDrawable()).getBitmap();
            assertEquals("手机号或密码错误", tapForToast(login, R.id.bt_login));
            assertNotSame(before, ((BitmapDrawable) image.getDrawable()).getBitmap());
        }
        assertEquals(View.GONE, captchaRow.getVisibility());

        // From the fourth try on, the captcha row shows and its code is checked before the
        // login goes out: an empty or wrong code sends nothing and does not count.
        assertEquals("请输入验证码", tapForToast(login, R.id.bt_login));
        assertEquals(View.VISIBLE, captchaRow.getVisibility());
        // CodeUtils holds the current code as a singleton, and tapping the image must generate a
        // different one.
        String code = CodeUtils.getInstance().getCode();
        tap(login, R.id.image_yzm);
        assertNotEquals(code, CodeUtils.getInstance().getCode());
        // A wrong code gets its own toast and, as stated above, does not count as a login failure.
        type(login, R.id.et_yzm, "0000");
        assertEquals("验证码错误", tapForToast(login, R.id.bt_login));
        // Each failure with a right code counts and brings a new code; the sixth brings the dialog.
        for (int failure = 4; failure <= 5; failure++) {
            code = CodeUtils.getInstance().getCode();
            // The right code is typed in lower case, so the code check must ignore case.
            type(login, R.id.et_yzm, code.toLowerCase());
            assertEquals("手机号或密码错误", tapForToast(login, R.id.bt_login));
            // The progress dialog proves a request went out, unlike the taps rejected by the
            // captcha check.
            assertTrue(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog);
            assertNotEquals(code, CodeUtils.getInstance().getCode());
        }

        // This is the sixth counted failure: an alert titled with the error appears instead of a
        // toast. The wait skips the progress dialog that shows first.
        type(login, R.id.et_yzm, CodeUtils.getInstance().getCode());
        tap(login, R.id.bt_login);
        Ui.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("手机号或密码错误", shadowOf(dialog).getTitle().toString());
        // The alert's positive button opens password recovery.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(ZhPwdActivity.class.getName(), Session.next(login).getComponent().getClassName());
    }

    @Test
    public void eachAgreementLinkShowsItsText() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TextView links = login.findViewById(R.id.tv_login_agreement_context);
        Spanned spanned = (Spanned) links.getText();
        // getSpans does not promise an order, so the spans are sorted by start offset to make
        // index 0 the first link in the text.
        ClickableSpan[] spans = spanned.getSpans(0, spanned.length(), ClickableSpan.class);
        Arrays.sort(spans, Comparator.comparingInt(spanned::getSpanStart));
        String[] expected = {"用户注册协议及隐私权政策", "互联网诊疗风险告知及知情同意书"};
        // Each link starts AgreementActivity, and that intent is fed into a real activity. Its
        // type line must end with the link's title, and its details must begin with it.
        for (int i = 0; i < 2; i++) {
            spans[i].onClick(links);
            AgreementActivity agreement = Robolectric.buildActivity(AgreementActivity.class, Session.next(login)).setup().get();
            assertEquals("协议详情", text(agreement, R.id.tv_title));
            assertTrue(text(agreement, R.id.tv_agreement_type).endsWith(expected[i]));
            assertTrue(text(agreement, R.id.tv_agreement_details).startsWith(expected[i]));
            // The back icon finishes the agreement page.
            tap(agreement, R.id.icon_back);
            assertTrue(agreement.isFinishing());
        }
    }
}
