/*
 * stubs/server: profiles, photos, follows, blacklist, reports, fans and friends, rank lists and
 * flowers, guards, levels, missions, gifts between users, gold, recharge and VIP orders (never
 * paid: only the Alipay / WeChat clients could pay them, and their stand-ins never do), points,
 * settings. Replies have the shapes of the app's models (UserTotal, FanModel, RankUserModel, ...).
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Predicate;

import stubserver.StubServer.ApiError;

import static stubserver.StubServer.route;

public class ProfileApis {

    private static final AtomicLong nextId = new AtomicLong(1);
    /** A user's photos, oldest first: UserPhotoDo {id, imgUrl}. */
    static final Map<Long, List<JSONObject>> photos = new ConcurrentHashMap<>();
    /** When a follow ("follower:followed") or a block ("blocker>blocked") was made; lists are paged by it. */
    static final Map<String, Long> times = new ConcurrentHashMap<>();
    /** Flowers a user got on the rank lists. */
    public static final Map<Long, Integer> flowers = new ConcurrentHashMap<>();
    /** A user's points (income), oldest first: IntegralRecord {type 3 gift / 5 withdraw / 7 call / 8 chat, point, createTime}. */
    public static final Map<Long, List<JSONObject>> points = new ConcurrentHashMap<>();
    /** Mission rewards taken: "userId:taskId" to the day taken (daily missions) or "once". */
    static final Map<String, String> rewards = new ConcurrentHashMap<>();
    /** Shares reported done: "userId:platform" to the day (platform 5 QQ, 6 WeChat, 7 Moments). */
    static final Map<String, String> shares = new ConcurrentHashMap<>();

    /** VIP items: VipPriceModel {id, title, desc, icon, price (yuan), initPrice, presented}; bought through ChatApis' order endpoint. */
    public static final JSONArray VIPS = new JSONArray();
    /** Gold a VIP may take each day. */
    static final int VIP_DAILY_GOLD = 100;
    /** Missions: taskId to {name, tip, gold, daily, sex (0 both, 1 men, 2 women)}; the sign-in (1) is MainApis'. */
    static final Map<Integer, JSONObject> TASKS = new LinkedHashMap<>();
    /** Level privileges: LevelTypeModel {name, secondHeadName, normalContent, specialContent, imgUrl} and the level that holds it. */
    static final JSONArray PRIVILEGES = new JSONArray();
    static final int EXP_PER_LEVEL = 1000, MAX_LEVEL = 50;

    static {
        int[] months = {1, 3, 12};
        int[] price = {30, 88, 298};
        for (int i = 0; i < months.length; i++) {
            VIPS.add(json("id", 101 + i, "title", months[i] + "个月", "desc", "每天领取" + VIP_DAILY_GOLD + "金币", "icon", "",
                    "price", price[i], "initPrice", 30 * months[i], "presented", 0));
        }
        task(1, "每日签到", "每天签到领取金币", 0, true, 0);
        task(2, "编辑个性签名", "写下你的个性签名", 20, false, 1);
        task(3, "上传头像", "上传一张真实头像", 20, false, 1);
        task(4, "上传照片", "在个人主页上传照片", 20, false, 1);
        task(5, "分享到QQ空间", "分享给QQ好友", 10, true, 1);
        task(6, "分享给微信好友", "分享给微信好友", 10, true, 1);
        task(7, "分享到朋友圈", "分享到微信朋友圈", 10, true, 1);
        task(8, "首次充值", "首次充值任意金额", 100, false, 0);
        task(9, "编辑个性签名", "写下你的个性签名", 20, false, 2);
        task(10, "录制语音介绍", "录制一段语音介绍", 30, false, 2);
        task(11, "上传头像", "上传一张真实头像", 20, false, 2);
        task(12, "上传照片", "在个人主页上传照片", 20, false, 2);
        task(13, "分享到QQ空间", "分享给QQ好友", 10, true, 2);
        task(14, "分享给微信好友", "分享给微信好友", 10, true, 2);
        task(15, "分享到朋友圈", "分享到微信朋友圈", 10, true, 2);
        String[][] privileges = {{"房间字体颜色", "5"}, {"专属表情", "10"}, {"声浪特效", "20"}, {"通话背景", "30"}};
        for (String[] p : privileges) {
            PRIVILEGES.add(json("name", p[0], "secondHeadName", "LV" + p[1] + "解锁", "normalContent", "达到LV" + p[1] + "即可获得" + p[0],
                    "specialContent", "", "imgUrl", "", "level", Integer.parseInt(p[1])));
        }
    }

    static void install() {
        route("/api/user/photo/add", p -> {
            JSONObject me = Store.caller(p);
            if (blank(p.get("photo"))) {
                throw new ApiError("请选择照片");
            }
            photosOf(me.getLongValue("userId")).add(json("id", nextId.getAndIncrement(), "imgUrl", p.get("photo")));
            return null;
        });
        route("/api/user/photo/delete", p -> {
            JSONObject me = Store.caller(p);
            long id = id(p, "id");
            if (!photosOf(me.getLongValue("userId")).removeIf(photo -> photo.getLongValue("id") == id)) {
                throw new ApiError("照片不存在");
            }
            return null;
        });
        route("/api/user/follow/operate", p -> {
            long me = Store.caller(p).getLongValue("userId");
            long tuid = Store.user(id(p, "tuid")).getLongValue("userId");
            if (tuid == me) {
                throw new ApiError("不能关注自己");
            }
            if ("1".equals(p.get("follow"))) {
                Store.followed(me).add(tuid);
                times.put(me + ":" + tuid, tick());
            } else {
                Store.followed(me).remove(tuid);
                times.remove(me + ":" + tuid);
            }
            return null;
        });
        // FanModel: the users following tuid, newest follow first, older than the ctime cursor.
        route("/api/user/follow/list", p -> {
            JSONObject me = Store.caller(p);
            long tuid = id(p, "tuid");
            JSONObject fans = persons(p, me, uid -> Store.followed(uid).contains(tuid), uid -> followTime(uid, tuid));
            fans.put("totalNums", fansOf(tuid));
            return fans;
        });
        // FriendModel: the users tuid follows who follow tuid back, by when tuid followed them.
        route("/api/user/friend/list", p -> {
            JSONObject me = Store.caller(p);
            long tuid = id(p, "tuid");
            return persons(p, me, uid -> Store.followed(uid).contains(tuid) && Store.followed(tuid).contains(uid),
                    uid -> followTime(tuid, uid));
        });
        route("/api/user/black/operate", p -> {
            long me = Store.caller(p).getLongValue("userId");
            long tuid = Store.user(id(p, "tuid")).getLongValue("userId");
            if (tuid == me) {
                throw new ApiError("不能拉黑自己");
            }
            if ("1".equals(p.get("black"))) {
                Store.blacked(me).add(tuid);
                times.put(me + ">" + tuid, tick());
                return null;
            }
            if (!Store.blacked(me).remove(tuid)) {
                throw new ApiError("该用户不在黑名单中");
            }
            return null;
        });
        // BlackListModel: the users I blocked, newest first, older than the ctime cursor.
        route("/api/user/black/list", p -> {
            JSONObject me = Store.caller(p);
            long uid = me.getLongValue("userId");
            return persons(p, me, Store.blacked(uid)::contains, tuid -> times.getOrDefault(uid + ">" + tuid, 0L));
        });
        route("/api/rank/charm/query", p -> rank(p, "to"));
        route("/api/rank/wealth/query", p -> rank(p, "from"));
        route("/api/rank/send/flower", p -> {
            long me = Store.caller(p).getLongValue("userId");
            long to = Store.user(id(p, "toUserId")).getLongValue("userId");
            if (to == me) {
                throw new ApiError("不能给自己送花");
            }
            flowers.merge(to, 1, Integer::sum);
            return null;
        });
        // GuardRankModel: tuid's guards (who gave tuid the most gold) and where the caller stands.
        route("/api/user/defenders", p -> {
            JSONObject me = Store.caller(p);
            List<JSONObject> guards = guards(id(p, "tuid"));
            JSONObject mine = json("userModel", Store.publicView(me), "rank", 0, "gold", 0);
            for (JSONObject guard : guards) {
                if (guard.getJSONObject("userModel").getLongValue("userId") == me.getLongValue("userId")) {
                    mine.put("rank", guard.get("rank"));
                    mine.put("gold", guard.get("gold"));
                }
            }
            return json("myDefendIno", mine, "defenders", guards);
        });
        // UserLevelModel of tuid: experience is the gold the user gave and got.
        route("/api/user/level", p -> {
            JSONObject user = Store.user(id(p, "tuid"));
            long exp = exp(user.getLongValue("userId"));
            int level = level(exp);
            JSONArray levels = new JSONArray();
            for (int i = 1; i <= MAX_LEVEL; i++) {
                levels.add(json("levelId", i));
            }
            JSONArray types = new JSONArray();
            for (int i = 0; i < PRIVILEGES.size(); i++) {
                JSONObject type = (JSONObject) PRIVILEGES.getJSONObject(i).clone();
                type.put("hold", level >= (Integer) type.remove("level") ? 1 : 0);
                types.add(type);
            }
            int vip = vip(user).getIntValue("vip");
            return json("level", level, "presentExp", exp,
                    "completeProportion", level == MAX_LEVEL ? 100 : exp % EXP_PER_LEVEL * 100 / EXP_PER_LEVEL,
                    "vip", vip, "vipDesc", vip == 1 ? "尊贵的VIP会员" : "开通VIP，经验加速",
                    "vipAccelerateDesc", vip == 1 ? "经验加速中" : "", "simpleLevelModelList", levels, "levelTypeModels", types);
        });
        route("/api/task/daily/list", p -> missions(Store.caller(p), true));
        route("/api/task/one/list", p -> missions(Store.caller(p), false));
        // A share reported done by the app (QQ / WeChat / Moments, either sex's task id).
        route("/api/task/task/callback", p -> {
            JSONObject me = Store.caller(p);
            int taskId = (int) id(p, "taskId");
            if (platform(taskId) == 0) {
                throw new ApiError("任务不存在");
            }
            shares.put(me.getLongValue("userId") + ":" + platform(taskId), today());
            return null;
        });
        route("/api/vip/item/list", p -> json("chargeItemModelList", VIPS, "userModel", profile(Store.caller(p), Store.caller(p))));
        route("/api/user/vipCenter", p -> json("userModel", profile(Store.caller(p), Store.caller(p)),
                "vipBannerUrl", "", "vipDescUrl", ""));
        // Today's VIP gold, offered (iconState 3) to a VIP who has not taken it today.
        route("/api/vipReceiveGold", p -> {
            JSONObject me = Store.caller(p);
            if (vip(me).getIntValue("iconState") != 3) {
                throw new ApiError(vip(me).getIntValue("vip") == 1 ? "今天已经领取过了" : "开通VIP才能领取");
            }
            me.put("vipGoldDay", today());
            addGold(me, VIP_DAILY_GOLD);
            return null;
        });
        // One page (page from 1, size) of my points, newest first; type 0 is every kind.
        route("/api/user/pointRecord", p -> {
            JSONObject me = Store.caller(p);
            int type = Integer.parseInt(p.getOrDefault("type", "0"));
            List<JSONObject> all = new ArrayList<>();
            for (JSONObject record : points.getOrDefault(me.getLongValue("userId"), new ArrayList<>())) {
                if (type == 0 || record.getIntValue("type") == type) {
                    all.add(0, record);
                }
            }
            int size = Integer.parseInt(p.getOrDefault("size", "20"));
            int from = (Math.max(1, Integer.parseInt(p.getOrDefault("page", "1"))) - 1) * size;
            return from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + size));
        });
        route("/api/setting/query", p -> {
            JSONObject me = Store.caller(p);
            return json("sayHiSwitch", me.containsKey("sayHiSwitch") ? me.getIntValue("sayHiSwitch") : 1);
        });
        route("/api/setting/save", p -> {
            Store.caller(p).put("sayHiSwitch", "1".equals(p.get("sayHiSwitch")) ? 1 : 0);
            return null;
        });
        route("/api/user/offLineNotice/query", p -> {
            JSONObject me = Store.caller(p);
            JSONObject notice = new JSONObject();
            for (String key : NOTICES) {
                notice.put(key, me.containsKey(key) ? me.getIntValue(key) : 1);
            }
            return notice;
        });
        route("/api/user/offLineNotice/save", p -> {
            JSONObject me = Store.caller(p);
            String refusal = noticeSaveRefusal;
            noticeSaveRefusal = null;
            if (refusal != null) {
                throw new ApiError(refusal);
            }
            for (String key : NOTICES) {
                if (!"0".equals(p.get(key)) && !"1".equals(p.get(key))) {
                    throw new ApiError("设置失败");
                }
            }
            for (String key : NOTICES) {
                me.put(key, Integer.parseInt(p.get(key)));
            }
            return null;
        });
    }

    /** For tests: the refusal the next offline-notice save answers, as when the backend cannot store it. */
    public static volatile String noticeSaveRefusal;

    static final String[] NOTICES = {"allSwitch", "messageSwitch", "dynamicSwitch", "roomSwitch"};

    /** A gift (GiftModel, count, its whole price in gold) went from one user to another: it goes on the gift ledger and the receiver's points. */
    public static void gave(JSONObject from, JSONObject to, JSONObject gift, int count, long gold) {
        Store.gifts.add(json("from", from.getLongValue("userId"), "to", to.getLongValue("userId"), "giftId", gift.get("id"),
                "imgUrl", gift.get("imgUrl"), "count", count, "gold", gold, "time", System.currentTimeMillis()));
        earned(to.getLongValue("userId"), 3, gold);
    }

    /** The user earned points of a kind (3 gift, 5 withdraw, 7 call, 8 chat). */
    public static void earned(long userId, int type, long point) {
        points.computeIfAbsent(userId, id -> new CopyOnWriteArrayList<>())
                .add(json("type", type, "point", point, "createTime", System.currentTimeMillis()));
    }

    /** The UserTotal parts of user's index as the viewer sees it (MainApis' /api/user/index). */
    public static void total(JSONObject index, JSONObject user, JSONObject viewer) throws ApiError {
        long uid = user.getLongValue("userId");
        index.put("userInfo", profile(user, viewer));
        List<JSONObject> posts = new ArrayList<>();
        for (JSONObject post : DynamicApis.posts) {
            if (post.getLongValue("userId") == uid && post.getIntValue("state") != DynamicApis.DELETED) {
                JSONObject view = (JSONObject) post.clone();
                view.remove("likers");
                posts.add(0, view);
            }
        }
        index.put("dynamics", posts.subList(0, Math.min(4, posts.size())));
        // none is null: the app then offers its owner the add item (an empty list gets none)
        index.put("photos", photosOf(uid).isEmpty() ? null : photosOf(uid));
        Map<Object, JSONObject> got = new LinkedHashMap<>();
        for (JSONObject gift : Store.gifts) {
            if (gift.getLongValue("to") == uid) {
                JSONObject g = got.computeIfAbsent(gift.get("giftId"), id -> json("imgUrl", gift.get("imgUrl"), "count", 0));
                g.put("count", g.getIntValue("count") + gift.getIntValue("count"));
            }
        }
        index.put("recGifts", json("giftList", new ArrayList<>(got.values())));
        for (RoomApis.Room room : RoomApis.rooms.values()) {
            if (room.owner() == uid) {
                index.put("group", RoomApis.group(room));
            }
            if (room.members.contains(uid)) {
                index.put("inGroup", RoomApis.group(room));
            }
        }
        List<JSONObject> guards = guards(uid);
        index.put("defenders", guards.subList(0, Math.min(5, guards.size())));
    }

    /** Takes a finished mission's reward (MainApis' /api/task/task/receive, for all but the sign-in): its gold is added. */
    public static Object receive(JSONObject me, int taskId) throws ApiError {
        JSONObject task = TASKS.get(taskId);
        int state = task == null ? 0 : state(me, taskId);
        if (state == 2) {
            throw new ApiError("奖励已领取");
        }
        if (state != 1) {
            throw new ApiError("任务还没有完成");
        }
        rewards.put(me.getLongValue("userId") + ":" + taskId, task.getBooleanValue("daily") ? today() : "once");
        addGold(me, task.getIntValue("gold"));
        return null;
    }

    /** A VIP item as ChatApis' order endpoint reads items: {id, gold (none), price}; null for no such item. */
    public static int[] vipItem(String id) {
        for (Object o : VIPS) {
            JSONObject vip = (JSONObject) o;
            if (vip.getString("id").equals(id)) {
                return new int[]{vip.getIntValue("id"), 0, vip.getIntValue("price")};
            }
        }
        return null;
    }

    static void addGold(JSONObject user, long gold) {
        synchronized (user) {
            user.put("gold", user.getLongValue("gold") + gold);
        }
    }

    /** The UserModel of a user as the viewer sees it, with the counts the profile shows. */
    static JSONObject profile(JSONObject user, JSONObject viewer) {
        long uid = user.getLongValue("userId");
        JSONObject view = Store.publicView(user);
        view.put("hasFollow", Store.followed(viewer.getLongValue("userId")).contains(uid));
        view.put("follows", fansOf(uid));
        view.put("wealth", sum(gift -> gift.getLongValue("from") == uid, 0));
        view.put("charm", sum(gift -> gift.getLongValue("to") == uid, 0));
        view.put("grade", level(exp(uid)));
        view.put("vipModel", vip(user));
        if (uid == viewer.getLongValue("userId")) {
            view.put("token", user.getString("token"));
        }
        return view;
    }

    /** VipModel: the user's stored vipModel (none: not VIP); iconState 3 while today's VIP gold waits, 2 once taken. */
    static JSONObject vip(JSONObject user) {
        JSONObject vip = user.getJSONObject("vipModel") == null ? json("vip", 0) : (JSONObject) user.getJSONObject("vipModel").clone();
        if (vip.getIntValue("vip") == 1) {
            vip.put("receiveGold", VIP_DAILY_GOLD);
            vip.put("iconState", today().equals(user.getString("vipGoldDay")) ? 2 : 3);
        }
        return vip;
    }

    static int fansOf(long uid) {
        int fans = 0;
        for (Map.Entry<Long, java.util.Set<Long>> f : Store.follows.entrySet()) {
            if (f.getValue().contains(uid)) {
                fans++;
            }
        }
        return fans;
    }

    private static long lastTick;

    /** Now in ms, later than any time given before, so no two follows or blocks share a cursor. */
    static synchronized long tick() {
        lastTick = Math.max(lastTick + 1, System.currentTimeMillis());
        return lastTick;
    }

    static long followTime(long from, long to) {
        return times.getOrDefault(from + ":" + to, 0L);
    }

    /** {items:[PersonModel{user, ctime}]}: the users passing the filter, by their time, newest first, older than the ctime cursor. */
    static JSONObject persons(Map<String, String> p, JSONObject viewer, Predicate<Long> filter,
                              java.util.function.Function<Long, Long> time) {
        long cursor = Long.parseLong(p.getOrDefault("ctime", "" + Long.MAX_VALUE));
        int size = Integer.parseInt(p.getOrDefault("size", "20"));
        List<JSONObject> items = new ArrayList<>();
        for (JSONObject user : Store.users.values()) {
            long uid = user.getLongValue("userId");
            if (filter.test(uid) && time.apply(uid) < cursor) {
                items.add(json("user", profile(user, viewer), "ctime", time.apply(uid)));
            }
        }
        items.sort(Comparator.comparingLong((JSONObject item) -> item.getLongValue("ctime")).reversed());
        return json("items", items.subList(0, Math.min(size, items.size())));
    }

    static List<JSONObject> photosOf(long uid) {
        return photos.computeIfAbsent(uid, id -> new CopyOnWriteArrayList<>());
    }

    /** GuardModel {userModel, rank, gold}: who gave uid gold, most first. */
    static List<JSONObject> guards(long uid) throws ApiError {
        Map<Long, Long> given = new HashMap<>();
        for (JSONObject gift : Store.gifts) {
            if (gift.getLongValue("to") == uid) {
                given.merge(gift.getLongValue("from"), gift.getLongValue("gold"), Long::sum);
            }
        }
        List<JSONObject> guards = new ArrayList<>();
        for (Map.Entry<Long, Long> g : given.entrySet()) {
            guards.add(json("userModel", Store.publicView(Store.user(g.getKey())), "gold", g.getValue()));
        }
        guards.sort(Comparator.comparingLong((JSONObject g) -> g.getLongValue("gold")).reversed());
        for (int i = 0; i < guards.size(); i++) {
            guards.get(i).put("rank", i + 1);
        }
        return guards;
    }

    /** One page of [RankUserModel]: users by the gold they got ("to", charm) or gave ("from", wealth) since the start of the day (type 1), week (2) or month (3). */
    static JSONArray rank(Map<String, String> p, String side) throws ApiError {
        JSONObject me = Store.caller(p);
        LocalDate day = LocalDate.now();
        int type = Integer.parseInt(p.getOrDefault("type", "1"));
        LocalDate start = type == 3 ? day.withDayOfMonth(1) : type == 2 ? day.with(DayOfWeek.MONDAY) : day;
        long since = start.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        Map<Long, Long> sums = new HashMap<>();
        for (JSONObject gift : Store.gifts) {
            if (gift.getLongValue("time") >= since) {
                sums.merge(gift.getLongValue(side), gift.getLongValue("gold"), Long::sum);
            }
        }
        List<Map.Entry<Long, Long>> order = new ArrayList<>(sums.entrySet());
        order.sort(Map.Entry.<Long, Long>comparingByValue(Comparator.reverseOrder()));
        int page = Math.max(1, Integer.parseInt(p.getOrDefault("page", "1")));
        int size = Integer.parseInt(p.getOrDefault("size", "20"));
        JSONArray list = new JSONArray();
        for (int i = (page - 1) * size; i < order.size() && i < page * size; i++) {
            JSONObject user = profile(Store.user(order.get(i).getKey()), me);
            user.put("value", order.get(i).getValue());
            user.put("flowers", flowers.getOrDefault(order.get(i).getKey(), 0));
            list.add(user);
        }
        return list;
    }

    static long sum(Predicate<JSONObject> filter, long start) {
        for (JSONObject gift : Store.gifts) {
            if (filter.test(gift)) {
                start += gift.getLongValue("gold");
            }
        }
        return start;
    }

    static long exp(long uid) {
        return sum(gift -> gift.getLongValue("from") == uid || gift.getLongValue("to") == uid, 0);
    }

    static int level(long exp) {
        return (int) Math.min(MAX_LEVEL, 1 + exp / EXP_PER_LEVEL);
    }

    static void task(int id, String name, String tip, int gold, boolean daily, int sex) {
        TASKS.put(id, json("name", name, "tip", tip, "gold", gold, "daily", daily, "sex", sex));
    }

    /** The share platform of a share task (5 QQ, 6 WeChat, 7 Moments), 0 for other tasks. */
    static int platform(int taskId) {
        return taskId >= 5 && taskId <= 7 ? taskId : taskId >= 13 && taskId <= 15 ? taskId - 8 : 0;
    }

    /** 0 to do, 1 done and its reward waiting, 2 reward taken (today, for a daily task). */
    static int state(JSONObject user, int taskId) {
        long uid = user.getLongValue("userId");
        String taken = rewards.get(uid + ":" + taskId);
        if (taken != null && (taken.equals("once") || taken.equals(today()))) {
            return 2;
        }
        boolean done;
        switch (taskId) {
            case 1:
                return MainApis.signedToday(user) ? 2 : 1;
            case 2: case 9:
                done = !blank(user.getString("sign"));
                break;
            case 3: case 11:
                done = !blank(user.getString("face"));
                break;
            case 4: case 12:
                done = !photosOf(uid).isEmpty();
                break;
            case 10:
                done = !blank(user.getString("soundRecord"));
                break;
            case 8:
                done = ChatApis.orders.stream().anyMatch(o -> o.getLongValue("userId") == uid && o.getBooleanValue("paid"));
                break;
            default:
                done = today().equals(shares.get(uid + ":" + platform(taskId)));
        }
        return done ? 1 : 0;
    }

    /** [MissionModel] of the daily or one-time missions meant for the user's sex. */
    static JSONArray missions(JSONObject user, boolean daily) {
        JSONArray list = new JSONArray();
        for (Map.Entry<Integer, JSONObject> e : TASKS.entrySet()) {
            JSONObject task = e.getValue();
            int sex = task.getIntValue("sex");
            if (task.getBooleanValue("daily") == daily && (sex == 0 || sex == (user.getIntValue("sex") == 2 ? 2 : 1))) {
                int state = state(user, e.getKey());
                list.add(json("taskId", e.getKey(), "taskName", task.getString("name"), "taskTip", task.getString("tip"),
                        "countDegree", state == 0 ? 0 : 1, "count", 1, "state", state, "goldDesc", "+" + (e.getKey() == MainApis.SIGN_TASK_ID ? MainApis.SIGN_GOLD[MainApis.signDay(user) - 1] : task.getIntValue("gold")) + "金币"));
            }
        }
        return list;
    }

    static String today() {
        return LocalDate.now().toString();
    }

    static long id(Map<String, String> p, String key) throws ApiError {
        try {
            return Long.parseLong(p.get(key));
        } catch (NumberFormatException e) {
            throw new ApiError("参数错误");
        }
    }

    static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    static JSONObject json(Object... pairs) {
        JSONObject json = new JSONObject(true);
        for (int i = 0; i < pairs.length; i += 2) {
            json.put((String) pairs[i], pairs[i + 1]);
        }
        return json;
    }
}
