/*
 * stubs/server: the accounts every endpoint shares. A user is kept in the JSON shape of the app's
 * UserModel, plus the fields only the server knows (phone, password, gold).
 */
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Keeps all accounts, follows, blacklists and gifts in static in-memory collections that every
 * endpoint shares, so the state lasts only as long as this class copy. Account ids count up from
 * 100001, and each new account gets a random token that caller checks.
 */
public class Store {

    /** Ids below the app's idThreshold (10000) belong to system accounts. */
    private static final AtomicLong nextId = new AtomicLong(100001);
    public static final Map<Long, JSONObject> users = new ConcurrentHashMap<>();
    /** Who follows whom: a user's id to the ids of the users they follow. */
    public static final Map<Long, Set<Long>> follows = new ConcurrentHashMap<>();

    /**
     * Every gift between users, oldest first: {from, to, giftId, count, gold (the whole price),
     * time}. Ranks, guards, received gifts and points are counted from it (ProfileApis.gave).
     */
    public static final java.util.List<JSONObject> gifts = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** A new account with a fresh token; phone and password may be null (third-party sign-in). */
    public static JSONObject newUser(String phone, String password, String nick, int sex) {
        long id = nextId.getAndIncrement();
        JSONObject user = new JSONObject();
        user.put("userId", id);
        user.put("nick", nick == null ? "用户" + id : nick);
        user.put("sex", sex);
        user.put("face", "");
        user.put("phone", phone);
        user.put("password", password);
        user.put("gold", 0);
        user.put("ctime", System.currentTimeMillis());
        user.put("token", UUID.randomUUID().toString());
        user.put("usersig", "sig" + id);
        users.put(id, user);
        return user;
    }

    /** Whom each user has blacklisted: a user's id to the ids they blocked. */
    public static final Map<Long, Set<Long>> blacks = new ConcurrentHashMap<>();

    /** The ids the user has blacklisted (the live set kept in blacks). */
    public static Set<Long> blacked(long userId) {
        return blacks.computeIfAbsent(userId, id -> ConcurrentHashMap.newKeySet());
    }

    /** The ids the user follows (the live set kept in follows). */
    public static Set<Long> followed(long userId) {
        return follows.computeIfAbsent(userId, id -> ConcurrentHashMap.newKeySet());
    }

    public static JSONObject byPhone(String phone) {
        for (JSONObject user : users.values()) {
            if (phone != null && phone.equals(user.getString("phone"))) {
                return user;
            }
        }
        return null;
    }

    public static JSONObject user(long id) throws StubServer.ApiError {
        JSONObject user = users.get(id);
        if (user == null) {
            throw new StubServer.ApiError("用户不存在");
        }
        return user;
    }

    /** The caller named by userId and token; a missing or stale token asks the app to sign in again. */
    public static JSONObject caller(Map<String, String> params) throws StubServer.ApiError {
        JSONObject user = params.containsKey("userId") ? users.get(Long.parseLong(params.get("userId"))) : null;
        // A userId that is not a number throws a RuntimeException from parseLong, which handle
        // turns into code 500 rather than 401.
        if (user == null || !user.getString("token").equals(params.get("token"))) {
            throw new StubServer.ApiError(401, "请重新登录");
        }
        return user;
    }

    /** What other users may see of a user: the UserModel fields, without phone, password and token. */
    public static JSONObject publicView(JSONObject user) {
        JSONObject view = (JSONObject) user.clone();
        view.remove("phone");
        view.remove("password");
        view.remove("token");
        view.remove("usersig");
        view.put("levelPrivilegeModel", noPrivilege());
        return view;
    }

    /** A LevelPrivilegeModel with no privileges ("0"); new each time, as fastjson writes a repeated object as {"$ref"}. */
    public static JSONObject noPrivilege() {
        return ProfileApis.json("soundWaveCode", "0", "roomFontColorCode", "0", "callBackgroundCode", "0");
    }
}
