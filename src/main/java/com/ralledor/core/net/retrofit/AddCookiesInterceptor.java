/*
 * On each request, reads the cookie strings that ReceivedCookiesInterceptor last stored in
 * SharedPreferences. Each stored cookie's name=value part is added as its own Cookie header. The
 * prefs name and key come from that class's constants, so both classes use the same pair. With
 * nothing stored, the request goes out unchanged.
 */
package com.ralledor.core.net.retrofit;

import android.content.Context;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 请求时添加Cookie（ReceivedCookiesInterceptor 保存的）
 */
public class AddCookiesInterceptor implements Interceptor {

    private final Context context;

    public AddCookiesInterceptor(Context context) {
        // Holds the application context, so the interceptor keeps no activity alive.
        this.context = context.getApplicationContext();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        Set<String> cookies = context.getSharedPreferences(ReceivedCookiesInterceptor.PREFS,
                Context.MODE_PRIVATE).getStringSet(ReceivedCookiesInterceptor.KEY, new HashSet<String>());
        for (String cookie : cookies) {
            // "name=value; Path=/; ..." 只发回 name=value
            builder.addHeader("Cookie", cookie.split(";")[0]);
        }
        // Only the outgoing request is changed; the response is returned as the chain gives it.
        return chain.proceed(builder.build());
    }
}
