/*
 * Drives the home tab of MainActivity under Robolectric against the accounts held in Store. Each
 * test seeds users, signs in, opens the main screen through MainScreenTest.main(), then polls with
 * ServerRule.await until lists and views show the server's answers. The static helpers rows, row
 * and menu read a fragment's RecyclerView and switch the home title menu, and RoomsTabTest uses
 * them too. A test that clears Store.users first copies the map into earlier, and tearDown puts
 * those accounts back so tests that run later in the same JVM still find them.
 */
package com.belnorex.haile19.main;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.belnorex.haile19.R;
import com.belnorex.haile19.ServerRule;
import com.belnorex.haile19.activity.ChatActivity;
import com.belnorex.haile19.activity.MainActivity;
import com.belnorex.haile19.activity.MatchingActivity;
import com.belnorex.haile19.activity.PersonInfoActivity;
import com.belnorex.haile19.activity.fragment.TabHomeFragment;
import com.belnorex.haile19.activity.fragment.TabMainFragment;
import com.belnorex.haile19.activity.p2p.CallingForCustomerActivity;
import com.belnorex.haile19.model.UserModel;
import com.belnorex.haile19.util.PropertiesUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.bingoogolapple.androidcommon.adapter.BGAHeaderAndFooterAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /** The accounts of earlier tests, set aside while a test needs only its own. */
    final Map<Long, JSONObject> earlier = new HashMap<>();

    @Before
    public void setUp() throws Exception {
        ServerRule.start();
        // The switch is written as 0 before every test, so each one starts from the same stored
        // value whatever an earlier test left in PropertiesUtil.
        PropertiesUtil.getInstance().setInt(PropertiesUtil.SpKey.WHITE_LISTSWITCH, 0);
    }

    @After
    public void tearDown() {
        // putAll overwrites entries with the same id and keeps the accounts this test added. When
        // nothing was set aside, earlier is empty and this does nothing.
        Store.users.putAll(earlier);
    }

    /**
     * Returns the adapter's data items, not views. The list's adapter is a header-and-footer
     * wrapper, so the inner BGARecyclerViewAdapter is unwrapped first. The fragment must already
     * have a view, or getView() is null and this throws.
     */
    static List<?> rows(Fragment f) {
        RecyclerView list = f.getView().findViewById(R.id.recyclerview_list);
        return ((BGARecyclerViewAdapter<?>) ((BGAHeaderAndFooterAdapter) list.getAdapter()).getInnerAdapter()).getData();
    }

    static View row(Fragment f, int position) {
        RecyclerView list = f.getView().findViewById(R.id.recyclerview_list);
        // The list is measured and laid out by hand in a 480 by 4000 box so that child rows are
        // bound. The tall box makes several positions findable at once.
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        // Gives null when the position has no laid-out child, and callers then fail on
        // findViewById.
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** Picks an entry of the home title menu (推荐 / 最新 / 关注). */
    static void menu(TabHomeFragment home, int entry) {
        ServerRule.pass(0);     // ButterKnife takes one click per looper turn
        home.getView().findViewById(R.id.layout_title_middle).performClick();
        // The menu opens in its own window, so every window WindowManagerGlobal knows is searched
        // for the entry id, and the entry is clicked wherever it is found.
        for (View window : WindowManagerGlobal.getInstance().getWindowViews()) {
            if (window.findViewById(entry) != null) {
                window.findViewById(entry).performClick();
            }
        }
        // Gives the fragment switch and its first load time to run before callers read the newly
        // chosen fragment.
        ServerRule.pass(100);
    }

    @Test
    public void browseUsersOpenProfileVoiceChatAndCall() throws Exception {
        // earlier tests' online users would fill 推荐's first page
        earlier.putAll(Store.users);
        // After the clear, only the signed-in user and the 21 women made below are candidates, so
        // the counts waited on further down are exact.
        Store.users.clear();
        ServerRule.signIn(1);
        JSONObject oldest = Store.newUser(null, null, "在线的她", 2);
        // The heartbeat is sent as this one user, which makes her the online user that the 推荐
        // order is checked against.
        ServerRule.call(oldest, "/api/boot/online/heartBeat");
        JSONObject newest = null;
        // Twenty more women are made. newest ends up as the last one, so news puts her first, and
        // with oldest there are 21 women, one more than a page of 20.
        for (int i = 0; i < 20; i++) {
            newest = Store.newUser(null, null, null, 2);
        }
        String voice = "http://127.0.0.1/media/intro.mp3";
        newest.put("mode", 1);
        newest.put("soundRecord", voice);
        newest.put("soundRecordTime", 15000);
        // Registers a 15000 ms duration for the voice URL, so Robolectric's MediaPlayer can
        // prepare and play it without fetching anything.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(voice)),
                new ShadowMediaPlayer.MediaInfo(15000, 0));

        MainActivity main = MainScreenTest.main();
        TabMainFragment recommend = main.homeFragment.recommendFragment;
        ServerRule.await(() -> rows(recommend).size() == 20);
        // 推荐: online users first
        List<String> nicks = new java.util.ArrayList<>();
        rows(recommend).forEach(u -> nicks.add(((UserModel) u).getNick()));
        // indexOf gives -1 for a missing nick, so the lower bound also checks that the online user
        // is on the first page at all.
        assertTrue(nicks.indexOf("在线的她") >= 0 && nicks.indexOf("在线的她") < nicks.indexOf(newest.getString("nick")));
        ((BGARefreshLayout) recommend.getView().findViewById(R.id.recyclerview_refresh)).beginLoadingMore();
        long women = Store.users.values().stream().filter(u -> u.getIntValue("sex") == 2).count();
        // With the 21 women made above, this waits for 21 rows. The 40 caps the count at two pages
        // of 20.
        ServerRule.await(() -> rows(recommend).size() == Math.min(40, women));

        menu(main.homeFragment, R.id.home_news);
        TabMainFragment news = main.homeFragment.newsFragment;
        ServerRule.await(() -> news.getView() != null && rows(news).size() == 20);
        // The newest account leads the news list.
        assertEquals(newest.getString("nick"), ((UserModel) rows(news).get(0)).getNick());

        // the voice intro plays
        row(news, 0).findViewById(R.id.rl_voice_play).performClick();
        // Lets the player prepare before isPlaying is checked.
        ServerRule.pass(100);
        assertTrue(news.musicPlayer.isPlaying());
        assertEquals(voice, news.musicPlayer.getUrl());

        // she takes calls; the next one (mode 0) is for chat
        row(news, 0).findViewById(R.id.img_home_call).performClick();
        assertEquals(CallingForCustomerActivity.class.getName(), MainScreenTest.next(main));
        row(news, 1).findViewById(R.id.img_home_chat).performClick();
        assertEquals(ChatActivity.class.getName(), MainScreenTest.next(main));
        row(news, 1).performClick();
        assertEquals(PersonInfoActivity.class.getName(), MainScreenTest.next(main));

        // while she is in a call her row says so; once it ends she can be called again
        JSONObject rival = Store.newUser(null, null, null, 1);
        rival.put("gold", 1000);
        // The call is placed straight through the server as the rival. Its answer carries the
        // chatLogId that hangUp needs below.
        Object ring = ServerRule.call(rival, "/api/chat/callMaster", "fromUserId", rival.getString("userId"), "toUserId", newest.getString("userId"));
        BGARefreshLayout refresh = news.getView().findViewById(R.id.recyclerview_refresh);
        // A refresh fetches the list again, so the row reflects the server's call state rather
        // than cached data.
        refresh.beginRefreshing();
        ServerRule.await(() -> row(news, 0).findViewById(R.id.rl_home_hascall).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, row(news, 0).findViewById(R.id.rl_home_call).getVisibility());
        ServerRule.call(rival, "/api/chat/hangUp", "chatLogId", ((JSONObject) ring).getString("chatLogId"));
        refresh.beginRefreshing();
        // After the hang-up, a second refresh must bring the call button back.
        ServerRule.await(() -> row(news, 0).findViewById(R.id.rl_home_call).getVisibility() == View.VISIBLE);
    }

    @Test
    public void followSuggestedUsersInOneTap() throws Exception {
        UserModel me = ServerRule.signIn(1);
        // nobody to suggest
        earlier.putAll(Store.users);
        // removeIf on the values view removes entries from the map itself. Only sex 1 accounts
        // remain, the signed-in user included.
        Store.users.values().removeIf(u -> u.getIntValue("sex") != 1);
        MainActivity main = MainScreenTest.main();
        menu(main.homeFragment, R.id.home_attend);
        View oneTap = main.homeFragment.attendFragment.getView().findViewById(R.id.tv_onekey_attend);
        ServerRule.await(() -> oneTap.isShown());
        oneTap.performClick();
        assertEquals("无可关注用户", ServerRule.toast());
        // Restored here because the test goes on. tearDown's putAll of the same entries then
        // changes nothing.
        Store.users.putAll(earlier);

        // One fresh woman guarantees that the suggestion grid has at least one entry to follow.
        JSONObject a = Store.newUser(null, null, null, 2);
        menu(main.homeFragment, R.id.home_attend);
        ServerRule.await(() -> ((android.widget.GridView) main.homeFragment.attendFragment.getView().findViewById(R.id.gv_attend)).getCount() > 0);
        // Gives the grid's setup time to finish before the one-tap button is pressed again.
        ServerRule.pass(100);
        oneTap.performClick();
        ServerRule.await(() -> !rows(main.homeFragment.attendFragment).isEmpty());
        assertTrue(Store.followed(me.getUserId()).contains(a.getLongValue("userId")));
        // Every followed id shows as one row of the follow list, so the two counts must match.
        assertEquals(Store.followed(me.getUserId()).size(), rows(main.homeFragment.attendFragment).size());
    }

    @Test
    public void randomMatching() throws Exception {
        // only this test's two women to match: earlier tests' accounts may share a nick
        earlier.putAll(Store.users);
        // With the map cleared, the two women below are the only candidates. A change of match
        // must therefore switch between them.
        Store.users.clear();
        ServerRule.signIn(1);
        Store.newUser(null, null, null, 2);
        Store.newUser(null, null, null, 2);
        MainActivity main = MainScreenTest.main();
        main.homeFragment.getView().findViewById(R.id.text_randomphone).performClick();
        // The started intent is only recorded by Robolectric. It is captured here so
        // MatchingActivity can be built from it.
        Intent intent = shadowOf(main).getNextStartedActivity();
        // no frames: Robolectric would step the screen's endless wave animation forever
        ShadowChoreographer.setPaused(true);
        ActivityController<MatchingActivity> controller = Robolectric.buildActivity(MatchingActivity.class, intent).setup();
        MatchingActivity matching = controller.get();
        TextView name = matching.findViewById(R.id.tv_matching_name);
        // Each poll advances 100 ms, so about 25 polls pass before the match request goes out.
        ServerRule.await(() -> {
            ServerRule.pass(100);   // the match is asked for 2.5 s after the screen starts
            return name.getText().length() > 0;
        });
        String first = name.getText().toString();

        matching.findViewById(R.id.tv_change_match_people).performClick();
        ServerRule.await(() -> {
            ServerRule.pass(100);
            return !name.getText().toString().equals(first);
        });

        matching.findViewById(R.id.tv_call_match_people).performClick();
        assertEquals(CallingForCustomerActivity.class.getName(), MainScreenTest.next(matching));
        // Starting the call also finishes the matching screen.
        assertTrue(matching.isFinishing());

        // Back leaves, and the rematch countdown stops with the screen
        matching.onBackPressed();
        // Driving the full lifecycle down to destroy is what should stop the countdown.
        controller.pause().stop().destroy();
        ServerRule.pass(0);
        TextView countdown = matching.findViewById(R.id.tv_change_match_people);
        String left = countdown.getText().toString();
        Thread.sleep(2100);     // real time: the countdown ticks each second (and the wave's delayed starts pass)
        ServerRule.pass(0);
        // The text has not changed after 2.1 s of real time, which shows the countdown no longer
        // ticks.
        assertEquals(left, countdown.getText().toString());
    }
}
