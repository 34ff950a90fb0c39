/*
 * An activity that relays taps on chat notifications. When its intent carries the NIM
 * notify-content extra, it opens a peer-to-peer session for the first message's session id and
 * finishes itself. Without that extra it does nothing further and stays on screen with its layout.
 * The static start helper relaunches this activity with CLEAR_TOP and SINGLE_TOP, copying any
 * given extras.
 */
package com.fenvaro.jkdservice.chat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.ralledor.core.base.BaseActivity;
import com.fenvaro.jkdservice.R;

import java.util.ArrayList;

public class ChatMessageActivity extends BaseActivity {
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_chat_message;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        getMessage();

    }

    private void getMessage() {
        Intent intent = getIntent();
        // Only intents with the notify-content extra are handled. For any other intent, including
        // a null one, the method falls through and the activity remains open.
        if (intent != null && intent.hasExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT")) {
            parseNotifyIntent(intent);
            return;
        }
    }

    private void parseNotifyIntent(Intent intent) {

        // This expects the extra to be a list with at least one message. Only element 0 decides
        // which session opens, and any further messages are ignored.
        ArrayList<IMMessage> messages = (ArrayList<IMMessage>) intent.getSerializableExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT");
        String sessionId = messages.get(0).getSessionId();
        NimUIKit.startP2PSession(this, messages.get(0).getSessionId());
        // Finishing right after starting the session keeps this relay activity out of the back
        // stack, so Back from the chat does not return to an empty screen.
        finish();
        Log.e("chatlog", "parseNotifyIntent: " + messages.get(0).getSessionId());
    }

    private void showMainActivity() {
        showMainActivity(null);
    }

    /**
     * Passes the given extras (null means none) to start, which launches ChatMessageActivity
     * again, then finishes the current instance.
     */
    private void showMainActivity(Intent intent) {
        start(this, intent);
        finish();
    }

    public static void start(Context context, Intent extras) {
        Intent intent = new Intent();
        intent.setClass(context, ChatMessageActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (extras != null) {
            intent.putExtras(extras);
        }
        context.startActivity(intent);
    }
}
