// Stand-in for the NetEase NIM SDK (no registry serves it; the IM service can't run here).
// init names the activity that a tapped message notification opens; openNotification is that
// tap (a test calls it).
package com.netease.nimlib.sdk;

import android.content.Context;
import android.content.Intent;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;

public class NIMClient {

    public static final String EXTRA_NOTIFY_CONTENT = "com.netease.nim.EXTRA.NOTIFY_CONTENT";

    private static Context context;
    private static String notificationEntrance;
    private static AuthService authService = new AuthService();

    /** Starts the SDK for this app process, logged out. */
    public static void init(Context context, String notificationEntranceClassName) {
        NIMClient.context = context.getApplicationContext();
        notificationEntrance = notificationEntranceClassName;
        authService = new AuthService();
    }

    public static <T> T getService(Class<T> service) {
        if (service != AuthService.class) {
            throw new IllegalArgumentException("no such service in the stand-in: " + service);
        }
        return service.cast(authService);
    }

    /** The user taps a notification of these messages: the notification entrance opens. */
    public static void openNotification(ArrayList<IMMessage> messages) {
        Intent intent = new Intent();
        intent.setClassName(context, notificationEntrance);
        intent.putExtra(EXTRA_NOTIFY_CONTENT, messages);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
