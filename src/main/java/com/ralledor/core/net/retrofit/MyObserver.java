/*
 * Observer base that reports failures as long toasts: connection timeout, broken connection, or a
 * general failure text. onSubscribe, onNext and onComplete do nothing, so subclasses override
 * onNext to use results. The Disposable is not kept, so this class cannot cancel the request
 * itself.
 */
package com.ralledor.core.net.retrofit;

import android.content.Context;
import android.widget.Toast;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;


public class MyObserver<T> implements Observer<T> {

    /**
     * Used for Toast, which needs a Looper thread; HttpRequest.toSubscribe delivers onError on the
     * main thread.
     */
    private Context mContext;

    public MyObserver(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void onSubscribe(Disposable d) {
        
    }

    @Override
    public void onNext(T t) {

    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof SocketTimeoutException) {
            Toast.makeText(mContext,"连接超时",Toast.LENGTH_LONG).show();
        } else if (e instanceof ConnectException) {
            Toast.makeText(mContext,"网络中断，请检查您的网络状态",Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(mContext,"连接失败",Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onComplete() {

    }
}
