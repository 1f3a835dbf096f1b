/*
 * Robolectric tests of HeaderUtil: first the default headers and common query parameters after a
 * storage reset, then that a real Retrofit call sends them. setUp clears MMKV, blanks the oaid and
 * restarts TestServer, which also drops the cached RetrofitHelper, so each test builds its client
 * against the local server.
 */
package com.basic.core.util;

import static org.junit.Assert.assertEquals;

import android.os.Build;
import android.util.ArrayMap;

import com.obsavex.clear.TestServer;
import com.obsavex.clear.http.RequestServers;
import com.obsavex.clear.http.RetrofitHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.TreeMap;

import okhttp3.OkHttpClient;
import okhttp3.Request;

@RunWith(RobolectricTestRunner.class)
public class HeaderUtilTest {

    @Before
    public void setUp() throws Exception {
        MMKVUtil.clearAll();
        SystemUtil.getInstance().setOaid("");
        TestServer.start();
    }

    @Test
    public void headersAndCommonParams() {
        ArrayMap<String, String> headers = HeaderUtil.getHeaders();
        // A TreeMap sorts the keys so the toString order is fixed; blank ids appear as empty
        // values, and there is no Authorization before a token is stored.
        assertEquals("{channel=bugly, device=, imei=, oaid=, version=1.0.0}", new TreeMap<>(headers).toString());
        MMKVUtil.encode("token", "t1");
        // After token t1 is stored, a new call returns the Bearer header, so the headers are read
        // from MMKV on each call.
        assertEquals("Bearer t1", HeaderUtil.getHeaders().get("Authorization"));

        HashMap<String, Object> params = HeaderUtil.getCommonParam();
        // firm is compared with Build.MANUFACTURER, the value Robolectric supplies.
        assertEquals("{androdid=, channel=bugly, firm=" + Build.MANUFACTURER + ", oaid=, version=1.0.0}", new TreeMap<>(params).toString());
    }

    @Test
    public void requestsCarryTheHeadersAndCommonParams() throws Exception {
        MMKVUtil.encode("token", "t1");
        Request[] sent = new Request[1];
        // Copies the helper's client and adds a network interceptor that stores the final request
        // in the one-element array, since a lambda cannot assign a local variable.
        OkHttpClient client = ((OkHttpClient) RetrofitHelper.getInstance().getRxRetrofit().callFactory()).newBuilder()
                .addNetworkInterceptor(chain -> chain.proceed(sent[0] = chain.request())).build();
        // toBlocking().first() waits for TestServer's default reply, so the request has been
        // captured before the assertions run.
        RetrofitHelper.getInstance().getRxRetrofit().newBuilder().client(client).build()
                .create(RequestServers.class).add("c", "s", "m", "v", "w").toBlocking().first();
        assertEquals("Bearer t1", sent[0].header("Authorization"));
        assertEquals("bugly", sent[0].header("channel"));
        assertEquals("1.0.0", sent[0].header("version"));
        // The channel is sent both as a header and as a query parameter.
        assertEquals("bugly", sent[0].url().queryParameter("channel"));
        assertEquals(Build.MANUFACTURER, sent[0].url().queryParameter("firm"));
    }
}
