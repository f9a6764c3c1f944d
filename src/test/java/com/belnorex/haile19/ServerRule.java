/*
 * Static helpers for the Robolectric tests, built around an in-process stub server. start resets
 * the app's process-wide state, signIn creates and stores a signed-in user, and call acts as a
 * second client over plain HTTP. await, settle and pass drive the main looper. Replies come in on
 * OkHttp's threads and are only posted to the looper, so tests must await or settle before
 * asserting. start itself settles first, so calls left over from an earlier test land before the
 * reset.
 */
package com.belnorex.haile19;

import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.belnorex.haile19.activity.BaseActivity;
import com.belnorex.haile19.dao.UserDao;
import com.belnorex.haile19.model.UserModel;
import com.belnorex.haile19.net.okhttp.OkHttpUtils;
import com.belnorex.haile19.util.JsonUtil;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.concurrent.Callable;

import stubserver.AuthApis;
import stubserver.Store;
import stubserver.StubServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts stubs/server once per JVM and waits for the app's replies, which arrive on OkHttp's
 * threads and are posted to the main looper.
 */
public final class ServerRule {

    private ServerRule() {
    }

    /** Starts the server; the app's process-wide state from an earlier test is cleared. */
    public static void start() throws Exception {
        StubServer.start();
        settle();   // an earlier test's calls still on their way would act on this test's state
        AppGlobals.setCurrentUser(null);
        AppGlobals.currentRoom = null;
        AppGlobals.currentP2P = null;
        BaseActivity.activityStack.clear();
        // the room messages an earlier test's room collected would show in this test's room
        com.belnorex.haile19.activity.RoomActivity.groupChats.clear();
        // IM presenters of an earlier test's app would still hear (and act on) this test's messages
        com.belnorex.haile19.im.event.ImObservable.getInstance().logout();
        // as a logout leaves it: the next IM login starts AV again, whose success (LOGIN_SUCCES)
        // starts the app's system-message listener
        com.belnorex.haile19.audio.AvControl.getInstance().stopSession();
        // ButterKnife's click debounce is one static flag, re-enabled by a runnable posted to the
        // looper; a test that ends before that runs would leave every later click swallowed.
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            // The field is static, so null stands in for the target object.
            enabled.set(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A new account on the server, saved locally as the signed-in user, as a login leaves it. */
    public static UserModel signIn(int sex) {
        // Creates the account in the stub server's store with the given sex. AuthApis.mine renders
        // its profile reply, which Json2T parses into the app's model.
        JSONObject account = Store.newUser(null, null, null, sex);
        UserModel user = JsonUtil.Json2T(AuthApis.mine(account).toJSONString(), UserModel.class);
        // Marked as the own account before it is saved.
        user.setIsMe(true);
        // as PhoneSaveUserFunc: the stored copy becomes the current user
        AppGlobals.setCurrentUser(UserDao.getInstance(RuntimeEnvironment.getApplication()).saveOrUpdateUser(user));
        AppGlobals.setLevelPrivilege(user.getLevelPrivilegeModel());
        // Returns the copy that saveOrUpdateUser gave back, not the parsed object.
        return AppGlobals.getCurrentUser();
    }

    /** Another client's call: posts the form (name, value, ...) as the user; returns the reply's data. */
    public static Object call(JSONObject user, String path, String... form) throws IOException {
        // Every post carries the account's userId and token. Only form values are URL-encoded;
        // names are appended as they are.
        StringBuilder body = new StringBuilder("userId=" + user.get("userId") + "&token=" + user.get("token"));
        // form must hold name, value pairs; with an odd count the last name has no value and
        // form[i + 1] throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < form.length; i += 2) {
            body.append('&').append(form[i]).append('=').append(java.net.URLEncoder.encode(form[i + 1], "UTF-8"));
        }
        java.net.HttpURLConnection http = (java.net.HttpURLConnection) new java.net.URL("http://127.0.0.1:" + StubServer.PORT + path).openConnection();
        // Writing a body with doOutput set makes the request a POST.
        http.setDoOutput(true);
        http.getOutputStream().write(body.toString().getBytes("UTF-8"));
        // getInputStream throws IOException for an HTTP error status, so only successful replies
        // reach the JSON parse.
        JSONObject reply = com.alibaba.fastjson.JSON.parseObject(new String(http.getInputStream().readAllBytes(), "UTF-8"));
        // A reply whose ok is false becomes an exception carrying the server's tips text, which
        // stops the test at once.
        if (!reply.getBooleanValue("ok")) {
            throw new IllegalStateException(reply.getString("tips"));
        }
        return reply.get("data");
    }

    /** The text of the latest toast, plain or the app's custom one (common_toast). */
    public static String toast() {
        if (org.robolectric.shadows.ShadowToast.getLatestToast() == null) {
            return null;
        }
        android.view.View view = org.robolectric.shadows.ShadowToast.getLatestToast().getView();
        // A toast with its own view is the app's custom toast, so its text is read from the
        // toast_text TextView; a toast without a view is a plain text toast.
        return view == null ? org.robolectric.shadows.ShadowToast.getTextOfLatestToast()
                : ((android.widget.TextView) view.findViewById(R.id.toast_text)).getText().toString();
    }

    /** Runs the main looper until the condition holds (at most 30 s: CI machines may be slow). */
    public static void await(Callable<Boolean> condition) throws Exception {
        // The deadline is wall-clock time, because the OkHttp threads run in real time, not on the
        // looper's clock.
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.call()) {
            if (System.currentTimeMillis() >= end) {
                // fail throws, which ends the loop; the latest toast often shows why the app
                // stopped.
                fail("timed out; latest toast: " + toast());
            }
            // The sleep gives background threads time to post; idle then runs everything already
            // due on the main looper without moving its clock.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Waits until the app's HTTP calls have all been answered, then runs what their answers posted. */
    public static void settle() throws Exception {
        // client is private in OkHttpUtils, so it is read by reflection; its Dispatcher counts the
        // calls running and waiting.
        java.lang.reflect.Field client = OkHttpUtils.class.getDeclaredField("client");
        client.setAccessible(true);
        com.squareup.okhttp.Dispatcher calls = ((com.squareup.okhttp.OkHttpClient) client.get(OkHttpUtils.getInstance())).getDispatcher();
        // Zero running and zero queued means every enqueued call has finished, though callbacks
        // they posted may still be waiting on the looper.
        await(() -> calls.getRunningCallCount() + calls.getQueuedCallCount() == 0);
        // This final idle runs the callbacks posted by the last call to finish.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets posted delays of the given length pass. */
    public static void pass(long millis) {
        // Moves the main looper's clock forward by millis and runs each task that comes due, so
        // pass(3000) lets a 3-second delay fire.
        ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS);
    }
}
