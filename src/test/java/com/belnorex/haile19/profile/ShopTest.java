/*
 * Tests the paid screens against the stub server: gift sending and balance, props and recharge,
 * VIP, points records and the settings switches. Each test signs in, edits the stored user's JSON
 * directly (`gold`, `vipModel`) and checks that the screens and the stored values agree after
 * taps. Payments go through the recharge flow and always come back unpaid, so orders are counted
 * in `ChatApis.orders` while the balance stays the same.
 */
package com.belnorex.haile19.profile;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.belnorex.haile19.AppGlobals;
import com.belnorex.haile19.R;
import com.belnorex.haile19.ServerRule;
import com.belnorex.haile19.activity.GiftActivity;
import com.belnorex.haile19.activity.IntegralRecordActivity;
import com.belnorex.haile19.activity.MyPropActivity;
import com.belnorex.haile19.activity.PersonInfoActivity;
import com.belnorex.haile19.activity.PropActivity;
import com.belnorex.haile19.activity.RechargeActivity;
import com.belnorex.haile19.activity.SettingActivity;
import com.belnorex.haile19.activity.SettingBroadcastActivity;
import com.belnorex.haile19.activity.TobeVipActivity;
import com.belnorex.haile19.activity.VipCenterActivity;
import com.belnorex.haile19.activity.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import stubserver.ChatApis;
import stubserver.ProfileApis;
import stubserver.Store;

import static com.belnorex.haile19.profile.Ui.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class ShopTest {

    @Before
    public void setUp() throws Exception {
        // Starts the stub server before each test, so every test begins from a fresh `Store`.
        ServerRule.start();
    }

    @Test
    public void giftFromProfile() throws Exception {
        JSONObject me = Store.user(ServerRule.signIn(1).getUserId());
        // A balance of 600 buys one 520 gift and leaves 80, too little for a second.
        me.put("gold", 600);
        AppGlobals.lastRefreshTime = 600;   // the balance as the Me tab left it
        PersonInfoActivity info = profile(Store.newUser(null, null, "小红", 2).getLongValue("userId"));
        info.findViewById(R.id.layout_send_gift).performClick();
        GiftActivity list = next(info, GiftActivity.class);
        // The gift list shows five gifts.
        ServerRule.await(() -> count(list, R.id.recyclerview_list) == 5);
        assertEquals("金币：600", text(list, R.id.tv_account));
        row(list, R.id.recyclerview_list, 2).performClick();   // 跑车, 520
        // The screen and the store must both drop to 80: 600 − 520.
        ServerRule.await(() -> "金币：80".equals(text(list, R.id.tv_account)) && me.getIntValue("gold") == 80);
        Thread.sleep(1000);   // BGA's rows take no second tap within a second
        row(list, R.id.recyclerview_list, 2).performClick();
        // The second send is refused for lack of gold, and the balance stays at 80.
        ServerRule.await(() -> "金币不足，请充值".equals(ServerRule.toast()));
        assertEquals("金币：80", text(list, R.id.tv_account));
    }

    @Test
    public void propsAndRecharge() throws Exception {
        JSONObject me = Store.user(ServerRule.signIn(1).getUserId());
        me.put("gold", 70);
        PropActivity shop = start(PropActivity.class, null);
        ServerRule.await(() -> count(shop, R.id.recyclerview_list) == 5);
        assertEquals(MyPropActivity.class.getName(), opens(shop, R.id.more));
        MyPropActivity mine = start(MyPropActivity.class, null);
        // Six rows are shown before any data is loaded.
        assertEquals(6, count(mine, R.id.recyclerview_list));
        // Reloads explicitly, then lets the answer arrive, before the first row's prop slots are
        // counted.
        mine.refreshData();
        ServerRule.pass(100);
        assertEquals(5, ((ViewGroup) row(mine, R.id.recyclerview_list, 0).findViewById(R.id.layout_my_prop)).getChildCount());

        shop.findViewById(R.id.btn_recharge).performClick();
        RechargeActivity recharge = next(shop, RechargeActivity.class);
        // The recharge screen must list five options and show the 70 balance from the store.
        ServerRule.await(() -> ((ListView) recharge.findViewById(R.id.list_recharge)).getCount() == 5
                && "金币：70".equals(text(recharge, R.id.text_amount)));
        // Alipay, the default: its client's stand-in answers unpaid
        int orders = ChatApis.orders.size();
        // The count was taken first, so exactly one order is made by this tap.
        recharge.findViewById(R.id.btn_recharge).performClick();
        ServerRule.await(() -> ChatApis.orders.size() == orders + 1 && "支付失败".equals(ServerRule.toast()));

        recharge.findViewById(R.id.layout_payway).performClick();
        // Choosing WeChat in the pay dialog updates the label and closes the dialog.
        dialog().findViewById(R.id.layout_wechat).performClick();
        assertEquals("微信", text(recharge, R.id.text_payway));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        ServerRule.pass(100);
        recharge.findViewById(R.id.btn_recharge).performClick();
        ServerRule.await(() -> ChatApis.orders.size() == orders + 2 && "支付失败".equals(ServerRule.toast()));
        // The second order, made with WeChat, is stored unpaid, so the balance is unchanged.
        assertFalse(ChatApis.orders.get(orders + 1).getBooleanValue("paid"));
        assertEquals(70, me.getIntValue("gold"));
    }

    @Test
    public void vip() throws Exception {
        JSONObject me = Store.user(ServerRule.signIn(2).getUserId());
        // An active one-month VIP whose expiry is 86 400 000 ms, one day, after now.
        me.put("vipModel", new JSONObject(Map.of("vip", 1, "months", 1, "expireDate", System.currentTimeMillis() + 86_400_000L)));
        VipCenterActivity center = start(VipCenterActivity.class, null);
        ServerRule.await(() -> "1个月".equals(text(center, R.id.vip_last_mouth)));
        assertEquals("领金币", text(center, R.id.tv_get_vip_gold));
        center.findViewById(R.id.tv_get_vip_gold).performClick();
        // Claiming the VIP gold stores 100 and relabels the button.
        ServerRule.await(() -> "已领取".equals(text(center, R.id.tv_get_vip_gold)) && me.getIntValue("gold") == 100);

        ServerRule.pass(100);
        center.findViewById(R.id.tv_vip_recharge).performClick();
        TobeVipActivity tobe = next(center, TobeVipActivity.class);
        // Four rows: the member's own header and 3 price rows.
        ServerRule.await(() -> count(tobe, R.id.recy_vip_price) == 4);   // my header, 3 prices
        tobe.findViewById(R.id.layout_payway).performClick();
        dialog().findViewById(R.id.layout_wechat).performClick();
        assertEquals("微信", text(tobe, R.id.text_payway));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        row(tobe, R.id.recy_vip_price, 3).performClick();
        ServerRule.pass(100);
        tobe.findViewById(R.id.btn_recharge).performClick();
        ServerRule.await(() -> "支付失败".equals(ServerRule.toast()));
        // Row 3 is the last price and gives an order for item 103.
        assertEquals(103, ChatApis.orders.get(ChatApis.orders.size() - 1).getIntValue("itemId"));
        // The payment failed, so the stored VIP stays at one month.
        assertEquals(1, me.getJSONObject("vipModel").getIntValue("months"));
    }

    @Test
    public void points() throws Exception {
        JSONObject me = Store.user(ServerRule.signIn(2).getUserId());
        JSONObject he = Store.newUser(null, null, null, 1);
        for (int i = 0; i < 21; i++) {
            // Twenty-one gift-1 receipts, plus the chat charge below, make 22 point records.
            gift(he, me, 1, 1);
        }
        ServerRule.call(he, "/api/chat/charge", "toUserId", me.getString("userId"), "fromUserId", he.getString("userId"), "chatDo", "{\"type\":1}");
        WebViewActivity withdraw = start(WebViewActivity.class, new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("url", "about:blank").putExtra("title", "提现"));
        withdraw.findViewById(R.id.more).performClick();
        IntegralRecordActivity records = next(withdraw, IntegralRecordActivity.class);
        // The first page holds 20 records, and loading more adds the last 2.
        ServerRule.await(() -> count(records, R.id.recyclerview_list) == 20);
        ((BGARefreshLayout) records.findViewById(R.id.recyclerview_refresh)).beginLoadingMore();
        ServerRule.await(() -> count(records, R.id.recyclerview_list) == 22);
        records.findViewById(R.id.tv_check_selector_type).performClick();
        ServerRule.pass(100);
        // Filtering to chat records leaves only the single chat charge.
        records.findViewById(R.id.tv_chat).performClick();
        ServerRule.await(() -> count(records, R.id.recyclerview_list) == 1);
    }

    @Test
    public void settings() throws Exception {
        JSONObject me = Store.user(ServerRule.signIn(2).getUserId());
        SettingActivity settings = start(SettingActivity.class, null);
        CheckBox sayHi = settings.findViewById(R.id.switch_broadcast_sayhi);
        // The say-hi switch starts checked once the server's settings arrive.
        ServerRule.await(sayHi::isChecked);
        tap(sayHi);
        // Turning it off is stored as 0 and leaves the box unchecked.
        ServerRule.await(() -> me.getIntValue("sayHiSwitch") == 0 && !sayHi.isChecked());

        File cached = new File(settings.getCacheDir(), "old.tmp");
        // A 4096-byte file in the cache directory, which clearing the cache must delete.
        Files.write(cached.toPath(), new byte[4096]);
        settings.findViewById(R.id.layout_clear_cache).performClick();
        assertFalse(cached.exists());

        ServerRule.pass(100);
        assertEquals(SettingBroadcastActivity.class.getName(), opens(settings, R.id.layout_broadcast));
        SettingBroadcastActivity notices = start(SettingBroadcastActivity.class, null);
        CheckBox dynamic = notices.findViewById(R.id.switch_broadcast_dynamic);
        CheckBox room = notices.findViewById(R.id.switch_broadcast_room);
        // Both notice switches start checked from the stored settings.
        ServerRule.await(() -> dynamic.isChecked() && room.isChecked());
        tap(dynamic);
        ServerRule.await(() -> me.getIntValue("dynamicSwitch") == 0);
        ServerRule.settle();    // the screen applies the saved switches when the answer comes
        // a save the server refuses puts the switch back
        ProfileApis.noticeSaveRefusal = "保存失败";
        tap(room);
        // After a refused save the toast shows and the room switch is checked again.
        ServerRule.await(() -> "保存失败".equals(ServerRule.toast()) && room.isChecked());
        // The stored room switch keeps its value of 1.
        assertEquals(1, me.getIntValue("roomSwitch"));
    }
}
