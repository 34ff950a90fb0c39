// Stand-in for the NetEase NIM SDK (no registry serves it): login, recorded in memory.
package com.netease.nimlib.sdk.auth;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.netease.nimlib.sdk.PendingResult;
import com.netease.nimlib.sdk.RequestCallback;

public class AuthService {

    private LoginInfo loginInfo;

    /**
     * Logs in any account that has a token. The result reaches the callback on the main thread;
     * a failure (code 1) leaves the earlier login in place.
     */
    public PendingResult<LoginInfo> login(final LoginInfo info) {
        final PendingResult<LoginInfo> result = new PendingResult<>();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                boolean ok = !TextUtils.isEmpty(info.getAccount()) && !TextUtils.isEmpty(info.getToken());
                if (ok) {
                    loginInfo = info;
                }
                RequestCallback<LoginInfo> callback = result.getCallback();
                if (callback != null && ok) {
                    callback.onSuccess(info);
                } else if (callback != null) {
                    callback.onFailed(1);
                }
            }
        });
        return result;
    }

    /** The account logged in, or null. */
    public LoginInfo getLoginInfo() {
        return loginInfo;
    }
}
