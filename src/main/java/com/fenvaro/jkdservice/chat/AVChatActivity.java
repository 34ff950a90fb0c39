/*
 * An activity that only shows the chat layout, plus static helpers that bring MainActivity to the
 * front. logout sends a quit flag along as an extra under the APP_QUIT key.
 */
package com.fenvaro.jkdservice.chat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.fenvaro.jkdservice.R;
import com.fenvaro.jkdservice.ui.activity.MainActivity;

public class AVChatActivity extends AppCompatActivity {

    // 退出标记
    private static final String EXTRA_APP_QUIT = "APP_QUIT";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_message);
    }

    /**
     * 注销
     */
    public static void logout(Context context, boolean quit) {
        // The temporary intent only carries extras. start copies them into the real MainActivity
        // intent.
        Intent extra = new Intent();
        extra.putExtra(EXTRA_APP_QUIT, quit);
        start(context, extra);
    }

    public static void start(Context context, Intent extras) {
        Intent intent = new Intent();
        intent.setClass(context, MainActivity.class);
        // With CLEAR_TOP plus SINGLE_TOP, an existing MainActivity in the task has the activities
        // above it removed. That instance gets the intent through onNewIntent instead of being
        // recreated.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (extras != null) {
            intent.putExtras(extras);
        }
        context.startActivity(intent);
    }
}
