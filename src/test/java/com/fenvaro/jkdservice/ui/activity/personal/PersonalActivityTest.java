/*
 * Tests the doctor's personal page: each row starts its own screen, and logging out asks for
 * confirmation first. The logout test builds the chain a user goes through. MainActivity is logged
 * in as a doctor, its mine tab is tapped, and PersonalActivity is built from the intent the home
 * started. Confirming is then checked against the chat login, the stored token, the Hawk video
 * entry and both activities finishing. Cancelling must leave all of these in place.
 */
package com.fenvaro.jkdservice.ui.activity.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.fenvaro.jkdservice.R;
import com.fenvaro.jkdservice.testutil.Forms;
import com.fenvaro.jkdservice.testutil.Session;
import com.fenvaro.jkdservice.testutil.TestBackend;
import com.fenvaro.jkdservice.testutil.Ui;
import com.fenvaro.jkdservice.ui.activity.MainActivity;
import com.fenvaro.jkdservice.ui.activity.SysMessageActivity;
import com.fenvaro.jkdservice.ui.activity.login.LoginActivity;
import com.fenvaro.jkdservice.util.PrefUtils;
import com.hyphenate.chat.EMClient;
import com.orhanobut.hawk.Hawk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PersonalActivityTest {

    private PersonalActivity activity;

    @Before
    public void setUp() {
        TestBackend.reset();
    }

    /**
     * Taps the row and checks the class of the next started activity. Each call consumes one
     * queued intent, so the rows can be checked one after another on the same activity.
     */
    private void assertOpens(int row, Class<?> screen) {
        Forms.tap(activity, row);
        assertEquals(screen.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void eachRowOpensItsScreen() {
        // Built without a login, since only the title and the started intents are checked here.
        activity = Robolectric.buildActivity(PersonalActivity.class).setup().get();
        assertEquals("我的", Forms.text(activity, R.id.tv_title));
        assertOpens(R.id.ll_basic_info, BasicInfoActivity.class);
        assertOpens(R.id.ll_mojar_info, MojarInfoActivity.class);
        assertOpens(R.id.ll_sc, ShanChangActivity.class);
        assertOpens(R.id.ll_sys_message, SysMessageActivity.class);
        assertOpens(R.id.ll_focus, FocusActivity.class);
        assertOpens(R.id.ll_fans, FansActivity.class);
        assertOpens(R.id.ll_medicine, MedicineActivity.class);
    }

    /**
     * Each call taps the save button afresh and takes the newest dialog, so the cancel step and
     * the confirm step each get their own dialog.
     */
    private AlertDialog askToLogOut() {
        Forms.tap(activity, R.id.tv_save);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("是否退出？", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        return (AlertDialog) dialog;
    }

    @Test
    public void logOutAfterConfirmingClearsEverythingAndGoesBackToLogin() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class, Session.login(Session.DOCTOR)).setup().get();
        // The chat login completes only after the home has opened. Waiting for it gives meaning to
        // the later check that logout ends it.
        Ui.waitUntil(() -> EMClient.getInstance().isLoggedInBefore());
        home.findViewById(R.id.tv_tab_mine).performClick();
        activity = Robolectric.buildActivity(PersonalActivity.class, Session.next(home)).setup().get();
        // Precondition for the final assertNull: the video entry exists before logout, so its
        // absence afterwards shows that logout removed it.
        assertNotNull(Hawk.get("video"));

        askToLogOut().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // After the negative button the token is still stored and the page stays open.
        assertFalse(PrefUtils.getString(activity, "token", "").isEmpty());
        assertFalse(activity.isFinishing());

        askToLogOut().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming starts LoginActivity, read here as the personal page's next started intent.
        assertEquals(LoginActivity.class.getName(), Session.next(activity).getComponent().getClassName());
        assertFalse(EMClient.getInstance().isLoggedInBefore());
        assertEquals("", PrefUtils.getString(activity, "token", ""));
        assertNull(Hawk.get("video"));
        assertTrue(activity.isFinishing());
        // The home built at the start is finishing as well, so logout does not leave MainActivity
        // under the login screen.
        assertTrue(home.isFinishing());
    }
}
