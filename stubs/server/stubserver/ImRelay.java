// Stand-in for the Tencent IM service: the relay that the IM SDK stand-in (stubs/sdk/com/tencent)
// talks to. It keeps, in memory, each user's message log, the sessions and the group members.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * HTTP (all under /im/, POST; parameters as a JSON body, a form body or the query string; every
 * reply is JSON {"code":0,...}, or {"code":n,"msg":...} on failure):
 * <ul>
 * <li>login {user, sig}: {session, last, history[]}; a newer login of the same user makes the
 * older session's poll and send answer code 2 (KICKED).</li>
 * <li>logout {user, session}.</li>
 * <li>send {user, [session], type "C2C"|"Group", to, elems[{type "Custom", data}] or data}:
 * {seq, time}.</li>
 * <li>poll {user, [session], after}: {messages[] with seq &gt; after, last}.</li>
 * <li>group/join {user, group}, group/quit {user, group}, group/list {user}: {groups[{groupId}]}
 * (broadcast rooms, ids "@TGS#...", are not listed).</li>
 * <li>conversation/delete {user, type, peer}: drops that conversation from the user's log.</li>
 * </ul>
 * A message is {seq, type, from, to, time (seconds), elems[{type "Custom", data}]}; "to" is the
 * peer of a C2C message or the group id. Each message goes into the log of its sender and of its
 * receivers (the C2C peer, or every group member).
 */
public final class ImRelay {
    /** The system account the app reads its system messages from. */
    public static final String ADMIN = "admin";

    static final int OK = 0;
    static final int BAD_REQUEST = 1;
    static final int KICKED = 2;

    private static final String BROADCAST_ROOM_PREFIX = "@TGS#";

    private static final Object lock = new Object();
    private static long nextSeq = 1;
    private static long nextSession = 1;
    /** Per user: every message sent or received, oldest first. */
    private static final Map<String, List<JSONObject>> logs = new HashMap<>();
    /** Per user: the highest message number a poll has handed out. */
    private static final Map<String, Long> delivered = new HashMap<>();
    private static final Map<String, Long> sessions = new HashMap<>();
    private static final Map<String, Set<String>> groups = new HashMap<>();

    private ImRelay() {
    }

    public static void install(HttpServer server) {
        server.createContext("/im/", ImRelay::handle);
    }

    /** Sends a custom-element C2C message from one user to another. */
    public static void sendC2C(String fromId, String toId, String customJson) {
        synchronized (lock) {
            store("C2C", fromId, toId, custom(customJson));
        }
    }

    /** Sends a custom-element message to every member of the group. */
    public static void sendGroup(String groupId, String fromId, String customJson) {
        synchronized (lock) {
            store("Group", fromId, groupId, custom(customJson));
        }
    }

    /** Sends a system message: a C2C message from "admin". */
    public static void sendSystem(String toId, String customJson) {
        sendC2C(ADMIN, toId, customJson);
    }

    private static void handle(HttpExchange ex) throws IOException {
        JSONObject reply;
        try {
            JSONObject p = params(ex);
            String op = ex.getRequestURI().getPath().substring("/im/".length());
            synchronized (lock) {
                reply = dispatch(op, p);
            }
        } catch (RuntimeException e) {
            reply = fail(BAD_REQUEST, String.valueOf(e));
        }
        byte[] out = reply.toJSONString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static JSONObject dispatch(String op, JSONObject p) {
        String user = p.getString("user");
        if (user == null || user.isEmpty()) {
            return fail(BAD_REQUEST, "user missing");
        }
        Long session = p.getLong("session");
        if (session != null && !op.equals("login") && !op.equals("logout")
                && !session.equals(sessions.get(user))) {
            return fail(KICKED, "logged in elsewhere");
        }
        JSONObject r = new JSONObject();
        r.put("code", OK);
        switch (op) {
            // The sig parameter is never read, so any value logs the user in; the real Tencent IM
            // service refuses a login whose UserSig does not verify against the app's key.
            case "login": {
                long s = nextSession++;
                sessions.put(user, s);
                long last = delivered.getOrDefault(user, 0L);
                JSONArray history = new JSONArray();
                for (JSONObject m : log(user)) {
                    if (m.getLongValue("seq") <= last) {
                        history.add(m);
                    }
                }
                r.put("session", s);
                r.put("last", last);
                r.put("history", history);
                return r;
            }
            case "logout":
                if (session != null && session.equals(sessions.get(user))) {
                    sessions.remove(user);
                }
                return r;
            case "send": {
                String type = "Group".equals(p.getString("type")) ? "Group" : "C2C";
                String to = p.getString("to");
                if (to == null || to.isEmpty()) {
                    return fail(BAD_REQUEST, "to missing");
                }
                JSONArray elems = p.getJSONArray("elems");
                if (elems == null) {
                    elems = custom(p.getString("data"));
                }
                JSONObject m = store(type, user, to, elems);
                r.put("seq", m.get("seq"));
                r.put("time", m.get("time"));
                return r;
            }
            case "poll": {
                long after = p.getLongValue("after");
                long last = after;
                JSONArray messages = new JSONArray();
                for (JSONObject m : log(user)) {
                    if (m.getLongValue("seq") > after) {
                        messages.add(m);
                        last = Math.max(last, m.getLongValue("seq"));
                    }
                }
                delivered.put(user, Math.max(last, delivered.getOrDefault(user, 0L)));
                r.put("messages", messages);
                r.put("last", last);
                return r;
            }
            case "group/join":
                // Joining a group id that no one has created makes the group here; the real
                // Tencent IM service answers an error for a group that does not exist.
                groups.computeIfAbsent(group(p), g -> new LinkedHashSet<>()).add(user);
                return r;
            case "group/quit": {
                Set<String> members = groups.get(group(p));
                if (members != null) {
                    members.remove(user);
                }
                return r;
            }
            case "group/list": {
                JSONArray list = new JSONArray();
                for (Map.Entry<String, Set<String>> g : groups.entrySet()) {
                    if (g.getValue().contains(user) && !g.getKey().startsWith(BROADCAST_ROOM_PREFIX)) {
                        JSONObject info = new JSONObject();
                        info.put("groupId", g.getKey());
                        list.add(info);
                    }
                }
                r.put("groups", list);
                return r;
            }
            case "conversation/delete": {
                boolean group = "Group".equals(p.getString("type"));
                String peer = p.getString("peer");
                for (Iterator<JSONObject> it = log(user).iterator(); it.hasNext(); ) {
                    JSONObject m = it.next();
                    boolean isGroup = "Group".equals(m.getString("type"));
                    String other = isGroup || user.equals(m.getString("from")) ? m.getString("to") : m.getString("from");
                    if (isGroup == group && other.equals(peer)) {
                        it.remove();
                    }
                }
                return r;
            }
            default:
                return fail(BAD_REQUEST, "unknown call " + op);
        }
    }

    /** Files a new message in the logs of its sender and its receivers. Caller holds lock. */
    private static JSONObject store(String type, String from, String to, JSONArray elems) {
        JSONObject m = new JSONObject();
        m.put("seq", nextSeq++);
        m.put("type", type);
        m.put("from", from);
        m.put("to", to);
        m.put("time", System.currentTimeMillis() / 1000);
        m.put("elems", elems);
        Set<String> receivers = new LinkedHashSet<>();
        receivers.add(from);
        if ("Group".equals(type)) {
            receivers.addAll(groups.getOrDefault(to, new LinkedHashSet<>()));
        } else {
            receivers.add(to);
        }
        for (String u : receivers) {
            log(u).add(m);
        }
        return m;
    }

    private static List<JSONObject> log(String user) {
        return logs.computeIfAbsent(user, u -> new ArrayList<>());
    }

    private static String group(JSONObject p) {
        String g = p.getString("group");
        if (g == null || g.isEmpty()) {
            throw new IllegalArgumentException("group missing");
        }
        return g;
    }

    private static JSONArray custom(String data) {
        if (data == null) {
            throw new IllegalArgumentException("data missing");
        }
        JSONObject e = new JSONObject();
        e.put("type", "Custom");
        e.put("data", data);
        JSONArray elems = new JSONArray();
        elems.add(e);
        return elems;
    }

    private static JSONObject fail(int code, String msg) {
        JSONObject r = new JSONObject();
        r.put("code", code);
        r.put("msg", msg);
        return r;
    }

    /** Query-string parameters, overlaid by those of a JSON or form body. */
    private static JSONObject params(HttpExchange ex) throws IOException {
        JSONObject p = new JSONObject();
        form(ex.getRequestURI().getRawQuery(), p);
        String body;
        try (InputStream in = ex.getRequestBody()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            body = new String(out.toByteArray(), StandardCharsets.UTF_8).trim();
        }
        if (body.startsWith("{")) {
            p.putAll(JSON.parseObject(body));
        } else {
            form(body, p);
        }
        return p;
    }

    private static void form(String text, JSONObject into) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }
}
