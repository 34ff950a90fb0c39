// Stand-in for the NetEase AVChatKit video SDK (no registry serves it; calls can't run here):
// it records the call placed.
package com.netease.nim.avchatkit;

import android.content.Context;

public class AVChatKit {

    private static Call lastCall;

    public static void init(Context context) {
        lastCall = null;
    }

    public static void outgoingCall(Context context, String account, String displayName, int callType, int source) {
        lastCall = new Call(account, displayName, callType, source);
    }

    /** The last call placed, or null. */
    public static Call getLastCall() {
        return lastCall;
    }

    public static class Call {
        public final String account;
        public final String displayName;
        public final int callType;
        public final int source;

        Call(String account, String displayName, int callType, int source) {
            this.account = account;
            this.displayName = displayName;
            this.callType = callType;
            this.source = source;
        }
    }
}
