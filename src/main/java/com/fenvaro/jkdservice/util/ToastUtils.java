/*
 * Shows toasts with the application context from any thread. On the main thread it shows them
 * directly; elsewhere it posts them to the main looper, because Toast needs a looper on the
 * calling thread.
 */
package com.fenvaro.jkdservice.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.fenvaro.jkdservice.app.MyApplication;

/**
 * 全局 Toast（使用 Application 的 Context）
 */
public class ToastUtils {

    public static void showShort(String msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    public static void showLong(String msg) {
        show(msg, Toast.LENGTH_LONG);
    }

    private static void show(final String msg, final int duration) {
        // Compares loopers rather than threads; a background thread without a looper gets null
        // here and takes the post path.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(MyApplication.getContext(), msg, duration).show();
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(MyApplication.getContext(), msg, duration).show();
                }
            });
        }
    }
}
