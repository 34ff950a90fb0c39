/*
 * Opens a notification for two messages, from d2 and then d3, and checks that it starts
 * ChatMessageActivity. That activity, run with the started intent, must open the session of the
 * first message's sender and finish itself.
 */
package com.fenvaro.jkdservice.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ChatMessageActivityTest {

    @Test
    public void aTappedMessageNotificationOpensTheFirstSendersSessionAndCloses() {
        // A mutable list is passed, with d2 first, so the test can tell that the first sender is
        // chosen.
        NIMClient.openNotification(new ArrayList<>(Arrays.asList(new IMMessage("d2"), new IMMessage("d3"))));
        Intent entrance = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ChatMessageActivity.class.getName(), entrance.getComponent().getClassName());

        // The intent captured from the notification is passed in, so the activity sees the extras
        // the notification put there.
        ChatMessageActivity activity = Robolectric.buildActivity(ChatMessageActivity.class, entrance).setup().get();

        assertEquals("d2", NimUIKit.getOpenedSession());
        assertTrue(activity.isFinishing());
    }
}
