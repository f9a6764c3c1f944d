/*
 * stubs/server: paid one-to-one voice calls. Stands in for the backend's call switchboard (it
 * rings the callee with a CALL system message and tells each side of CONNECT and DISCONNECT),
 * the per-minute charge of the caller's beat (the callee hears POINT), the videos sent in a call
 * (VIDEO to the peer), the recommended anchor after a failed call, and the call logs.
 */
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.stream.Collectors;

import static stubserver.StubServer.route;

public class CallApis {

    /** ChatType codes of the system messages. */
    static final int VIDEO = 10, CONNECT = 22, DISCONNECT = 23, POINT = 24, CALL = 25;
    /** The price (gold a minute) of a callee who never chose one, as the Me tab shows it. */
    static final int DEFAULT_FEE = 200;

    /** A call: {chatLogId, groupId, from, to, callType, fee, created, connected, ended, charged}. */
    public static final Map<Long, JSONObject> calls = new ConcurrentHashMap<>();
    private static final AtomicLong nextId = new AtomicLong(1);

    static void install() {
        route("/api/chat/callMaster", p -> {
            JSONObject me = Store.caller(p);
            JSONObject to = Store.user(Long.parseLong(p.get("toUserId")));
            if (me.getLongValue("userId") != Long.parseLong(p.get("fromUserId")) || me == to) {
                throw new StubServer.ApiError("呼叫对象错误");
            }
            int fee = to.getIntValue("fee") > 0 ? to.getIntValue("fee") : DEFAULT_FEE;
            JSONObject call;
            synchronized (calls) {
                if (busy(me) || busy(to)) {
                    throw new StubServer.ApiError("对方正在通话中，请稍后再拨");
                }
                if (me.getIntValue("gold") < fee) {
                    throw new StubServer.ApiError("余额不足一分钟通话，请先充值");
                }
                long id = nextId.getAndIncrement();
                call = ProfileApis.json("chatLogId", id, "groupId", (int) (900000 + id), "from", me.getLongValue("userId"),
                        "to", to.getLongValue("userId"), "callType", Integer.parseInt(p.getOrDefault("callType", "0")),
                        "fee", fee, "created", System.currentTimeMillis(), "connected", 0L, "ended", 0L, "charged", 0L);
                calls.put(id, call);
            }
            JSONObject ring = p2p(call, "通话" + fee + "金币/分钟，");
            tell(to, CALL, ring);
            return ring;
        });
        route("/api/chat/receiveCall", p -> {
            JSONObject call = call(p, false);
            if (call.getLongValue("ended") > 0 || call.getLongValue("connected") > 0) {
                throw new StubServer.ApiError("通话已结束");
            }
            return null;
        });
        route("/api/chat/accept", p -> {
            JSONObject call = call(p, false);
            synchronized (calls) {
                if (call.getLongValue("ended") > 0 || call.getLongValue("connected") > 0) {
                    throw new StubServer.ApiError("通话已结束");
                }
                call.put("connected", System.currentTimeMillis());
            }
            tell(Store.user(call.getLongValue("from")), CONNECT, p2p(call, ""));
            return null;
        });
        route("/api/chat/notConnect", p -> {
            JSONObject call = call(p, true);
            if (call.getLongValue("connected") == 0) {
                end(call, call.getLongValue("from"), "对方已取消通话");
            }
            return null;
        });
        // Either side, at any stage: the other side is told why it ended.
        route("/api/chat/hangUp", p -> {
            JSONObject call = call(p, null);
            boolean byCaller = call.getLongValue("from") == Long.parseLong(p.get("userId"));
            end(call, Long.parseLong(p.get("userId")), call.getLongValue("connected") > 0 ? "对方已挂断，通话结束"
                    : byCaller ? "对方已取消通话" : "对方拒绝了你的通话");
            return null;
        });
        // The caller's beat: charges each started minute; a minute the caller cannot pay ends the call.
        route("/api/chat/heart", p -> {
            JSONObject call = call(p, true);
            JSONObject me = Store.user(call.getLongValue("from"));
            JSONObject to = Store.user(call.getLongValue("to"));
            long due;
            boolean paid;
            synchronized (calls) {
                if (call.getLongValue("ended") > 0 || call.getLongValue("connected") == 0) {
                    throw new StubServer.ApiError("通话已结束");
                }
                long minutes = (System.currentTimeMillis() - call.getLongValue("connected")) / 60_000 + 1;
                due = minutes * call.getIntValue("fee") - call.getLongValue("charged");
                paid = due <= me.getLongValue("gold");
                if (paid && due > 0) {
                    me.put("gold", me.getLongValue("gold") - due);
                    to.put("point", to.getLongValue("point") + due);
                    call.put("charged", call.getLongValue("charged") + due);
                }
            }
            JSONObject beat = ProfileApis.json("leftGold", me.getLongValue("gold"), "enough", me.getLongValue("gold") >= call.getIntValue("fee"),
                    "price", call.getIntValue("fee"), "point", call.getLongValue("charged"));
            if (!paid) {
                end(call, 0, "余额不足，通话已结束");
            } else if (due > 0) {
                ProfileApis.earned(to.getLongValue("userId"), 7, due);
                tell(to, POINT, beat);
            }
            return beat;
        });
        route("/api/chat/queryRecommendMaster", p -> {
            JSONObject me = Store.caller(p);
            JSONObject missed = Store.user(Long.parseLong(p.get("tuid")));
            return Store.users.values().stream()
                    .filter(u -> u != me && u != missed && u.getIntValue("sex") == missed.getIntValue("sex")
                            && MainApis.online(u) && !busy(u))
                    .max(Comparator.comparingLong(u -> u.getLongValue("userId")))
                    .map(u -> user(u, me)).orElse(null);
        });
        // A video recorded in the call goes to the other side; the reply carries its time back.
        route("/api/chat/sendSecurityVideo", p -> {
            JSONObject me = Store.caller(p);
            JSONObject call = calls.get(Long.parseLong(p.get("chatLogId")));
            String file = p.getOrDefault("file", "");
            if (Uploads.files.getOrDefault(file.substring(file.lastIndexOf('/') + 1), new byte[0]).length == 0) {
                throw new StubServer.ApiError("视频文件为空，发送失败", Long.parseLong(p.get("time")));
            }
            if (call == null || call.getLongValue("connected") == 0 || call.getLongValue("ended") > 0) {
                throw new StubServer.ApiError("通话已结束", Long.parseLong(p.get("time")));
            }
            JSONObject video = ProfileApis.json("url", p.get("file"), "viewUrl", p.getOrDefault("img", ""),
                    "duration", Long.parseLong(p.get("duration")), "time", Long.parseLong(p.get("time")));
            ImRelay.sendSystem(p.get("toUserId"), ProfileApis.json("type", VIDEO, "body", video, "user", RoomApis.chatUser(me, 0)).toJSONString());
            return Long.parseLong(p.get("time"));
        });
        // The user's ended calls, newest first: 0/1 connected (placed/received), 2 missed, 3 not
        // connected (placed). state 2: the missed ones only.
        route("/api/chat/logs", p -> {
            JSONObject me = Store.user(Long.parseLong(p.get("userId")));
            long uid = me.getLongValue("userId");
            List<JSONObject> logs = new ArrayList<>();
            for (JSONObject call : calls.values().stream().sorted(Comparator.comparingLong(c -> -c.getLongValue("chatLogId")))
                    .collect(Collectors.toList())) {
                boolean placed = call.getLongValue("from") == uid;
                if (call.getLongValue("ended") == 0 || !placed && call.getLongValue("to") != uid) {
                    continue;
                }
                boolean connected = call.getLongValue("connected") > 0;
                int type = connected ? (placed ? 0 : 1) : (placed ? 3 : 2);
                if (!"2".equals(p.get("state")) || type == 2) {
                    logs.add(ProfileApis.json("userModel", user(Store.user(call.getLongValue(placed ? "to" : "from")), me),
                            "createTime", call.getLongValue("created"), "fromUserId", call.getLongValue("from"), "type", type,
                            "timeLong", connected ? call.getLongValue("ended") - call.getLongValue("connected") : 0));
                }
            }
            int page = Integer.parseInt(p.getOrDefault("page", "1")), size = Integer.parseInt(p.getOrDefault("size", "20"));
            return ProfileApis.json("items", logs.stream().skip((long) (page - 1) * size).limit(size).collect(Collectors.toList()));
        });
    }

    /** Whether the user is in a call that has not ended. */
    static boolean busy(JSONObject user) {
        long uid = user.getLongValue("userId");
        return calls.values().stream().anyMatch(c -> c.getLongValue("ended") == 0
                && (c.getLongValue("from") == uid || c.getLongValue("to") == uid));
    }

    /** The call named by chatLogId, of which the signed-in user is the caller (true), callee (false) or either (null). */
    private static JSONObject call(Map<String, String> p, Boolean caller) throws StubServer.ApiError {
        long uid = Store.caller(p).getLongValue("userId");
        JSONObject call = calls.get(Long.parseLong(p.get("chatLogId")));
        boolean placed = call != null && call.getLongValue("from") == uid;
        if (call == null || !placed && call.getLongValue("to") != uid || caller != null && caller != placed) {
            throw new StubServer.ApiError("通话不存在");
        }
        return call;
    }

    /** Ends a call once; every side but the one that ended it (0: both) hears DISCONNECT with the text. */
    private static void end(JSONObject call, long by, String text) throws StubServer.ApiError {
        synchronized (calls) {
            if (call.getLongValue("ended") > 0) {
                return;
            }
            call.put("ended", System.currentTimeMillis());
        }
        for (String side : new String[]{"from", "to"}) {
            if (call.getLongValue(side) != by) {
                tell(Store.user(call.getLongValue(side)), DISCONNECT, p2p(call, text));
            }
        }
    }

    /** P2PModel: the call with both users and a text. */
    private static JSONObject p2p(JSONObject call, String text) throws StubServer.ApiError {
        JSONObject from = Store.user(call.getLongValue("from")), to = Store.user(call.getLongValue("to"));
        return ProfileApis.json("chatLogId", call.get("chatLogId"), "groupId", call.get("groupId"),
                "fromUser", user(from, to), "toUser", user(to, from), "text", text);
    }

    /** A UserModel as the viewer sees it, with the call background of its level (LV30 unlocks one). */
    static JSONObject user(JSONObject user, JSONObject viewer) {
        JSONObject view = MainApis.view(user, viewer);
        view.put("groupId", user.getIntValue("groupId"));
        int level = ProfileApis.level(ProfileApis.exp(user.getLongValue("userId")));
        view.put("levelPrivilegeModel", ProfileApis.json("callBackgroundCode", level >= 30 ? "1" : "0"));
        return view;
    }

    private static void tell(JSONObject user, int type, JSONObject body) {
        ImRelay.sendSystem(user.getString("userId"), ProfileApis.json("type", type, "body", body).toJSONString());
    }
}
