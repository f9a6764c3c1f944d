/*
 * Robolectric tests of the main screen: tab switching, the Back key with and without a cached exit
 * advert, the online and rest mode bar, the daily sign-in reward and the broadcast marquee with
 * its links. Each test starts the stub server and signs in. It then builds MainActivity through
 * main, which lets 100 units of time pass, and checks views, dialogs and the stub store. Started
 * activities are read back in order through next, which pops one recorded start per call.
 */
package com.belnorex.haile19.main;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import android.text.Spanned;
import android.text.style.ClickableSpan;

import com.alibaba.fastjson.JSONObject;
import com.belnorex.haile19.R;
import com.belnorex.haile19.ServerRule;
import com.belnorex.haile19.activity.MainActivity;
import com.belnorex.haile19.activity.PersonInfoActivity;
import com.belnorex.haile19.activity.TobeVipActivity;
import com.belnorex.haile19.activity.WebViewActivity;
import com.belnorex.haile19.model.UserModel;
import com.belnorex.haile19.util.PropertiesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.stream.Collectors;

import stubserver.ImRelay;
import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Before
    public void setUp() throws Exception {
        ServerRule.start();
    }

    static MainActivity main() {
        // setup runs the activity up to resume, and the following pass lets its first loads run.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ServerRule.pass(100);
        return main;
    }

    static String next(android.app.Activity from) {
        // Pops the next recorded start, so each call returns a later one. It throws if nothing was
        // started.
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    /** Clicks the view of the showing dialog whose text is the given one. */
    static void clickText(Dialog dialog, String text) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        // findViewsWithText matches by substring and ignores case, so the list is narrowed to
        // exact matches. The first of those is clicked, and an empty list throws.
        dialog.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.removeIf(v -> !text.equals(((TextView) v).getText().toString()));
        found.get(0).performClick();
    }

    @Test
    public void tabsSwitchAndBackAsksToExit() throws Exception {
        ServerRule.signIn(2);
        MainActivity main = main();
        assertTrue(main.homeFragment.isVisible());
        // Visits the four other tabs, ending on the room tab, which shows squareFragment.
        for (int tab : new int[]{R.id.btn_dynamic, R.id.btn_message, R.id.btn_mine, R.id.btn_room}) {
            main.findViewById(tab).performClick();
            ServerRule.pass(100);
        }
        assertTrue(main.squareFragment.isVisible());
        assertFalse(main.homeFragment.isVisible() || main.dynamicFragment.isVisible()
                || main.messageFragment.isVisible() || main.meFragment.isVisible());
        main.findViewById(R.id.btn_mine).performClick();
        ServerRule.pass(100);
        assertTrue(main.meFragment.isVisible());
        assertFalse(main.squareFragment.isVisible());

        // an exit advert is cached: Back shows it and uses it up
        PropertiesUtil.getInstance().setString(PropertiesUtil.SpKey.LOGOUT_AD, "[{\"appName\":\"游戏\",\"linkUrl\":\"\"}]");
        main.loadAdverts();
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Back shows the advert's appName in the dialog button, and the stored list shrinks to [].
        assertEquals("退出并体验【游戏】", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_downLoad)).getText().toString());
        assertEquals("[]", PropertiesUtil.getInstance().getString(PropertiesUtil.SpKey.LOGOUT_AD, ""));
        ShadowDialog.getLatestDialog().dismiss();

        // none left: Back asks, and 确定 ends the app
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("确定退出应用", ((TextView) ask.findViewById(R.id.txt_msg)).getText().toString());
        clickText(ask, "确定");
        // 确定 finishes the activity.
        assertTrue(main.isFinishing());
    }

    @Test
    public void onlineAndRestMode() throws Exception {
        PropertiesUtil.getInstance().setInt(PropertiesUtil.SpKey.CHAT_FREESWITCH, 0);
        UserModel me = ServerRule.signIn(2);
        MainActivity main = main();
        View bar = main.findViewById(R.id.rl_female_mode);
        // Waits until the mode bar is shown and has a background.
        ServerRule.await(() -> bar.getVisibility() == View.VISIBLE && bar.getBackground() != null);

        // stealth (0) until switched on
        android.graphics.drawable.Drawable.ConstantState online = main.getResources().getDrawable(R.drawable.rl_bg_online).getConstantState();
        assertTrue(bar.getBackground().getConstantState() != online);
        bar.performClick();
        ServerRule.await(() -> bar.getBackground().getConstantState() == online);
        // Switching on is stored on the server as mode 1.
        assertEquals(1, Store.user(me.getUserId()).getIntValue("mode"));

        // A second tap asks in a dialog, and confirming sets mode 0 and closes the dialog.
        bar.performClick();
        Dialog rest = ShadowDialog.getLatestDialog();
        rest.findViewById(R.id.tv_ok_change).performClick();
        ServerRule.await(() -> Store.user(me.getUserId()).getIntValue("mode") == 0);
        assertFalse(rest.isShowing());
    }

    @Test
    public void dailySignInClaimsTheReward() throws Exception {
        UserModel me = ServerRule.signIn(1);
        main();
        // The sign-in dialog is recognized by its tv_reward view.
        ServerRule.await(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_reward) != null);
        Dialog sign = ShadowDialog.getLatestDialog();
        assertEquals("金币+10", ((TextView) sign.findViewById(R.id.tv_reward)).getText().toString());

        sign.findViewById(R.id.btn_get).performClick();
        ServerRule.await(() -> !sign.isShowing());
        // Claiming adds the 10 gold shown in the dialog.
        assertEquals(10, Store.user(me.getUserId()).getLongValue("gold"));
    }

    @Test
    public void broadcastMarqueeOnHomeAndRoomsWithLinks() throws Exception {
        // RoomsTabTest.owner gives the room 大厅, whose groupId is linked in the broadcast.
        int groupId = RoomsTabTest.owner(2, "大厅").getIntValue("groupId");
        JSONObject star = Store.newUser(null, null, "小美", 2);
        UserModel me = ServerRule.signIn(1);
        MainActivity main = main();
        main.findViewById(R.id.btn_room).performClick();
        ServerRule.await(() -> {   // joined after this sign-in (an earlier test's join may answer late)
            List<String> sent = shadowOf(main.getApplication()).getBroadcastIntents().stream().map(Intent::getAction).collect(Collectors.toList());
            // indexOf finds the first login broadcast. A JOINGROUP_SUCCESS must follow it in the
            // sent list.
            int login = sent.indexOf("com.langu.aiai.LOGIN_SUCCES");
            return login >= 0 && sent.subList(login, sent.size()).stream().anyMatch(a -> a.endsWith("JOINGROUP_SUCCESS"));
        });
        ServerRule.pass(100);

        JSONObject body = new JSONObject();
        // The text mixes tagged parts: a user (AT), a link (URL), a jump (JUMP) and a room
        // (GROUP), with 小美 tagged twice.
        body.put("text", "[AT=" + star.get("userId") + "]小美[/AT]送出火箭,[URL=http://static.example/a]活动[/URL]"
                + " [JUMP=5]开通VIP[/JUMP] [GROUP=" + groupId + "]围观[/GROUP] [AT=" + star.get("userId") + "]小美[/AT]");
        JSONObject broadcast = new JSONObject();
        broadcast.put("type", 21);
        broadcast.put("body", body);
        // Sent to the broadcast group from the relay's admin account as type 21.
        ImRelay.sendGroup("@TGS#bS4RNPZEI", ImRelay.ADMIN, broadcast.toJSONString());
        TextView home = main.homeFragment.getView().findViewById(R.id.tv_run);
        // The tags are stripped and only their inner text stays: 小美送出火箭,活动 开通VIP 围观 小美.
        ServerRule.await(() -> home.getText().toString().equals("小美送出火箭,活动 开通VIP 围观 小美"));
        // recommendFragment's marquee shows the same text as home.
        assertEquals(home.getText().toString(),
                ((TextView) main.squareFragment.recommendFragment.getView().findViewById(R.id.tv_run)).getText().toString());

        Spanned text = (Spanned) home.getText();
        java.util.Map<String, Class<?>> opens = new java.util.LinkedHashMap<>();
        opens.put("小美", PersonInfoActivity.class);
        opens.put("活动", WebViewActivity.class);
        opens.put("开通VIP", TobeVipActivity.class);
        for (java.util.Map.Entry<String, Class<?>> link : opens.entrySet()) {
            // Clicks the span at the first character of each label and checks which activity
            // starts. indexOf finds the first 小美.
            int at = text.toString().indexOf(link.getKey());
            text.getSpans(at, at + 1, ClickableSpan.class)[0].onClick(home);
            assertEquals(link.getValue().getName(), next(main));
        }
        assertEquals(1, text.getSpans(text.length() - 1, text.length(), ClickableSpan.class).length);   // the second 小美
        int at = text.toString().indexOf("围观");
        // The room link should enter the room, and RoomsTabTest.entered checks that for this user.
        text.getSpans(at, at + 1, ClickableSpan.class)[0].onClick(home);
        RoomsTabTest.entered(groupId, me.getUserId());
    }
}
