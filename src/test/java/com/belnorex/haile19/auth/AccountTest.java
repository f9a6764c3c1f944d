/*
 * Drives sign-in and sign-out through the app's own screens against the stub server that
 * ServerRule starts before each test. Each test makes its account in Store or signs one in through
 * ServerRule, then works the screens with Ui's type, tap, opened and follow. It then checks that
 * three places agree: the current user in AppGlobals, the user UserDao keeps on the device, and
 * the record in Store. Broadcasts and the signed-out state appear only after asynchronous work, so
 * the broadcast and signedOut helpers are polled with ServerRule.await rather than read once.
 */
package com.belnorex.haile19.auth;

import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.belnorex.haile19.AppGlobals;
import com.belnorex.haile19.R;
import com.belnorex.haile19.ServerRule;
import com.belnorex.haile19.activity.LoginActivity;
import com.belnorex.haile19.activity.MainActivity;
import com.belnorex.haile19.activity.NewLoginActivity;
import com.belnorex.haile19.activity.RegisterInfoActivity;
import com.belnorex.haile19.activity.SettingActivity;
import com.belnorex.haile19.activity.StartActivity;
import com.belnorex.haile19.dao.UserDao;
import com.belnorex.haile19.model.UserModel;
import com.tencent.TIMManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URL;

import stubserver.Store;
import stubserver.StubServer;

import static com.belnorex.haile19.auth.Ui.follow;
import static com.belnorex.haile19.auth.Ui.opened;
import static com.belnorex.haile19.auth.Ui.tap;
import static com.belnorex.haile19.auth.Ui.toast;
import static com.belnorex.haile19.auth.Ui.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Before
    public void setUp() throws Exception {
        // Every test starts with the stub server running, before any screen is built.
        ServerRule.start();
    }

    @Test
    public void phoneLoginOpensMainAndWrongPasswordShowsServerTips() throws Exception {
        String phone = Ui.newPhone();
        // The account is written straight into Store with password secret1 and sex 2; its userId
        // and token are what the app must end up holding.
        JSONObject account = Store.newUser(phone, "secret1", null, 2);
        NewLoginActivity login = Robolectric.setupActivity(NewLoginActivity.class);
        type(login, R.id.text_input_phone, phone);
        // Seven characters, so the form's own six-to-twelve length check passes and only the
        // server can reject it.
        type(login, R.id.text_input_password, "secret2");
        tap(login, R.id.rl_text_login);
        // The rejection arrives asynchronously, so the toast is polled rather than read right
        // after the tap.
        ServerRule.await(() -> "手机号或密码错误".equals(toast()));

        type(login, R.id.text_input_password, "secret1");
        tap(login, R.id.rl_text_login);
        // opened consumes the activity's started intents until one targets MainActivity, so any
        // other screens started on the way are skipped.
        opened(login, MainActivity.class);
        assertEquals(account.getLongValue("userId"), AppGlobals.getCurrentUser().getUserId());
        // The token must also be persisted through UserDao, not only kept in memory.
        assertEquals(account.getString("token"), UserDao.getInstance(login).getUser().getToken());

        // the older login screen, when started, signs in the same way
        AppGlobals.setCurrentUser(null);
        // With the in-memory user cleared, the checks below can pass only through this screen's
        // own login.
        LoginActivity old = Robolectric.setupActivity(LoginActivity.class);
        type(old, R.id.loginAccount, phone);
        type(old, R.id.loginPassword, "secret1");
        tap(old, R.id.login_btn);
        opened(old, MainActivity.class);
        assertEquals(account.getLongValue("userId"), AppGlobals.getCurrentUser().getUserId());
    }

    @Test
    public void qqSignInRegistersANewAccountThenLogsInTheKnownOne() throws Exception {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        // The first QQ tap has no account to match, so the app continues to RegisterInfoActivity
        // with the nickname and avatar as intent extras.
        tap(login, R.id.QQ_login);
        RegisterInfoActivity info = follow(login, RegisterInfoActivity.class);
        String nick = info.getIntent().getStringExtra("nick");
        String face = info.getIntent().getStringExtra("face");
        // Both values come from the QQ profile the app received: a nickname prefixed QQ_ and a
        // .png avatar.
        assertTrue(nick.startsWith("QQ_") && face.endsWith(".png"));
        tap(info, R.id.btn_sex_choose_boy);
        tap(info, R.id.btn_go_main);
        opened(info, MainActivity.class);
        // The new account is looked up by the id the app now holds, and must carry the QQ nickname
        // and face exactly as they were passed on.
        JSONObject account = Store.user(AppGlobals.getCurrentUser().getUserId());
        assertEquals(nick, account.getString("nick"));
        assertEquals(face, account.getString("face"));

        AppGlobals.setCurrentUser(null);
        LoginActivity again = Robolectric.setupActivity(LoginActivity.class);
        // The same QQ identity now matches the account created above, so this login goes straight
        // to MainActivity without the details screen.
        tap(again, R.id.QQ_login);
        opened(again, MainActivity.class);
        assertEquals(account.getLongValue("userId"), AppGlobals.getCurrentUser().getUserId());
    }

    /**
     * Scans every intent the application has broadcast so far, so a later poll still sees a
     * broadcast that was sent earlier.
     */
    private static boolean broadcast(String action) {
        for (Intent sent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if (action.equals(sent.getAction())) {
                return true;
            }
        }
        return false;
    }

    /** Signed out on this device: no stored user, none in memory. */
    private static boolean signedOut() {
        return UserDao.getInstance(RuntimeEnvironment.getApplication()).getUser() == null
                && AppGlobals.getCurrentUser() == null;
    }

    @Test
    public void autoLoginRefreshesTheUserLogsInToImAndJoinsTheSystemGroup() throws Exception {
        // A user of sex 2 is already signed in before any screen starts, so the splash screen
        // takes the automatic login path.
        UserModel me = ServerRule.signIn(2);
        Store.user(me.getUserId()).put("nick", "改过的昵称"); // changed on another device
        StartActivity splash = Robolectric.setupActivity(StartActivity.class);
        // Moves time 3 s forward so the splash delay runs out and the splash starts the next
        // screen.
        ServerRule.pass(3000);
        follow(splash, MainActivity.class);
        // The server record was edited directly, so seeing the new nickname on the client proves
        // the app fetched the user again.
        ServerRule.await(() -> "改过的昵称".equals(AppGlobals.getCurrentUser().getNick()));
        // The refresh keeps the token the user originally signed in with.
        assertEquals(me.getToken(), UserDao.getInstance(splash).getUser().getToken());
        ServerRule.await(() -> broadcast("com.langu.aiai.JOINGROUP_SUCCESS"));
        // TIMManager reports the login user as a string, so the id is concatenated with an empty
        // string before comparing.
        assertEquals("" + me.getUserId(), TIMManager.getInstance().getLoginUser());
    }

    @Test
    public void settingsLogOutEndsOnLoginWithTheAccountCleared() throws Exception {
        UserModel me = ServerRule.signIn(2);
        SettingActivity setting = Robolectric.setupActivity(SettingActivity.class);
        tap(setting, R.id.btn_logout);
        // The intent is kept so the login screen can be started from it further down.
        Intent login = opened(setting, NewLoginActivity.class);
        // The stored user and the in-memory user are both cleared asynchronously, so both are
        // polled together.
        ServerRule.await(AccountTest::signedOut);
        // The server must have replaced the old token, which shows the logout request reached it.
        ServerRule.await(() -> !me.getToken().equals(Store.user(me.getUserId()).getString("token")));
        // Starting the login screen from the intent the settings screen sent must not bring the
        // signed-in user back.
        Robolectric.buildActivity(NewLoginActivity.class, login).setup();
        assertNull(AppGlobals.getCurrentUser());
    }

    @Test
    public void forcedOfflineFromImEndsOnLogin() throws Exception {
        UserModel me = ServerRule.signIn(2);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // MainActivity logs in to IM by itself; the test waits until TIM reports this user.
        ServerRule.await(() -> ("" + me.getUserId()).equals(TIMManager.getInstance().getLoginUser()));

        // the same account logs in to IM on another phone
        URL other = new URL("http://127.0.0.1:" + StubServer.PORT + "/im/login?user=" + me.getUserId() + "&sig=" + me.getUsersig());
        // A reply containing code 0 means the stub accepted the second login, the event the app
        // must answer by going offline.
        assertTrue(new String(other.openStream().readAllBytes(), "UTF-8").contains("\"code\":0"));

        opened(main, NewLoginActivity.class);
        // The login screen shows the message saying the account was signed in elsewhere.
        assertTrue(toast().startsWith("你的帐号在其他地方登录"));
        ServerRule.await(AccountTest::signedOut);
        // Once forced offline, TIM no longer reports this user as logged in.
        assertNotEquals("" + me.getUserId(), TIMManager.getInstance().getLoginUser());
    }
}
