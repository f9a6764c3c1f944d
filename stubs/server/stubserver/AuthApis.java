/*
 * stubs/server: the account endpoints (SMS codes, register, log in, auto-login, password reset,
 * log out, profile update with the real-person photos). The codes an SMS gateway would send are
 * printed ("SMS to <phone>: <code>") and kept until used.
 */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import static stubserver.StubServer.route;

public class AuthApis {

    /** The last code texted to each phone. */
    public static final Map<String, String> codes = new ConcurrentHashMap<>();
    private static final SecureRandom random = new SecureRandom();
    /** What getUserParams sends with every call; the rest of a /api/user/update call is the profile. */
    private static final Set<String> USER_PARAMS = new HashSet<>(Arrays.asList(
            "userId", "token", "syncVersion", "os", "version", "packId", "channel"));

    static void install() {
        route("/api/code/get", p -> {
            String phone = p.get("phone");
            boolean taken = Store.byPhone(phone) != null;
            if ("1".equals(p.get("register")) && taken) {
                throw new StubServer.ApiError("该手机号已注册");
            }
            if (!"1".equals(p.get("register")) && !taken) {
                throw new StubServer.ApiError("该手机号未注册");
            }
            String code = String.valueOf(100000 + random.nextInt(900000));
            codes.put(phone, code);
            System.out.println("SMS to " + phone + ": " + code);
            return null;
        });
        route("/api/code/valid", p -> {
            checkCode(p.get("phone"), p.get("code"));
            return null;
        });
        route("/api/encrypt/login", p -> login(decrypt(p)));
        route("/api/encrypt/register", p -> register(decrypt(p)));
        route("/api/encrypt/user/passwd/update", p -> {
            JSONObject d = decrypt(p);
            JSONObject user = Store.byPhone(d.getString("phone"));
            if (user == null) {
                throw new StubServer.ApiError("该手机号未注册");
            }
            checkCode(d.getString("phone"), d.getString("code"));
            codes.remove(d.getString("phone"));
            user.put("password", d.getString("passwd"));
            return null;
        });
        route("/api/user/autoLogin", p -> mine(Store.caller(p)));
        // The session ends: the token is replaced, the old one no longer signs calls.
        route("/api/user/logout", p -> {
            Store.caller(p).put("token", UUID.randomUUID().toString());
            return null;
        });
        // Stores every profile field sent; userPic (not blank) becomes the face, authPic is the
        // real-person photo waiting for review.
        route("/api/user/update", p -> {
            JSONObject user = Store.caller(p);
            for (Map.Entry<String, String> field : p.entrySet()) {
                if (!USER_PARAMS.contains(field.getKey())) {
                    user.put(field.getKey(), field.getValue());
                }
            }
            if (p.get("userPic") != null && !p.get("userPic").isEmpty()) {
                user.put("face", p.get("userPic"));
            }
            return null;
        });
    }

    /** LoginModel: the account of the phone and password, or of the QQ / WeChat id; register when that id has none yet (update: ThirdLoginTask would ask for the profile again). */
    private static JSONObject login(JSONObject d) throws StubServer.ApiError {
        JSONObject reply = new JSONObject();
        JSONObject user;
        if (d.containsKey("phone")) {
            user = Store.byPhone(d.getString("phone"));
            if (user == null || !user.getString("password").equals(d.getString("passwd"))) {
                throw new StubServer.ApiError("手机号或密码错误");
            }
        } else {
            user = byThirdId(d);
            if (user == null && !d.containsKey("qq") && !d.containsKey("wechat")) {
                throw new StubServer.ApiError("请选择登录方式");
            }
        }
        reply.put("register", user == null);
        reply.put("update", false);
        reply.put("user", user == null ? null : mine(user));
        return reply;
    }

    /** UserModel of the new account: by phone (with the texted code, or registerType 2 for the SIM's own number) or by QQ / WeChat id. */
    private static JSONObject register(JSONObject d) throws StubServer.ApiError {
        int sex = d.getIntValue("sex");
        JSONObject user;
        if (d.containsKey("phone")) {
            String phone = d.getString("phone");
            if (Store.byPhone(phone) != null) {
                throw new StubServer.ApiError("该手机号已注册");
            }
            if (!"2".equals(d.getString("registerType"))) {
                checkCode(phone, d.getString("code"));
                codes.remove(phone);
            }
            user = Store.newUser(phone, d.getString("passwd"), null, sex);
        } else {
            if (byThirdId(d) != null) {
                throw new StubServer.ApiError("该账号已注册");
            }
            String nick = d.getString("nick");
            user = Store.newUser(null, null, "null".equals(nick) ? null : nick, sex);
            user.put("qq", d.getString("qq"));
            user.put("wechat", d.getString("wechat"));
            user.put("face", "null".equals(d.getString("face")) ? "" : d.getString("face"));
        }
        return mine(user);
    }

    private static JSONObject byThirdId(JSONObject d) {
        for (JSONObject user : Store.users.values()) {
            for (String key : new String[]{"qq", "wechat"}) {
                if (d.getString(key) != null && d.getString(key).equals(user.getString(key))) {
                    return user;
                }
            }
        }
        return null;
    }

    private static void checkCode(String phone, String code) throws StubServer.ApiError {
        if (phone == null || code == null || !code.equals(codes.get(phone))) {
            throw new StubServer.ApiError("验证码错误");
        }
    }

    /** What the signed-in user gets of their own account: all but the password. */
    public static JSONObject mine(JSONObject user) {
        JSONObject view = (JSONObject) user.clone();
        view.remove("password");
        view.put("levelPrivilegeModel", Store.noPrivilege());
        return view;
    }

    /** The JSON the app sealed with SignEncryptor: haes = Base64 AES key, hdata = Base64(IV || AES/CBC). */
    static JSONObject decrypt(Map<String, String> p) throws StubServer.ApiError {
        try {
            byte[] key = Base64.getDecoder().decode(p.get("haes"));
            byte[] body = Base64.getDecoder().decode(p.get("hdata"));
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(body, 0, 16));
            byte[] plain = cipher.doFinal(body, 16, body.length - 16);
            return JSON.parseObject(new String(plain, StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new StubServer.ApiError("数据解密失败");
        }
    }
}
