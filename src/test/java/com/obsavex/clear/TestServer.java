/*
 * In-process HttpServer shared by the Robolectric tests. start() resets the recorded requests and
 * replies, creates the server once per JVM on a free port, publishes its URL in the clear.url
 * system property and clears RetrofitHelper's cached instance. Tests then set replies with reply,
 * trigger the code under test, and wait with await for background calls or with idleUntil when the
 * result is posted to the main looper.
 */
package com.obsavex.clear;

import com.obsavex.clear.http.RetrofitHelper;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The tests' own backend on 127.0.0.1: answers each path with the reply set for it (HTTP code and
 * body, default 200 and {"status":200,"data":null}) and records every request as "METHOD path?query body".
 */
public class TestServer {

    private static HttpServer server;
    /**
     * A concurrent list, because the server's handler threads append while test threads read;
     * iterating a CopyOnWriteArrayList sees a snapshot and never throws
     * ConcurrentModificationException.
     */
    public static final List<String> requests = new CopyOnWriteArrayList<>();
    /**
     * Keys are paths without the leading slash, matching what the handler looks up.
     */
    private static final Map<String, Object[]> replies = new ConcurrentHashMap<>();

    /** Starts the server once, points Config.getUrl() at it and drops a Retrofit built for another address. */
    public static synchronized void start() throws Exception {
        requests.clear();
        replies.clear();
        if (server == null) {
            // Port 0 asks the system for a free port; the second 0 uses the default backlog.
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", exchange -> {
                String path = exchange.getRequestURI().getPath();
                String query = exchange.getRequestURI().getRawQuery();
                requests.add(exchange.getRequestMethod() + " " + path + (query == null ? "" : "?" + query) + " " + read(exchange.getRequestBody()));
                // The leading slash is dropped, so /api/v1/x looks up "api/v1/x"; paths with no
                // reply set get the default success body.
                Object[] reply = replies.getOrDefault(path.substring(1), new Object[]{200, "{\"status\":200,\"data\":null}"});
                byte[] body = ((String) reply[1]).getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
                // The content length is the UTF-8 byte count, not the string length, so non-ASCII
                // bodies are sent whole.
                exchange.sendResponseHeaders((Integer) reply[0], body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            });
            server.start();
            // Set only when the server is first created, so later start calls keep the same
            // server, port and URL.
            System.setProperty("clear.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        }
        // Nulling the static retrofitHelper through reflection makes the next getInstance build a
        // new one.
        Field instance = RetrofitHelper.class.getDeclaredField("retrofitHelper");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** Sets the reply for a path such as "api/v1/clear/getConfig". */
    public static void reply(String path, int httpCode, String body) {
        replies.put(path, new Object[]{httpCode, body});
    }

    /** Waits up to 5 s for a request whose text contains the given part. */
    public static String await(String part) throws InterruptedException {
        // 100 rounds with a 50 ms sleep give the 5 s limit; null means no request matched.
        for (int i = 0; i < 100; i++) {
            for (String request : requests) {
                if (request.contains(part)) {
                    return request;
                }
            }
            Thread.sleep(50);
        }
        return null;
    }

    /** Runs the main looper (for replies handed to it from other threads) until the condition holds, up to 5 s. */
    public static boolean idleUntil(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            // Sleeping first lets network threads deliver their results, then idle runs what they
            // posted to the main looper.
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        return condition.getAsBoolean();
    }

    private static String read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        // Reads until the end of the stream, where read returns -1.
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        // Decodes the bytes as UTF-8; an empty body gives an empty string, so the record then ends
        // with a space.
        return bytes.toString("UTF-8");
    }
}
