/*
 * stubs/server: what happens on a voice room's seats (/api/group/seat/*), and the room's gifts,
 * flowers, props, big emoji (faces) and atmosphere sounds. The rooms and their seats are
 * RoomApis.rooms; each change reaches the room's members as a group message (GroupChatDo JSON)
 * through RoomApis.message: SEAT, STATE, MANAGE, GIFT, PROP, MULTIPROP, FACE, ATMOSPHERE.
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

import stubserver.RoomApis.Room;
import stubserver.StubServer.ApiError;

public class RoomSeatApis {

    /** ChatType codes of the messages sent here. */
    static final int GIFT = 5, PROP = 11, FACE = 12, SEAT = 13, MANAGE = 14, STATE = 15, MULTIPROP = 18, ATMOSPHERE = 19;
    /** GroupChatSeatDo.type: 1 the user moved by themselves, 2 the owner or an admin moved them. */
    static final int SEAT_SELF = 1, SEAT_MANAGED = 2;
    /** ChatManageType codes. */
    static final int SEAT_HOLD = 3, SEAT_KICK = 4;
    /** PropEnum ids, and the results each draws from (0..n-1 or 1..n). */
    static final int LIGHT = 1, DICE = 2, MORRA = 3, COIN = 4, DRAW = 5, POKER = 6;
    /** The wait between two flowers from one user (RoomVoiceChatFragment counts it down). */
    static final long FLOWER_WAIT_MS = 300_000;
    /** Big emoji tabs: the tab name and its count of faces; face ids run on across the tabs. */
    static final Object[][] FACE_TABS = {{"开心", 8}, {"搞怪", 6}};

    static final Random random = new Random();
    /** When each user last sent a flower in a room. */
    static final Map<Long, Long> lastFlower = new ConcurrentHashMap<>();

    static void install() {
        StubServer.route("/api/group/seat/on", p -> {
            JSONObject me = Store.caller(p);
            Room room = RoomApis.room(p);
            long uid = inRoom(room, me);
            JSONObject seat = seat(room, p);
            if (uid == room.owner()) {
                throw new ApiError("房主不能上麦");
            }
            if (seat.getIntValue("state") == 1) {
                throw new ApiError("座位已封闭");
            }
            if (seat.getLongValue("userId") != 0 && seat.getLongValue("userId") != uid) {
                throw new ApiError("该座位已经有人了");
            }
            sit(room, me, seat, SEAT_SELF);
            return RoomApis.seats(room).get(seat.getIntValue("index") - 1);
        });
        StubServer.route("/api/group/seat/under", p -> {
            JSONObject me = Store.caller(p);
            Room room = RoomApis.room(p);
            int index = RoomApis.seatOf(room, me.getLongValue("userId"));
            if (index == 0) {
                throw new ApiError("你不在麦上");
            }
            empty(room, index, SEAT_SELF);
            return null;
        });
        // The owner or an admin puts a member on an empty seat; the member hears SEAT_HOLD.
        StubServer.route("/api/group/seat/hold", p -> {
            Room room = managed(p);
            JSONObject seat = seat(room, p);
            JSONObject user = Store.user(Long.parseLong(p.getOrDefault("tuid", "0")));
            long tuid = user.getLongValue("userId");
            if (!room.members.contains(tuid) || tuid == room.owner()) {
                throw new ApiError("该用户不在房间");
            }
            if (seat.getIntValue("state") == 1) {
                throw new ApiError("座位已封闭");
            }
            if (seat.getLongValue("userId") != 0) {
                throw new ApiError("该座位已经有人了");
            }
            sit(room, user, seat, SEAT_MANAGED);
            RoomApis.message(room, MANAGE, json("userId", tuid, "type", SEAT_HOLD));
            return null;
        });
        // The owner or an admin takes the user off a seat; that user hears SEAT_KICK.
        StubServer.route("/api/group/seat/kick", p -> {
            Room room = managed(p);
            JSONObject seat = seat(room, p);
            long tuid = seat.getLongValue("userId");
            if (tuid == 0) {
                throw new ApiError("座位上没有人");
            }
            empty(room, seat.getIntValue("index"), SEAT_MANAGED);
            RoomApis.message(room, MANAGE, json("userId", tuid, "type", SEAT_KICK));
            return null;
        });
        StubServer.route("/api/group/seat/state/update", p -> seatFlag(p, "state"));
        StubServer.route("/api/group/seat/sound/update", p -> seatFlag(p, "sound"));

        StubServer.route("/api/gift/send", p -> {
            JSONObject me = Store.caller(p);
            Room room = RoomApis.room(p);
            inRoom(room, me);
            JSONObject to = Store.user(Long.parseLong(p.getOrDefault("toUserId", "0")));
            if (to.getLongValue("userId") != room.owner() && !room.members.contains(to.getLongValue("userId"))) {
                throw new ApiError("对方已不在房间");
            }
            int count = Integer.parseInt(p.getOrDefault("count", "1"));
            Object[] gift = null;
            for (Object[] g : ChatApis.GIFTS) {
                if (String.valueOf(g[0]).equals(p.get("giftId"))) {
                    gift = g;
                }
            }
            if (gift == null || count < 1) {
                throw new ApiError("礼物不存在");
            }
            long cost = (Integer) gift[2] * (long) count;
            JSONObject model = json("id", gift[0], "name", gift[1], "gold", gift[2], "imgUrl", "");
            synchronized (Store.class) {
                if (me.getLongValue("gold") < cost) {
                    throw new ApiError("余额不足请充值");
                }
                me.put("gold", me.getLongValue("gold") - cost);
                ProfileApis.gave(me, to, model, count, cost);
                Store.gifts.get(Store.gifts.size() - 1).put("groupId", room.id());   // the room's contribution rank
            }
            JSONObject vip = me.getJSONObject("vipModel");   // a VIP's gift flies with its glow
            JSONObject chatGift = json("name", gift[1], "imgUrl", "", "count", count, "vipEffect", vip != null && vip.getIntValue("vip") == 1 ? 1 : 0);
            JSONObject body = json("from", at(room, me), "to", at(room, to), "gift", chatGift, "drawType", gift[3]);
            send(room, GIFT, at(room, me), body);
            return json("gold", me.getLongValue("gold"));
        });
        StubServer.route("/api/encrypt/flower/send", p -> {
            JSONObject sealed = AuthApis.decrypt(p);
            Map<String, String> q = new HashMap<>();
            sealed.forEach((k, v) -> q.put(k, String.valueOf(v)));
            JSONObject me = Store.caller(q);
            Room room = RoomApis.room(q);
            long uid = inRoom(room, me);
            long to = Store.user(Long.parseLong(q.getOrDefault("tuid", "0"))).getLongValue("userId");
            if (to == uid) {
                throw new ApiError("不能给自己送花");
            }
            long now = System.currentTimeMillis();
            synchronized (lastFlower) {
                if (now - lastFlower.getOrDefault(uid, 0L) < FLOWER_WAIT_MS) {
                    throw new ApiError("送花太频繁，请稍后再送");
                }
                lastFlower.put(uid, now);
            }
            ProfileApis.flowers.merge(to, 1, Integer::sum);
            return null;
        });

        StubServer.route("/api/face/config", p -> {
            Store.caller(p);
            JSONArray tabs = new JSONArray();
            int id = 1;
            for (Object[] tab : FACE_TABS) {
                JSONArray items = new JSONArray();
                for (int i = 0; i < (Integer) tab[1]; i++, id++) {
                    items.add(face(id));
                }
                tabs.add(json("imgUrl", media("face_tab_" + tabs.size()), "items", items));
            }
            return json("faceModels", tabs);
        });
        StubServer.route("/api/group/face/use", p -> {
            JSONObject me = Store.caller(p);
            Room room = RoomApis.room(p);
            int itemId = Integer.parseInt(p.getOrDefault("itemId", "0"));
            int faces = 0;
            for (Object[] tab : FACE_TABS) {
                faces += (Integer) tab[1];
            }
            if (itemId < 1 || itemId > faces) {
                throw new ApiError("表情不存在");
            }
            RoomApis.message(room, FACE, json("index", seated(room, me), "faceUrl", face(itemId).get("gifUrl")));
            return null;
        });
        StubServer.route("/api/group/prop/use", p -> {
            JSONObject me = Store.caller(p);
            Room room = RoomApis.room(p);
            int propId = Integer.parseInt(p.getOrDefault("propId", "0"));
            if (propId < LIGHT || propId > POKER) {
                throw new ApiError("道具不存在");
            }
            RoomApis.message(room, PROP, prop(seated(room, me), propId));
            return null;
        });
        // The owner's prop for everyone: one draw for the host and one for each seat (9 in all).
        StubServer.route("/api/group/multi/prop/use", p -> {
            JSONObject me = Store.caller(p);
            Room room = RoomApis.room(p);
            int propId = Integer.parseInt(p.getOrDefault("id", "0"));
            if (me.getLongValue("userId") != room.owner()) {
                throw new ApiError("只有房主可以使用");
            }
            if (propId < LIGHT || propId > POKER) {
                throw new ApiError("道具不存在");
            }
            JSONArray props = new JSONArray();
            for (int index = 0; index <= 8; index++) {
                props.add(prop(index, propId));
            }
            RoomApis.message(room, MULTIPROP, json("chatProps", props));
            return null;
        });
        StubServer.route("/api/group/atmosphere/use", p -> {
            Room room = managed(p);
            int index = Integer.parseInt(p.getOrDefault("index", "0"));
            if (index < 1 || index > 5) {
                throw new ApiError("音效不存在");
            }
            RoomApis.message(room, ATMOSPHERE, json("userId", Long.parseLong(p.get("userId")), "index", index));
            return null;
        });
    }

    /** The caller's id; the caller must be in the room. */
    static long inRoom(Room room, JSONObject me) throws ApiError {
        long uid = me.getLongValue("userId");
        if (!room.members.contains(uid)) {
            throw new ApiError("你不在该房间");
        }
        return uid;
    }

    /** The room, when the caller is its owner or one of its admins. */
    static Room managed(Map<String, String> p) throws ApiError {
        JSONObject me = Store.caller(p);
        Room room = RoomApis.room(p);
        if (!room.canManage(me.getLongValue("userId"))) {
            throw new ApiError("没有权限");
        }
        return room;
    }

    /** The seat named by "index" (1..8). */
    static JSONObject seat(Room room, Map<String, String> p) throws ApiError {
        int index = Integer.parseInt(p.getOrDefault("index", "0"));
        if (index < 1 || index > 8) {
            throw new ApiError("座位不存在");
        }
        return room.seats[index - 1];
    }

    /** Where the user shows in the room: the host 0, a seat 1..8, elsewhere -1. */
    static JSONObject at(Room room, JSONObject user) {
        long uid = user.getLongValue("userId");
        int index = uid == room.owner() ? 0 : RoomApis.seatOf(room, uid);
        return RoomApis.chatUser(user, uid != room.owner() && index == 0 ? -1 : index);
    }

    /** The host's place (0) or the caller's seat; faces and props are shown there only. */
    static int seated(Room room, JSONObject me) throws ApiError {
        inRoom(room, me);
        int index = at(room, me).getIntValue("index");
        if (index < 0) {
            throw new ApiError("上麦后才能使用");
        }
        return index;
    }

    /** The user sits down, leaving any seat held before; the room hears both seats. */
    static void sit(Room room, JSONObject user, JSONObject seat, int type) {
        long uid = user.getLongValue("userId");
        JSONArray users = new JSONArray();
        int old = RoomApis.seatOf(room, uid);
        if (old != 0 && old != seat.getIntValue("index")) {
            room.seats[old - 1].put("userId", 0L);
            users.add(json("userId", 0L, "index", old));
        }
        seat.put("userId", uid);
        users.add(RoomApis.chatUser(user, seat.getIntValue("index")));
        RoomApis.message(room, SEAT, json("type", type, "chatUsers", users));
    }

    static void empty(Room room, int index, int type) {
        room.seats[index - 1].put("userId", 0L);
        JSONArray users = new JSONArray();
        users.add(json("userId", 0L, "index", index));
        RoomApis.message(room, SEAT, json("type", type, "chatUsers", users));
    }

    /** Closes/opens (state) or mutes/unmutes (sound) a seat; the room hears STATE. */
    static Object seatFlag(Map<String, String> p, String flag) throws ApiError {
        Room room = managed(p);
        JSONObject seat = seat(room, p);
        int value = Integer.parseInt(p.getOrDefault(flag, "-1"));
        if (value != 0 && value != 1) {
            throw new ApiError("参数错误");
        }
        seat.put(flag, value);
        RoomApis.message(room, STATE, json("index", seat.get("index"), "state", seat.get("state"), "sound", seat.get("sound")));
        return null;
    }

    /** A GroupChatPropDo: what the prop drew at that place. */
    static JSONObject prop(int index, int propId) {
        JSONObject prop = json("index", index, "propId", propId, "result", 0);
        switch (propId) {
            case DICE:
                prop.put("result", 1 + random.nextInt(6));
                break;
            case MORRA:
                prop.put("result", 1 + random.nextInt(3));
                break;
            case COIN:
                prop.put("result", random.nextInt(2));
                break;
            case DRAW:
                prop.put("result", 1 + random.nextInt(8));
                break;
            case POKER:
                List<Integer> deck = new ArrayList<>();
                for (int card = 1; card <= 52; card++) {
                    deck.add(card);
                }
                Collections.shuffle(deck, random);
                prop.put("pokers", new ArrayList<>(deck.subList(0, 3)));
                break;
            default:
                break;
        }
        return prop;
    }

    /** FaceItemModel: a big emoji, its still picture and its animation. */
    static JSONObject face(int id) {
        return json("itemId", id, "name", "表情" + id, "imgUrl", media("face_" + id + ".png"), "gifUrl", media("face_" + id + ".gif"));
    }

    static String media(String name) {
        return "http://127.0.0.1:" + StubServer.PORT + "/media/" + name;
    }

    /** A GroupChatDo from a user (the GIFT message names its giver). */
    static void send(Room room, int type, JSONObject user, JSONObject body) {
        JSONObject chat = RoomApis.chat(type, body);
        chat.put("user", user);
        ImRelay.sendGroup(String.valueOf(room.id()), ImRelay.ADMIN, chat.toJSONString());
    }

    static JSONObject json(Object... kv) {
        JSONObject json = new JSONObject();
        for (int i = 0; i < kv.length; i += 2) {
            json.put((String) kv[i], kv[i + 1]);
        }
        return json;
    }
}
