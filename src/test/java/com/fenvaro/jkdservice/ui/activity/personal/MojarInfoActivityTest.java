/*
 * Checks that MojarInfoActivity, opened with a doctor logged in against the reset test backend,
 * fills its professional fields from the backend reply: hospital, department, title, years in
 * practice and two certificate numbers.
 */
package com.fenvaro.jkdservice.ui.activity.personal;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.fenvaro.jkdservice.R;
import com.fenvaro.jkdservice.testutil.Session;
import com.fenvaro.jkdservice.testutil.TestBackend;
import com.fenvaro.jkdservice.testutil.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MojarInfoActivityTest {

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheProfessionalInfoFromTheBackend() {
        TestBackend.reset();
        Session.login(Session.DOCTOR);
        MojarInfoActivity activity = Robolectric.buildActivity(MojarInfoActivity.class).setup().get();

        // The hospital field is the one polled because it stays empty until the reply lands. The
        // other fields are read without waiting, so they must be filled by that same reply.
        Ui.waitUntil(() -> !text(activity, R.id.tv_yiyuan).isEmpty());
        assertEquals("专业信息", text(activity, R.id.tv_title));
        assertEquals("市第一人民医院", text(activity, R.id.tv_yiyuan));
        assertEquals("心血管内科", text(activity, R.id.tv_keshi));
        assertEquals("主治医师", text(activity, R.id.tv_zhicheng));
        assertEquals("12", text(activity, R.id.tv_lcnx));
        assertEquals("ZC110100123", text(activity, R.id.tv_zczsbh));
        assertEquals("ZY110100456", text(activity, R.id.tv_zyzsbh));
    }
}
