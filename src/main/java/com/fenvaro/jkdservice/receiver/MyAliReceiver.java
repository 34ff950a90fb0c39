/*
 * Receives Alibaba Cloud push events. Most callbacks only log their arguments under REC_TAG.
 * Opening a notification is the one that acts: its extra string is parsed as JSON for staticUrl.
 * It then launches login, main and web-view activities as one stack, so the page shows on top and
 * Back leads to main, then login. Any parse or launch error is caught and printed, so a
 * notification whose extras lack staticUrl opens nothing.
 */
package com.fenvaro.jkdservice.receiver;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.alibaba.sdk.android.push.notification.CPushMessage;
import com.fenvaro.jkdservice.ui.activity.MainActivity;
import com.fenvaro.jkdservice.ui.activity.WebViewActivity;
import com.fenvaro.jkdservice.ui.activity.login.LoginActivity;

import java.util.Map;

import org.json.JSONObject;

public class MyAliReceiver extends MessageReceiver {
    // 消息接收部分的LOG_TAG
    public static final String REC_TAG = "receiver";

    @Override
    public void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
        if (extraMap != null) {
            // Logs each custom key/value pair sent with the notification.
            for (Map.Entry<String, String> entry : extraMap.entrySet()) {
                Log.i(REC_TAG,
                        "@Get diy param : Key=" + entry.getKey() + " , Value="
                                + entry.getValue());
            }
        } else {
            Log.i(REC_TAG, "@收到通知 && 自定义消息为空");
        }
        Log.i(REC_TAG, "收到一条推送通知 ： " + title + ", summary:" + summary);
    }


    @Override
    protected void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String> extraMap, int openType, String openActivity, String openUrl) {
        Log.i(REC_TAG, "onNotificationReceivedInApp ： "
                + " : " + title + " : " + summary + "  " + extraMap + " : "
                + openType + " : " + openActivity + " : " + openUrl);
    }

    @Override
    public void onMessage(Context context, CPushMessage cPushMessage) {
        Log.i(REC_TAG, "收到一条推送消息 ： " + cPushMessage.getTitle() + ", content:" + cPushMessage.getContent());
    }



    @Override
    public void onNotificationOpened(Context context, String title, String summary, String extMap) {
        Log.i(REC_TAG, "onNotificationOpened ： "+" : " + title + " : " + summary + " : " + extMap);
        // This is the only callback that navigates. The raw extra string goes to
        // jxNotificationData for parsing.
        jxNotificationData(context, extMap);
    }

    @Override
    public void onNotificationRemoved(Context context, String messageId) {
        Log.i(REC_TAG, "onNotificationRemoved ： " + messageId);
    }

    @Override
    protected void onNotificationClickedWithNoAction(Context context, String title, String summary,String extMap) {
        // A click that reports no action is only logged, and no activity is opened.
        Log.i(REC_TAG, "onNotificationClickedWithNoAction ： " + " : " + title + " : " + summary + " : " + extMap);
    }

    /**
     * 消息点击事件业务处理
     * @param context
     * @param extData
     */
    private void jxNotificationData(Context context , final String extData){
        try {
            // If extData is null, toString throws. If it is not valid JSON, the constructor
            // throws. Either way the catch below swallows the error.
            JSONObject jsonObject = new JSONObject(extData.toString());
            // getString throws JSONException when the key is missing, so staticUrl is required for
            // anything to open.
            String staticUrl = jsonObject.getString("staticUrl");
            Log.i("NotificationReceiver", "the app process is alive");

            Intent loginIntent = new Intent(context, LoginActivity.class);
            // NEW_TASK is needed because a receiver's context is not an activity. The first intent
            // in startActivities sets the task the others join.
            loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            Intent mainIntent = new Intent(context, MainActivity.class);
            mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            Intent webIntent = new Intent(context, WebViewActivity.class);
            // The array order is the back-stack order, with the last element on top. The array
            // holds references, so the extras set on webIntent below still reach the launch.
            Intent[] intents = new Intent[]{loginIntent, mainIntent, webIntent};
            webIntent.putExtra("title", "推送消息");
            // WebViewActivity receives the page address under the url key, together with a fixed
            // title and a message flag string.
            webIntent.putExtra("url", staticUrl);
            webIntent.putExtra("message", "true");
            webIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Starts all three activities in one call, so the user sees only the web view, with
            // the other two behind it.
            context.startActivities(intents);
        } catch (Exception e) {
            // Errors are only printed to the stack trace; the user gets no feedback and no
            // activity is shown.
            e.printStackTrace();
        }


    }
}
