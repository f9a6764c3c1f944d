/*
 * stubs/server: the feed of posts ("dynamics"): posts, likes, comments, the messages about my
 * posts, and following many users at once. Replies have the shapes of the app's
 * model/dynamic classes; the messages also reach the author as an IM text from the feed's system
 * account (SystemUid.DYNAMIC, id 2), which is the message list's feed row.
 */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Predicate;

import static stubserver.StubServer.route;

public class DynamicApis {

    /** The system account whose IM messages the app lists as the feed's messages. */
    static final String FEED_ACCOUNT = "2";
    /** state of a post: 0 shown, 1 deleted by its author. */
    static final int DELETED = 1;

    private static final AtomicLong nextId = new AtomicLong(1);
    /** Posts, newest last: the DynamicModel fields that are kept, plus state and likers (ids, newest first). */
    static final List<JSONObject> posts = new CopyOnWriteArrayList<>();
    /** Comments by post id, oldest first (a comment's floor is its place + 1). */
    static final Map<Long, List<JSONObject>> comments = new java.util.concurrent.ConcurrentHashMap<>();
    /** Messages about a user's posts, by user id, oldest first: {type 1 comment / 2 like, dynamicId, fromUserId, comment, likeMessage, createTime}. */
    static final Map<Long, List<JSONObject>> messages = new java.util.concurrent.ConcurrentHashMap<>();

    static void install() {
        route("/api/dynamic/add", p -> {
            JSONObject me = Store.caller(p);
            JSONObject sent = JSON.parseObject(p.get("param"));
            JSONObject post = new JSONObject();
            for (String key : new String[]{"type", "text", "imageList", "voiceUrl", "voiceTime", "videoUrl", "viewUrl", "location"}) {
                post.put(key, sent.get(key));
            }
            boolean blank = (sent.getString("text") == null || sent.getString("text").trim().isEmpty())
                    && sent.getJSONArray("imageList") == null && sent.getString("voiceUrl") == null
                    && sent.getString("videoUrl") == null;
            if (blank) {
                throw new StubServer.ApiError("动态不可以图片和文字都没有哦!");
            }
            post.put("dynamicId", nextId.getAndIncrement());
            post.put("userId", me.getLongValue("userId"));
            post.put("createTime", System.currentTimeMillis());
            post.put("pageView", 0);
            post.put("state", 0);
            post.put("likers", new JSONArray());
            posts.add(post);
            return null;
        });
        route("/api/dynamic/allDynamics", p -> page(p, post -> true, newest()));
        route("/api/dynamic/hotDynamicList", p -> page(p, post -> true, // the most liked first
                Comparator.<JSONObject>comparingInt(post -> post.getJSONArray("likers").size()).reversed()
                        .thenComparing(newest())));
        route("/api/dynamic/getUserDynamicListByUserId", p -> {
            long tuid = Long.parseLong(p.get("tuid"));
            return page(p, post -> post.getLongValue("userId") == tuid, newest());
        });
        // listType 3: the posts of the users I follow; 4: I follow nobody, so the users to follow
        // are offered: those of the other sex who are online and have posted.
        route("/api/dynamic/friendsDynamics", p -> {
            JSONObject me = Store.caller(p);
            java.util.Set<Long> followed = Store.followed(me.getLongValue("userId"));
            Map<String, Object> list;
            if (followed.isEmpty()) {
                int sex = me.getIntValue("sex") == 1 ? 2 : 1;
                List<Object> users = new ArrayList<>();
                for (JSONObject user : Store.users.values()) {
                    long id = user.getLongValue("userId");
                    if (user.getIntValue("sex") == sex && AppApis.online.containsKey(String.valueOf(id))
                            && posts.stream().anyMatch(post -> post.getLongValue("userId") == id)) {
                        users.add(userView(user));
                    }
                }
                list = new LinkedHashMap<>();
                list.put("items", users);
            } else {
                list = page(p, post -> followed.contains(post.getLongValue("userId")), newest());
            }
            list.put("listType", followed.isEmpty() ? 4 : 3);
            return list;
        });
        route("/api/dynamic/detail", p -> {
            JSONObject me = Store.caller(p);
            JSONObject post = shown(p.get("dynamicId"));
            post.put("pageView", post.getIntValue("pageView") + 1);
            return view(post, me);
        });
        route("/api/dynamic/addLikes", p -> {
            JSONObject me = Store.caller(p);
            JSONObject post = shown(p.get("dynamicId"));
            long myId = me.getLongValue("userId");
            JSONArray likers = post.getJSONArray("likers");
            if (likers.contains(myId)) {
                throw new StubServer.ApiError("已经赞过了");
            }
            likers.add(0, myId);
            JSONObject message = new JSONObject();
            message.put("type", 2);
            message.put("likeMessage", me.getString("nick") + "赞了你的动态");
            tell(post, me, message);
            return null;
        });
        route("/api/dynamic/updateState", p -> {
            JSONObject me = Store.caller(p);
            JSONObject post = post(p.get("dynamicId"));
            if (post.getLongValue("userId") != me.getLongValue("userId")) {
                throw new StubServer.ApiError("只能删除自己的动态");
            }
            post.put("state", Integer.parseInt(p.get("state")));
            return null;
        });
        route("/api/comment/add", p -> {
            JSONObject me = Store.caller(p);
            JSONObject sent = JSON.parseObject(p.get("param"));
            JSONObject post = shown(sent.getString("dynamicId"));
            String text = sent.getString("text");
            if (text == null || text.trim().isEmpty()) {
                throw new StubServer.ApiError("评论不能为空");
            }
            JSONObject comment = new JSONObject();
            comment.put("dynamicId", post.getLongValue("dynamicId"));
            comment.put("fromUserId", me.getLongValue("userId"));
            comment.put("toFloor", sent.getIntValue("toFloor"));
            comment.put("toUserId", sent.getLongValue("toUserId"));
            comment.put("text", text);
            comment.put("createTime", System.currentTimeMillis());
            comments(post).add(comment);
            JSONObject message = new JSONObject();
            message.put("type", 1);
            message.put("comment", comment);
            tell(post, me, message);
            return null;
        });
        route("/api/comment/select", p -> {
            JSONObject post = shown(p.get("dynamicId"));
            List<Object> items = new ArrayList<>();
            for (JSONObject comment : slice(comments(post), p)) {
                JSONObject view = (JSONObject) comment.clone();
                view.put("fromUserModel", userView(Store.user(comment.getLongValue("fromUserId"))));
                items.add(view);
            }
            return listOf(items);
        });
        route("/api/dynamic/message/list", p -> {
            JSONObject me = Store.caller(p);
            List<JSONObject> mine = new ArrayList<>(messages.getOrDefault(me.getLongValue("userId"), new ArrayList<>()));
            java.util.Collections.reverse(mine);
            List<Object> items = new ArrayList<>();
            for (JSONObject message : slice(mine, p)) {
                JSONObject view = new JSONObject();
                JSONObject post = post(message.getString("dynamicId"));
                view.put("type", message.get("type"));
                view.put("dynamicId", message.get("dynamicId"));
                view.put("dynamicModel", post.getIntValue("state") == DELETED ? null : view(post, me));
                view.put("fromUserId", message.get("fromUserId"));
                view.put("userModel", userView(Store.user(message.getLongValue("fromUserId"))));
                view.put("createTime", message.get("createTime"));
                view.put("likeMessage", message.get("likeMessage"));
                JSONObject comment = message.getJSONObject("comment");
                if (comment != null) {
                    comment = (JSONObject) comment.clone();
                    comment.put("fromUserModel", view.get("userModel"));
                }
                view.put("commentModel", comment);
                items.add(view);
            }
            return listOf(items);
        });
        route("/api/user/follow/batchFollow", p -> {
            JSONObject me = Store.caller(p);
            for (String id : p.get("tuids").split(",")) {
                long tuid = Store.user(Long.parseLong(id.trim())).getLongValue("userId");
                Store.followed(me.getLongValue("userId")).add(tuid);
                ProfileApis.times.put(me.getLongValue("userId") + ":" + tuid, System.currentTimeMillis());
            }
            return null;
        });
    }

    private static Comparator<JSONObject> newest() {
        return Comparator.<JSONObject>comparingLong(post -> post.getLongValue("dynamicId")).reversed();
    }

    /** One page (page from 1, size) of the shown posts that pass the filter, in the given order. */
    private static Map<String, Object> page(Map<String, String> p, Predicate<JSONObject> filter,
                                            Comparator<JSONObject> order) throws StubServer.ApiError {
        JSONObject me = Store.caller(p);
        List<JSONObject> shown = new ArrayList<>();
        for (JSONObject post : posts) {
            if (post.getIntValue("state") != DELETED && filter.test(post)) {
                shown.add(post);
            }
        }
        shown.sort(order);
        List<Object> items = new ArrayList<>();
        for (JSONObject post : slice(shown, p)) {
            items.add(view(post, me));
        }
        return listOf(items);
    }

    private static <T> List<T> slice(List<T> all, Map<String, String> p) {
        int size = Integer.parseInt(p.getOrDefault("size", "10"));
        int from = (Integer.parseInt(p.getOrDefault("page", "1")) - 1) * size;
        return from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + size));
    }

    private static Map<String, Object> listOf(List<Object> items) {
        Map<String, Object> list = new LinkedHashMap<>();
        list.put("items", items);
        return list;
    }

    /** The post with this id, deleted or not. */
    private static JSONObject post(String id) throws StubServer.ApiError {
        for (JSONObject post : posts) {
            if (post.getString("dynamicId").equals(id)) {
                return post;
            }
        }
        throw new StubServer.ApiError("动态不存在");
    }

    /** The post with this id, unless its author deleted it. */
    private static JSONObject shown(String id) throws StubServer.ApiError {
        JSONObject post = post(id);
        if (post.getIntValue("state") == DELETED) {
            throw new StubServer.ApiError("动态已删除");
        }
        return post;
    }

    private static List<JSONObject> comments(JSONObject post) {
        return comments.computeIfAbsent(post.getLongValue("dynamicId"), id -> new CopyOnWriteArrayList<>());
    }

    /** A user as others see them, with whether they are online (a heart beat was seen) and their room (0: none). */
    private static JSONObject userView(JSONObject user) {
        JSONObject view = Store.publicView(user);
        view.put("online", AppApis.online.containsKey(user.getString("userId")));
        view.put("groupId", user.getIntValue("groupId"));
        return view;
    }

    /** A post as the viewer sees it (DynamicModel). */
    private static JSONObject view(JSONObject post, JSONObject viewer) throws StubServer.ApiError {
        JSONObject view = (JSONObject) post.clone();
        long viewerId = viewer.getLongValue("userId");
        JSONArray likers = post.getJSONArray("likers");
        List<Object> likeUsers = new ArrayList<>();
        for (int i = 0; i < likers.size() && i < 6; i++) {
            likeUsers.add(userView(Store.user(likers.getLongValue(i))));
        }
        view.remove("likers");
        view.remove("state");
        view.put("userModel", userView(Store.user(post.getLongValue("userId"))));
        view.put("likes", likers.size());
        view.put("likeUsers", likeUsers);
        view.put("hasLike", likers.contains(viewerId));
        view.put("hasFollow", Store.followed(viewerId).contains(post.getLongValue("userId")));
        view.put("comments", comments(post).size());
        return view;
    }

    /** Keeps a message for the post's author (not about their own acts) and tells them by IM. */
    private static void tell(JSONObject post, JSONObject from, JSONObject message) {
        long author = post.getLongValue("userId");
        if (author == from.getLongValue("userId")) {
            return;
        }
        message.put("dynamicId", post.getLongValue("dynamicId"));
        message.put("fromUserId", from.getLongValue("userId"));
        message.put("createTime", System.currentTimeMillis());
        messages.computeIfAbsent(author, id -> new CopyOnWriteArrayList<>()).add(message);
        JSONObject feed = new JSONObject();
        feed.put("userId", Long.parseLong(FEED_ACCOUNT));
        feed.put("nick", "动态消息");
        JSONObject text = new JSONObject();
        text.put("text", message.getIntValue("type") == 1 ? from.getString("nick") + "评论了你的动态" : message.getString("likeMessage"));
        JSONObject chat = new JSONObject();
        chat.put("user", feed);
        chat.put("type", 1);
        chat.put("body", text);
        chat.put("timestamp", System.currentTimeMillis());
        ImRelay.sendC2C(FEED_ACCOUNT, String.valueOf(author), chat.toJSONString());
    }
}
