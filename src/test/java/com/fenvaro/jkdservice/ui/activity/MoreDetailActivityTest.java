/*
 * Checks that MoreDetailActivity shows the patient extras and that each of its four archive rows
 * opens CommonWebViewActivity with the title "详情" and a page URL built from the customer id. It
 * also checks that the back image finishes the screen.
 */
package com.fenvaro.jkdservice.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.fenvaro.jkdservice.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MoreDetailActivityTest {

    @Test
    public void showsThePatientAndOpensEachArchivePage() throws InterruptedException {
        // The space in "c 5" shows that the customer id reaches the URL form-encoded, as "c+5".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MoreDetailActivity.class)
                .putExtra("name", "陈刚").putExtra("sex", "男").putExtra("age", "58").putExtra("customerId", "c 5");
        MoreDetailActivity activity = Robolectric.buildActivity(MoreDetailActivity.class, intent).setup().get();
        assertEquals("陈刚", ((TextView) activity.findViewById(R.id.tv_patient_name)).getText().toString());
        assertEquals("男", ((TextView) activity.findViewById(R.id.tv_patient_sex)).getText().toString());
        // The age extra is shown in tv_patient_treat_methods.
        assertEquals("58", ((TextView) activity.findViewById(R.id.tv_patient_treat_methods)).getText().toString());

        // rows and pages are index-aligned: tapping rows[i] must open the page named pages[i].
        int[] rows = {R.id.rl_jkda, R.id.rl_jiwangshi, R.id.rl_jiazushi, R.id.rl_shenghuofs};
        String[] pages = {"health_record", "past_history", "family_history", "life_style"};
        for (int i = 0; i < rows.length; i++) {
            Thread.sleep(210); // taps closer than 200 ms apart count as one
            activity.findViewById(rows[i]).performClick();
            Intent page = shadowOf(activity).getNextStartedActivity();
            assertEquals(CommonWebViewActivity.class.getName(), page.getComponent().getClassName());
            assertEquals("详情", page.getStringExtra("title"));
            assertEquals("https://app.health-platform.example/html/tab-my/" + pages[i] + ".html?customerId=c+5&auditAuthority=0",
                    page.getStringExtra("url"));
        }
        // The back tap waits too, so it is not taken as a repeat of the last row tap.
        Thread.sleep(210);
        activity.findViewById(R.id.img_callback).performClick();
        assertTrue(activity.isFinishing());
    }
}
