/*
 * OkHttp interceptor that copies every entry of a map onto each outgoing URL before passing the
 * request on.
 */
package com.basic.core.http.interceptor;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the common parameters to every request as query parameters.
 */
public class SecretKeyParameterInterceptor implements Interceptor {

    /**
     * Held by reference, so later changes to the caller's map show up in later requests.
     */
    private final HashMap<String, Object> commonParams;

    public SecretKeyParameterInterceptor(HashMap<String, Object> commonParams) {
        this.commonParams = commonParams;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl.Builder url = request.url().newBuilder();
        for (Map.Entry<String, Object> entry : commonParams.entrySet()) {
            // Appends rather than replaces, so a key already in the URL appears twice; a null
            // value is sent as "null", and HashMap order decides parameter order.
            url.addQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return chain.proceed(request.newBuilder().url(url.build()).build());
    }
}
