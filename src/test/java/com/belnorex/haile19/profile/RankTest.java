/*
 * Robolectric tests of the charm and wealth ranks, the love rank, the level page and the mission
 * list. Each test seeds users and gifts in the stub store before opening screens. Helpers from Ui
 * (start, row, text, count, next, opens, profile, gift) are imported statically and used
 * throughout. Waits poll the screen until lists reach their expected sizes, and the server's
 * stored gold and flowers are checked afterwards.
 */
package com.belnorex.haile19.profile;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.belnorex.haile19.R;
import com.belnorex.haile19.ServerRule;
import com.belnorex.haile19.activity.LevelTypeActivity;
import com.belnorex.haile19.activity.LoveRankActivity;
import com.belnorex.haile19.activity.MissionActivity;
import com.belnorex.haile19.activity.MyLevelActivity;
import com.belnorex.haile19.activity.NewRankActivity;
import com.belnorex.haile19.activity.PersonEditActivity;
import com.belnorex.haile19.activity.PersonInfoActivity;
import com.belnorex.haile19.activity.WebViewActivity;
import com.belnorex.haile19.activity.fragment.RankFragment;
import com.belnorex.haile19.adapter.MissionAdapter;
import com.belnorex.haile19.model.MissionModel;
import com.belnorex.haile19.util.PropertiesUtil;
import com.belnorex.haile19.util.ShareUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import stubserver.ProfileApis;
import stubserver.Store;

import static com.belnorex.haile19.profile.Ui.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RankTest {

    @Before
    public void setUp() throws Exception {
        ServerRule.start();
    }

    /** The lists of the rank pages: charm's day / week / month, then wealth's. */
    static List<RecyclerView> pages(NewRankActivity ranks) {
        // Walks each top-level fragment's child fragments and collects the list of every
        // RankFragment in manager order. Pages join only once their fragments exist, so the count
        // grows as tabs open.
        List<RecyclerView> pages = new ArrayList<>();
        for (Fragment tab : ranks.getSupportFragmentManager().getFragments()) {
            for (Fragment f : tab.getChildFragmentManager().getFragments()) {
                if (f instanceof RankFragment) {
                    pages.add(f.getView().findViewById(R.id.list_rank));
                }
            }
        }
        return pages;
    }

    @Test
    public void ranksAndFlower() throws Exception {
        ServerRule.signIn(1);
        JSONObject rich = Store.newUser(null, null, "土豪", 1);
        // 21 receivers, so the day list holds more than one page of 20.
        for (int i = 0; i < 21; i++) {
            gift(rich, Store.newUser(null, null, null, 2), 5, 1);   // a castle each, today
        }
        PropertiesUtil.getInstance().setInt(PropertiesUtil.SpKey.CHAT_FREESWITCH, 0);
        NewRankActivity ranks = start(NewRankActivity.class, null);
        RecyclerView day = pages(ranks).get(0);
        ServerRule.await(() -> day.getAdapter().getItemCount() == 21);   // the cover, 20 rows
        ((BGARefreshLayout) day.getParent()).beginLoadingMore();
        ServerRule.await(() -> day.getAdapter().getItemCount() > 21);
        ranks.findViewById(R.id.layout_month).performClick();
        // The month page sits at index 2, after day and week.
        ServerRule.await(() -> pages(ranks).get(2).getAdapter().getItemCount() == 21);

        // a flower to the first of today's charm
        int flowers = Integer.parseInt(text(row(day, 1), R.id.tv_flower_count));
        row(day, 1).findViewById(R.id.btn_flower_send).performClick();
        ServerRule.await(() -> text(row(day, 1), R.id.tv_flower_count).equals("" + (flowers + 1)));
        assertTrue(ProfileApis.flowers.containsValue(flowers + 1));

        ranks.findViewById(R.id.tab_2).performClick();
        // The second tab adds the wealth pages at indexes 3 to 5, and their cover row names 土豪.
        ServerRule.await(() -> pages(ranks).size() == 6 && pages(ranks).get(3).getAdapter().getItemCount() > 1);
        assertEquals("土豪占领了榜单封面", text(row(pages(ranks).get(3), 0), R.id.tv_title));
    }

    @Test
    public void loveRank() throws Exception {
        JSONObject me = Store.user(ServerRule.signIn(1).getUserId());
        JSONObject she = Store.newUser(null, null, "小红", 2);
        gift(Store.newUser(null, null, "甲", 1), she, 5, 3);
        gift(Store.newUser(null, null, "乙", 1), she, 4, 1);
        gift(me, she, 1, 1);
        PersonInfoActivity info = profile(she.getLongValue("userId"));
        info.findViewById(R.id.layout_love_rank).performClick();
        LoveRankActivity love = next(info, LoveRankActivity.class);
        // Three givers give three rows. The header shows the top giver and my own place, third
        // with 10 gold.
        ServerRule.await(() -> count(love, R.id.recyclerview_list) == 3);
        View head = row(love, R.id.recyclerview_list, 0);
        assertEquals("甲", text(head, R.id.tv_nick));
        assertEquals("贡献了1万金币", text(head, R.id.tv_contribute));
        assertEquals("第3名", text(head, R.id.tv_rank_num));
        assertEquals("贡献了10金币", text(head, R.id.tv_contribute_gold));
        assertEquals("1314", text(row(love, R.id.recyclerview_list, 1), R.id.text_contribute));
    }

    @Test
    public void myLevel() throws Exception {
        JSONObject me = Store.user(ServerRule.signIn(1).getUserId());
        gift(me, Store.newUser(null, null, null, 2), 5, 2);   // 10400 exp: LV11
        // The profile's level row opens MyLevelActivity.
        assertEquals(MyLevelActivity.class.getName(), opens(profile(me.getLongValue("userId")), R.id.layout_level));
        MyLevelActivity level = start(MyLevelActivity.class, null);
        ServerRule.await(() -> count(level, R.id.recyclerview_level) == 6);   // header, 4 privileges, footer
        View head = row(level, R.id.recyclerview_level, 0);
        assertEquals("10400", text(head, R.id.tv_exp));
        // The header holds 50 views in ll_content_img.
        assertEquals(50, ((ViewGroup) head.findViewById(R.id.ll_content_img)).getChildCount());
        assertEquals("已获得", text(row(level, R.id.recyclerview_level, 2), R.id.tv_level_type_hold));

        // a privilege not held yet leads to how to level up
        row(level, R.id.recyclerview_level, 4).performClick();
        LevelTypeActivity type = next(level, LevelTypeActivity.class);
        assertEquals("通话背景", text(type, R.id.title_name));
        assertEquals(WebViewActivity.class.getName(), opens(type, R.id.tv_toup_mylevel));
    }

    /** The row of the mission, whether it shows the view. */
    static View mission(MissionActivity a, int taskId, int button) {
        // Finds the adapter row with taskId and returns its button view only while visible. It
        // returns null otherwise, including when no row has that id.
        MissionAdapter missions = adapter(a, R.id.recyclerview_list);
        for (int i = 0; i < missions.getItemCount(); i++) {
            if (((MissionModel) missions.getItem(i)).getTaskId() == taskId) {
                View view = row(a, R.id.recyclerview_list, i).findViewById(button);
                return view.getVisibility() == View.VISIBLE ? view : null;
            }
        }
        return null;
    }

    @Test
    public void missions() throws Exception {
        JSONObject me = Store.user(ServerRule.signIn(1).getUserId());
        // Sets a signature through the API before the missions load.
        ServerRule.call(me, "/api/user/update", "sign", "你好");
        // a closed screen hears no more shares, and another app's broadcast is no share
        MissionActivity closed = Robolectric.buildActivity(MissionActivity.class).setup().pause().stop().destroy().get();
        // The destroyed activity is still handed to shareQZone, and no success toast may follow.
        ShareUtil.getINSTANCE().shareQZone(closed);
        ServerRule.pass(100);
        assertNotEquals("QQ空间分享成功", ServerRule.toast());
        MissionActivity missions = start(MissionActivity.class, null);
        ServerRule.await(() -> count(missions, R.id.recyclerview_list) == 8);   // 4 daily, 4 once
        missions.sendBroadcast(new Intent("com.langu.aiai.SHARE_QZONE_SUCCESS"));
        ServerRule.pass(100);
        assertNotEquals("QQ空间分享成功", ServerRule.toast());
        // Task 2 shows 1/1, and claiming it brings gold to 20.
        assertEquals("1/1", ((TextView) mission(missions, 2, R.id.tv_completion)).getText().toString());
        mission(missions, 2, R.id.btn_mission_get_reward).performClick();
        ServerRule.await(() -> mission(missions, 2, R.id.iv_mission_completed) != null);
        assertEquals(20, me.getIntValue("gold"));
        // Task 3's go button opens PersonEditActivity.
        assertEquals(PersonEditActivity.class.getName(), opens(missions, mission(missions, 3, R.id.btn_mission_to_get)));

        // a QQ share (ShareSDK's stand-in completes it), then its reward
        ServerRule.await(() -> mission(missions, 5, R.id.btn_mission_to_get) != null);   // the daily list is back
        // Task 5 goes through go, then claim, taking gold from 20 to 30.
        mission(missions, 5, R.id.btn_mission_to_get).performClick();
        ServerRule.await(() -> mission(missions, 5, R.id.btn_mission_get_reward) != null);
        mission(missions, 5, R.id.btn_mission_get_reward).performClick();
        ServerRule.await(() -> mission(missions, 5, R.id.iv_mission_completed) != null);
        assertEquals(30, me.getIntValue("gold"));
    }
}
