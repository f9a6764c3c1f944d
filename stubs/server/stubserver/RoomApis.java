/*
 * stubs/server: the voice rooms of the app's backend (/api/group/*, /api/rank/contributions/*).
 * Each room keeps its GroupModel, its password, the members in it now, its admins and its eight
 * guest seats; what happens in a room reaches its members as group messages (GroupChatDo JSON)
 * through ImRelay. The contribution rank counts the gifts in Store.gifts that carry the room's
 * groupId. Seats and gifts build on Room and message().
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import stubserver.StubServer.ApiError;

public class RoomApis {

    /** ChatType codes of the group messages sent here (enums/ChatType). */
    public static final int MANAGE = 14, UPDATE = 16, PASS = 17, CLOSE = 20;
    /** ChatManageType codes: an admin removed / an admin made. */
    public static final int ADMIN_KICK = 1, ADMIN_HOLD = 2;
    /** GroupMemberType codes. */
    static final int CREATOR = 1, ADMIN = 2, MEMBER = 3;

    /** The room tags (TagModel) a new room picks one of. */
    static final String[] TAGS = {"聊天", "唱歌", "交友", "情感", "游戏"};

    private static final AtomicInteger nextGroupId = new AtomicInteger(1001);
    public static final Map<Integer, Room> rooms = new ConcurrentHashMap<>();
    public static final List<JSONObject> reports = new CopyOnWriteArrayList<>();

    public static class Room {
        /** The GroupModel: groupId, userId (owner), name, topic, describe, persons, tagModels, lock. */
        public final JSONObject group = new JSONObject();
        public String passwd = "";
        /** Who is in the room now, in the order they came. */
        public final Set<Long> members = new LinkedHashSet<>();
        public final Set<Long> admins = new LinkedHashSet<>();
        /** Guest seats 1..8 (at 0..7): GroupSeatModel {groupId, index, userId (0 empty), state, sound}. */
        public final JSONObject[] seats = new JSONObject[8];

        public int id() {
            return group.getIntValue("groupId");
        }

        public long owner() {
            return group.getLongValue("userId");
        }

        public boolean canManage(long userId) {
            return userId == owner() || admins.contains(userId);
        }
    }

    static void install() {
        StubServer.route("/api/group/tag/list", p -> {
            JSONArray tags = new JSONArray();
            for (int i = 0; i < TAGS.length; i++) {
                tags.add(tag(i + 1));
            }
            return tags;
        });
        StubServer.route("/api/group/create", p -> {
            JSONObject me = Store.caller(p);
            if (me.getIntValue("groupId") != 0) {
                throw new ApiError("你已经有房间了");
            }
            int tagId = Integer.parseInt(p.getOrDefault("tagId", "0"));
            if (tagId < 1 || tagId > TAGS.length) {
                throw new ApiError("请选择房间标签");
            }
            Room room = new Room();
            room.group.put("groupId", nextGroupId.getAndIncrement());
            room.group.put("userId", me.getLongValue("userId"));
            room.group.put("name", p.get("name"));
            room.group.put("topic", "");
            room.group.put("describe", "");
            room.group.put("lock", 0);
            room.group.put("tagModels", new JSONArray(List.of(tag(tagId))));
            for (int i = 0; i < 8; i++) {
                JSONObject seat = new JSONObject();
                seat.put("groupId", room.id());
                seat.put("index", i + 1);
                seat.put("userId", 0L);
                seat.put("state", 0);
                seat.put("sound", 0);
                room.seats[i] = seat;
            }
            rooms.put(room.id(), room);
            me.put("groupId", room.id());
            return group(room);
        });
        StubServer.route("/api/group/join", p -> {
            JSONObject me = Store.caller(p);
            Room room = room(p);
            long uid = me.getLongValue("userId");
            if (room.group.getIntValue("lock") == 1 && uid != room.owner() && !room.members.contains(uid)) {
                String passwd = p.getOrDefault("passwd", "");
                if (passwd.isEmpty()) {
                    throw new ApiError("");     // the app asks for the password on an empty tip
                }
                if (!passwd.equals(room.passwd)) {
                    throw new ApiError("房间密码错误");
                }
            }
            if (room.members.add(uid)) {
                pass(room, me, true);
            }
            return roomModel(room);
        });
        StubServer.route("/api/group/seat/list", p -> {
            Store.caller(p);
            return seats(room(p));
        });
        StubServer.route("/api/group/logout", p -> {
            JSONObject me = Store.caller(p);
            Room room = rooms.get(Integer.parseInt(p.getOrDefault("groupId", "0")));
            if (room != null) {
                leave(room, me);
            }
            return null;
        });
        // The owner ends the room's session: every member is sent out (CLOSE) and the seats empty.
        StubServer.route("/api/group/invite", p -> {
            JSONObject me = Store.caller(p);
            Room room = room(p);
            if (me.getLongValue("userId") != room.owner()) {
                throw new ApiError("只有房主可以关闭房间");
            }
            JSONObject body = new JSONObject();
            body.put("text", "房间已关闭");
            message(room, CLOSE, body);
            room.members.clear();
            for (JSONObject seat : room.seats) {
                seat.put("userId", 0L);
            }
            return null;
        });
        StubServer.route("/api/group/member/kick", p -> {
            JSONObject me = Store.caller(p);
            Room room = room(p);
            long tuid = Long.parseLong(p.getOrDefault("tuid", "0"));
            if (!room.canManage(me.getLongValue("userId")) || tuid == room.owner()) {
                throw new ApiError("没有权限");
            }
            JSONObject user = Store.user(tuid);
            if (!room.members.contains(tuid)) {
                throw new ApiError("该用户已不在房间");
            }
            leave(room, user);
            // The kicked member alone hears it, as a system message naming the room.
            JSONObject body = new JSONObject();
            body.put("text", "你已被请出房间");
            body.put("groupId", room.id());
            ImRelay.sendSystem(String.valueOf(tuid), chat(CLOSE, body).toJSONString());
            return null;
        });
        StubServer.route("/api/group/member/list", p -> {
            Store.caller(p);
            Room room = room(p);
            boolean offSeatOnly = "1".equals(p.get("filter"));
            // who is in the room: the owner first, then the admins, then the others
            List<Long> ids = new ArrayList<>(room.members);
            ids.sort(Comparator.comparing((Long id) -> id != room.owner()).thenComparing(id -> !room.admins.contains(id)));
            JSONArray list = new JSONArray();
            for (long id : ids) {
                int index = seatOf(room, id);
                if (offSeatOnly && (index > 0 || id == room.owner())) {
                    continue;
                }
                JSONObject member = new JSONObject();
                member.put("user", Store.publicView(Store.user(id)));
                member.put("permiss", id == room.owner() ? CREATOR : room.admins.contains(id) ? ADMIN : MEMBER);
                member.put("state", index > 0 ? 1 : 0);
                list.add(member);
            }
            return list;
        });
        // Room info (lock -1) or the lock (0 open, 1 locked with passwd); the room hears UPDATE.
        StubServer.route("/api/group/update", p -> {
            JSONObject me = Store.caller(p);
            Room room = room(p);
            if (!room.canManage(me.getLongValue("userId"))) {
                throw new ApiError("没有权限");
            }
            int lock = Integer.parseInt(p.getOrDefault("lock", "-1"));
            if (lock == 1 && p.getOrDefault("passwd", "").isEmpty()) {
                throw new ApiError("请输入密码");
            }
            if (lock == -1) {
                String name = p.getOrDefault("name", "");
                if (name.trim().isEmpty()) {
                    throw new ApiError("请输入房间名字");
                }
                room.group.put("name", name);
                room.group.put("topic", p.getOrDefault("topic", ""));
                room.group.put("describe", p.getOrDefault("describe", ""));
                if (p.containsKey("tagId")) {
                    room.group.put("tagModels", new JSONArray(List.of(tag(Integer.parseInt(p.get("tagId"))))));
                }
            } else {
                room.group.put("lock", lock);
                room.passwd = lock == 1 ? p.get("passwd") : "";
            }
            JSONObject body = new JSONObject();
            body.put("update", group(room));
            message(room, UPDATE, body);
            return null;
        });
        StubServer.route("/api/group/report", p -> {
            JSONObject me = Store.caller(p);
            Room room = room(p);
            String reason = p.getOrDefault("reason", "");
            if (reason.trim().isEmpty()) {
                throw new ApiError("请输入举报原因");
            }
            JSONObject report = new JSONObject();
            report.put("groupId", room.id());
            report.put("userId", me.getLongValue("userId"));
            report.put("reason", reason);
            reports.add(report);
            return null;
        });
        // The owner makes (type 1) or removes (type 2) an admin; the room hears MANAGE.
        StubServer.route("/api/group/admin/update", p -> {
            JSONObject me = Store.caller(p);
            Room room = room(p);
            long tuid = Long.parseLong(p.getOrDefault("tuid", "0"));
            if (me.getLongValue("userId") != room.owner() || tuid == room.owner()) {
                throw new ApiError("没有权限");
            }
            Store.user(tuid);
            boolean make = "1".equals(p.get("type"));
            if (make) {
                room.admins.add(tuid);
            } else {
                room.admins.remove(tuid);
            }
            JSONObject body = new JSONObject();
            body.put("userId", tuid);
            body.put("type", make ? ADMIN_HOLD : ADMIN_KICK);
            message(room, MANAGE, body);
            return null;
        });
        StubServer.route("/api/rank/contributions/queryDay", p -> rank(p, true));
        StubServer.route("/api/rank/contributions/queryAll", p -> rank(p, false));
    }

    /** Givers by the gold of their gifts in the room, most first (today's or all), one page of RankUserModel. */
    private static JSONArray rank(Map<String, String> p, boolean today) throws ApiError {
        Store.caller(p);
        Room room = room(p);
        int page = Math.max(1, Integer.parseInt(p.getOrDefault("page", "1")));
        int size = Integer.parseInt(p.getOrDefault("size", "20"));
        long midnight = java.time.LocalDate.now().atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
        Map<Long, Long> sums = new HashMap<>();
        for (JSONObject gift : Store.gifts) {
            if (gift.getIntValue("groupId") == room.id() && (!today || gift.getLongValue("time") >= midnight)) {
                sums.merge(gift.getLongValue("from"), gift.getLongValue("gold"), Long::sum);
            }
        }
        List<Map.Entry<Long, Long>> order = new ArrayList<>(sums.entrySet());
        order.sort(Map.Entry.<Long, Long>comparingByValue(Comparator.reverseOrder()));
        JSONArray list = new JSONArray();
        for (int i = (page - 1) * size; i < order.size() && i < page * size; i++) {
            JSONObject user = Store.publicView(Store.user(order.get(i).getKey()));
            user.put("value", order.get(i).getValue());
            list.add(user);
        }
        return list;
    }

    public static Room room(Map<String, String> p) throws ApiError {
        Room room = rooms.get(Integer.parseInt(p.getOrDefault("groupId", "0")));
        if (room == null) {
            throw new ApiError("房间不存在");
        }
        return room;
    }

    /** The GroupModel as the app reads it, with the current head count. */
    public static JSONObject group(Room room) {
        JSONObject group = (JSONObject) room.group.clone();
        group.put("persons", room.members.size());
        return group;
    }

    /** The RoomModel: group, owner, seats. */
    public static JSONObject roomModel(Room room) throws ApiError {
        JSONObject model = new JSONObject();
        model.put("group", group(room));
        model.put("user", Store.publicView(Store.user(room.owner())));
        model.put("groupSeats", seats(room));
        return model;
    }

    public static JSONArray seats(Room room) throws ApiError {
        JSONArray seats = new JSONArray();
        for (JSONObject seat : room.seats) {
            JSONObject view = (JSONObject) seat.clone();
            long uid = (Long) view.remove("userId");
            view.put("user", uid == 0 ? null : Store.publicView(Store.user(uid)));
            seats.add(view);
        }
        return seats;
    }

    /** The seat index (1..8) the user sits on, or 0. */
    public static int seatOf(Room room, long userId) {
        for (JSONObject seat : room.seats) {
            if (seat.getLongValue("userId") == userId) {
                return seat.getIntValue("index");
            }
        }
        return 0;
    }

    /** A member goes: off the seat (the room hears SEAT) and out of the room; the room hears PASS. */
    static void leave(Room room, JSONObject user) {
        long uid = user.getLongValue("userId");
        for (JSONObject seat : room.seats) {
            if (seat.getLongValue("userId") == uid) {
                RoomSeatApis.empty(room, seat.getIntValue("index"), RoomSeatApis.SEAT_SELF);
            }
        }
        if (room.members.remove(uid)) {
            pass(room, user, false);
        }
    }

    private static void pass(Room room, JSONObject user, boolean join) {
        JSONObject body = new JSONObject();
        body.put("user", chatUser(user, seatOf(room, user.getLongValue("userId"))));
        body.put("join", join);
        message(room, PASS, body);
    }

    /** GroupChatUser: who a message is about, with the seat index. */
    public static JSONObject chatUser(JSONObject user, int index) {
        JSONObject chatUser = new JSONObject();
        for (String key : new String[]{"userId", "nick", "face", "sex"}) {
            chatUser.put(key, user.get(key));
        }
        chatUser.put("levelPrivilegeModel", Store.noPrivilege());
        chatUser.put("index", index);
        return chatUser;
    }

    /** A GroupChatDo {type, body} sent by the system to everyone in the room's IM group. */
    public static void message(Room room, int type, JSONObject body) {
        ImRelay.sendGroup(String.valueOf(room.id()), ImRelay.ADMIN, chat(type, body).toJSONString());
    }

    static JSONObject chat(int type, JSONObject body) {
        JSONObject chat = new JSONObject();
        chat.put("type", type);
        chat.put("body", body);
        return chat;
    }

    private static JSONObject tag(int tagId) {
        JSONObject tag = new JSONObject();
        tag.put("tagId", tagId);
        tag.put("tagName", TAGS[tagId - 1]);
        tag.put("imageUrl", "");
        tag.put("backGroundUrl", "");
        return tag;
    }
}
