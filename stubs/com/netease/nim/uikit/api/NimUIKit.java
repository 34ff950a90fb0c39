// Stand-in for the NetEase NIM UIKit (no registry serves it): it has no chat screens, so it
// records the P2P session asked to open.
package com.netease.nim.uikit.api;

import android.content.Context;

public class NimUIKit {

    private static String openedSession;

    public static void init(Context context) {
        openedSession = null;
    }

    public static void startP2PSession(Context context, String account) {
        openedSession = account;
    }

    /** The account of the last P2P session opened, or null. */
    public static String getOpenedSession() {
        return openedSession;
    }
}
