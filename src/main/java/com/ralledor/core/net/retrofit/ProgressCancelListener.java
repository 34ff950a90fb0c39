/*
 * Callback notified when a progress display is cancelled.
 */
package com.ralledor.core.net.retrofit;

/**
 * 回调cancel的时候通知调用者处理
 */
public interface ProgressCancelListener {
    void onCancelProgress();
}
