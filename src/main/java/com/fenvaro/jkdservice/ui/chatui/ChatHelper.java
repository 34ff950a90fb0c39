/*
 * Keeps chat state for the EMClient chat SDK in one shared instance. It holds a map from user id
 * to a name and head picture, the current user's name, and a nickname held by UserProfileManager.
 * getUserName falls back to the id when no name is saved. Notifier reads the same map to title
 * message notifications and to open ChatActivity with the sender.
 */
package com.fenvaro.jkdservice.ui.chatui;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.fenvaro.jkdservice.R;
import com.fenvaro.jkdservice.app.MyApplication;
import com.fenvaro.jkdservice.ui.chatui.ui.ChatActivity;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;

import java.util.HashMap;
import java.util.Map;

/**
 * 环信聊天：当前用户、聊天对象的名字和头像、新消息通知、退出登录
 */
public class ChatHelper {

    private static final String CHANNEL_ID = "chat_message";

    private static ChatHelper instance;

    /**
     * 用户 id 对应 {名字, 头像}
     */
    private final Map<String, String[]> mUserInfos = new HashMap<>();
    private final UserProfileManager mUserProfileManager = new UserProfileManager();
    private final Notifier mNotifier = new Notifier();
    private String mCurrentUserName;

    public static synchronized ChatHelper getInstance() {
        if (instance == null) {
            instance = new ChatHelper();
        }
        return instance;
    }

    public UserProfileManager getUserProfileManager() {
        return mUserProfileManager;
    }

    public Notifier getNotifier() {
        return mNotifier;
    }

    public void setCurrentUserName(String userName) {
        mCurrentUserName = userName;
    }

    public void saveUserInfo(String name, String photo, String id) {
        // A later save for the same id replaces the earlier entry.
        mUserInfos.put(id, new String[]{name, photo});
    }

    /**
     * 保存过的名字，没有则用 id
     */
    public String getUserName(String id) {
        String[] info = mUserInfos.get(id);
        // A missing entry or a null name falls back to the id, so an unknown sender shows as its
        // id.
        return info == null || info[0] == null ? id : info[0];
    }

    public void logout(boolean unbindDeviceToken, EMCallBack callback) {
        // The stored name is cleared before the client logs out; the saved user map is kept.
        mCurrentUserName = null;
        EMClient.getInstance().logout(unbindDeviceToken, callback);
    }

    public class UserProfileManager {

        private String mNickName;

        public boolean updateCurrentUserNickName(String nickName) {
            mNickName = nickName;
            // Only stores the nickname locally and always reports success.
            return true;
        }

        /**
         * 当前用户的昵称记入用户资料，聊天页面按它显示自己的消息
         */
        public void asyncGetCurrentUserInfo() {
            // Saves the nickname with no picture under the current user's name as the id. Calling
            // this before either value is set stores nulls.
            saveUserInfo(mNickName, null, mCurrentUserName);
        }
    }

    public class Notifier {

        /**
         * 新消息通知：标题为发送人，内容为消息，点击打开与发送人的聊天
         */
        public void onNewMsg(EMMessage message) {
            Context context = MyApplication.getContext();
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Notification channels exist from Android 8.0 on. Creating one that already exists
            // does no harm, so it is done for every message.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "聊天消息",
                        NotificationManager.IMPORTANCE_HIGH));
            }
            String from = message.getFrom();
            String[] info = mUserInfos.get(from);
            Intent intent = new Intent(context, ChatActivity.class)
                    .putExtra("userId", from)
                    .putExtra("userName", getUserName(from))
                    .putExtra("headUrl", info == null ? null : info[1])
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The hash of the sender's id serves as both the request code and the notification id.
            // A newer message from the same sender therefore replaces that sender's notification
            // and its extras, while other senders get their own.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, from.hashCode(), intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            Notification notification = new NotificationCompat.Builder(context, CHANNEL_ID)
                    .setSmallIcon(R.drawable.ic_doctor_portrait)
                    .setContentTitle(getUserName(from))
                    .setContentText(message.getText())
                    .setContentIntent(pendingIntent)
                    .setAutoCancel(true)
                    .build();
            manager.notify(from.hashCode(), notification);
        }
    }
}
