/*
 * stubs/server: the app's file uploads (/api/media/multipart) and the place they are served back
 * from (GET /media/<name>). Files are kept in memory.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import static stubserver.StubServer.route;

/**
 * Stores the file parts of multipart bodies in memory under a counter-prefixed name, puts the URL
 * each is served from into the request params, and serves files back by name, with 404 for an
 * unknown name.
 */
public class Uploads {

    private static final AtomicLong nextId = new AtomicLong(1);
    /** Stored files by name. */
    public static final Map<String, byte[]> files = new ConcurrentHashMap<>();

    static void install(HttpServer server) {
        server.createContext("/media/", Uploads::serve);
        // ResultUrl: file is the URL of the "file" part; viewUrl that of the "img" part (a second
        // picture sent with it), else the same file.
        route("/api/media/multipart", p -> {
            if (!p.containsKey("file")) {
                throw new StubServer.ApiError("没有上传文件");
            }
            Map<String, Object> url = new LinkedHashMap<>();
            url.put("file", p.get("file"));
            url.put("viewUrl", p.getOrDefault("img", p.get("file")));
            return url;
        });
    }

    /**
     * Reads a multipart/form-data body: text parts go into params as they are, each file part is
     * stored and its name is mapped to the URL it is served from.
     */
    static void parts(String contentType, byte[] body, Map<String, String> params) {
        String boundary = "--" + contentType.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        // ISO-8859-1 keeps one char per byte, so file bytes survive the round trip.
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            // The CRLF before the next boundary is cut off, so a part ending "abc\r\n" keeps
            // "abc".
            String data = part.substring(split + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            // the first name="...", not the one inside filename="..."
            String name = head.replaceAll("(?s).*?[; ]name=\"([^\"]*)\".*", "$1");
            if (head.contains("filename=")) {
                String file = nextId.getAndIncrement() + "_" + head.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1");
                files.put(file, data.getBytes(StandardCharsets.ISO_8859_1));
                params.put(name, "http://127.0.0.1:" + StubServer.PORT + "/media/" + file);
            } else {
                params.put(name, new String(data.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static void serve(HttpExchange exchange) throws IOException {
        byte[] file = files.get(exchange.getRequestURI().getPath().substring("/media/".length()));
        exchange.sendResponseHeaders(file == null ? 404 : 200, file == null ? -1 : file.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (file != null) {
                out.write(file);
            }
        }
    }
}
