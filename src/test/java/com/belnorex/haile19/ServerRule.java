package com.belnorex.haile19;

import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.belnorex.haile19.dao.UserDao;
import com.belnorex.haile19.model.UserModel;
import com.belnorex.haile19.util.JsonUtil;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.concurrent.Callable;

import stubserver.Store;
import stubserver.StubServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts stubs/server once per JVM and waits for the app's replies, which arrive on OkHttp's
 * threads and are posted to the main looper.
 */
public final class ServerRule {

    private ServerRule() {
    }

    /** Starts the server; the app's process-wide state from an earlier test is cleared. */
    public static void start() throws IOException {
        StubServer.start();
        AppGlobals.setCurrentUser(null);
        AppGlobals.currentRoom = null;
        AppGlobals.currentP2P = null;
    }

    /** A new account on the server, saved locally as the signed-in user, as a login leaves it. */
    public static UserModel signIn(int sex) {
        JSONObject account = Store.newUser(null, null, null, sex);
        UserModel user = JsonUtil.Json2T(account.toJSONString(), UserModel.class);
        user.setIsMe(true);
        UserDao.getInstance(RuntimeEnvironment.getApplication()).saveOrUpdateUser(user);
        AppGlobals.setCurrentUser(user);
        return user;
    }

    /** Runs the main looper until the condition holds (at most 10 s). */
    public static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Lets posted delays of the given length pass. */
    public static void pass(long millis) {
        ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS);
    }
}
