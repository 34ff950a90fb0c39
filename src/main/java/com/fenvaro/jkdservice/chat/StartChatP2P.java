/*
 * Logs in to the NIM service with the given account and password. The login runs asynchronously:
 * the method returns at once, and only a later success stores the account name in DemoCache.
 * Failures and exceptions are only logged, so callers cannot assume the account is cached, or the
 * login done, when doLogin returns.
 */
package com.fenvaro.jkdservice.chat;

import android.content.Context;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.fenvaro.jkdservice.util.LogUtils;

public class StartChatP2P {

    /**
     * 网易云信登陆
     *
     * @param context
     */
    public static void doLogin(Context context, String userName, String passWord) {
        // 登录
        LoginInfo info = new LoginInfo(userName, passWord);
        RequestCallback<LoginInfo> callback =
                new RequestCallback<LoginInfo>() {
                    @Override
                    public void onSuccess(LoginInfo param) {
                        LogUtils.e("onSuccess: " + param.toString());
                        // Caches the userName argument captured by the callback, not a value read
                        // from param.
                        DemoCache.setAccount(userName);
                    }

                    @Override
                    public void onFailed(int code) {
                        LogUtils.e("onFailed: " + code);

                    }

                    @Override
                    public void onException(Throwable exception) {
                        LogUtils.e("onException: " + exception.toString());
                    }

                };
        // The request is sent here. The callback runs later, once the service answers.
        NIMClient.getService(AuthService.class).login(info)
                .setCallback(callback);

    }


}
