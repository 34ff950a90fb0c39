/*
 * Drives the message tab of the home screen under Robolectric and checks its inquiry list. The
 * tests cover paging through to the end, the end footer after exactly one full page or after a
 * refused page, the empty view for a doctor with no inquiries, and the error view when the backend
 * is stopped. Rows are added to BackendServer before the activity opens, so the list's first
 * answer already holds them. The list fills only after the screen is built, so every check waits
 * with Ui.waitUntil. Footer and error texts are found with SignAppFragmentTest.shows.
 */
package com.fenvaro.jkdservice.ui.fragment.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.fenvaro.jkdservice.R;
import com.fenvaro.jkdservice.adapter.QuisitonMessageAdapter;
import com.fenvaro.jkdservice.testutil.Home;
import com.fenvaro.jkdservice.testutil.TestBackend;
import com.fenvaro.jkdservice.testutil.Ui;
import com.fenvaro.jkdservice.ui.activity.MainActivity;
import com.fenvaro.jkdservice.ui.activity.SysMessageActivity;
import com.fenvaro.jkdservice.util.PrefUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import backend.BackendServer;

/**
 * The h1600dp qualifier gives a tall screen, so more rows are laid out as children of the
 * RecyclerView at once; the checks read texts and footers from those child views.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class MessageFragmentTest {

    @Before
    public void setUp() {
        TestBackend.reset();
    }

    /** Adds inquiries to the seed doctor's four, older than those. */
    private static void addInquiries(int count) {
        // Starting i at 10 keeps the day in createdate at two digits, so later rows also compare
        // as later texts. With 17 rows the ids run from q10 to q26, and q10 is the oldest.
        for (int i = 10; i < 10 + count; i++) {
            BackendServer.add("inquiries", "id", "q" + i, "doctorId", "d1", "customerId", "c2", "inquisitionType", "1",
                    "inquiryContent", "复诊" + i, "createdate", "2024-03-" + i + " 08:00:00");
        }
    }

    @Test
    public void inquiryMessagesArePagedToTheEndAndTheTitleButtonOpensTheSystemMessages() {
        // The four seed rows plus 17 make 21: a full first page of 20, as the waits below assume,
        // and a second page that holds only the oldest row.
        addInquiries(17);
        MainActivity activity = Home.open(R.id.tv_tab_message);
        MessageFragment message = Home.tab(activity, 2);
        RecyclerView list = message.mRvListMessage;
        QuisitonMessageAdapter adapter = (QuisitonMessageAdapter) list.getAdapter();
        Ui.waitUntil(() -> adapter.getData().size() >= 20);
        // Only the first four names are checked; the added rows follow them.
        assertEquals(Arrays.asList("陈刚", "张伟", "李建国", "王秀英"), Home.texts(list, R.id.tv_name).subList(0, 4));

        // Scrolling to the last position makes the list ask for its next page.
        list.scrollToPosition(adapter.getItemCount() - 1);
        Ui.waitUntil(() -> adapter.getData().size() == 21);
        // Index 20 is the 21st row, the oldest added one (i = 10), so its content is 复诊10.
        assertEquals("复诊10", adapter.getData().get(20).inquiryContent);
        // A second scroll asks for a third page, which holds no rows, so the end footer appears.
        list.scrollToPosition(adapter.getItemCount() - 1);
        Ui.waitUntil(() -> SignAppFragmentTest.shows(list, "没有更多消息了"));

        // The tv_save view in the fragment opens the system messages. The started intent is read
        // from the activity's shadow, not launched.
        message.getView().findViewById(R.id.tv_save).performClick();
        assertEquals(SysMessageActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void exactlyOneFullPageEndsTheFooterWhenTheNextPageIsEmpty() {
        // The four seed rows plus 16 fill exactly one page of 20, so the load after it comes back
        // with no rows.
        addInquiries(16);
        MessageFragment message = Home.tab(Home.open(R.id.tv_tab_message), 2);
        RecyclerView list = message.mRvListMessage;
        QuisitonMessageAdapter adapter = (QuisitonMessageAdapter) list.getAdapter();
        Ui.waitUntil(() -> adapter.getData().size() == 20);
        list.scrollToPosition(adapter.getItemCount() - 1);
        Ui.waitUntil(() -> SignAppFragmentTest.shows(list, "没有更多消息了"));
        assertEquals(20, adapter.getData().size());
    }

    @Test
    public void aRefusedNextPageEndsTheFooter() {
        addInquiries(16);
        MessageFragment message = Home.tab(Home.open(R.id.tv_tab_message), 2);
        RecyclerView list = message.mRvListMessage;
        QuisitonMessageAdapter adapter = (QuisitonMessageAdapter) list.getAdapter();
        Ui.waitUntil(() -> adapter.getData().size() == 20);
        // the login has lapsed: the backend refuses the next page
        PrefUtils.putString(RuntimeEnvironment.getApplication(), "token", "lapsed");
        list.scrollToPosition(adapter.getItemCount() - 1);
        Ui.waitUntil(() -> SignAppFragmentTest.shows(list, "没有更多消息了"));
        // The refused page keeps the 20 rows already shown.
        assertEquals(20, adapter.getData().size());
    }

    @Test
    public void aDoctorWithoutInquiriesSeesTheEmptyView() {
        // d9 has no rows in inquiries, so the list's first answer is empty.
        BackendServer.add("accounts", "id", "d9", "name", "周新", "zzsh", "1", "isFirst", "1", "auditAuthority", "0");
        Intent intent = Home.login();
        // Overwriting the token and doctor_id stored by the login makes the home screen and its
        // requests act as d9.
        PrefUtils.putString(RuntimeEnvironment.getApplication(), "token", BackendServer.tokenFor("d9"));
        PrefUtils.putString(RuntimeEnvironment.getApplication(), "doctor_id", "d9");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        activity.findViewById(R.id.tv_tab_message).performClick();
        RecyclerView list = Home.<MessageFragment>tab(activity, 2).mRvListMessage;
        // The empty view is a single child holding iv_empty, so the wait checks both the child
        // count and the id.
        Ui.waitUntil(() -> list.getChildCount() == 1 && list.getChildAt(0).findViewById(R.id.iv_empty) != null);
    }

    @Test
    public void withoutTheNetworkTheErrorViewIsShown() {
        // The backend is stopped before the home screen opens, so the very first list request
        // fails.
        BackendServer.stop();
        MainActivity activity = Home.open(R.id.tv_tab_message);
        MessageFragment message = Home.tab(activity, 2);
        Ui.waitUntil(() -> message.mRvListMessage.getChildCount() == 1);
        assertTrue(SignAppFragmentTest.shows(message.mRvListMessage, "加载失败，点击重试"));
    }
}
