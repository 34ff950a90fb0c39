/*
 * Initialises app-wide services once per process. It keeps the application context in a static
 * field, then starts Hawk, cloud push, Hyphenate and NetEase IM, the NIM UI kit and its AV chat
 * kit.
 */
package com.fenvaro.jkdservice.app;

import android.app.Application;
import android.content.Context;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.fenvaro.jkdservice.chat.ChatMessageActivity;
import com.hyphenate.chat.EMClient;
import com.netease.nim.avchatkit.AVChatKit;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.orhanobut.hawk.Hawk;

public class MyApplication extends Application {

    /**
     * Null until onCreate runs; it holds the application context, not an activity.
     */
    public static Context mContext;

    public static Context getContext() {
        return mContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = getApplicationContext();
        // Runs before the SDK setup, so any later code storing values through Hawk finds it ready.
        Hawk.init(this).build();
        // Push, Hyphenate IM and NetEase NIM; a tapped NIM notification opens ChatMessageActivity.
        PushServiceFactory.getCloudPushService().register(this);
        EMClient.getInstance().init(this);
        NIMClient.init(this, ChatMessageActivity.class.getName());
        NimUIKit.init(this);
        AVChatKit.init(this);
    }
}
