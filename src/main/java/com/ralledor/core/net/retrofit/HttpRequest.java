/*
 * Entry point for POST requests. Each execute variant builds headers and a body, calls the shared
 * WisdomRetrofit from WisdomClient, and parses the raw ResponseBody into the caller's Type with
 * Gson. It then hands the Observable to toSubscribe, which runs the call on the io scheduler and
 * delivers results on the Android main thread. The form variants send urlencoded fields, execute2
 * sends a caller-built JSON string, and the File[] overload sends a multipart form. isSuccess
 * checks the server code in a parsed BaseResp.
 */
package com.ralledor.core.net.retrofit;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.ralledor.core.bean.BaseResp;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * Description: Http请求的入口
 */

public class HttpRequest {

    /**
     * 判断响应数据是否成功
     *
     * @param resp
     */
    public static boolean isSuccess(BaseResp resp) {
        // True only when error_code equals "C10000" ignoring case; a null resp or a null
        // error_code gives false.
        return resp != null && "C10000".equalsIgnoreCase(resp.error_code);
    }

    /**
     * Form-urlencoded POST whose response is parsed into type; the observer receives the result on
     * the main thread.
     */
    public static <T> void execute(Observer<T> observer, String url, Map<String, String> args,
                                   final Type type, Context mContext) {
        // A null map is replaced because Retrofit rejects a null @FieldMap.
        if (args == null) {
            args = new HashMap<>();
        }

        // Empty but non-null, since it is bound to @HeaderMap.
        Map<String, String> headers = new HashMap<>();

        // Logs the full URL, query included, at error level.
        Log.e("HttpRequest", "execute: url"+ url);


        toSubscribe(WisdomClient.getInstance(mContext).execute(url,headers,args).map(new Function<ResponseBody,

                T>() {
            @Override
            public T apply(ResponseBody responseBody) {
                try {
                    // string() reads the whole body into memory and can be read only once.
                    String string = responseBody.string();
                    Gson gson = new Gson();
                    return gson.fromJson(string, type);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Reached only after an IOException; RxJava 2 map rejects a null result, so the
                // observer gets onError with a NullPointerException, not onNext. Gson parse errors
                // are not caught and also reach onError.
                return null;
            }
        }), observer);


    }
    /**
     * Same as execute except that a JSON Content-Type header is added, while the body is still
     * sent as form fields.
     */
    public static <T> void execute1(Observer<T> observer, String url, Map<String, String> args,
                                   final Type type, Context mContext) {
        if (args == null) {
            args = new HashMap<>();
        }

        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json; charset=utf-8");
        Log.e("HttpRequest", "execute: url"+ url);


        toSubscribe(WisdomClient.getInstance(mContext).execute(url,headers,args).map(new Function<ResponseBody,

                T>() {
                    @Override
                    public T apply(ResponseBody responseBody) {
                        try {
                            String string = responseBody.string();
                            Gson gson = new Gson();
                            return gson.fromJson(string, type);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        return null;
                    }
                }), observer);


    }


    /**
     * Sends body verbatim as the request body; the caller must supply already serialized JSON.
     */
    public static <T> void execute2(Observer<T> observer, String url,
                                   String body, final Type type, Context mContext) {

        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json; charset=utf-8");

        // The charset in the media type makes OkHttp encode the string as UTF-8.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body);

        toSubscribe(WisdomClient.getInstance(mContext).executeMult(url,headers,requestBody).map(new Function<ResponseBody,
                T>() {
            @Override
            public T apply(ResponseBody responseBody) {
                try {
                    String string = responseBody.string();
                    Gson gson = new Gson();
                return gson.fromJson(string, type);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return null;
            }
        }),observer);

    }

    /**
     * Multipart overload: text args become form fields and each file becomes a file part.
     */
    public static <T> void execute(Observer<T> observer, String url, Map<String, String> args, File[] files,
                                   final Type type, Context mContext) {
        if (args == null) {
            args = new HashMap<>();
        }
        Map<String, String> headers = new HashMap<>();
        Map<String, File> fileMap = new HashMap<>();
        // With null or empty files the form carries only the text fields.
        if (files != null && files.length > 0) {
            for (File file : files) {
                // Keyed by bare file name, so two files named alike collide: a/x.jpg then b/x.jpg
                // leaves only b/x.jpg.
                fileMap.put(file.getName(), file);
            }
        }
        RequestBody param = getRequestBodyFile(args, fileMap);
        toSubscribe(WisdomClient.getInstance(mContext).executeMult(url,headers,param)
                .map(new Function<ResponseBody,
               T>() {
            @Override
            public T apply(ResponseBody responseBody) {
                try {
                    String string = responseBody.string();
                    Gson gson = new Gson();
                    return gson.fromJson(string, type);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return null;
            }
        }), observer);
    }


    /**
     * 网络请求通用的调度器
     *
     * @param observable
     * @param observer
     * @param <T>
     */
    private static <T> void toSubscribe(Observable<T> observable, Observer<T> observer) {
        // subscribeOn io runs the network call and Gson parsing off the main thread; observeOn
        // main lets observers touch views; disposal also runs on io.
        observable
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    /**
     * Builds a FORM multipart body: all text fields first, then each file as a part named
     * "fileName" with its own name as the filename.
     */
    private static RequestBody getRequestBodyFile(Map<String, String> args, Map<String, File> files) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> entry : args.entrySet()) {
            builder.addFormDataPart(entry.getKey(), entry.getValue());
        }
        for (Map.Entry<String, File> entry : files.entrySet()) {
            File file = entry.getValue();
            RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            // files.get(entry.getKey()) returns the same File as entry.getValue().
            builder.addFormDataPart("fileName", files.get(entry.getKey()).getName(), fileBody);
        }
        return builder.build();
    }

    /**
     * Same layout as getRequestBodyFile, but file parts are named "files".
     */
    private static RequestBody getRequestBody(Map<String, String> args, Map<String, File> files) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> entry : args.entrySet()) {
            builder.addFormDataPart(entry.getKey(), entry.getValue());
        }
        for (Map.Entry<String, File> entry : files.entrySet()) {
            File file = entry.getValue();
            RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            builder.addFormDataPart("files", files.get(entry.getKey()).getName(), fileBody);
        }
        return builder.build();
    }

    /**
     * 把网路请求返回的数据HttpResult<T>中的Data解析出来直接返回Observer需要的T
     *
     * @param <T>
     */
    private static class HttpResultFunc<T> implements Function<HttpResult<T>, Observable<T>> {
        /**
         * Unwraps an HttpResult: an ifs of "101" becomes an ApiException carrying msg, otherwise
         * the data is emitted. A null data value makes Observable.just throw NullPointerException.
         */
        @Override
        public Observable<T> apply(HttpResult<T> httpResult) {
            Log.e("HttpResultFunc", httpResult.toString());
            // Written as "101".equals so a null ifs counts as non-failure rather than throwing.
            if ("101".equals(httpResult.getIfs())) {
                return Observable.error(new ApiException(httpResult.getMsg()));
            }
            return Observable.just(httpResult.getData());
        }
    }

    /**
     * 检查返回的HttpResult，失败时转换为ApiException，否则原样返回
     *
     * @param <T>
     */
    private static class HttpResultFunc1<T> implements Function<T, Observable<T>> {
        @Override
        public Observable<T> apply(T httpResult) {
            Log.e("Network", httpResult.toString());
            // Any T that is not an HttpResult throws ClassCastException here; a null ifs throws
            // NullPointerException on the next line, unlike HttpResultFunc.
            HttpResult data = (HttpResult) httpResult;
            if (data.getIfs().equals("101")) {
                return Observable.error(new ApiException(data.getMsg()));
            }
            return Observable.just(httpResult);
        }
    }

    /**
     * Pass-through that re-emits the value unchanged.
     */
    private static class HttpResultFunc2<T> implements Function<T, Observable<T>> {
        @Override
        public Observable<T> apply(T httpResult) {
            return Observable.just(httpResult);
        }
    }

}
