/*
 * Checks that ShanChangActivity, opened after a doctor login, shows its title together with the
 * stored introduction and speciality in its two text fields.
 */
package com.fenvaro.jkdservice.ui.activity.personal;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.fenvaro.jkdservice.R;
import com.fenvaro.jkdservice.testutil.Session;
import com.fenvaro.jkdservice.testutil.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShanChangActivityTest {

    @Test
    public void showsTheIntroductionAndSpecialityFromThePrefs() {
        TestBackend.reset();
        Session.login(Session.DOCTOR);
        // No wait follows setup(): the fields are read at once, so they must be filled while the
        // activity is created rather than by a later reply.
        ShanChangActivity activity = Robolectric.buildActivity(ShanChangActivity.class).setup().get();

        assertEquals("个人介绍及擅长", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("从事心血管内科临床工作十二年。", ((TextView) activity.findViewById(R.id.et_grjj)).getText().toString());
        assertEquals("高血压、冠心病的诊治", ((TextView) activity.findViewById(R.id.et_goodat)).getText().toString());
    }
}
