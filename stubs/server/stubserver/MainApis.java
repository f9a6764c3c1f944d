/*
 * stubs/server: the endpoints of the main screen and its discovery screens (home user lists,
 * followed users and batch follow, room lists and room search, nearby people, random matching,
 * online/rest mode, daily sign-in, the Me tab's figures).
 */
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

import static stubserver.StubServer.route;

public class MainApis {

    /** The task id of the daily sign-in, claimed through /api/task/task/receive. */
    public static final int SIGN_TASK_ID = 1;
    /** Gold of the days 1..7 of a sign-in run. */
    static final int[] SIGN_GOLD = {10, 20, 30, 40, 50, 60, 100};
    /** The call prices (gold per minute) a user may choose on the Me tab. */
    static final List<Integer> FEES = Arrays.asList(200, 300, 400, 500, 600);
    /** Banner images of the home list (none until one is put here). */
    public static final List<String> banners = new ArrayList<>();
    /** Per user: the day of the last claimed sign-in and the day of the run it was (1..7). */
    static final Map<Long, Object[]> signIns = new ConcurrentHashMap<>();
    private static final Random random = new Random();
    /** Newest account first. */
    static final Comparator<JSONObject> NEWEST = Comparator.comparingLong((JSONObject u) -> -u.getLongValue("ctime"))
            .thenComparingLong(u -> -u.getLongValue("userId"));

    static void install() {
        route("/api/chat/recommend", p -> {
            JSONObject me = Store.caller(p);
            // 推荐 (1): online first, then by charm; 最新 (2): newest first
            Comparator<JSONObject> order = "2".equals(p.get("type")) ? NEWEST
                    : Comparator.comparing((JSONObject v) -> !v.getBooleanValue("online"))
                    .thenComparing(v -> -v.getLongValue("charm")).thenComparing(NEWEST);
            return page(Store.users.values().stream().filter(u -> u.getIntValue("sex") != me.getIntValue("sex"))
                    .map(u -> view(u, me)).sorted(order).collect(Collectors.toList()), p);
        });
        route("/api/boot/bannerList", p -> banners.stream().map(image -> {
            JSONObject banner = new JSONObject();
            banner.put("image", image);
            return banner;
        }).collect(Collectors.toList()));
        // The users I follow, newest first, before the ctime cursor; when I follow nobody, users of
        // the other sex to follow in one tap (DynamicApis has /api/user/follow/batchFollow).
        route("/api/recommend/followList", p -> {
            JSONObject me = Store.caller(p);
            long cursor = Long.parseLong(p.getOrDefault("ctime", "" + Long.MAX_VALUE));
            JSONObject reply = new JSONObject();
            if (Store.followed(me.getLongValue("userId")).isEmpty()) {
                reply.put("listType", 2);
                reply.put("items", Store.users.values().stream()
                        .filter(u -> u.getIntValue("sex") != me.getIntValue("sex")).sorted(NEWEST).limit(size(p))
                        .map(u -> view(u, me)).collect(Collectors.toList()));
                return reply;
            }
            reply.put("listType", 1);
            reply.put("items", Store.followed(me.getLongValue("userId")).stream().map(Store.users::get)
                    .filter(u -> u.getLongValue("ctime") < cursor).sorted(NEWEST)
                    .limit(size(p)).map(u -> view(u, me)).collect(Collectors.toList()));
            return reply;
        });
        // Rooms by their place: the fullest first; score counts down from the number of rooms,
        // and a page is the rooms below the score cursor.
        route("/api/group/home/list", p -> {
            Store.caller(p);
            List<RoomApis.Room> rooms = new ArrayList<>(RoomApis.rooms.values());
            rooms.sort(Comparator.comparing((RoomApis.Room r) -> -r.members.size()).thenComparing(r -> -r.id()));
            long cursor = Long.parseLong(p.getOrDefault("score", "" + Integer.MAX_VALUE));
            List<JSONObject> page = new ArrayList<>();
            for (int i = 0; i < rooms.size() && page.size() < size(p); i++) {
                if (rooms.size() - i < cursor) {
                    JSONObject room = RoomApis.roomModel(rooms.get(i));
                    room.put("score", rooms.size() - i);
                    page.add(room);
                }
            }
            return page;
        });
        // The rooms of the users I follow, newest owner first, before the ctime cursor.
        route("/api/group/follow/list", p -> {
            JSONObject me = Store.caller(p);
            long cursor = Long.parseLong(p.getOrDefault("ctime", "" + Long.MAX_VALUE));
            List<JSONObject> list = new ArrayList<>();
            for (RoomApis.Room r : RoomApis.rooms.values()) {
                long ctime = Store.user(r.owner()).getLongValue("ctime");
                if (Store.followed(me.getLongValue("userId")).contains(r.owner()) && ctime < cursor) {
                    JSONObject room = RoomApis.roomModel(r);
                    room.put("ctime", ctime);
                    list.add(room);
                }
            }
            list.sort(Comparator.comparingLong((JSONObject r) -> r.getLongValue("ctime")).reversed());
            return list.subList(0, Math.min(list.size(), size(p)));
        });
        // The room whose number was typed (none when no room has it).
        route("/api/group/search", p -> {
            Store.caller(p);
            List<JSONObject> found = new ArrayList<>();
            RoomApis.Room room = RoomApis.rooms.get(p.get("keyword").matches("\\d{1,9}") ? Integer.parseInt(p.get("keyword")) : 0);
            if (room != null) {
                found.add(RoomApis.roomModel(room));
            }
            return found;
        });
        // People of the chosen sex (0 all) who have shared a place, nearest first, with their own
        // room and the one they are in now; the caller's place is kept.
        route("/api/near/user/list", p -> {
            JSONObject me = Store.caller(p);
            double lon = Double.parseDouble(p.getOrDefault("lon", "0"));
            double lat = Double.parseDouble(p.getOrDefault("lat", "0"));
            me.put("lon", lon);
            me.put("lat", lat);
            int sex = Integer.parseInt(p.getOrDefault("sex", "0"));
            List<JSONObject> near = Store.users.values().stream()
                    .filter(u -> u != me && u.containsKey("lon") && (sex == 0 || u.getIntValue("sex") == sex))
                    .sorted(Comparator.comparingDouble(u -> km(u, lon, lat))).collect(Collectors.toList());
            return page(near, p).stream().map(u -> {
                JSONObject v = new JSONObject();
                v.put("nick", u.getString("nick"));
                v.put("face", u.getString("face"));
                v.put("sex", u.getIntValue("sex"));
                v.put("distance", String.format("%.1fkm", km(u, lon, lat)));
                v.put("groupId", u.getIntValue("groupId"));
                v.put("activityGroupId", RoomApis.rooms.values().stream().filter(r -> r.members.contains(u.getLongValue("userId")))
                        .mapToInt(RoomApis.Room::id).findFirst().orElse(0));
                return v;
            }).collect(Collectors.toList());
        });
        // Someone of the other sex at random, other than the one shown now (toUserId).
        route("/api/chat/randomMatch", p -> {
            JSONObject me = Store.caller(p);
            List<JSONObject> others = Store.users.values().stream()
                    .filter(u -> u.getIntValue("sex") != me.getIntValue("sex")).collect(Collectors.toList());
            if (others.size() > 1) {
                others.removeIf(u -> u.getString("userId").equals(p.get("toUserId")));
            }
            if (others.isEmpty()) {
                throw new StubServer.ApiError("暂时没有可匹配的用户");
            }
            return view(others.get(random.nextInt(others.size())), me);
        });
        route("/api/user/modeUpdate", p -> {
            int mode = Integer.parseInt(p.get("mode"));
            if (mode != 0 && mode != 1) {
                throw new StubServer.ApiError("模式错误");
            }
            Store.caller(p).put("mode", mode);
            return null;
        });
        route("/api/user/info", p -> view(Store.user(Long.parseLong(p.get("tuid"))), Store.caller(p)));
        // Today's sign-in, or nothing once it is claimed: the day of the run and its gold.
        route("/api/task/daily/sign/get", p -> {
            JSONObject me = Store.caller(p);
            if (signedToday(me)) {
                return null;
            }
            JSONObject sign = new JSONObject();
            sign.put("taskId", SIGN_TASK_ID);
            sign.put("count", signDay(me));
            sign.put("gold", SIGN_GOLD[signDay(me) - 1]);
            sign.put("signGoldAdded", 0);
            return sign;
        });
        // The sign-in's gold; other missions are ProfileApis'.
        route("/api/task/task/receive", p -> {
            JSONObject me = Store.caller(p);
            if (!String.valueOf(SIGN_TASK_ID).equals(p.get("taskId"))) {
                return ProfileApis.receive(me, Integer.parseInt(p.get("taskId")));
            }
            if (signedToday(me)) {
                throw new StubServer.ApiError("今天已经签到过了");
            }
            int day = signDay(me);
            me.put("gold", me.getLongValue("gold") + SIGN_GOLD[day - 1]);
            signIns.put(me.getLongValue("userId"), new Object[]{LocalDate.now(), day});
            return null;
        });
        // A user's index (tuid): the UserTotal (ProfileApis) and, for my own, the Me tab's figures.
        route("/api/user/index", p -> {
            JSONObject viewer = Store.caller(p);
            JSONObject me = Store.user(Long.parseLong(p.get("tuid")));
            JSONObject index = new JSONObject();
            ProfileApis.total(index, me, viewer);
            index.put("fees", FEES);
            index.put("maxFee", FEES.get(FEES.size() - 1));
            index.put("leftGold", me.getLongValue("gold"));
            index.put("hasFace", me.getString("face") == null || me.getString("face").isEmpty() ? 0 : 1);
            long ready = ProfileApis.missions(me, true).stream().filter(t -> ((JSONObject) t).getIntValue("state") == 1).count()
                    + ProfileApis.missions(me, false).stream().filter(t -> ((JSONObject) t).getIntValue("state") == 1).count();
            index.put("taskNotice", ready == 0 ? "0" : ready + "个任务奖励待领取");
            index.put("vipInfo", ProfileApis.vip(me).getIntValue("vip") == 1 ? "VIP会员" : "");
            return index;
        });
    }

    /** A user as lists show them to the viewer: the profile's fields (ProfileApis), whether online. */
    static JSONObject view(JSONObject user, JSONObject viewer) {
        JSONObject v = ProfileApis.profile(user, viewer);
        v.put("groupId", user.getIntValue("groupId"));
        v.put("online", online(user));
        v.put("chatting", CallApis.busy(user) ? 1 : 0);
        v.put("newFlag", System.currentTimeMillis() - user.getLongValue("ctime") < 86_400_000L ? 1 : 0);
        return v;
    }

    static boolean online(JSONObject user) {
        Long beat = AppApis.online.get(user.getString("userId"));
        return beat != null && System.currentTimeMillis() - beat < 5 * 60_000L;
    }

    static boolean signedToday(JSONObject me) {
        Object[] last = signIns.get(me.getLongValue("userId"));
        return last != null && LocalDate.now().equals(last[0]);
    }

    /** The day of the run today's sign-in is: the day after yesterday's (after 7 comes 1), else 1. */
    static int signDay(JSONObject me) {
        Object[] last = signIns.get(me.getLongValue("userId"));
        boolean yesterday = last != null && LocalDate.now().minusDays(1).equals(last[0]);
        return yesterday ? (int) last[1] % 7 + 1 : 1;
    }

    static int size(Map<String, String> p) {
        return Integer.parseInt(p.getOrDefault("size", "20"));
    }

    /** The page (from 1) of the list. */
    static <T> List<T> page(List<T> list, Map<String, String> p) {
        int from = (Integer.parseInt(p.getOrDefault("page", "1")) - 1) * size(p);
        return from >= list.size() ? new ArrayList<>() : list.subList(from, Math.min(list.size(), from + size(p)));
    }

    /** Kilometres between the user's place and the given one. */
    static double km(JSONObject u, double lon, double lat) {
        double dLat = Math.toRadians(u.getDoubleValue("lat") - lat);
        double dLon = Math.toRadians(u.getDoubleValue("lon") - lon);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat))
                * Math.cos(Math.toRadians(u.getDoubleValue("lat"))) * Math.pow(Math.sin(dLon / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(a));
    }
}
