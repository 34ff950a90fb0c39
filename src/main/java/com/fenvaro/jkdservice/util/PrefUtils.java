package com.fenvaro.jkdservice.util;

import android.content.Context;

/**
 * Every value lives in one private preferences file. Read a key with the same type it was written
 * with; a mismatched getter throws ClassCastException.
 */
public class PrefUtils {
    private static final String SHARE_PREFS_NAME = "yskUser";

    /**
     * 清空数据
     *
     * @param context
     */
    public static void clearAll(Context context) {
        // Wipes every key in the file, including keys written by other callers of this helper.
        context.getSharedPreferences(SHARE_PREFS_NAME, Context.MODE_PRIVATE).edit().clear().apply();
    }

    /**
     * 设置一个boolean类型值
     *
     * @param context
     * @param key
     * @param value
     */
    public static void putBoolean(Context context, String key, boolean value) {
        // apply() updates memory at once and writes to disk in the background. No success result
        // is returned.
        context.getSharedPreferences(SHARE_PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putBoolean(key, value).apply();
    }

    /**
     * 取得一个boolean类型值
     *
     * @param context
     * @param key
     * @param defValue
     * @return
     */
    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return context.getSharedPreferences(SHARE_PREFS_NAME, Context.MODE_PRIVATE)
                .getBoolean(key, defValue);
    }

    /**
     * 设置一个String类型值
     *
     * @param context
     * @param key
     * @param value
     */
    public static void putString(Context context, String key, String value) {
        context.getSharedPreferences(SHARE_PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putString(key, value).apply();
    }

    /**
     * 取得一个String类型值
     *
     * @param context
     * @param key
     * @param defValue
     * @return
     */
    public static String getString(Context context, String key, String defValue) {
        // defValue is returned only when the key is absent. A key stored with a null value also
        // yields defValue.
        return context.getSharedPreferences(SHARE_PREFS_NAME, Context.MODE_PRIVATE)
                .getString(key, defValue);
    }

    /**
     * 设置一个Integer类型值
     *
     * @param context
     * @param key
     * @param value
     */
    public static void putInt(Context context, String key, int value) {
        context.getSharedPreferences(SHARE_PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putInt(key, value).apply();
    }

    /**
     * 取得一个Integer类型值
     *
     * @param context
     * @param key
     * @param defValue
     * @return
     */
    public static int getInt(Context context, String key, int defValue) {
        return context.getSharedPreferences(SHARE_PREFS_NAME, Context.MODE_PRIVATE)
                .getInt(key, defValue);
    }

    /**
     * 设置一个Long类型值
     *
     * @param context
     * @param key
     * @param value
     */
    public static void putLong(Context context, String key, long value) {
        context.getSharedPreferences(SHARE_PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putLong(key, value).apply();
    }

    /**
     * 取得一个Long类型值
     *
     * @param context
     * @param key
     * @param defValue
     * @return
     */
    public static long getLong(Context context, String key, long defValue) {
        return context.getSharedPreferences(SHARE_PREFS_NAME, Context.MODE_PRIVATE)
                .getLong(key, defValue);
    }

}
