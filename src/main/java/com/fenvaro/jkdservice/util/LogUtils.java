/*
 * Thin wrappers over android.util.Log under one tag; String.valueOf turns a null message into
 * "null" instead of passing null to Log.
 */
package com.fenvaro.jkdservice.util;

import android.util.Log;

/**
 * 日志输出，统一 TAG
 */
public class LogUtils {

    private static final String TAG = "jkdservice";

    public static void a(String msg) {
        Log.println(Log.ASSERT, TAG, String.valueOf(msg));
    }

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
