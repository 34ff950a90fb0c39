// Stand-in for the Hyphenate IM SDK (no registry serves it; the IM service can't run here).
// Accounts, the logged-in user, conversations and listeners live in memory; init starts empty.
package com.hyphenate.chat;

import android.content.Context;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMClientListener;
import com.hyphenate.EMContactListener;
import com.hyphenate.EMMultiDeviceListener;
import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EMClient {

    private static final EMClient INSTANCE = new EMClient();

    private Context context;
    private final Map<String, String> passwords = new HashMap<>();
    private String currentUser;
    private EMChatManager chatManager = new EMChatManager();
    private final EMGroupManager groupManager = new EMGroupManager();
    private final EMPushManager pushManager = new EMPushManager();
    private final EMContactManager contactManager = new EMContactManager();
    private final List<EMClientListener> clientListeners = new ArrayList<>();
    private final List<EMMultiDeviceListener> multiDeviceListeners = new ArrayList<>();

    public static EMClient getInstance() {
        return INSTANCE;
    }

    /** Starts the client for this app process, with no accounts, user or conversations. */
    public void init(Context context) {
        this.context = context.getApplicationContext();
        passwords.clear();
        currentUser = null;
        chatManager = new EMChatManager();
        contactManager.listener = null;
        clientListeners.clear();
        multiDeviceListeners.clear();
    }

    String getCurrentUser() {
        return currentUser;
    }

    public boolean isLoggedInBefore() {
        return currentUser != null;
    }

    public void createAccount(String username, String password) throws HyphenateException {
        if (context == null) {
            throw new HyphenateException("client not initialised");
        }
        if (passwords.containsKey(username)) {
            throw new HyphenateException("user already exists: " + username);
        }
        passwords.put(username, password);
    }

    /** Answers on the calling thread: success for a known user with that password. */
    public void login(String username, String password, EMCallBack callback) {
        if (context == null) {
            callback.onError(1, "client not initialised");
        } else if (password == null || !password.equals(passwords.get(username))) {
            callback.onError(2, "unknown user or wrong password");
        } else {
            currentUser = username;
            callback.onSuccess();
        }
    }

    /** unbindToken: the stand-in binds no device token, so there is nothing to unbind. */
    public void logout(boolean unbindToken, EMCallBack callback) {
        currentUser = null;
        callback.onSuccess();
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    public EMPushManager pushManager() {
        return pushManager;
    }

    public EMContactManager contactManager() {
        return contactManager;
    }

    public void addClientListener(EMClientListener listener) {
        clientListeners.add(listener);
    }

    public void removeClientListener(EMClientListener listener) {
        clientListeners.remove(listener);
    }

    public void addMultiDeviceListener(EMMultiDeviceListener listener) {
        multiDeviceListeners.add(listener);
    }

    public static class EMGroupManager {

        /** The stand-in has no groups to load. */
        public void loadAllGroups() {
        }
    }

    public static class EMPushManager {

        /** The nickname shown in pushes; it can be set only while a user is logged in. */
        public boolean updatePushNickname(String nickname) {
            return INSTANCE.isLoggedInBefore();
        }
    }

    public static class EMContactManager {

        private EMContactListener listener;

        public void setContactListener(EMContactListener listener) {
            this.listener = listener;
        }
    }
}
