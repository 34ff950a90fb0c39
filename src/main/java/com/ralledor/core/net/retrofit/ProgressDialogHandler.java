/*
 * Runs on the main looper, so messages sent from any thread show or hide one ProgressDialog. A
 * show message creates the dialog on first use and otherwise only updates its text. A dismiss
 * message drops the dialog, so the next show builds a fresh one. When cancelable, a user cancel is
 * passed on to the ProgressCancelListener.
 */
package com.ralledor.core.net.retrofit;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * 显示/隐藏请求进度框：what 1 显示（obj 为提示文字），what 2 隐藏
 */
public class ProgressDialogHandler extends Handler {

    public static final int SHOW_PROGRESS_DIALOG = 1;
    public static final int DISMISS_PROGRESS_DIALOG = 2;

    private ProgressDialog pd;
    private Context context;
    private boolean cancelable;
    private ProgressCancelListener mProgressCancelListener;

    public ProgressDialogHandler(Context context, ProgressCancelListener mProgressCancelListener,
                                 boolean cancelable) {
        // Bound to the main looper, so dialog work runs on the UI thread whichever thread
        // constructed the handler.
        super(Looper.getMainLooper());
        this.context = context;
        this.mProgressCancelListener = mProgressCancelListener;
        this.cancelable = cancelable;
    }

    private void initProgressDialog(String content) {
        // Reusing the existing dialog means repeated show messages change its text instead of
        // stacking dialogs.
        if (pd == null) {
            pd = new ProgressDialog(context);
            pd.setCancelable(cancelable);
            // The cancel listener is registered, and mProgressCancelListener read, only when
            // cancelable is true.
            if (cancelable) {
                pd.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialogInterface) {
                        mProgressCancelListener.onCancelProgress();
                    }
                });
            }
        }
        pd.setMessage(content);
        if (!pd.isShowing()) {
            pd.show();
        }
    }

    private void dismissProgressDialog() {
        if (pd != null) {
            pd.dismiss();
            // Cleared so the next show creates a new dialog; a dismiss with no dialog does
            // nothing.
            pd = null;
        }
    }

    @Override
    public void handleMessage(Message msg) {
        // Message codes other than 1 and 2 are ignored.
        switch (msg.what) {
            case SHOW_PROGRESS_DIALOG:
                // A null obj shows the dialog with an empty message.
                initProgressDialog(msg.obj == null ? "" : msg.obj.toString());
                break;
            case DISMISS_PROGRESS_DIALOG:
                dismissProgressDialog();
                break;
        }
    }
}
