package com.fenvaro.jkdservice.testutil;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.fenvaro.jkdservice.R;
import com.fenvaro.jkdservice.ui.activity.login.LoginActivity;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Logs a seed account (stubs/backend/seed.json) in through the real LoginActivity, as a user does:
 * phone, password, the agreement box ticked, 登录; then waits for the next screen. The prefs, Hawk
 * flags and token the app writes are in place afterwards. Needs TestBackend.reset() first.
 */
public final class Session {

    public static final String PASSWORD = "123456";
    public static final String DOCTOR = "13800000001";
    public static final String PHARMACIST = "13800000002";
    public static final String DIRECTOR = "13800000003";

    private Session() {
    }

    /** Logs in with the seed password; returns the Intent of the screen the login started. */
    public static Intent login(String phone) {
        return login(phone, PASSWORD);
    }

    public static Intent login(String phone, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        ((CheckBox) login.findViewById(R.id.cb_login_agreement)).setChecked(true);
        rearmClicks();
        login.findViewById(R.id.bt_login).performClick();
        return next(login);
    }

    /**
     * ButterKnife's click debouncer turns itself off on a tap and back on from the main looper; a
     * tap at the end of an earlier test leaves it off, as the looper is reset between tests.
     */
    private static void rearmClicks() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Waits for the next screen that the activity starts and returns its Intent, passing over the
     * permission library's own request screen.
     */
    public static Intent next(Activity activity) {
        Intent[] next = new Intent[1];
        Ui.waitUntil(() -> {
            Intent intent;
            while ((intent = shadowOf(activity).getNextStartedActivity()) != null) {
                if (intent.getComponent() == null
                        || !intent.getComponent().getClassName().startsWith("com.yanzhenjie.")) {
                    next[0] = intent;
                    return true;
                }
            }
            return false;
        });
        return next[0];
    }
}
