/*
 * Tests the member card, SignInfoActivity, built from an intent that carries a member parsed by
 * Gson from JSON, as a member list row would pass it. After the app start shared with
 * OpenDrugActivityTest, open waits for the follow label, which comes from the backend, before any
 * check. The first test checks the shown fields and the intent each row starts. The second turns
 * the follow state over and back for two members whose first states differ, reading the label
 * after each round trip.
 */
package com.fenvaro.jkdservice.ui.activity.sign;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.fenvaro.jkdservice.R;
import com.fenvaro.jkdservice.app.Api;
import com.fenvaro.jkdservice.bean.SignBean;
import com.fenvaro.jkdservice.testutil.Ui;
import com.fenvaro.jkdservice.ui.activity.OpenDrugActivity;
import com.fenvaro.jkdservice.ui.activity.OpenDrugActivityTest;
import com.fenvaro.jkdservice.ui.activity.WebViewActivity;
import com.fenvaro.jkdservice.ui.chatui.ChatHelper;
import com.fenvaro.jkdservice.ui.chatui.ui.ChatActivity;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SignInfoActivityTest {

    private SignInfoActivity activity;

    @Before
    public void logIn() {
        OpenDrugActivityTest.startApp();
    }

    /** The member card as a row of the member list opens it, once the follow state has come. */
    private void open(String json) {
        // Gson's fromJson reads leniently, so the short JSON in the tests with unquoted keys and
        // single quotes parses into the bean.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SignInfoActivity.class)
                .putExtra("bean", new Gson().fromJson(json, SignBean.InforListBean.class));
        activity = Robolectric.buildActivity(SignInfoActivity.class, intent).setup().get();
        // An empty follow label means the follow state has not come yet.
        Ui.waitUntil(() -> focus().length() > 0);
    }

    private String focus() {
        return ((TextView) activity.findViewById(R.id.tv_focus_name)).getText().toString();
    }

    /**
     * Waits until the label differs from the one shown before the tap, since the new state only
     * shows once the backend has replied.
     */
    private void tapFocus(String before) {
        activity.findViewById(R.id.tv_focus_name).performClick();
        Ui.waitUntil(() -> !before.equals(focus()));
    }

    private Intent tap(int id) {
        activity.findViewById(id).performClick();
        Ui.waitUntil(() -> true);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void showsTheMemberAndOpensItsPages() {
        open("{id:'c2',name:'李建国',sex:'1',sexName:'男',age:'72',tel:'13900000002',address:'北京市东城区东四十条8号'}");
        assertEquals("会员信息", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("李建国", ((TextView) activity.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("13900000002", ((TextView) activity.findViewById(R.id.tv_phone)).getText().toString());
        assertEquals("72", ((TextView) activity.findViewById(R.id.tv_age)).getText().toString());
        // Sex '1' gives the male icon as the background drawable of the sex view.
        assertEquals(R.drawable.nan_icon, shadowOf(activity.findViewById(R.id.iv_sex).getBackground()).getCreatedFromResId());

        Intent page = tap(R.id.ll_tjsh);
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // The TJSH page URL is the prefix with the member id appended.
        assertEquals(Api.TJSH + "c2", page.getStringExtra("url"));
        assertEquals("https://app.clinic.example/html/tab-my/family_history.html?customerId=c2&auditAuthority=0",
                tap(R.id.jiazu_shi).getStringExtra("url"));
        // The sign row passes the member id on as the customerId extra.
        assertEquals("c2", tap(R.id.ll_sign_qy).getStringExtra("customerId"));
        assertEquals(SignCFRrcord.class.getName(), tap(R.id.ll_sign_cf).getComponent().getClassName());
        Intent write = tap(R.id.ll_sign_kf);
        assertEquals(OpenDrugActivity.class.getName(), write.getComponent().getClassName());
        // The prescribing screen gets the member's sexName text, not the sex code.
        assertEquals("男", write.getStringExtra("sex"));
        Intent chat = tap(R.id.chat);
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("c2", chat.getStringExtra("userId"));
        assertEquals("李建国", chat.getStringExtra("userName"));
        // Opening the chat also registers the member's name with ChatHelper under the member id.
        assertEquals("李建国", ChatHelper.getInstance().getUserName("c2"));

        // Opened without a member, as initView allows, the card still opens.
        activity = Robolectric.buildActivity(SignInfoActivity.class).setup().get();
        // Built with no intent extras. Only the title is checked here, with no wait for a follow
        // label.
        assertEquals("会员信息", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void theFollowButtonTurnsTheDoctorsFollowOverWithItsThreeLabels() {
        open("{id:'c1',name:'王秀英',sex:'2',age:'68'}");
        // Member c1 starts as a mutual follow, and the age text takes the female colour for sex
        // '2'.
        assertEquals("互相关注", focus());
        assertEquals(RuntimeEnvironment.getApplication().getColor(R.color.sex_nv),
                ((TextView) activity.findViewById(R.id.tv_age)).getCurrentTextColor());
        // Unfollowing a mutual follow drops to the plain follow label, and following again
        // restores the mutual one.
        tapFocus("互相关注");
        assertEquals("关注", focus());
        tapFocus("关注");
        assertEquals("互相关注", focus());

        open("{id:'c3',name:'张伟',sex:'1'}");
        assertEquals("已关注", focus());
        // With no age in the JSON, the age field shows 0.
        assertEquals("0", ((TextView) activity.findViewById(R.id.tv_age)).getText().toString());
        // Member c3 starts followed by the doctor only, so the round trip returns to the
        // already-followed label rather than the mutual one.
        tapFocus("已关注");
        assertEquals("关注", focus());
        tapFocus("关注");
        assertEquals("已关注", focus());
    }
}
