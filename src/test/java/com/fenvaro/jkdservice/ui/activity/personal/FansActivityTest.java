/*
 * Checks the followers list of the logged-in doctor: the title, the names from the seeded backend
 * in order, and that tapping a row opens the member card with that row's bean. Home.shows matches
 * the list's name views against the expected names.
 */
package com.fenvaro.jkdservice.ui.activity.personal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.fenvaro.jkdservice.R;
import com.fenvaro.jkdservice.bean.SignBean;
import com.fenvaro.jkdservice.testutil.Forms;
import com.fenvaro.jkdservice.testutil.Home;
import com.fenvaro.jkdservice.testutil.Session;
import com.fenvaro.jkdservice.testutil.TestBackend;
import com.fenvaro.jkdservice.ui.activity.sign.SignInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FansActivityTest {

    @Test
    public void listsTheMembersFollowingTheDoctorAndARowOpensTheMemberCard() {
        TestBackend.reset();
        Session.login(Session.DOCTOR);
        FansActivity activity = Robolectric.buildActivity(FansActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_focus);

        assertEquals("我的患者", Forms.text(activity, R.id.tv_title));
        Home.shows(list, R.id.tv_fans_name, "王秀英", "李建国");

        // Row 1 holds the second name, and the card receives that row's SignBean entry under
        // "bean".
        list.getChildAt(1).performClick();
        Intent card = shadowOf(activity).getNextStartedActivity();
        assertEquals(SignInfoActivity.class.getName(), card.getComponent().getClassName());
        assertEquals("李建国", ((SignBean.InforListBean) card.getSerializableExtra("bean")).name);
    }
}
