/*
 * Checks that the system message list marks an unread message, and that tapping it opens its page
 * in the web view screen with the message id in the url. The tap also shows the message as read
 * once the asynchronous call returns, and the backend keeps that state when the list is opened
 * again. Each test starts from a reset backend and a session from the Home helper.
 */
package com.fenvaro.jkdservice.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenvaro.jkdservice.R;
import com.fenvaro.jkdservice.testutil.Home;
import com.fenvaro.jkdservice.testutil.TestBackend;
import com.fenvaro.jkdservice.testutil.Ui;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SysMessageActivityTest {

    @Before
    public void setUp() {
        TestBackend.reset();
        Home.login();
    }

    @Test
    public void tappingAnUnreadMessageMarksItReadAndOpensItsPage() {
        SysMessageActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.rv_list_message);
        // The times are given newest first, so child 0 is the newest message.
        Home.shows(list, R.id.tv_message_time, "2024-04-06 14:00:00", "2024-04-05 20:05:00", "2024-04-01 09:00:00");
        View newest = list.getChildAt(0);
        // An unread row shows the unread mark and keeps the read mark invisible.
        assertEquals(View.VISIBLE, newest.findViewById(R.id.tv_weidu).getVisibility());
        assertEquals(View.INVISIBLE, newest.findViewById(R.id.tv_yidu).getVisibility());

        newest.performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://app.service.example/html/news.html?id=n3", page.getStringExtra("url"));
        // The read mark appears only after the mark-read call returns, hence the wait. The unread
        // mark then becomes gone, not invisible.
        Ui.waitUntil(() -> list.getChildAt(0).findViewById(R.id.tv_yidu).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.tv_weidu).getVisibility());

        // the backend keeps it read: the list opened again shows it read
        RecyclerView again = open().findViewById(R.id.rv_list_message);
        Home.shows(again, R.id.tv_message_time, "2024-04-06 14:00:00", "2024-04-05 20:05:00", "2024-04-01 09:00:00");
        assertEquals(View.VISIBLE, again.getChildAt(0).findViewById(R.id.tv_yidu).getVisibility());
    }

    /**
     * Each call builds a new activity, so the second list loads fresh from the backend.
     */
    private static SysMessageActivity open() {
        return Robolectric.buildActivity(SysMessageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SysMessageActivity.class)).setup().get();
    }
}
