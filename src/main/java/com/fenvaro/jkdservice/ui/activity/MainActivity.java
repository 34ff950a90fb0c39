/*
 * Hosts the app's fragments and connects the user to the instant-messaging SDK client (EMClient).
 * onCreate loads MainFragment as the root, or reuses an existing one, picking its tab from the
 * "show" extra. It then calls four CommonUtil loaders and, if the user has never logged in before,
 * creates the account and logs in on a background thread. A successful login sets the user's
 * names, loads local groups and conversations, and registers contact, client and multi-device
 * listeners. The message listener is registered in onCreate and forwards each incoming message to
 * the chat notifier. onDestroy removes the message and client listeners.
 */
package com.fenvaro.jkdservice.ui.activity;

import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMClientListener;
import com.hyphenate.EMContactListener;
import com.hyphenate.EMMessageListener;
import com.hyphenate.EMMultiDeviceListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.exceptions.HyphenateException;
import com.ralledor.core.util.ActivityManage;
import com.fenvaro.jkdservice.R;
import com.fenvaro.jkdservice.app.CommonUtil;
import com.fenvaro.jkdservice.ui.chatui.ChatHelper;
import com.fenvaro.jkdservice.ui.chatui.ui.ChatActivity;
import com.fenvaro.jkdservice.ui.fragment.MainFragment;
import com.fenvaro.jkdservice.util.PrefUtils;
import com.fenvaro.jkdservice.util.StringUtil;

import java.util.List;

import me.yokeyword.fragmentation.SupportActivity;
import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class MainActivity extends SupportActivity{
    private final String TAG = "imhuanxin";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ActivityManage.addActivity(this);

        // When extras exist, the int "show" chooses the tab; Bundle.getInt gives 0 if the key is
        // missing. An existing MainFragment, for example one restored from saved state, is
        // switched instead of being loaded again.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (findFragment(MainFragment.class) == null) {
                loadRootFragment(R.id.fl_container, MainFragment.newInstance(bundle.getInt("show")));
            } else {
                findFragment(MainFragment.class).showFragment(bundle.getInt("show"));
            }
        } else if (findFragment(MainFragment.class) == null) {
            loadRootFragment(R.id.fl_container, MainFragment.newInstance());
        }

        CommonUtil.loadPinlv(this);
        CommonUtil.loadUsage(this);
        CommonUtil.loadJldw(this);
        CommonUtil.updateDrug(this);

        if (!EMClient.getInstance().isLoggedInBefore()) {
            // createAccount waits on the network, so the IM login runs off the main thread
            final String imLoginName = PrefUtils.getString(this, "doctor_id", "");
            new Thread() {
                @Override
                public void run() {
                    imLogin(imLoginName);
                }
            }.start();
        }
        // Registered whether or not login is needed, so users who logged in before still receive
        // message callbacks.
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
    }

    @Override
    public void onBackPressedSupport() {
        super.onBackPressedSupport();
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        // 默认横向动画
        return new DefaultHorizontalAnimator();
    }

    /**
     * IM登陆
     */
    private void imLogin(final String imloginname) {
        try {
            // A failure here is only printed, so login is attempted even when account creation
            // fails.
            EMClient.getInstance().createAccount(imloginname, StringUtil.getMd5Value("IM_PASSWORD_PLACEHOLDER"));//同步方法
        } catch (HyphenateException e) {
            e.printStackTrace();
        }

        // Logs in with the same name and the same MD5-derived password used to create the account.
        EMClient.getInstance().login(imloginname, StringUtil.getMd5Value("IM_PASSWORD_PLACEHOLDER"), new EMCallBack() {
            @Override
            public void onSuccess() {
                Log.d(TAG, "login: onSuccess");

                //更新当前用户的nickname
                ChatHelper.getInstance().getUserProfileManager().updateCurrentUserNickName(PrefUtils.getString(MainActivity.this,"name",""));
                ChatHelper.getInstance().setCurrentUserName(imloginname);

                // ** manually load all local groups and conversation
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();
                EMClient.getInstance().pushManager().updatePushNickname(PrefUtils.getString(MainActivity.this,"name",""));

                // The boolean result tells whether the push nickname was updated; false is only
                // logged.
                if (!EMClient.getInstance().pushManager().updatePushNickname(
                        PrefUtils.getString(MainActivity.this,"name",""))) {
                    Log.e("LoginActivity", "update current user nick fail");

                }

                ChatHelper.getInstance().getUserProfileManager().asyncGetCurrentUserInfo();

                // Contact, client and multi-device listeners are registered only after a
                // successful login, so they are absent when login fails.
                initIm();

            }

            @Override
            public void onProgress(int progress, String status) {
                Log.d(TAG, "login: onProgress");

            }

            @Override
            public void onError(int code, String message) {
                Log.d(TAG, "login: onError: " + code);
                // A failed login is recorded in the "ChatFlag" preference.
                PrefUtils.putBoolean(MainActivity.this, "ChatFlag", true);
            }
        });
    }

    private void initIm() {
        EMClient.getInstance().contactManager().setContactListener(new MyContactListener());
        EMClient.getInstance().addClientListener(clientListener);
        //注册多设备监听
        EMClient.getInstance().addMultiDeviceListener(new MyContactListener.MyMultiDeviceListener());
    }

    /**
     * 监听事件
     */
    EMClientListener clientListener = new EMClientListener() {
        @Override
        public void onMigrate2x(boolean success) {
            Toast.makeText(MainActivity.this, "onUpgradeFrom 2.x to 3.x " + (success ? "success" : "fail"), Toast.LENGTH_LONG).show();
        }
    };
    /**
     * 消息回调监听器
     */
    EMMessageListener messageListener = new EMMessageListener() {
        // Each received message goes to the chat notifier one at a time before the UI refresh is
        // posted.
        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            // notify new message
            for (EMMessage message : messages) {
                ChatHelper.getInstance().getNotifier().onNewMsg(message);
            }
            refreshUIWithMessage();
        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> messages) {
            System.out.println("收到透传消息");
        }

        @Override
        public void onMessageRead(List<EMMessage> messages) {
        }

        @Override
        public void onMessageDelivered(List<EMMessage> message) {
        }

        @Override
        public void onMessageRecalled(List<EMMessage> messages) {
        }

        @Override
        public void onMessageChanged(EMMessage message, Object change) {
        }
    };
    private void refreshUIWithMessage() {
        runOnUiThread(new Runnable() {
            public void run() {
            }
        });
    }



    @Override
    protected void onDestroy() {

        // 移除消息事件
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
        EMClient.getInstance().removeClientListener(clientListener);
        super.onDestroy();

        ActivityManage.removeActivity(this);
    }

    /**
     * Static, so it holds no reference to the activity. Every contact callback is empty, so
     * contact events are ignored.
     */
    public static class MyContactListener implements EMContactListener {
        @Override
        public void onContactAdded(String hxId) {

        }

        @Override
        public void onContactDeleted(String hxId) {
        }

        @Override
        public void onContactInvited(String hxId, String reason) {
        }

        @Override
        public void onFriendRequestAccepted(String hxId) {
        }

        @Override
        public void onFriendRequestDeclined(String hxId) {
        }

        /**
         * Only group events react; contact events across devices do nothing.
         */
        public static class MyMultiDeviceListener implements EMMultiDeviceListener{

            @Override
            public void onContactEvent(int event, String target, String ext) {

            }

            @Override
            public void onGroupEvent(int event, String target, final List<String> username) {
                // multi-device group event 13 closes the open chat screen
                if (event == 13) {
                    // Closes the chat screen through ChatActivity's static activityInstance field.
                    ChatActivity.activityInstance.finish();
                }
            }
        }
    }
}
