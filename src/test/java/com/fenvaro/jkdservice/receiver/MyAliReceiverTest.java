/*
 * Sends the push SDK's notification-opened broadcast with a title and an extras map, then checks
 * which activities start. A map with staticUrl starts LoginActivity, MainActivity and
 * WebViewActivity; the last carries that url and a fixed title. A map that is not valid JSON
 * starts nothing.
 */
package com.fenvaro.jkdservice.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.fenvaro.jkdservice.ui.activity.MainActivity;
import com.fenvaro.jkdservice.ui.activity.WebViewActivity;
import com.fenvaro.jkdservice.ui.activity.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class MyAliReceiverTest {

    private final Context app = RuntimeEnvironment.getApplication();
    private final ShadowApplication shadowApp = shadowOf(RuntimeEnvironment.getApplication());

    private void open(String extMap) {
        app.sendBroadcast(new Intent(MessageReceiver.ACTION_NOTIFICATION_OPENED)
                .putExtra(MessageReceiver.EXTRA_TITLE, "新消息").putExtra(MessageReceiver.EXTRA_EXT_MAP, extMap));
        // Idling the main looper delivers the broadcast and runs any posted work before the test
        // reads the started activities.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void anOpenedPushOpensLoginMainAndItsPageOnTopAndABrokenOneNothing() {
        open("{\"staticUrl\":\"http://app.service.example/news/3.html\"}");

        // the started activities are read back from the last one: the page on top first
        Intent page = shadowApp.getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // The page title is fixed by the receiver and differs from the broadcast's own title.
        assertEquals("推送消息", page.getStringExtra("title"));
        assertEquals("http://app.service.example/news/3.html", page.getStringExtra("url"));
        // After the page come the home screen and then login, which was started first.
        assertEquals(MainActivity.class.getName(), shadowApp.getNextStartedActivity().getComponent().getClassName());
        assertEquals(LoginActivity.class.getName(), shadowApp.getNextStartedActivity().getComponent().getClassName());

        // Truncated JSON; the three earlier intents were all read above, so any intent found now
        // must come from this broadcast.
        open("{staticUrl");
        assertNull(shadowApp.getNextStartedActivity());
    }
}
