/*
 * Checks the director's home screen. Setup logs in as the director, checks that the login leads
 * here and builds the screen from that intent. The tap helper clicks a view, runs pending
 * main-thread work so posted dialogs and starts take place, and returns the next started intent,
 * or null when none was started. Tests cover the shown name, the entries to the personal page, the
 * daily management page and the dispatch change, the confirmed logout and the double-back exit.
 */
package com.fenvaro.jkdservice.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.fenvaro.jkdservice.R;
import com.fenvaro.jkdservice.testutil.Session;
import com.fenvaro.jkdservice.testutil.TestBackend;
import com.fenvaro.jkdservice.ui.activity.login.LoginActivity;
import com.fenvaro.jkdservice.ui.activity.personal.PersonalActivity;
import com.fenvaro.jkdservice.util.PrefUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


@RunWith(RobolectricTestRunner.class)
public class ZhuRenActivityTest {

    private ZhuRenActivity activity;

    @Before
    public void logInAsDirector() {
        TestBackend.reset();
        Intent next = Session.login(Session.DIRECTOR);
        assertEquals(ZhuRenActivity.class.getName(), next.getComponent().getClassName());
        activity = Robolectric.buildActivity(ZhuRenActivity.class, next).setup().get();
    }

    private Intent tap(int id) {
        activity.findViewById(id).performClick();
        // Idling first lets work that the click posted run, such as a dialog or a started screen,
        // before the intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void showsTheDirectorAndOpensTheManagementPages() {
        assertEquals("王强", ((TextView) activity.findViewById(R.id.tv_name)).getText().toString());
        // The director's screen has no prescription entry; that view is gone, not just hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.tv_my_recipe).getVisibility());

        assertEquals(PersonalActivity.class.getName(), tap(R.id.tv_baseinfo).getComponent().getClassName());

        Intent daily = tap(R.id.tv_daily_manage);
        assertEquals(CommonWebViewActivity.class.getName(), daily.getComponent().getClassName());
        // The daily page's url carries the stored token as access_token, so it changes with each
        // login.
        assertEquals("https://app.clinic.example/html/dispatch/dispatch.html?access_token=" + PrefUtils.getString(activity, "token", ""),
                daily.getStringExtra("url"));
        assertTrue(daily.getBooleanExtra("deletetitle", false));

        assertEquals(PaiDanChangeActivity.class.getName(), tap(R.id.tv_paidan_change).getComponent().getClassName());
    }

    @Test
    public void quitLogsOutAfterConfirming() {
        // Here the tap only opens the dialog, so its returned intent is ignored.
        tap(R.id.tv_quit);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Declining keeps the stored token.
        assertFalse(PrefUtils.getString(activity, "token", "").isEmpty());

        tap(R.id.tv_quit);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Confirming clears the token to the empty string, starts the login screen and finishes
        // this one.
        assertEquals("", PrefUtils.getString(activity, "token", ""));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backTwiceWithinOneAndAHalfSecondsLeaves() {
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // There is no pause between the presses, so the second press falls within the window and
        // finishes at once.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals(activity.getString(R.string.app_exit_toast_msg), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(activity.isFinishing());
    }
}
