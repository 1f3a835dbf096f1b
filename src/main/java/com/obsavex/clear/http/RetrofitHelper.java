/*
 * Lazily builds and holds the process-wide HTTP stack used by Api. The private constructor sets up
 * Gson and an OkHttpClient whose interceptors add shared headers and common parameters to every
 * call. getRxRetrofit builds one Retrofit from that client on first use, with Config.getUrl() as
 * base URL, Gson conversion and RxJava call adapters. getDefaultRxApi turns that Retrofit into the
 * RequestServers service.
 */
package com.obsavex.clear.http;

import com.basic.core.app.Config;
import com.basic.core.http.interceptor.SecretKeyParameterInterceptor;
import com.basic.core.util.HeaderUtil;
import com.basic.core.util.LogcatUtil;
import com.obsavex.clear.util.SharedPreferenceUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitHelper {

    private HashSet<String> cookies = new HashSet<>();
    private Gson gson;

    private static RetrofitHelper retrofitHelper;
    private OkHttpClient okHttpClient;
    private Retrofit rxRetrofit, retrofit;

    private RetrofitHelper() {
        // Date fields in JSON must follow this pattern to parse; other shapes fail conversion.
        gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
        Interceptor headerInterceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                SharedPreferenceUtil.getInstance().getString("token");
                // Every entry from HeaderUtil.getHeaders() is added with addHeader, so a name
                // already on the request gains a second value rather than being replaced.
                Request.Builder builder = chain.request().newBuilder();
                //添加统一header
                for (Map.Entry<String, String> entry : HeaderUtil.getHeaders().entrySet()) {
                    //添加请求头信息
                    builder.addHeader(entry.getKey(), entry.getValue());
                }
                return chain.proceed(builder.build());
            }
        };
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // Level NONE makes this interceptor pass traffic through without logging.
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);

        Proxy proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress("192.168.1.124", 8888));

        // Interceptors run in the order added: headers first, then the secret-key parameter
        // interceptor, then logging, so later ones see the added headers. Connect, write and read
        // each wait up to 10 seconds.
        okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(headerInterceptor)
                .addInterceptor(new SecretKeyParameterInterceptor(HeaderUtil.getCommonParam()))
                .addInterceptor(logging)
                .connectTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .build();
    }

    private void log(Request request, Response originalResponse) {
        ResponseBody responseBody = null;
        try {
            // peekBody copies up to 1 MiB of the body without consuming it, so the response can
            // still be read afterwards.
            responseBody = originalResponse.peekBody(1024 * 1024);
        } catch (IOException e) {
            e.printStackTrace();
        }
        LogcatUtil.d(new StringBuilder()
                .append("request.head:  \n").append(request.headers())

                .append("\nrequest.url:  \n").append(request.url())
                .append("\nrequest.body.string:  \n").append(request.body() == null ? "" : request.body())
                .append("\nrequest.heads:  \n").append(originalResponse.headers())

                .append("response.body.string:  \n").append(responseBody)

                .append("\n")
                .toString());
    }

    /**
     * synchronized makes concurrent first calls create only one instance; getInstance skips the
     * lock once the field is set.
     */
    private static synchronized void syncInit() {
        if (retrofitHelper == null) {
            retrofitHelper = new RetrofitHelper();
        }
    }

    public static RetrofitHelper getInstance() {
        if (retrofitHelper == null) {
            syncInit();
        }

        return retrofitHelper;
    }

    public RequestServers getDefaultRxApi() {
        // Builds a new service proxy on each call; all of them share the one Retrofit and client.
        return getRxRetrofit().create(RequestServers.class);
    }

    public Retrofit getRxRetrofit() {
        if (rxRetrofit != null) {
            return rxRetrofit;
        } else {
            // Built on first request and cached; Config.getUrl() is read only then, so a later
            // change of base URL is not picked up.
            return rxRetrofit = generateRxRetrofit(okHttpClient);
        }
    }

    private Retrofit generateRxRetrofit(OkHttpClient okHttpClient) {
        return new Retrofit.Builder()
                .baseUrl(Config.getUrl())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(okHttpClient)
                .build();
    }
}
