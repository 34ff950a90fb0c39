/*
 * Builds and caches the shared Retrofit service. getInstance creates the WisdomRetrofit proxy
 * once, under the monitor lock, from getRetrofit. That OkHttp client logs at BASIC level, uses
 * 90-second connect and read timeouts, and adds interceptors that save cookies from responses and
 * add them to requests. Later calls return the cached proxy and ignore their context, so the first
 * caller's context is the one given to the cookie interceptors. Calling getRetrofit directly
 * builds a new client each time and overwrites the static retrofit field.
 */
package com.ralledor.core.net.retrofit;

import android.content.Context;
import android.util.Log;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * RestApi 请求工厂类
 *
 */
public class WisdomClient {


    /**
     * In seconds, applied to both connect and read timeouts.
     */
    private static final int DEFAULT_TIMEOUT = 90;
    private static WisdomRetrofit wisdomRetrofit;
    private static Retrofit retrofit;
    public static final String HOST = "https://api.service.example/";
    private static final String TAG = "WisdomClient";
    protected static final Object monitor = new Object();
    public static WisdomRetrofit getInstance(Context context) {
        synchronized (monitor) {
            // The whole check and create runs under the lock, so concurrent first calls build one
            // proxy.
            if (wisdomRetrofit == null) {
                wisdomRetrofit = getRetrofit(context).create(WisdomRetrofit.class);
            }
            return wisdomRetrofit;
        }
    }

    public static Retrofit getRetrofit(Context context) {

        // 只记录请求行和响应状态，避免在日志中输出密码、Cookie等敏感内容
        HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.BASIC;
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String s) {
                Log.e(TAG, s);
            }
        });
        logging.setLevel(level);
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder().addInterceptor(logging)
                .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)//设置超时时间
                .readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);//设置读取超时时间

        // Interceptors run in the order added: logging, then response cookie capture, then request
        // cookie addition.
        httpClient.addInterceptor(new ReceivedCookiesInterceptor(context)); //保存返回的Cookie
        httpClient.addInterceptor(new AddCookiesInterceptor(context)); //请求时添加Cookie


        // Absolute @Url values override this base; relative paths resolve against HOST.
        retrofit = new Retrofit.Builder()
                .client(httpClient.build())
                .addConverterFactory(GsonConverterFactory.create())//添加Gson 转换器
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(HOST)
                .build();
        return retrofit;
    }
}
