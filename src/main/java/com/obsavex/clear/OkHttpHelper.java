/*
 * Builder for one GET request on a shared OkHttpClient: set the url and handler, then call start.
 * The result comes back as a Message, which moves it from OkHttp's worker thread to the handler's
 * thread.
 */
package com.obsavex.clear;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * One asynchronous request. The handler gets what 1 with the body text under "Response", or what 0
 * with the IOException under "IOException".
 */
public class OkHttpHelper {

    public enum ReqMethod {
        GET
    }

    /**
     * Shared by every helper so requests reuse one connection pool and dispatcher.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private String url;
    private ReqMethod method = ReqMethod.GET;
    private Handler handler;

    public static OkHttpHelper newInstance(Context context) {
        return new OkHttpHelper();
    }

    public OkHttpHelper addUrl(String url) {
        this.url = url;
        return this;
    }

    public OkHttpHelper setMethod(ReqMethod method) {
        this.method = method;
        return this;
    }

    public OkHttpHelper addHandler(Handler handler) {
        this.handler = handler;
        return this;
    }

    public void start() {
        // url and handler must be set before this; a null url fails here and a null handler fails
        // when the result is sent.
        Request request = new Request.Builder().url(url).method(method.name(), null).build();
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Bundle data = new Bundle();
                data.putSerializable("IOException", e);
                send(0, data);
            }

            @Override
            public void onResponse(Call call, Response response) {
                Bundle data = new Bundle();
                try {
                    // The status code is not checked, so any reply whose body reads fully, error
                    // statuses included, arrives as what 1.
                    data.putString("Response", response.body().string());
                    send(1, data);
                } catch (IOException e) {
                    // A body that fails mid-read is reported like a failed call, as what 0.
                    onFailure(call, e);
                } finally {
                    // Closed in every case to release the connection.
                    response.close();
                }
            }
        });
    }

    private void send(int what, Bundle data) {
        Message msg = handler.obtainMessage(what);
        msg.setData(data);
        handler.sendMessage(msg);
    }
}
