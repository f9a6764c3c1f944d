/*
 * stubs/server: a stand-in for the app's backend (the /api/* endpoints of ApiUrls) and, through
 * ImRelay, for the instant-messaging service. Plain JDK HttpServer, fastjson, state in memory.
 * Every reply is the app's ViewResult envelope {"ok","code","tips","data"}; what it returns is
 * computed from what it was sent.
 */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Routes each /api/ request by its path, with repeated slashes collapsed, to a registered Api and
 * runs it under one lock. The result, or an ApiError, is wrapped in the ok/code/tips/data envelope
 * and always sent with HTTP status 200. Unknown paths give code 404, and any other runtime
 * exception gives code 500.
 */
public class StubServer {

    /** The port of the manifest's URL meta-data (a copy of the tree may set another with -Dstubserver.port). */
    public static final int PORT = Integer.getInteger("stubserver.port", 18719);

    /** One endpoint: takes the request's parameters, returns the reply's data. */
    public interface Api {
        Object call(Map<String, String> params) throws ApiError;
    }

    /** A refusal: the reply is not ok and carries the message to show. */
    public static class ApiError extends Exception {
        final int code;
        /** What the refusal carries for the app to read (e.g. {coinEnough}); null for most. */
        Object data;

        public ApiError(String tips) {
            this(1, tips);
        }

        public ApiError(String tips, Object data) {
            this(1, tips);
            this.data = data;
        }

        public ApiError(int code, String tips) {
            super(tips);
            this.code = code;
        }
    }

    private static final Map<String, Api> routes = new HashMap<>();
    private static HttpServer server;

    public static void main(String[] args) throws IOException {
        start();
        System.out.println("stubs/server listening on http://127.0.0.1:" + PORT);
    }

    /**
     * Starts the server once; later calls do nothing. Each Robolectric sandbox (another graphics
     * mode or SDK) loads its own copy of this class: the copy whose tests run now takes the port
     * over from the last one (the JDK's HttpServer is shared) and answers from its own state.
     */
    public static synchronized void start() throws IOException {
        // The live server is kept in the JVM-wide system properties so that a copy of this class
        // loaded by another sandbox can find it and stop it before binding the same port.
        Object serving = System.getProperties().get("stubserver.http");
        if (server != null && serving == server) {
            return;
        }
        if (serving != null) {
            ((HttpServer) serving).stop(0);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stubserver");
            t.setDaemon(true);
            return t;
        }));
        AppApis.install();
        RoomApis.install();
        RoomSeatApis.install();
        DynamicApis.install();
        ImRelay.install(server);
        Uploads.install(server);
        AuthApis.install();
        MainApis.install();
        ChatApis.install();
        CallApis.install();
        ProfileApis.install();
        server.createContext("/api/", StubServer::handle);
        server.start();
        System.getProperties().put("stubserver.http", server);
    }

    static void route(String path, Api api) {
        routes.put(path, api);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceAll("/+", "/");
        Map<String, Object> reply = new LinkedHashMap<>();
        Api api = routes.get(path);
        try {
            if (api == null) {
                throw new ApiError(404, "no such endpoint: " + path);
            }
            Map<String, String> form = params(exchange);
            Object data;
            synchronized (routes) {     // one call at a time: the stores are plain collections
                data = api.call(form);
            }
            reply.put("ok", true);
            reply.put("code", 0);
            reply.put("tips", "");
            reply.put("data", data);
        } catch (ApiError e) {
            reply.put("ok", false);
            reply.put("code", e.code);
            reply.put("tips", e.getMessage());
            reply.put("data", e.data);
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply.put("ok", false);
            reply.put("code", 500);
            reply.put("tips", "服务器错误");
            reply.put("data", null);
        }
        send(exchange, JSON.toJSONString(reply, SerializerFeature.WriteMapNullValue));
    }

    static void send(HttpExchange exchange, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The query string and a form-encoded body, merged. */
    static Map<String, String> params(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        decode(exchange.getRequestURI().getRawQuery(), params);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        byte[] body = readAll(exchange.getRequestBody());
        if (type == null || type.startsWith("application/x-www-form-urlencoded")) {
            decode(new String(body, StandardCharsets.UTF_8), params);
        } else if (type.startsWith("multipart/form-data")) {
            Uploads.parts(type, body, params);
        }
        return params;
    }

    private static void decode(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        // A read that returns zero bytes also ends the loop, not only the end of the stream (-1).
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
