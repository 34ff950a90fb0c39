// Stand-in for the Alibaba push SDK's string helper (no registry serves the SDK).
package com.alibaba.sdk.android.ams.common.util;

public class StringUtil {

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
