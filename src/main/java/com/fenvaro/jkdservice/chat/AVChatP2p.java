/*
 * Places an outgoing one-to-one call through AVChatKit to the given account. The callee's display
 * name comes from UserInfoHelper, and callType selects audio or video.
 */
package com.fenvaro.jkdservice.chat;

import android.content.Context;

import com.netease.nim.avchatkit.AVChatKit;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;

public class AVChatP2p {

    /**
     * <p>
     * 一对一音视频
     *
     * @param context
     * @param account 拨打给谁，对方账号
     */
    public static void startAudioVideoCall(Context context, String account, int callType) {
        AVChatKit.outgoingCall(context, account, UserInfoHelper.getUserDisplayName(account), callType, 1);
    }
}
