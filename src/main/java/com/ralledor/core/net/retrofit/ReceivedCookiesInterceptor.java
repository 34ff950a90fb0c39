/*
 * Lets each request through, then saves every Set-Cookie header value of the response to
 * SharedPreferences, where AddCookiesInterceptor reads them. Each response that carries any cookie
 * replaces the whole stored set. Responses without cookies leave the stored set as it was.
 */
package com.ralledor.core.net.retrofit;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;
import java.util.HashSet;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * 保存返回的Cookie
 */
public class ReceivedCookiesInterceptor implements Interceptor {

    static final String PREFS = "cookies";
    static final String KEY = "cookie";

    private final Context context;

    public ReceivedCookiesInterceptor(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        List<String> cookies = response.headers("Set-Cookie");
        // Skipping empty lists keeps earlier cookies when a response sets none.
        if (!cookies.isEmpty()) {
            SharedPreferences sp = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            // Stored as a new HashSet, so duplicates collapse; apply() writes asynchronously.
            sp.edit().putStringSet(KEY, new HashSet<>(cookies)).apply();
        }
        return response;
    }
}
