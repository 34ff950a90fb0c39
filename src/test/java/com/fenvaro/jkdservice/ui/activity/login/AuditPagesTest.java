/*
 * Checks the registration audit pages against the zzsh extra. Each state either sends the doctor
 * back to the step-two form or opens the system. page builds a screen from an intent carrying zzsh
 * and failInfo, and open taps a button and reads the class of the started screen from
 * Robolectric's shadow. Both the step-three and step-four pages are checked for states "0" and
 * "2". State "1" is checked per page, because the two pages open different screens.
 */
package com.fenvaro.jkdservice.ui.activity.login;

import static com.fenvaro.jkdservice.testutil.Forms.tap;
import static com.fenvaro.jkdservice.testutil.Forms.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.fenvaro.jkdservice.R;
import com.fenvaro.jkdservice.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AuditPagesTest {

    /**
     * Builds the screen with its intent and runs setup (create, start, resume), so the page reads
     * zzsh and failInfo in its own start-up code. failInfo may be null, and the pending and passed
     * cases rely on that.
     */
    private static Activity page(Class<? extends Activity> screen, String zzsh, String failInfo) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("zzsh", zzsh).putExtra("failInfo", failInfo);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Taps the page's button; returns the class name of the screen it opens. */
    private static String open(Activity page, int button) {
        tap(page, button);
        // getNextStartedActivity pops the latest started intent from the shadow. If nothing was
        // started it returns null, the chained getComponent throws, and the test fails there.
        return shadowOf(page).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void eachAuditStateShowsItsPageAndButton() {
        // Both pages get the same assertions: pending ("0") and rejected ("2") both lead back to
        // the step-two form.
        for (Class<? extends Activity> screen : new Class[]{RegistStepThreeActivity.class, RegistStepFourActivity.class}) {
            Activity pending = page(screen, "0", null);
            assertEquals(RegistStepSecontActivity.class.getName(), open(pending, R.id.bt_modify_info));
            // The pending page stays open after sending the doctor to edit, unlike the passed case
            // below.
            assertFalse(pending.isFinishing());

            // With state "2" the page puts a fixed label in front of failInfo in tv_tishi, so the
            // example reason becomes exactly the string asserted next.
            Activity rejected = page(screen, "2", "签名扫描件不清晰");
            assertEquals("审核提示：签名扫描件不清晰", text(rejected, R.id.tv_tishi));
            assertEquals(RegistStepSecontActivity.class.getName(), open(rejected, R.id.bt_modify_info));
        }
        // State "1" splits by page: step three opens the main screen and step four opens the login
        // screen. Both then finish, so going back does not return to them.
        Activity passed = page(RegistStepThreeActivity.class, "1", null);
        assertEquals(MainActivity.class.getName(), open(passed, R.id.bt_open_system));
        assertTrue(passed.isFinishing());

        Activity registered = page(RegistStepFourActivity.class, "1", null);
        assertEquals(LoginActivity.class.getName(), open(registered, R.id.bt_open_system));
        assertTrue(registered.isFinishing());
    }

    @Test
    public void aBlankRefereeGoesStraightToTheLastStepWithTheState() {
        // No referee is typed before submit, and the intent carries zzsh "0". The referee step
        // must go straight to step four and pass the same state on.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegistStepRefereesActivity.class).putExtra("zzsh", "0");
        Activity referees = Robolectric.buildActivity(RegistStepRefereesActivity.class, intent).setup().get();
        tap(referees, R.id.bt_submit);
        Intent next = shadowOf(referees).getNextStartedActivity();
        assertEquals(RegistStepFourActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("0", next.getStringExtra("zzsh"));
    }
}
