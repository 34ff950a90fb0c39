/*
 * Retrofit service with two POST methods that take their URL from each call via @Url. execute
 * sends a form-urlencoded body from a field map; executeMult sends a prebuilt RequestBody. Both
 * return the raw ResponseBody, so callers parse it.
 */
package com.ralledor.core.net.retrofit;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Api请求接口
 */
public interface WisdomRetrofit {
    @FormUrlEncoded
    @POST
    Observable<ResponseBody>execute(@Url String url, @HeaderMap Map<String, String> headers, @FieldMap Map<String, String> parameters);


    /**
     * No encoding annotation, so the RequestBody's own content type, JSON or multipart, is sent.
     */
    @POST
    Observable<ResponseBody> executeMult(@Url String url, @HeaderMap Map<String, String> headers, @Body RequestBody params);
}
