/*
 * Tests MainActivity as the doctor's home, opened through Home.open after a backend reset. The
 * first test clicks each of the four fragment tabs and checks the shown title, the visibility and
 * the selected state. It also checks that the mine tab starts PersonalActivity, and then waits for
 * the three drug dictionaries in Hawk and the IM client's login. The second test feeds a text
 * message to the IM chat manager and inspects the notification the app posts.
 */
package com.fenvaro.jkdservice.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.fenvaro.jkdservice.R;
import com.fenvaro.jkdservice.bean.drug.DrugCommonBean;
import com.fenvaro.jkdservice.testutil.Home;
import com.fenvaro.jkdservice.testutil.TestBackend;
import com.fenvaro.jkdservice.testutil.Ui;
import com.fenvaro.jkdservice.ui.activity.personal.PersonalActivity;
import com.fenvaro.jkdservice.ui.chatui.ui.ChatActivity;
import com.hyphenate.chat.EMClient;
import com.orhanobut.hawk.Hawk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        TestBackend.reset();
    }

    @Test
    public void doctorHomeHasItsTabsAndMineLoadsTheDrugDictionariesAndLogsInToTheIm() {
        MainActivity activity = Home.open(R.id.tv_tab_sign);
        // titles, tabs and the index passed to Home.tab are aligned, so entry i of each belongs to
        // the same tab.
        String[] titles = {"会员列表", "在线问诊", "问诊消息", "患者大厅"};
        int[] tabs = {R.id.tv_tab_sign, R.id.tv_tab_wenzhen, R.id.tv_tab_message, R.id.tv_tab_hall};
        for (int i = 0; i < tabs.length; i++) {
            activity.findViewById(tabs[i]).performClick();
            TextView title = Home.tab(activity, i).getView().findViewById(R.id.tv_title);
            assertEquals(titles[i], title.getText().toString());
            assertTrue(Home.tab(activity, i).isVisible());
            assertTrue(activity.findViewById(tabs[i]).isSelected());
        }

        activity.findViewById(R.id.tv_tab_mine).performClick();
        // The mine tab shows no fragment; it starts a separate activity.
        assertEquals(PersonalActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // The dictionaries arrive from network calls off the main thread, so they are waited for
        // before reading: the first frequency label and five dosage units.
        Ui.waitUntil(() -> Hawk.get("drug_pinlv") != null && Hawk.get("drug_usage") != null && Hawk.get("drug_jldw") != null);
        List<DrugCommonBean.InforListBean> frequencies = Hawk.get("drug_pinlv");
        assertEquals("每日一次", frequencies.get(0).getLabel());
        assertEquals(5, ((List<?>) Hawk.get("drug_jldw")).size());
        // The IM login completes asynchronously as well.
        Ui.waitUntil(() -> EMClient.getInstance().isLoggedInBefore());
    }

    @Test
    public void aMessageFromTheImRaisesANotificationThatOpensTheChat() {
        MainActivity activity = Home.open(R.id.tv_tab_sign);
        // A text message from user c1 should produce a notification whose content intent opens
        // ChatActivity for c1.
        EMClient.getInstance().chatManager().receiveTextMessage("c1", "医生您好");

        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is read as the first one posted, so this test relies on no other
        // notification being posted before it.
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("医生您好", shadowOf(notification).getContentText());
        Intent chat = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("c1", chat.getStringExtra("userId"));
    }
}
