/*
 * Shared helpers for the feed tests. Each test starts the server rule, then seeds users, posts and
 * comments through its API. It then opens MainActivity on the feed tab and reads rows from its
 * RecyclerView. The fields main and list are set by openFeed and read by row, text and the
 * instance started, so openFeed, or an assignment to list, must come first. started empties a
 * screen's earlier launches before running an action, and open builds the launched activity from
 * that exact intent.
 */
package com.belnorex.haile19.dynamics;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.belnorex.haile19.R;
import com.belnorex.haile19.ServerRule;
import com.belnorex.haile19.activity.MainActivity;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import stubserver.Store;
import stubserver.StubServer;
import stubserver.Uploads;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The feed tab of the main screen, and other users of stubs/server. */
abstract class FeedBase {

    MainActivity main;
    RecyclerView list;

    @Before
    public void setUp() throws Exception {
        ServerRule.start();
    }

    /**
     * Sign-in comes first because openFeed builds the main screen, which must be built for that
     * user.
     */
    void openFeed(int sex) throws Exception {
        ServerRule.signIn(sex);
        openFeed();
    }

    /** The signed-in user's main screen, on the feed once its first page is in. */
    void openFeed() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btn_dynamic).performClick();
        // list is assigned inside the condition because the recycler exists only after the tab
        // switch. The cast requires the recycler's parent to be a BGARefreshLayout, and the
        // condition holds once the first load is no longer refreshing.
        ServerRule.await(() -> (list = main.findViewById(R.id.recycler_view)) != null
                && ((BGARefreshLayout) list.getParent()).getCurrentRefreshStatus() != BGARefreshLayout.RefreshStatus.REFRESHING);
    }

    /** Another user; an online one has sent the heart beat. */
    static JSONObject user(int sex, boolean online) throws Exception {
        JSONObject user = Store.newUser(null, null, null, sex);
        if (online) {
            ServerRule.call(user, "/api/boot/online/heartBeat");
        }
        return user;
    }

    static void post(JSONObject user, String dynamic) throws Exception {
        ServerRule.call(user, "/api/dynamic/add", "param", dynamic);
    }

    /** The id of the newest post with this text. */
    static long idOf(String text) throws Exception {
        // Each call creates a new sex-1 user to ask with and requests up to 1000 posts. The first
        // match in the order the endpoint returns is the one taken.
        for (Object post : ((JSONObject) ServerRule.call(user(1, false), "/api/dynamic/allDynamics", "size", "1000")).getJSONArray("items")) {
            if (text.equals(((JSONObject) post).getString("text"))) {
                return ((JSONObject) post).getLongValue("dynamicId");
            }
        }
        throw new AssertionError(text);
    }

    /** The view of the feed's row (the header row not counted), once it is loaded. */
    View row(int index) throws Exception {
        // Adapter position 0 is the header, so row index i sits at position i + 1: row(0) waits
        // for a count above 1 and then scrolls to position 1.
        ServerRule.await(() -> list.getAdapter().getItemCount() > index + 1);
        list.scrollToPosition(index + 1);
        // The pass lets the scroll lay out and bind the holder; for an unbound position
        // findViewHolderForAdapterPosition returns null, and this line then fails.
        ServerRule.pass(100);
        return list.findViewHolderForAdapterPosition(index + 1).itemView;
    }

    interface Action {
        void run() throws Exception;
    }

    /** What the action starts from the screen. */
    static Intent started(Activity screen, Action action) throws Exception {
        // Empties the launches already recorded on this screen, so the intent waited for next is
        // the action's own; without this, an earlier launch would be returned.
        while (shadowOf(screen).getNextStartedActivity() != null) {
            // the ones started before
        }
        action.run();
        // A one-slot array lets the lambda store the intent, since a local captured by a lambda
        // must be effectively final.
        Intent[] next = new Intent[1];
        ServerRule.await(() -> (next[0] = shadowOf(screen).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The activity the action starts from the screen. */
    static Intent started(Activity screen, Action action, Class<?> activity) throws Exception {
        Intent next = started(screen, action);
        // Compares class names, so the launch must carry an explicit component; otherwise
        // getComponent is null.
        assertEquals(activity.getName(), next.getComponent().getClassName());
        return next;
    }

    Intent started(Action action, Class<?> activity) throws Exception {
        return started(main, action, activity);
    }

    /** The activity the action starts from the screen, built and shown. */
    static <T extends Activity> T open(Activity screen, Action action, Class<T> activity) throws Exception {
        return Robolectric.buildActivity(activity, started(screen, action, activity)).setup().get();
    }

    static void comment(JSONObject user, Object dynamicId, String text) throws Exception {
        // dynamicId is joined in unquoted, so a long and its decimal string give the same param.
        ServerRule.call(user, "/api/comment/add", "param", "{dynamicId:" + dynamicId + ",text:'" + text + "'}");
    }

    /** The media players made from now on; every clip (a device) can be played. */
    static List<MediaPlayer> players() {
        List<MediaPlayer> players = new ArrayList<>();
        // The create listener is static, so each call replaces the last one, and only players
        // created afterwards are added to the returned list.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        // Every source reports a 5000 ms duration and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(5000, 0));
        return players;
    }

    /** The URL of a file someone uploaded. */
    static String media(String name) {
        Uploads.files.put(name, new byte[]{0, 0, 0, 24});
        return "http://127.0.0.1:" + StubServer.PORT + "/media/" + name;
    }

    String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
