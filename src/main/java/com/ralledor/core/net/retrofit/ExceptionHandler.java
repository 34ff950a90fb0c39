/*
 * Maps a request failure onto a MultipleStatusView: timeouts, refused connections and any other
 * Throwable all end in showNoNetwork. The context argument is not read.
 */
package com.ralledor.core.net.retrofit;

import android.content.Context;

import com.classic.common.MultipleStatusView;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

/**
 * 异常处理
 */

public class ExceptionHandler {
    public static void show(Context mContext,Throwable e, MultipleStatusView statusLayout) {
        // With a null status view the call does nothing.
        if (statusLayout != null) {
            if (e instanceof SocketTimeoutException) {
                statusLayout.showNoNetwork();
            } else if (e instanceof ConnectException) {
                statusLayout.showNoNetwork();
            } else {
                statusLayout.showNoNetwork();       // 其他异常统一处理为无网络

            }
        }
    }
}
