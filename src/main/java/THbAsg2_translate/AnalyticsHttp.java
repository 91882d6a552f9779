/*
 * Sends analytics traffic through one shared OkHttp client, rewriting each URL with target first.
 * postJson blocks the calling thread and turns every failure into null. get hands the call to
 * OkHttp's queue and reports through the caller's Callback.
 */
package THbAsg2_translate;

import android.text.TextUtils;

import java.io.IOException;

import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * HTTP helper of the analytics uploader: a blocking JSON POST and an asynchronous GET on one client.
 * The system property {@code analytics.server} (e.g. http://127.0.0.1:8080), when set, takes the place
 * of the scheme, host and port of every URL.
 */
public class AnalyticsHttp {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /** Posts the JSON body; the answer body, or null when the request fails. */
    public static String postJson(String url, String json) {
        // The try-with-resources closes the response, and with it the body, on every path.
        try (Response response = CLIENT.newCall(new Request.Builder().url(target(url))
                .post(RequestBody.create(JSON, json)).build()).execute()) {
            // A non-2xx status gives null, just like a network error. string() reads the whole
            // body into memory.
            return response.isSuccessful() ? response.body().string() : null;
        } catch (IOException | IllegalArgumentException e) {
            return null;
        }
    }

    public static void get(String url, Callback callback) {
        // Runs on OkHttp's own threads. An unparseable URL throws here to the caller instead of
        // reaching the callback.
        CLIENT.newCall(new Request.Builder().url(target(url)).build()).enqueue(callback);
    }

    static String target(String url) {
        String server = System.getProperty("analytics.server");
        if (TextUtils.isEmpty(server)) {
            return url;
        }
        HttpUrl parsed = HttpUrl.parse(url);
        if (parsed == null) {
            // An unparseable url sends the request to the bare server address.
            return server;
        }
        String query = parsed.encodedQuery();
        // Keeps the path and query but drops the scheme, host, port and any fragment. For a server
        // S and a url with path /v1/e and query x=1, the result is S + "/v1/e?x=1".
        return server + parsed.encodedPath() + (query == null ? "" : "?" + query);
    }
}
