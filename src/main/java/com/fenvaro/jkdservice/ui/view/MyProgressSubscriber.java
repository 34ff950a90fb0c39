/*
 * Shows a progress dialog while a network request runs: subscribing posts a show message to the
 * dialog handler, and completion or an error posts a dismiss message. A timeout, a lost connection
 * or an HTTP failure also raises a short toast, while other errors only close the dialog.
 */
package com.fenvaro.jkdservice.ui.view;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;

import com.ralledor.core.net.retrofit.ProgressCancelListener;
import com.ralledor.core.net.retrofit.ProgressDialogHandler;
import com.fenvaro.jkdservice.app.MyApplication;
import com.fenvaro.jkdservice.util.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import retrofit2.HttpException;


public class  MyProgressSubscriber<T> implements Observer<T>, ProgressCancelListener {

    private ProgressDialogHandler mProgressDialogHandler;

    private Context mContext;

    private String mContent;


    public MyProgressSubscriber(Context context) {
        this.mContext = MyApplication.getContext();
        // The caller's context drives the dialog, while mContext holds the application context,
        // and the handler gets this object as its cancel listener.
        mProgressDialogHandler = new ProgressDialogHandler(context, this, true);
    }

    public MyProgressSubscriber(Context context,String content) {
        this.mContent = content;
        this.mContext = MyApplication.getContext();
        mProgressDialogHandler = new ProgressDialogHandler(context, this, true);
    }

    private void showProgressDialog(String content) {
        if (mProgressDialogHandler != null) {
            // The text travels in message.obj and is handled when the handler's looper processes
            // the message.
            Message message = mProgressDialogHandler.obtainMessage();
            message.what = ProgressDialogHandler.SHOW_PROGRESS_DIALOG;
            message.obj = content;
            message.sendToTarget();
        }
    }

    private void dismissProgressDialog() {
        if (mProgressDialogHandler != null) {
            mProgressDialogHandler.obtainMessage(ProgressDialogHandler.DISMISS_PROGRESS_DIALOG).sendToTarget();
            // Clearing the handler means only the first dismiss posts a message, and any show
            // after it is skipped.
            mProgressDialogHandler = null;
        }
    }

    /**
     * 订阅开始时调用
     */
    @Override
    public void onSubscribe(Disposable disposable) {
        // A null or empty mContent, as with the one-argument constructor, shows the dialog with an
        // empty string.
        if (!TextUtils.isEmpty(mContent)){
            showProgressDialog(mContent);
        }else {
            showProgressDialog("");
        }

    }

    @Override
    public void onCancelProgress() {

    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof SocketTimeoutException) {
            ToastUtils.showShort("连接超时");
        }else if (e instanceof ConnectException) {
            ToastUtils.showShort("网络中断，请检查您的网络状态");
        }else if (e instanceof HttpException) {
            ToastUtils.showShort("连接失败");
        }
        dismissProgressDialog();
    }

    @Override
    public void onNext(T t) {
    }

    /**
     * 完成，隐藏ProgressDialog
     */
    @Override
    public void onComplete() {
        dismissProgressDialog();
    }
}
