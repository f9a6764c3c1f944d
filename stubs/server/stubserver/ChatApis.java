/*
 * stubs/server: the one-to-one chat's endpoints. Stands in for the backend's chat charge (which
 * also delivers the message over IM to the peer and the sender's other copy), read marks, chat
 * permission, level emoji, user reports, recharge items and (never paid) orders, gifts to a user
 * and the gold balance.
 */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import static stubserver.StubServer.route;

public class ChatApis {

    /** Gold a man pays for each message to a woman; she earns as many points (ProfileApis' ledger). */
    static final int MESSAGE_PRICE = 10;
    /** The level emoji pack: faces yellow_man_1..29, six more unlocked at each level from 1. */
    static final int LEVEL_PACK = 1;
    static final int LEVEL_FACES = 29;

    /** "reader>writer" to the time (ms) up to which reader has read writer's messages. */
    static final Map<String, Long> reads = new ConcurrentHashMap<>();
    public static final List<JSONObject> reports = new CopyOnWriteArrayList<>();
    public static final List<JSONObject> orders = new CopyOnWriteArrayList<>();

    /** Recharge items: id, gold bought, price in yuan. */
    static final int[][] ITEMS = {{1, 60, 6}, {2, 300, 30}, {3, 980, 98}, {4, 2980, 298}};
    /** Gifts: id, name, gold, drawType (ChatGiftType: 1 tip, 2-4 banner, 5-8 full screen). */
    static final Object[][] GIFTS = {{1, "玫瑰", 10, 1}, {2, "么么哒", 66, 1}, {3, "跑车", 520, 2},
            {4, "游艇", 1314, 5}, {5, "城堡", 5200, 7}};

    static void install() {
        route("/api/chat/permiss", p -> {
            JSONObject me = Store.caller(p);
            long peer = Long.parseLong(p.get("tuid"));
            Store.user(peer);
            JSONObject permission = new JSONObject();
            String reason = Store.blacked(peer).contains(me.getLongValue("userId")) ? "对方已将你拉黑，无法发送消息"
                    : Store.blacked(me.getLongValue("userId")).contains(peer) ? "你已将对方拉黑，解除后才能聊天" : null;
            permission.put("chat", reason == null);
            permission.put("reason", reason);
            return permission;
        });
        // Charges the message, then delivers the ChatDo to the peer (and the sender's own log).
        route("/api/chat/charge", p -> {
            JSONObject me = Store.caller(p);
            JSONObject to = Store.user(Long.parseLong(p.get("toUserId")));
            JSONObject chat = JSON.parseObject(p.get("chatDo"));
            if (chat == null || chat.getIntValue("type") == 0 || me.getLongValue("userId") != Long.parseLong(p.get("fromUserId"))) {
                throw new StubServer.ApiError("消息格式错误");
            }
            JSONObject data = new JSONObject();
            boolean paid = me.getIntValue("sex") == 1 && to.getIntValue("sex") == 2;
            synchronized (Store.class) {
                if (paid && me.getIntValue("gold") < MESSAGE_PRICE) {
                    JSONObject refusal = new JSONObject();
                    refusal.put("coinEnough", 0);
                    throw new StubServer.ApiError("金币不足，请充值", refusal);
                }
                if (paid) {
                    me.put("gold", me.getIntValue("gold") - MESSAGE_PRICE);
                    ProfileApis.earned(to.getLongValue("userId"), 8, MESSAGE_PRICE);
                }
            }
            data.put("free", paid ? 0 : 1);
            data.put("point", paid ? String.valueOf(MESSAGE_PRICE) : "0");
            data.put("gold", paid ? MESSAGE_PRICE : 0);
            ImRelay.sendC2C(me.getString("userId"), to.getString("userId"), chat.toJSONString());
            return data;
        });
        // Notes how far the caller has read the peer, tells the peer (IM_READ), and answers how far
        // the peer has read the caller.
        route("/api/chat/readMsg", p -> {
            JSONObject me = Store.caller(p);
            String peer = p.get("toUserId");
            long time = Long.parseLong(p.get("time"));
            reads.put(me.getString("userId") + ">" + peer, time);
            JSONObject read = new JSONObject();
            read.put("text", time);
            JSONObject message = new JSONObject();
            message.put("type", 30);
            message.put("body", read);
            ImRelay.sendSystem(peer, message.toJSONString());
            return reads.getOrDefault(peer + ">" + me.getString("userId"), 0L);
        });
        // The message tab's marks: callCount, the calls to the caller that ended unanswered (CallApis).
        route("/api/chat/messageTag", p -> {
            long uid = Store.caller(p).getLongValue("userId");
            return new JSONObject(Map.of("callCount", CallApis.calls.values().stream().filter(call -> call.getLongValue("to") == uid
                    && call.getLongValue("ended") > 0 && call.getLongValue("connected") == 0).count()));
        });
        route("/api/chat/faceImg", p -> {
            JSONObject me = Store.caller(p);
            if (Integer.parseInt(p.get("facePackId")) != LEVEL_PACK) {
                throw new StubServer.ApiError("表情包不存在");
            }
            JSONArray items = new JSONArray();
            for (int i = 1; i <= Math.min(LEVEL_FACES, Integer.parseInt(p.getOrDefault("size", "100"))); i++) {
                JSONObject face = new JSONObject();
                face.put("faceImgCode", "yellow_man_" + i);
                face.put("faceImgName", "小黄人" + i);
                face.put("unlockLevel", (i - 1) / 6 + 1);
                face.put("lockState", me.getIntValue("grade") >= (i - 1) / 6 + 1 ? 1 : 0);
                items.add(face);
            }
            JSONObject pack = new JSONObject();
            pack.put("items", items);
            return pack;
        });
        route("/api/user/report", p -> {
            JSONObject me = Store.caller(p);
            Store.user(Long.parseLong(p.get("tuid")));
            if (p.get("reason") == null || p.get("reason").trim().isEmpty()) {
                throw new StubServer.ApiError("请选择举报原因");
            }
            JSONObject report = new JSONObject();
            report.put("userId", me.get("userId"));
            report.put("tuid", Long.parseLong(p.get("tuid")));
            report.put("reason", p.get("reason"));
            reports.add(report);
            return null;
        });
        route("/api/charge/item/list", p -> {
            Store.caller(p);
            JSONArray list = new JSONArray();
            for (int[] item : ITEMS) {
                JSONObject recharge = new JSONObject();
                recharge.put("id", item[0]);
                recharge.put("title", item[1] + "金币");
                recharge.put("price", item[2]);
                recharge.put("desc", "");
                list.add(recharge);
            }
            return list;
        });
        // A new order, never paid: the pay stand-ins answer unpaid, so no gold is added.
        route("/api/user/charge/item/buy", p -> {
            JSONObject me = Store.caller(p);
            int[] item = null;
            for (int[] i : ITEMS) {
                if (String.valueOf(i[0]).equals(p.get("itemId"))) {
                    item = i;
                }
            }
            if (item == null) {
                item = ProfileApis.vipItem(p.get("itemId"));
            }
            if (item == null) {
                throw new StubServer.ApiError("充值项不存在");
            }
            JSONObject order = new JSONObject();
            synchronized (orders) {
                order.put("orderId", "R" + (orders.size() + 1));
                orders.add(order);
            }
            order.put("userId", me.get("userId"));
            order.put("itemId", item[0]);
            order.put("paid", false);
            String info = "out_trade_no=" + order.getString("orderId") + "&subject=" + item[1] + "金币&total_fee=" + item[2];
            JSONObject data = new JSONObject();
            if ("1".equals(p.get("payway"))) {
                // Alipay's real app payment takes an order string signed with the merchant's key
                // (app_id, sign and sign_type among its fields); the requestUrl built here has
                // only out_trade_no, subject and total_fee, with no signature.
                data.put("alipay", new JSONObject(Map.of("requestUrl", info)));
            } else {
                // WeChat Pay's app payment request also needs appid, partnerid and a sign computed
                // over its fields; this reply sends none of them, and its noncestr is the hash of
                // the order text instead of a random string.
                data.put("wepay", new JSONObject(Map.of("prepayid", order.getString("orderId"), "packageValue", "Sign=WXPay",
                        "noncestr", info.hashCode() + "", "timestamp", System.currentTimeMillis() / 1000 + "")));
            }
            return data;
        });
        route("/api/gift/list", p -> {
            Store.caller(p);
            JSONArray list = new JSONArray();
            for (Object[] gift : GIFTS) {
                list.add(gift(gift));
            }
            return list;
        });
        route("/api/user/balance/get", p -> new JSONObject(Map.of("gold", Store.caller(p).getLongValue("gold"))));
        // Takes gold x count from the sender, books the gift (and the receiver's points) on
        // ProfileApis' ledger, and tells both through a GIFT system message.
        route("/api/gift/send2User", p -> {
            JSONObject me = Store.caller(p);
            JSONObject to = Store.user(Long.parseLong(p.get("toUserId")));
            int count = Integer.parseInt(p.getOrDefault("count", "1"));
            Object[] gift = null;
            for (Object[] g : GIFTS) {
                if (String.valueOf(g[0]).equals(p.get("giftId"))) {
                    gift = g;
                }
            }
            if (gift == null || count < 1) {
                throw new StubServer.ApiError("礼物不存在");
            }
            int cost = (Integer) gift[2] * count;
            synchronized (Store.class) {
                if (me.getIntValue("gold") < cost) {
                    throw new StubServer.ApiError("金币不足，请充值");
                }
                me.put("gold", me.getIntValue("gold") - cost);
            }
            ProfileApis.gave(me, to, gift(gift), count, cost);
            JSONObject chatGift = gift(gift);
            chatGift.put("count", count);
            JSONObject body = new JSONObject();
            body.put("from", chatUser(me));
            body.put("to", chatUser(to));
            body.put("gift", chatGift);
            body.put("drawType", gift[3]);
            JSONObject message = new JSONObject();
            message.put("type", 5);
            message.put("body", body);
            message.put("user", chatUser(me));
            ImRelay.sendSystem(me.getString("userId"), message.toJSONString());
            ImRelay.sendSystem(to.getString("userId"), message.toJSONString());
            return new JSONObject(Map.of("gold", me.getLongValue("gold")));
        });
    }

    private static JSONObject gift(Object[] gift) {
        JSONObject model = new JSONObject();
        model.put("id", gift[0]);
        model.put("name", gift[1]);
        model.put("gold", gift[2]);
        model.put("imgUrl", "");
        return model;
    }

    /** The GroupChatUser shape of a user. */
    private static JSONObject chatUser(JSONObject user) {
        JSONObject view = new JSONObject();
        for (String key : new String[]{"userId", "nick", "face", "sex"}) {
            view.put(key, user.get(key));
        }
        return view;
    }
}
