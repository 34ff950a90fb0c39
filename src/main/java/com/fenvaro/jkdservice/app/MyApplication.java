package com.fenvaro.jkdservice.app;

import android.app.Application;
import android.content.Context;

import com.orhanobut.hawk.Hawk;

public class MyApplication extends Application {

    public static Context mContext;

    public static Context getContext() {
        return mContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = getApplicationContext();
        Hawk.init(this).build();
    }
}
