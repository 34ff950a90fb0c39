/*
 * Checks two things on one AVChatActivity. First, logout with true starts MainActivity with
 * clear-top and single-top flags and the APP_QUIT extra set. Second, AVChatP2p.startAudioVideoCall
 * passes the account, the display name and the call type to AVChatKit, which records them as its
 * last call.
 */
package com.fenvaro.jkdservice.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.fenvaro.jkdservice.ui.activity.MainActivity;
import com.netease.nim.avchatkit.AVChatKit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AVChatTest {

    @Test
    public void theVideoEntranceReturnsToTheHomeAndACallGoesOutToTheCallee() {
        AVChatActivity entrance = Robolectric.buildActivity(AVChatActivity.class).setup().get();

        AVChatActivity.logout(entrance, true);
        Intent home = shadowOf(entrance).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // The flags must equal exactly these two combined; any extra flag fails the check.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, home.getFlags());
        assertTrue(home.getBooleanExtra("APP_QUIT", false));

        // One id is given, and it is expected back as both the account and the display name.
        AVChatP2p.startAudioVideoCall(entrance, "d2", 2);
        AVChatKit.Call call = AVChatKit.getLastCall();
        assertEquals("d2", call.account);
        assertEquals("d2", call.displayName);
        assertEquals(2, call.callType);
    }
}
