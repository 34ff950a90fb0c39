// Part of the AllenVersionChecker stand-in (not served by a registry): builds a version request and
// sends it with OkHttp; the answer goes to the listener on the main thread. Own code, written from
// the app's callers.
package com.allenliu.versionchecklib.v2.builder;

import android.content.Context;
import android.os.Handler;

import com.allenliu.versionchecklib.core.http.HttpParams;
import com.allenliu.versionchecklib.core.http.HttpRequestMethod;
import com.allenliu.versionchecklib.v2.callback.RequestVersionListener;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class RequestVersionBuilder {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    private HttpRequestMethod requestMethod = HttpRequestMethod.POST;
    private HttpParams requestParams = new HttpParams();
    private String requestUrl;
    private RequestVersionListener listener;

    public RequestVersionBuilder setRequestMethod(HttpRequestMethod requestMethod) {
        this.requestMethod = requestMethod;
        return this;
    }

    public RequestVersionBuilder setRequestParams(HttpParams requestParams) {
        this.requestParams = requestParams;
        return this;
    }

    public RequestVersionBuilder setRequestUrl(String requestUrl) {
        this.requestUrl = requestUrl;
        return this;
    }

    /**
     * Returns this builder so excuteMission can follow. In AllenVersionChecker this call returns a
     * DownloadBuilder instead, which carries the download and update-dialog settings.
     */
    public RequestVersionBuilder request(RequestVersionListener listener) {
        this.listener = listener;
        return this;
    }

    /** Sends the request; the parameters go as a form. */
    public void excuteMission(Context context) {
        final Handler mainThread = new Handler(context.getMainLooper());
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, Object> param : requestParams.entrySet()) {
            form.add(param.getKey(), String.valueOf(param.getValue()));
        }
        Request request = new Request.Builder().url(requestUrl)
                .method(requestMethod.name(), form.build()).build();
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(mainThread, String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response answer = response) {
                    if (!answer.isSuccessful()) {
                        fail(mainThread, "HTTP " + answer.code());
                        return;
                    }
                    final String body = answer.body().string();
                    mainThread.post(new Runnable() {
                        @Override
                        public void run() {
                            // The UIData the listener returns is discarded. In
                            // AllenVersionChecker, a non-null UIData opens its update dialog and
                            // download flow, so this stub never shows a dialog or downloads
                            // anything.
                            listener.onRequestVersionSuccess(body);
                        }
                    });
                } catch (IOException e) {
                    fail(mainThread, String.valueOf(e.getMessage()));
                }
            }
        });
    }

    private void fail(Handler mainThread, final String message) {
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                listener.onRequestVersionFailure(message);
            }
        });
    }
}
