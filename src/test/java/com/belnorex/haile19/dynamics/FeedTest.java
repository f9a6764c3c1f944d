/*
 * Feed behaviour tests covering several flows. They page through the newest posts with ads shown
 * inside rows, and switch between newest and recommended order from the title popup. They follow
 * all suggested users, or get a toast when there is nobody to follow, and they check that a video
 * row plays. Each test seeds the server through the FeedBase helpers before opening the feed, then
 * waits on adapter counts or row texts.
 */
package com.belnorex.haile19.dynamics;

import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.GridView;

import com.alibaba.fastjson.JSONObject;
import com.belnorex.haile19.R;
import com.belnorex.haile19.ServerRule;
import com.belnorex.haile19.adapter.AttendGridAdapter;
import com.belnorex.haile19.util.PropertiesUtil;
import com.belnorex.haile19.view.listplay.ALLViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;


import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FeedTest extends FeedBase {

    @Test
    public void browseNewestPageByPage() throws Exception {
        JSONObject her = user(2, false);
        for (int i = 1; i <= 12; i++) {
            post(her, "{type:0,text:'p" + i + "'}");
        }
        // Two ad entries; the assertions below require the block to show in row 1 and stay hidden
        // in row 2.
        PropertiesUtil.getInstance().setString(PropertiesUtil.SpKey.FEED_AD, "[{appName:'AdA',tag:2},{appName:'AdB'}]");
        openFeed(1);
        // 11 is the header plus a first page of 10 posts, p12 down to p3. Ads appear inside rows
        // through ll_ad rather than adding rows, since p1 still lands at row 11 later.
        ServerRule.await(() -> list.getAdapter().getItemCount() == 11);
        assertEquals("p12", text(row(0), R.id.tv_content));
        assertEquals(View.VISIBLE, row(1).findViewById(R.id.ll_ad).getVisibility());
        assertEquals(View.GONE, row(2).findViewById(R.id.ll_ad).getVisibility());

        list.smoothScrollToPosition(10);
        // Scrolling near the end loads the second page, which holds p2 and p1, so all 12 posts
        // fill rows 0 to 11.
        ServerRule.await(() -> list.getAdapter().getItemCount() > 11);
        assertEquals("p1", text(row(11), R.id.tv_content));

        ((BGARefreshLayout) list.getParent()).beginRefreshing();
        // A refresh reloads only the first page, bringing the count back from 13 to 11.
        ServerRule.await(() -> list.getAdapter().getItemCount() == 11);

        // 推荐: the most liked first
        for (int i = 0; i < 3; i++) {
            // user(1, false) runs on every pass, so three different users like p3 once each, and
            // idOf makes yet another user for its lookup.
            ServerRule.call(user(1, false), "/api/dynamic/addLikes", "dynamicId", "" + idOf("p3"));
        }
        View title = main.dynamicFragment.getView().findViewById(R.id.layout_title_middle);
        title.performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.home_tuijian).performClick();
        ServerRule.await(() -> "p3".equals(text(row(0), R.id.tv_content)));
        title.performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.home_news).performClick();
        // Picking newest again restores p12 to the top, so the order follows the popup choice.
        ServerRule.await(() -> "p12".equals(text(row(0), R.id.tv_content)));
    }

    @Test
    public void followAllSuggestedWhenIFollowNobody() throws Exception {
        JSONObject her = user(2, true);
        post(her, "{type:0,text:'hers'}");
        openFeed(1);
        main.dynamicFragment.getView().findViewById(R.id.text_attend).performClick();
        GridView suggested = main.findViewById(R.id.gv_attend);
        ServerRule.await(() -> suggested.getAdapter() != null && suggested.isShown());
        // She must be among the suggestions; the heart beat sent in user(2, true) made her online.
        assertTrue(((AttendGridAdapter) suggested.getAdapter()).getUsers().stream().anyMatch(u -> u.getUserId() == her.getLongValue("userId")));

        main.findViewById(R.id.tv_onekey_attend).performClick();
        // After following everyone, the grid gives way to the list, and her post is the only one,
        // so a count above 1 means header plus her post.
        ServerRule.await(() -> list.isShown() && list.getAdapter().getItemCount() > 1);
        assertEquals("hers", text(row(0), R.id.tv_content));
    }

    @Test
    public void noOneToSuggest() throws Exception {
        // This test seeds no other users, so there is no one to suggest.
        openFeed(2);
        main.dynamicFragment.getView().findViewById(R.id.text_attend).performClick();
        GridView suggested = main.findViewById(R.id.gv_attend);
        ServerRule.await(() -> suggested.getAdapter() != null);
        main.findViewById(R.id.tv_onekey_attend).performClick();
        assertEquals("无可关注用户", ServerRule.toast());
    }

    @Test
    public void videoRowPlaysWhenTheListSettles() throws Exception {
        List<MediaPlayer> players = players();
        String url = media("v1.mp4");
        post(user(2, false), "{type:2,videoUrl:'" + url + "',viewUrl:'" + url + "'}");
        openFeed(1);
        // Called only to wait until the video post is loaded and bound at adapter position 1.
        row(0);
        ALLViewHolder row = (ALLViewHolder) list.findViewHolderForAdapterPosition(1);
        // the display's surface (a device)
        row.videoView.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 300, 300);
        // A one-pixel scroll takes the list through scrolling to idle, and the pass gives the row
        // time to react to the list settling.
        list.smoothScrollBy(0, 1);
        ServerRule.pass(1000);
        // Only the player made last must be playing.
        ServerRule.await(() -> !players.isEmpty() && players.get(players.size() - 1).isPlaying());
    }
}
