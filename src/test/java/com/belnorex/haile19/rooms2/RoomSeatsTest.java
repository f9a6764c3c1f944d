/*
 * Drives the room screen under Robolectric against an in-process stub server, checking each result
 * on screen and in the server's state. setUp signs in user 1, logs the IM client in, waits for the
 * audio session and makes the other member. enter() then has an owner create a room that both
 * members join, and builds RoomActivity from the intent the app starts off a search screen. Taps
 * go through real views and dialogs, found by walking view trees. Outcomes are also read from
 * RoomApis, Store, ProfileApis and Uploads, and from the messages the other member's IM client got
 * through the relay. Timing runs through ServerRule.await and pass, plus a paused Choreographer
 * for animations.
 */
package com.belnorex.haile19.rooms2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.belnorex.haile19.AppGlobals;
import com.belnorex.haile19.MCApplication;
import com.belnorex.haile19.R;
import com.belnorex.haile19.ServerRule;
import com.belnorex.haile19.activity.HugUserActivity;
import com.belnorex.haile19.activity.RoomActivity;
import com.belnorex.haile19.activity.SearchActivity;
import com.belnorex.haile19.audio.AvControl;
import com.belnorex.haile19.manager.ChatManager;
import com.belnorex.haile19.model.UserModel;
import com.belnorex.haile19.model.room.group.GroupChatDo;
import com.luck.picture.lib.PictureSelectorActivity;
import com.tencent.TIMConversation;
import com.tencent.TIMConversationType;
import com.tencent.TIMCustomElem;
import com.tencent.TIMManager;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.Predicate;

import stubserver.ImRelay;
import stubserver.ProfileApis;
import stubserver.RoomApis;
import stubserver.Store;
import stubserver.StubServer;
import stubserver.Uploads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Voice rooms II: seats, mic, seat controls, the user card, gifts, room chat, emoji, props, atmosphere. */
@RunWith(RobolectricTestRunner.class)
public class RoomSeatsTest {

    /**
     * Seat views in display order; seat(n) maps the 1-based seat number n to SEATS[n - 1], so
     * seat(1) is R.id.seat_1 and only 1 to 8 are valid.
     */
    static final int[] SEATS = {R.id.seat_1, R.id.seat_2, R.id.seat_3, R.id.seat_4, R.id.seat_5, R.id.seat_6, R.id.seat_7, R.id.seat_8};

    /**
     * The signed-in user the app runs as, set in setUp from ServerRule.signIn(1).
     */
    UserModel me;
    /** The other member in the room, played through stubs/server. */
    JSONObject other;
    /**
     * Room id from the /api/group/create reply in enter(); every later server call and the IM
     * group conversation use it as a string.
     */
    int gid;
    /**
     * Built in enter() from the intent the app started; null until enter() has run.
     */
    RoomActivity room;

    @After
    public void settle() throws Exception {
        ServerRule.settle();    // an answer that came after the test would act on the next test's app
    }

    @Before
    public void setUp() throws Exception {
        // The stub server must be up before signing in, since signIn, loginIm and the audio
        // session all reach it.
        ServerRule.start();
        // Granted on the shadow application before anything runs, so permission checks for phone
        // state pass in every test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
        me = ServerRule.signIn(1);
        // IM login uses the user id as a string and the usersig from signIn; the wait below holds
        // the test until the audio session is active, which the mic and wave tests rely on.
        ChatManager.getInstance().loginIm("" + me.getUserId(), me.getUsersig());
        ServerRule.await(() -> AvControl.getInstance().isSessionActive());
        // A fresh server-side user; tests match its nick on seats and cards, so the nick must stay
        // as given.
        other = Store.newUser(null, null, "小红", 2);
    }

    /** The owner's room, which the owner and the other member are in; the app enters it from a screen. */
    void enter(JSONObject owner) throws Exception {
        // The owner creates the room and the groupId of the reply becomes gid. Both members join
        // on the server, and the other member also joins the IM group so that received() later
        // finds the room's messages in its client.
        gid = ((JSONObject) ServerRule.call(owner, "/api/group/create", "name", "夜聊", "tagId", "1")).getIntValue("groupId");
        ServerRule.call(owner, "/api/group/join", "groupId", "" + gid);
        ServerRule.call(other, "/api/group/join", "groupId", "" + gid);
        im(other, "group/join", "group", "" + gid);
        // A real starting screen is needed because enterGroupRoom starts the room from an
        // activity; the intent it started is replayed into a built RoomActivity.
        SearchActivity from = Robolectric.buildActivity(SearchActivity.class).setup().get();
        MCApplication.getInstance().enterGroupRoom(from, gid, "");
        ServerRule.await(() -> shadowOf(from).peekNextStartedActivity() != null);
        // The seat list before the room page loads; the wait below compares by identity, so it
        // passes only once a new list of 8 seats has replaced this one.
        List<?> entered = AppGlobals.currentRoom.getGroupSeats();
        room = Robolectric.buildActivity(RoomActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        // the voice page loads the seats again (GroupMemberTask); a late reply would undo a seat taken before it
        ServerRule.await(() -> AppGlobals.currentRoom.getGroupSeats() != entered && AppGlobals.currentRoom.getGroupSeats().size() == 8);
    }

    /**
     * Waits until the room's SEAT messages (as many as given) have reached the app's IM client and its
     * listeners, as they have before a user's next tap: one that came after my next seat change would
     * put me back on the seat I left.
     */
    void seatMessagesArrived(int count) throws Exception {
        // The app's own IM conversation for the room; only its last 100 messages are scanned, so a
        // count above 100 would never be reached.
        TIMConversation group = TIMManager.getInstance().getConversation(TIMConversationType.Group, "" + gid);
        // Counts custom elements whose UTF-8 JSON payload has type 13, the SEAT message; after
        // taking seat 3, for example, a count of 1 is reached once that one message is in.
        ServerRule.await(() -> group.getLastMsgs(100).stream().filter(m -> m.getElement(0) instanceof TIMCustomElem
                && JSON.parseObject(new String(((TIMCustomElem) m.getElement(0)).getData(), java.nio.charset.StandardCharsets.UTF_8)).getIntValue("type") == 13).count() >= count);
        // A pass of 0 ms runs the main loop's pending work, so the listeners have handled the
        // messages before the test taps again.
        ServerRule.pass(0);
    }

    /** A tap on a view of the room; ButterKnife's listeners take one tap per pass of the main loop. */
    static void click(View view) {
        // Passing 1 ms first runs the main loop once, so a tap right after an earlier one is not
        // dropped.
        ServerRule.pass(1);
        view.performClick();
    }

    View seat(int index) {
        // The index is 1-based; 0 or 9 throw ArrayIndexOutOfBoundsException.
        return room.findViewById(SEATS[index - 1]);
    }

    /** The nick shown on a seat, null when nobody shows there. */
    String nick(int index) {
        TextView nick = seat(index).findViewById(R.id.text_guest_nick);
        // A nick view that is INVISIBLE or GONE counts as empty, whatever text it still holds.
        return nick.getVisibility() == View.VISIBLE ? nick.getText().toString() : null;
    }

    boolean shows(int id) {
        // Searches the whole window, so the id may sit in any layer of the room; findViewById
        // gives the first match.
        return shows(room.getWindow().getDecorView(), id);
    }

    boolean shows(View root, int id) {
        // Throws NullPointerException when no view with this id is under root.
        return root.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** The showing dialog (the latest) that holds this view, once there is one. */
    static Dialog dialog(int id) throws Exception {
        // shown() scans afresh on each call, so it is called again once the wait has passed.
        ServerRule.await(() -> shown(id, null) != null);
        return shown(id, null);
    }

    /** Taps the item or button with this text in the dialogs showing. */
    static void tap(String text) throws Exception {
        ServerRule.await(() -> shown(0, text) != null);
        // The wait guarantees at least one match; when several views share the text, get(0) takes
        // the first in tree order.
        all(shown(0, text).getWindow().getDecorView(), v -> v instanceof TextView && text.equals(((TextView) v).getText().toString())).get(0).performClick();
    }

    static Dialog shown(int id, String text) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        // Walks from the newest dialog back, so the latest wins when several hold the view.
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            View root = dialogs.get(i).getWindow().getDecorView();
            // Dismissed dialogs stay in ShadowDialog's list, so isShowing filters them out. With
            // text null the id is matched; otherwise only exact TextView text counts and id is
            // ignored, which is why tap passes 0.
            if (dialogs.get(i).isShowing() && !all(root, v -> text == null ? v.getId() == id
                    : v instanceof TextView && text.equals(((TextView) v).getText().toString())).isEmpty()) {
                return dialogs.get(i);
            }
        }
        // Null when no showing dialog matches.
        return null;
    }

    /** The views under root that match. */
    static List<View> all(View root, Predicate<View> match) {
        List<View> found = new ArrayList<>();
        // Root is tested before its children, so results come in depth-first preorder and get(0)
        // is the topmost match.
        if (match.test(root)) {
            found.add(root);
        }
        // The loop runs only for ViewGroups; a plain View ends the recursion.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            found.addAll(all(((ViewGroup) root).getChildAt(i), match));
        }
        return found;
    }

    /**
     * Pauses the drawing frames, so that animations (the waves repeat for ever) wait for the clock,
     * and lets the clock run in steps of 20 ms until the condition holds.
     */
    static void frameByFrame(Callable<Boolean> condition) throws Exception {
        // Pausing is not undone here; tests that later need animations to run freely call
        // setPaused(false) themselves.
        ShadowChoreographer.setPaused(true);
        ServerRule.await(() -> {
            // Each try advances the clock 20 ms, so a condition that turns true after 1 s of
            // animation takes about 50 tries.
            ServerRule.pass(20);
            return condition.call();
        });
    }

    /** Lays the view out on a phone-sized screen. */
    static void lay(View view) {
        // EXACTLY specs force 1080 x 1920 whatever the view's own layout params are. A
        // RecyclerView creates its view holders only after layout, which tapRow and the chat test
        // rely on.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** Taps the row at a position of a list, once it is laid out. */
    static void tapRow(RecyclerView list, int position) throws Exception {
        // The adapter must hold more than position items; position 3 needs at least 4.
        ServerRule.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        lay(list);
        // After lay() a holder exists only for rows that fit in 1920 px; a row further down gives
        // null here.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** The first page of a kind that the pager shows, once it is there. */
    static <T extends View> T page(ViewPager pager, Class<T> type) throws Exception {
        // Any depth under the pager counts and get(0) is the first in tree order, which need not
        // be the page the pager has selected.
        ServerRule.await(() -> !all(pager, type::isInstance).isEmpty());
        return type.cast(all(pager, type::isInstance).get(0));
    }

    /** A call of the other member's IM client to the relay; the reply. */
    static JSONObject im(JSONObject user, String op, String... kv) throws Exception {
        // The body carries the acting user's id and the extra key/value pairs; kv must have an
        // even length, or kv[i + 1] throws.
        JSONObject body = new JSONObject();
        body.put("user", user.getString("userId"));
        for (int i = 0; i < kv.length; i += 2) {
            body.put(kv[i], kv[i + 1]);
        }
        // Setting doOutput makes HttpURLConnection send a POST to the stub server's /im/<op>
        // route. Reading the input stream sends the request and throws IOException on an error
        // status.
        java.net.HttpURLConnection http = (java.net.HttpURLConnection) new java.net.URL("http://127.0.0.1:" + StubServer.PORT + "/im/" + op).openConnection();
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/json");
        http.getOutputStream().write(body.toJSONString().getBytes("UTF-8"));
        return JSON.parseObject(new String(http.getInputStream().readAllBytes(), "UTF-8"));
    }

    /** The room messages (GroupChatDo) of a type that reached the user's IM client. */
    static List<JSONObject> received(JSONObject user, int type) throws Exception {
        List<JSONObject> chats = new ArrayList<>();
        // Polls from 0, so each call returns every message the user's client ever got, not only
        // new ones; sizes are running totals.
        for (Object m : im(user, "poll", "after", "0").getJSONArray("messages")) {
            // Only the first element's data is parsed as the room message.
            JSONObject chat = JSON.parseObject(((JSONObject) m).getJSONArray("elems").getJSONObject(0).getString("data"));
            if (chat.getIntValue("type") == type) {
                chats.add(chat);
            }
        }
        return chats;
    }

    @Test
    public void takeMoveAndLeaveASeat() throws Exception {
        enter(Store.newUser(null, null, "房主", 2));

        seat(3).performClick();
        ServerRule.await(() -> me.getNick().equals(nick(3)));
        assertTrue(shows(R.id.btn_mic));
        // Waits for the first SEAT message before moving; a late copy of it would put me back on
        // seat 3.
        seatMessagesArrived(1);
        seat(5).performClick();
        ServerRule.await(() -> me.getNick().equals(nick(5)) && nick(3) == null);
        // seatOf gives the 1-based seat on the server, 5 here.
        assertEquals(5, RoomApis.seatOf(RoomApis.rooms.get(gid), me.getUserId()));

        seat(5).performClick(); // my own card: leave the seat
        // On my own card this button leaves the seat.
        dialog(R.id.btn_silence_guest).findViewById(R.id.btn_silence_guest).performClick();
        ServerRule.await(() -> nick(5) == null && !shows(R.id.btn_mic));
        // seatOf gives 0 when the user holds no seat.
        assertEquals(0, RoomApis.seatOf(RoomApis.rooms.get(gid), me.getUserId()));

        List<JSONObject> seen = received(other, 13); // the other member saw: took 3, moved 3 -> 5, left 5
        assertEquals(3, seen.size());
        // The move message lists two changes: seat 3 emptied (userId 0), then me on the new seat.
        JSONArray moved = seen.get(1).getJSONObject("body").getJSONArray("chatUsers");
        assertEquals(3, moved.getJSONObject(0).getIntValue("index"));
        assertEquals(0, moved.getJSONObject(0).getLongValue("userId"));
        assertEquals(me.getUserId(), moved.getJSONObject(1).getLongValue("userId"));
        assertEquals(5, seen.get(2).getJSONObject("body").getJSONArray("chatUsers").getJSONObject(0).getIntValue("index"));
    }

    @Test
    public void ownerHugsLocksMutesAndTakesOffASeat() throws Exception {
        enter(Store.user(me.getUserId()));

        seat(2).performClick();
        tap("抱用户上麦");
        // The hug screen is built from the intent the menu started; its first row is the other
        // member.
        Intent next = shadowOf(room).getNextStartedActivity();
        HugUserActivity hug = Robolectric.buildActivity(HugUserActivity.class, next).setup().get();
        tapRow(hug.findViewById(R.id.recyclerview_list), 0);
        ServerRule.await(() -> hug.isFinishing() && "小红".equals(nick(2)));

        seat(4).performClick();
        tap("封闭座位");
        ServerRule.await(() -> shows(seat(4), R.id.image_lock));
        seat(4).performClick();
        tap("解封座位");
        // Unlocking also brings back the empty-seat icon.
        ServerRule.await(() -> !shows(seat(4), R.id.image_lock) && shows(seat(4), R.id.image_sit));
        seat(4).performClick();
        tap("禁止发音");
        ServerRule.await(() -> shows(seat(4), R.id.icon_mute_mic));
        // seats is 0-based on the server, so seats[3] is seat 4; sound 1 goes with the mute icon
        // shown.
        assertEquals(1, RoomApis.rooms.get(gid).seats[3].getIntValue("sound"));

        seat(2).performClick(); // the member's card: off the seat
        dialog(R.id.btn_leave_seat).findViewById(R.id.btn_leave_seat).performClick();
        ServerRule.await(() -> nick(2) == null);
        assertEquals(0, RoomApis.seatOf(RoomApis.rooms.get(gid), other.getLongValue("userId")));
    }

    @Test
    public void closedSeatsAndPropsOffTheSeatsAreRefused() throws Exception {
        JSONObject owner = Store.newUser(null, null, "房主", 2);
        enter(owner);
        // The owner locks seat 7 (state 1) on the server directly; the app learns of it only from
        // the room's messages.
        ServerRule.call(owner, "/api/group/seat/state/update", "groupId", "" + gid, "index", "7", "state", "1");
        ServerRule.await(() -> shows(seat(7), R.id.image_lock));
        seat(7).performClick();
        // A tap on a locked seat only toasts.
        assertEquals("座位已封闭", ServerRule.toast());

        click(room.findViewById(R.id.btn_room_emoji));
        View props = page(dialog(R.id.viewpager).findViewById(R.id.viewpager), com.belnorex.haile19.dialog.room.RoomPropView.class);
        tapRow(props.findViewById(R.id.recyclerView_grid), 3); // 壹与菊花
        ServerRule.await(() -> "上麦后才能使用".equals(ServerRule.toast()));
        // The refused prop did not put me on a seat.
        assertEquals(0, RoomApis.seatOf(RoomApis.rooms.get(gid), me.getUserId()));
    }

    @Test
    public void memberPutOnASeatGetsTheDialogAndLeaves() throws Exception {
        JSONObject owner = Store.newUser(null, null, "房主", 2);
        enter(owner);

        // The owner holds seat 6 for me; the app shows me there and opens a dialog whose button
        // leaves the seat.
        ServerRule.call(owner, "/api/group/seat/hold", "groupId", "" + gid, "index", "6", "tuid", "" + me.getUserId());
        ServerRule.await(() -> me.getNick().equals(nick(6)));
        tap("下麦");
        ServerRule.await(() -> nick(6) == null);
        assertEquals(0, RoomApis.seatOf(RoomApis.rooms.get(gid), me.getUserId()));
    }

    /** The speaking waves that play. */
    List<View> waving() {
        // Only wave1 views with an animation set count; each seat and the host has one.
        return all(room.getWindow().getDecorView(), v -> v.getId() == R.id.wave1 && v.getAnimation() != null);
    }

    @Test
    public void micSpeakerAndSpeakingWaves() throws Exception {
        JSONObject owner = Store.newUser(null, null, "房主", 2);
        enter(owner);
        ServerRule.call(owner, "/api/group/seat/hold", "groupId", "" + gid, "index", "1", "tuid", "" + me.getUserId());
        // Confirms the dialog shown when put on a seat, after which the mic button shows.
        tap("开始聊天");
        View mic = room.findViewById(R.id.btn_mic);
        assertTrue(mic.getVisibility() == View.VISIBLE && !shows(seat(1), R.id.icon_mute_mic));
        click(mic); // off
        assertTrue(shows(seat(1), R.id.icon_mute_mic));
        click(mic); // on again
        assertFalse(shows(seat(1), R.id.icon_mute_mic));

        // Each pick needs the more menu opened again: first earpiece, then speaker.
        click(room.findViewById(R.id.more));
        tap("切换到听筒");
        click(room.findViewById(R.id.more));
        tap("切换到扬声器");

        // The other member takes seat 2 itself through the server, with sound 0.
        ServerRule.call(other, "/api/group/seat/on", "groupId", "" + gid, "index", "2", "sound", "0", "oldIndex", "-1");
        ServerRule.await(() -> "小红".equals(nick(2)));
        // Reports both users as speaking; the first argument is passed as given.
        AvControl.getInstance().getAvContext().reportEndpoints(5, other.getString("userId"), owner.getString("userId"));
        frameByFrame(() -> waving().size() == 2); // the other member's seat and the host
        assertTrue(waving().contains(seat(2).findViewById(R.id.wave1)));
        // A report with 6 for the other member only: its wave on seat 2 stops while the host's
        // plays on.
        AvControl.getInstance().getAvContext().reportEndpoints(6, other.getString("userId"));
        frameByFrame(() -> waving().size() == 1 && !waving().contains(seat(2).findViewById(R.id.wave1)));
        // The second and third rings start on timers (1 s, 2 s) that going quiet does not stop; once
        // they have, all go quiet, so that no ring plays on into the next test.
        Thread.sleep(2100);
        // The same report for both users stops every wave.
        AvControl.getInstance().getAvContext().reportEndpoints(6, other.getString("userId"), owner.getString("userId"));
        frameByFrame(() -> all(room.getWindow().getDecorView(), v -> v.getAnimation() != null).isEmpty());
    }

    @Test
    public void userCardFollowFlowerAndGiftPanel() throws Exception {
        enter(Store.newUser(null, null, "房主", 2));
        // The other member sits on seat 1 so that its card opens from there.
        ServerRule.call(other, "/api/group/seat/on", "groupId", "" + gid, "index", "1", "sound", "0", "oldIndex", "-1");
        ServerRule.await(() -> "小红".equals(nick(1)));

        seat(1).performClick();
        Dialog card = dialog(R.id.btn_atten);
        assertEquals("小红", ((TextView) card.findViewById(R.id.nick)).getText().toString());
        card.findViewById(R.id.btn_atten).performClick();
        // The button's text changes only after the server accepts; the store then lists the
        // follow.
        ServerRule.await(() -> "取消关注".equals(((TextView) card.findViewById(R.id.btn_atten)).getText().toString()));
        assertTrue(Store.followed(me.getUserId()).contains(other.getLongValue("userId")));

        card.findViewById(R.id.btn_send_flower).performClick();
        // Sending a flower closes the card and counts one flower on the server.
        ServerRule.await(() -> !card.isShowing() && ProfileApis.flowers.getOrDefault(other.getLongValue("userId"), 0) == 1);
        seat(1).performClick();
        TextView flower = dialog(R.id.btn_send_flower).findViewById(R.id.btn_send_flower);
        // On the reopened card the flower button shows a 04:xx or 05:xx countdown and stays
        // disabled.
        ServerRule.await(() -> flower.getText().toString().matches("0[45]:\\d\\d"));
        assertFalse(flower.isEnabled());

        flower.getRootView().findViewById(R.id.btn_send_gift).performClick();
        // The gift panel is a PopupWindow, found as the application's latest one and addressed to
        // the card's user.
        PopupWindow gifts = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(gifts.isShowing());
        assertEquals("小红", ((TextView) gifts.getContentView().findViewById(R.id.tv_to_give_name)).getText().toString());
    }

    /** Picks the first gift of the open gift panel. */
    static void pickFirstGift(View panel) throws Exception {
        GridView grid = page(panel.findViewById(R.id.gift_pager), GridView.class);
        // The grid has no children until laid out.
        lay(grid);
        grid.getChildAt(0).performClick();
    }

    @Test
    public void sendGiftWithinTheBalance() throws Exception {
        JSONObject owner = Store.newUser(null, null, "房主", 2);
        enter(owner);
        // 100 gold buys exactly ten roses at 10 gold each, so the balance ends at 0 and the second
        // gift below is refused.
        Store.user(me.getUserId()).put("gold", 100);
        AppGlobals.lastRefreshTime = 100; // the balance as the main screen's GoldRequest left it
        ServerRule.pass(3000); // the seats' places for the gift animation are measured
        // The voice page's message list, where the sent gift appears as type 5.
        BGARecyclerViewAdapter<GroupChatDo> chats = (BGARecyclerViewAdapter<GroupChatDo>) ((RecyclerView) room.findViewById(R.id.recyclerview_message)).getAdapter();

        click(room.findViewById(R.id.btn_gift)); // to the host by default
        View panel = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("房主", ((TextView) panel.findViewById(R.id.tv_to_give_name)).getText().toString());
        panel.findViewById(R.id.btn_give).performClick();
        // Give with no gift picked only toasts.
        assertEquals("请选择礼物", ServerRule.toast());
        pickFirstGift(panel); // 玫瑰, 10 gold
        assertEquals(View.GONE, panel.findViewById(R.id.gift_loading_progress).getVisibility()); // loaded, the spinner is gone
        panel.findViewById(R.id.layout_give_number).performClick();
        // Item 1 of the number list gives 10 roses: 10 x 10 gold = 100, the whole balance.
        shadowOf((android.widget.ListView) panel.findViewById(R.id.list_number)).performItemClick(1); // 10 of them
        panel.findViewById(R.id.btn_give).performClick();

        frameByFrame(() -> chats.getItemCount() > 0 && chats.getItem(chats.getItemCount() - 1).getType() == 5); // the gift in the list
        assertTrue(((ViewGroup) room.findViewById(R.id.frame_anim)).getChildCount() > 0); // it flies from me to the host
        // Lets the gift animation run freely for 5 s.
        ShadowChoreographer.setPaused(false);
        ServerRule.pass(5000);
        // Waits until the app has reset lastRefreshTime to 0 after the gift.
        ServerRule.await(() -> AppGlobals.lastRefreshTime == 0);
        assertEquals(0, Store.user(me.getUserId()).getLongValue("gold"));
        // One gift message (type 5) reached the other member for all ten roses.
        assertEquals(1, received(other, 5).size());

        click(room.findViewById(R.id.btn_gift));
        panel = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        pickFirstGift(panel);
        panel.findViewById(R.id.btn_give).performClick();
        // With 0 gold left the same pick is refused.
        assertEquals("余额不足请充值", ServerRule.toast());
    }

    @Test
    public void roomChatTextPictureAndOnlineMembers() throws Exception {
        enter(Store.newUser(null, null, "房主", 2));
        click(room.findViewById(R.id.btn_room_chat));
        RecyclerView list = room.findViewById(R.id.recyclerview_msg);
        EditText input = room.findViewById(R.id.ed_content);
        // Later counts are compared with this baseline, not with zero.
        int before = list.getAdapter().getItemCount();

        // Only spaces: the wait below for exactly one new item shows that nothing is added for it.
        input.setText("   ");
        click(room.findViewById(R.id.btn_send));
        input.setText("大家好");
        click(room.findViewById(R.id.btn_send));
        ServerRule.await(() -> list.getAdapter().getItemCount() == before + 1);
        // The input is cleared after a send.
        assertEquals("", input.getText().toString());
        List<JSONObject> texts = received(other, 1);
        assertEquals(1, texts.size());
        assertEquals("大家好", texts.get(0).getJSONObject("body").getString("text"));
        RecyclerView voice = room.findViewById(R.id.recyclerview_message);
        lay(voice); // the voice page shows it too
        TextView said = voice.findViewHolderForAdapterPosition(voice.getAdapter().getItemCount() - 1).itemView.findViewById(R.id.text_content);
        assertEquals("大家好", said.getText().toString());

        // A type 1 text shaped like the app's own, sent into the group as the other member through
        // the relay.
        JSONObject hello = JSON.parseObject("{\"type\":1,\"body\":{\"text\":\"欢迎\"}}");
        hello.put("user", JSON.parseObject("{\"nick\":\"小红\",\"sex\":2}").fluentPut("userId", other.getLongValue("userId"))
                .fluentPut("levelPrivilegeModel", texts.get(0).getJSONObject("user").get("levelPrivilegeModel"))); // as this app sends it
        ImRelay.sendGroup("" + gid, other.getString("userId"), hello.toJSONString());
        ServerRule.await(() -> list.getAdapter().getItemCount() == before + 2);
        lay(list);
        View received = list.findViewHolderForAdapterPosition(before + 1).itemView; // a received text is never sent or resent
        assertEquals(View.GONE, received.findViewById(R.id.image_progress).getVisibility());
        assertEquals(View.GONE, received.findViewById(R.id.btn_resend).getVisibility());
        ViewGroup message = received.findViewById(R.id.layout_message);
        assertEquals(message.getWidth(), message.getChildAt(0).getWidth()); // the text's row takes the list's width

        click(room.findViewById(R.id.layout_photo));
        // The picker is built from the started intent; its album request is answered with a 120 x
        // 90 JPEG written to the app's files.
        PictureSelectorActivity picker = Robolectric.buildActivity(PictureSelectorActivity.class, shadowOf(room).getNextStartedActivity()).setup().get();
        ShadowActivity.IntentForResult album = shadowOf(picker).getNextStartedActivityForResult();
        File picked = new File(room.getFilesDir(), "album.jpg");
        Bitmap bitmap = Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(picked)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(picker).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // Picture messages have type 2; the list gains its third new item for the sent picture.
        ServerRule.await(() -> received(other, 2).size() == 1 && list.getAdapter().getItemCount() == before + 3);
        String url = received(other, 2).get(0).getJSONObject("body").getString("imgUrl");
        // The uploaded file is found by the name after "/media/" in imgUrl; 7 is the length of
        // "/media/".
        assertNotNull(Uploads.files.get(url.substring(url.indexOf("/media/") + 7)));

        click(room.findViewById(R.id.tab_online));
        RecyclerView online = room.findViewById(R.id.list_online);
        ServerRule.await(() -> online.getAdapter().getItemCount() == 3); // the owner, the other member and me
        assertFalse(list.isShown()); // one tab at a time
    }

    @Test
    public void bigEmojiPropsAndAtmosphere() throws Exception {
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Every player reports a 500 ms length, so sounds end quickly; each created player's
        // shadow is kept in creation order.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        enter(Store.user(me.getUserId()));

        click(room.findViewById(R.id.btn_room_emoji)); // the owner's box: 表情
        // The same tab of the box is opened before each pick.
        dialog(R.id.layout_2).findViewById(R.id.layout_2).performClick();
        tapRow(page(dialog(R.id.viewpager).findViewById(R.id.viewpager), RecyclerView.class), 0);
        ServerRule.await(() -> shows(R.id.image_emoji));

        click(room.findViewById(R.id.btn_room_emoji));
        dialog(R.id.layout_2).findViewById(R.id.layout_2).performClick();
        View props = page(dialog(R.id.viewpager).findViewById(R.id.viewpager), com.belnorex.haile19.dialog.room.RoomPropView.class);
        tapRow(props.findViewById(R.id.recyclerView_grid), 1); // 骰子
        ImageView dice = room.findViewById(R.id.image_prop);
        frameByFrame(() -> dice.getDrawable() != null);
        // The dice result is read from my own IM client (type 11, the prop message); the face
        // shown must be the game_dice_<result> animation.
        int result = received(Store.user(me.getUserId()), 11).get(0).getJSONObject("body").getIntValue("result");
        int face = room.getResources().getIdentifier("game_dice_" + result, "anim", room.getPackageName());
        assertEquals(face, shadowOf(dice.getDrawable()).getCreatedFromResId());
        ShadowChoreographer.setPaused(false);
        // After 3 s of free-running time the prop image is hidden again.
        ServerRule.pass(3000);
        assertFalse(shows(R.id.image_prop));

        click(room.findViewById(R.id.btn_atmosphere));
        ((ViewGroup) room.findViewById(R.id.arc_menu_atmosphere)).getChildAt(0).performClick(); // 笑声
        ServerRule.await(() -> players.size() == 1);
        assertEquals(R.raw.atmosphere_laugh, players.get(0).getSourceResId());
        // The other member is made an admin on the server before it plays an atmosphere sound.
        RoomApis.rooms.get(gid).admins.add(other.getLongValue("userId"));
        // Index 3 gives the cheer sound, which the app loads and starts on the other member's
        // message.
        ServerRule.call(other, "/api/group/atmosphere/use", "groupId", "" + gid, "index", "3");
        ServerRule.await(() -> players.size() == 2);
        assertEquals(R.raw.atmosphere_cheer, players.get(1).getSourceResId());
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(1).getState());
    }
}
