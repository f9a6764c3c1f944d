// Stand-in for the Tencent IM SDK's network layer: HTTP calls to the IM relay in stubs/server
// (stubserver.ImRelay), whose base URL is the app's manifest meta-data "URL".
package com.tencent;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

final class RelayClient {
    static final String DEFAULT_URL = "http://127.0.0.1:18719/";

    /** Error codes of this stand-in; the relay's own codes (see ImRelay) are passed on as they come. */
    static final int ERR_NETWORK = -1;
    static final int ERR_NOT_LOGGED_IN = -2;
    /** Relay code: another login of the same user replaced this session. */
    static final int RELAY_KICKED = 2;

    /** One background thread runs every relay call in order: login, sends, group calls and polls. */
    static final ScheduledExecutorService IO = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "TIM-relay");
        t.setDaemon(true);
        return t;
    });

    private static volatile String baseUrl;

    interface Reply {
        /** Runs on the relay thread with a reply whose code is 0. */
        void ok(JSONObject reply);
    }

    interface Fail {
        void onError(int code, String desc);
    }

    private RelayClient() {
    }

    /** Reads the manifest meta-data "URL" of the app the context belongs to. */
    static void init(Context context) {
        String url = null;
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                url = info.metaData.getString("URL");
            }
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            url = null;
        }
        baseUrl = url == null || url.isEmpty() ? DEFAULT_URL : (url.endsWith("/") ? url : url + "/");
    }

    private static String baseUrl() {
        if (baseUrl == null) {
            Context app = currentApplication();
            if (app != null) {
                init(app);
            } else {
                return DEFAULT_URL;
            }
        }
        return baseUrl;
    }

    /** The running application, for callers that hand in no Context. */
    static Context currentApplication() {
        try {
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }

    /** Posts the JSON body to the relay path (e.g. "im/send") and returns the JSON reply. */
    static JSONObject post(String path, JSONObject body) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(baseUrl() + path).openConnection();
        try {
            c.setConnectTimeout(5000);
            c.setReadTimeout(10000);
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toJSONString().getBytes(StandardCharsets.UTF_8));
            }
            int status = c.getResponseCode();
            InputStream in = status < 400 ? c.getInputStream() : c.getErrorStream();
            String text = in == null ? "" : read(in);
            if (status >= 400) {
                throw new IOException("HTTP " + status + " " + text);
            }
            JSONObject reply = JSON.parseObject(text);
            if (reply == null) {
                throw new IOException("empty reply from " + path);
            }
            return reply;
        } finally {
            c.disconnect();
        }
    }

    /**
     * Runs the call on the relay thread. A reply with code 0 goes to ok (on the relay thread);
     * a network failure or another code goes to fail on the main thread.
     */
    static void call(final String path, final JSONObject body, final Reply ok, final Fail fail) {
        IO.execute(() -> {
            JSONObject reply;
            try {
                reply = post(path, body);
            } catch (IOException | RuntimeException e) {
                onMain(() -> fail.onError(ERR_NETWORK, String.valueOf(e)));
                return;
            }
            int code = reply.getIntValue("code");
            if (code != 0) {
                onMain(() -> fail.onError(code, reply.getString("msg")));
                return;
            }
            ok.ok(reply);
        });
    }

    static void onMain(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    private static String read(InputStream in) throws IOException {
        try (InputStream is = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = is.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
