/*
 * Robolectric tests of the voice-room flows, run against the stub server behind ServerRule. They
 * cover creating, entering (locked rooms too), leaving, closing, kicking, the floating window,
 * settings, locking, reports, admins, the contribution rank and music search. Each test starts the
 * server, signs in, often seeds Store or RoomApis directly, drives the screens, then checks both
 * the views and the server's room state. enter records the from and room controllers that
 * backToFloatingWindow later drives. AppGlobals.currentRoom is the app-wide room, and it is null
 * whenever no room is open.
 */
package com.belnorex.haile19.rooms;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.belnorex.haile19.AppGlobals;
import com.belnorex.haile19.MCApplication;
import com.belnorex.haile19.R;
import com.belnorex.haile19.ServerRule;
import com.belnorex.haile19.activity.RoomActivity;
import com.belnorex.haile19.activity.MusicSearchActivity;
import com.belnorex.haile19.activity.RoomCreateActivity;
import com.belnorex.haile19.activity.RoomInfoActivity;
import com.belnorex.haile19.activity.RoomSetAdminActivity;
import com.belnorex.haile19.activity.RoomSetAdminListActivity;
import com.belnorex.haile19.activity.RoomSettingActivity;
import com.belnorex.haile19.activity.SearchActivity;
import com.belnorex.haile19.adapter.RoomRankAdapter;
import com.belnorex.haile19.audio.AvControl;
import com.belnorex.haile19.manager.ChatManager;
import com.belnorex.haile19.model.UserModel;
import com.tencent.TIMManager;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stubserver.RoomApis;
import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RoomsTest {

    @After
    public void settle() throws Exception {
        ServerRule.settle();    // an answer that came after the test would act on the next test's app
    }

    @Before
    public void setUp() throws Exception {
        // A fresh stub server for every test; the READ_PHONE_STATE grant is in place before any
        // screen is built.
        ServerRule.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
    }

    /** Signs in and logs in to IM and AV, as the app does after login. */
    static UserModel online(int sex) throws Exception {
        // Signs in first, because the IM login needs the user's id and usersig.
        UserModel me = ServerRule.signIn(sex);
        ChatManager.getInstance().releaseAvSession();   // the AV session of an earlier test's app
        ChatManager.getInstance().loginIm("" + me.getUserId(), me.getUsersig());
        // Waits until both the IM login user is this user and the AV session is active, since
        // entering a room needs both. The extra 100 ms lets the remaining login callbacks run.
        ServerRule.await(() -> ("" + me.getUserId()).equals(TIMManager.getInstance().getLoginUser()) && AvControl.getInstance().isSessionActive());
        ServerRule.pass(100);
        return me;
    }

    /** Taps a view, then lets ButterKnife's click debounce end. */
    static void click(View view) {
        view.performClick();
        // One millisecond of passing time is enough here for the next click on the same screen to
        // be taken.
        ServerRule.pass(1);
    }

    /** The screen the room was entered from, and the room screen. */
    ActivityController<? extends android.app.Activity> from;
    /**
     * Both fields are set by enter and read by backToFloatingWindow, so that helper only works
     * after a room has been entered in the same test.
     */
    ActivityController<RoomActivity> room;

    /** Waits for the room entry to open RoomActivity from the given screen, starts it, loads its seats. */
    RoomActivity enter(ActivityController<? extends android.app.Activity> from) throws Exception {
        this.from = from;
        // peek first, so the intent stays queued until the wait is over and is then taken off
        // once.
        ServerRule.await(() -> shadowOf(from.get()).peekNextStartedActivity() != null);
        android.content.Intent next = shadowOf(from.get()).getNextStartedActivity();
        assertEquals(RoomActivity.class.getName(), next.getComponent().getClassName());
        // The room is built from the very intent the app started, keeping its extras.
        room = Robolectric.buildActivity(RoomActivity.class, next).setup();
        // Eight group seats are the sign that the room's data has loaded. Callers can read seats
        // and titles right after this returns.
        ServerRule.await(() -> AppGlobals.currentRoom.getGroupSeats() != null && AppGlobals.currentRoom.getGroupSeats().size() == 8);
        return room.get();
    }

    /** Another user's room, which that user has entered; returns its id. */
    static int othersRoom(JSONObject owner) throws Exception {
        // The room is created as the given owner with name 夜聊, which later tests compare against.
        // The owner then joins it, so they are a member before anyone else enters.
        int gid = ((JSONObject) ServerRule.call(owner, "/api/group/create", "name", "夜聊", "tagId", "2")).getIntValue("groupId");
        ServerRule.call(owner, "/api/group/join", "groupId", "" + gid);
        return gid;
    }

    /** Types a password into the password dialog, once it shows (after the loading one), and confirms it. */
    static void typePassword(String password) throws Exception {
        // A loading dialog may show first. Waiting for a showing dialog with btn_sure skips it and
        // finds the password dialog.
        ServerRule.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure) != null);
        // Collects the whole tree, then keeps only the EditTexts in tree order.
        List<View> edits = views(ShadowDialog.getLatestDialog().getWindow().getDecorView(), null);
        edits.removeIf(v -> !(v instanceof EditText));
        // One character goes into each box in order. For example, "4321" fills four boxes; a
        // password longer than the box count fails with IndexOutOfBoundsException.
        for (int i = 0; i < password.length(); i++) {
            ((EditText) edits.get(i)).setText(password.substring(i, i + 1));
        }
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure));
    }

    /** Taps the item or button with this text in the dialog on top. */
    static void tap(String text) {
        // Taps the first match in depth-first order; with no match, get(0) throws.
        views(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text).get(0).performClick();
    }

    /** The views under root (with this text, when given). */
    static List<View> views(View root, String text) {
        List<View> found = new ArrayList<>();
        // The && binds before ||: a null text adds every view, while a given text adds only
        // TextViews whose text equals it.
        if (text == null || root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            found.add(root);
        }
        // Children are visited after their parent, so the list is in tree pre-order.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            found.addAll(views(((ViewGroup) root).getChildAt(i), text));
        }
        return found;
    }

    /** Enters the room from a screen of the app, as its room rows and buttons do. */
    RoomActivity enter(int groupId) throws Exception {
        // SearchActivity serves as the screen the room is entered from, and enter(from) then waits
        // for it to start RoomActivity.
        ActivityController<SearchActivity> from = Robolectric.buildActivity(SearchActivity.class).setup();
        MCApplication.getInstance().enterGroupRoom(from.get(), groupId, "");
        return enter(from);
    }

    @Test
    public void createRoomEntersIt() throws Exception {
        UserModel me = online(1);
        ActivityController<RoomCreateActivity> controller = Robolectric.buildActivity(RoomCreateActivity.class).setup();
        RoomCreateActivity create = controller.get();
        View tags = create.findViewById(R.id.tag_view);
        // The tags come from the server, so the test waits for them before picking one.
        ServerRule.await(() -> ((ViewGroup) tags).getChildCount() > 0);

        ((EditText) create.findViewById(R.id.ed_room_name)).setText("周末一起聊");
        ((ViewGroup) tags).getChildAt(1).performClick();
        click(create.findViewById(R.id.btn_create));

        RoomActivity room = enter(controller);
        assertEquals("周末一起聊", ((TextView) room.findViewById(R.id.title_name)).getText().toString());
        assertEquals(me.getNick(), ((TextView) room.findViewById(R.id.text_nick)).getText().toString());
        // The signed-in user's own groupId is checked against the room now open, so creating must
        // have recorded the new room on the user.
        assertEquals(me.getGroupId().intValue(), AppGlobals.currentRoom.getGroup().getGroupId());
        // After creating, the create screen closes itself, leaving the room screen on top.
        assertTrue(create.isFinishing());
    }

    @Test
    public void createRoomInputChecks() throws Exception {
        UserModel me = online(1);
        RoomCreateActivity create = Robolectric.buildActivity(RoomCreateActivity.class).setup().get();
        EditText name = create.findViewById(R.id.ed_room_name);
        // Checks run in this order: empty name, names with banned words (two examples), then a
        // missing tag. Each click shows only the first failure.
        click(create.findViewById(R.id.btn_create));
        assertEquals("请输入房间名字", ServerRule.toast());
        name.setText("直播间");
        click(create.findViewById(R.id.btn_create));
        assertEquals("包含非法字符", ServerRule.toast());
        name.setText("来相亲吧");
        click(create.findViewById(R.id.btn_create));
        assertEquals("包含非法字符", ServerRule.toast());
        name.setText("周末一起聊");
        click(create.findViewById(R.id.btn_create));
        assertEquals("请选择房间标签", ServerRule.toast());
        // No room was ever created for the user, as its stored groupId is still 0.
        assertEquals(0, Store.user(me.getUserId()).getIntValue("groupId"));
    }

    @Test
    public void enterLockedRoomByNumberWithItsPassword() throws Exception {
        JSONObject owner = Store.newUser(null, null, "房主", 2);
        JSONObject guest = Store.newUser(null, null, "麦上的人", 1);
        int gid = othersRoom(owner);
        // Seats in RoomApis are indexed from 0 and the seat views from 1, so index 2 shows as
        // seat_3.
        RoomApis.rooms.get(gid).seats[2].put("userId", guest.getLongValue("userId"));
        // Locks the room with password 1234 through the server, before the test user is online.
        ServerRule.call(owner, "/api/group/update", "groupId", "" + gid, "lock", "1", "passwd", "1234");
        online(1);

        ActivityController<SearchActivity> controller = Robolectric.buildActivity(SearchActivity.class).setup();
        SearchActivity search = controller.get();
        ((EditText) search.findViewById(R.id.ed_content)).setText("" + gid);
        click(search.findViewById(R.id.more));
        ListView list = search.findViewById(R.id.list);
        // Searching by the room number should give exactly one row.
        ServerRule.await(() -> list.getAdapter().getCount() == 1);
        shadowOf(list).performItemClick(0);

        // A wrong password shows the error toast and leaves no current room. The same row can then
        // be tapped again.
        typePassword("4321");
        ServerRule.await(() -> "房间密码错误".equals(ServerRule.toast()));
        assertEquals(null, AppGlobals.currentRoom);

        shadowOf(list).performItemClick(0);
        // The right password lets entry go through, so enter finds RoomActivity started from the
        // search screen.
        typePassword("1234");
        RoomActivity room = enter(controller);
        assertEquals("房主", ((TextView) room.findViewById(R.id.text_nick)).getText().toString());
        assertEquals("麦上的人", ((TextView) room.findViewById(R.id.seat_3).findViewById(R.id.text_guest_nick)).getText().toString());
        // Entering adds the user to the server's member set for the room.
        assertTrue(RoomApis.rooms.get(gid).members.contains(AppGlobals.getCurrentUser().getUserId()));
    }

    @Test
    public void leaveRoomFromItsMenu() throws Exception {
        int gid = othersRoom(Store.newUser(null, null, "房主", 2));
        UserModel me = online(1);
        RoomActivity room = enter(gid);

        // The room's more menu offers leaving; the exit needs a confirm tap before the room
        // closes.
        click(room.findViewById(R.id.more));
        tap("退出房间");
        tap("确定");
        ServerRule.await(room::isFinishing);
        assertEquals(null, AppGlobals.currentRoom);
        // Leaving removes the user from the server's member set, not only from the app.
        assertFalse(RoomApis.rooms.get(gid).members.contains(me.getUserId()));
    }

    @Test
    public void ownerClosesRoomAndAllLeave() throws Exception {
        UserModel me = online(1);
        // The test user owns this room, because othersRoom runs as the user's own stored record.
        int gid = othersRoom(Store.user(me.getUserId()));
        JSONObject other = Store.newUser(null, null, "听众", 2);
        ServerRule.call(other, "/api/group/join", "groupId", "" + gid);
        RoomActivity room = enter(gid);

        // Owner's action: the dialog's layout_1 closes the room. Every member must then be gone,
        // including the other listener.
        click(room.findViewById(R.id.btn_room_emoji));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.layout_1));
        ServerRule.await(room::isFinishing);
        assertEquals(null, AppGlobals.currentRoom);
        assertTrue(RoomApis.rooms.get(gid).members.isEmpty());
    }

    @Test
    @Config(qualifiers = "h1500dp")     // room for two rows of the online list under the chat page's controls
    public void ownerKicksMemberFromOnlineList() throws Exception {
        UserModel me = online(1);
        int gid = othersRoom(Store.user(me.getUserId()));
        JSONObject other = Store.newUser(null, null, "捣乱的人", 2);
        ServerRule.call(other, "/api/group/join", "groupId", "" + gid);
        RoomActivity room = enter(gid);
        ((android.support.v4.view.ViewPager) room.findViewById(R.id.viewpager)).setCurrentItem(2);
        click(room.findViewById(R.id.tab_online));
        android.support.v7.widget.RecyclerView online = room.findViewById(R.id.list_online);
        ServerRule.await(() -> online.getChildCount() == 2);
        ServerRule.settle();    // the list loads on entry, on its page and on the tab: a late answer would bring the row back
        // Row 0 is the owner and has no kick button; row 1, the other member, does.
        assertFalse(online.getChildAt(0).findViewById(R.id.btn_T).isShown());
        assertTrue(online.getChildAt(1).findViewById(R.id.btn_T).isShown());

        click(online.getChildAt(1).findViewById(R.id.btn_T));
        ServerRule.await(() -> online.getAdapter().getItemCount() == 1);
        // After the kick, only the owner is left in the server's member set.
        assertEquals(Set.of(me.getUserId()), RoomApis.rooms.get(gid).members);
    }

    @Test
    public void kickedMemberLeavesTheRoom() throws Exception {
        JSONObject owner = Store.newUser(null, null, "房主", 2);
        int gid = othersRoom(owner);
        UserModel me = online(1);
        RoomActivity room = enter(gid);

        // The kick comes from the owner through the server, so the app learns of it only from the
        // room's messages.
        ServerRule.call(owner, "/api/group/member/kick", "groupId", "" + gid, "tuid", "" + me.getUserId());
        ServerRule.await(room::isFinishing);
        assertEquals(null, AppGlobals.currentRoom);
    }

    @Test
    public void kickedMemberLeavesTheRoomFromTheFloatingWindow() throws Exception {
        JSONObject owner = Store.newUser(null, null, "房主", 2);
        int gid = othersRoom(owner);
        UserModel me = online(1);
        // The back button closes the room screen while the room stays current, shown in the
        // floating window.
        click(enter(gid).findViewById(R.id.back));
        backToFloatingWindow();

        ServerRule.call(owner, "/api/group/member/kick", "groupId", "" + gid, "tuid", "" + me.getUserId());
        // The kick must both clear the current room and remove the floating window, with a toast
        // telling the user.
        ServerRule.await(() -> AppGlobals.currentRoom == null && floatingWindow() == null);
        assertEquals("你已被请出房间", ServerRule.toast());
    }

    @Test
    public void backKeepsRoomInFloatingWindow() throws Exception {
        int gid = othersRoom(Store.newUser(null, null, "房主", 2));
        UserModel me = online(1);
        click(enter(gid).findViewById(R.id.back));
        // backToFloatingWindow returns the window view that holds the room name.
        View window = backToFloatingWindow();
        assertEquals("夜聊", ((TextView) window.findViewById(R.id.text_room_name)).getText().toString());

        // Both events are stamped with the current uptime, and the up comes 50 ms after the down
        // at (5,5), so the window takes them as a tap that reopens the room.
        long now = android.os.SystemClock.uptimeMillis();
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 5, 5, 0));
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, 5, 5, 0));
        // 500 ms lets the reopening run before the current room is checked.
        ServerRule.pass(500);
        assertEquals(gid, AppGlobals.currentRoom.getGroup().getGroupId());
        // The same from screen starts the room again, so enter(from) reads that screen's queue.
        click(enter(from).findViewById(R.id.back));

        // btn_quit in the floating window leaves the room outright, so membership is gone too.
        click(backToFloatingWindow().findViewById(R.id.btn_quit));
        ServerRule.await(() -> AppGlobals.currentRoom == null && floatingWindow() == null);
        assertFalse(RoomApis.rooms.get(gid).members.contains(me.getUserId()));
    }

    /** The room screen closes and the screen under it comes back, showing the floating window. */
    View backToFloatingWindow() {
        // The room screen must already be finishing, then it is destroyed. The from screen goes
        // through pause and resume as if it had come back to the front, which is when the window
        // is shown.
        assertTrue(room.get().isFinishing());
        room.pause().stop().destroy();
        from.pause().resume();
        return floatingWindow();
    }

    static View floatingWindow() {
        // Scans the views that Robolectric's window manager holds. The floating window is the one
        // holding btn_quit; null means no window is shown.
        android.view.WindowManager wm = (android.view.WindowManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.WINDOW_SERVICE);
        for (View view : ((org.robolectric.shadows.ShadowWindowManagerImpl) org.robolectric.shadow.api.Shadow.extract(wm)).getViews()) {
            if (view.findViewById(R.id.btn_quit) != null) {
                return view;
            }
        }
        return null;
    }

    @Test
    public void roomSettingsSavedAndShown() throws Exception {
        UserModel me = online(1);
        int gid = othersRoom(Store.user(me.getUserId()));
        RoomActivity room = enter(gid);
        click(room.findViewById(R.id.more));
        tap("房间信息");
        // The room info screen is built from the intent the menu item started; its more button
        // then opens the settings screen.
        ActivityController<RoomInfoActivity> info = Robolectric.buildActivity(RoomInfoActivity.class, shadowOf(room).getNextStartedActivity()).setup();
        click(info.get().findViewById(R.id.more));
        android.content.Intent edit = shadowOf(info.get()).getNextStartedActivity();
        RoomSettingActivity setting = Robolectric.buildActivity(RoomSettingActivity.class, edit).setup().get();
        // The settings screen opens with the room's current name filled in.
        assertEquals("夜聊", ((EditText) setting.findViewById(R.id.ed_room_name)).getText().toString());

        ((EditText) setting.findViewById(R.id.ed_room_name)).setText("深夜电台");
        ((EditText) setting.findViewById(R.id.ed_room_talk)).setText("聊聊音乐");
        ((EditText) setting.findViewById(R.id.ed_room_explain)).setText("每晚十点");
        click(setting.findViewById(R.id.save));
        ServerRule.await(setting::isFinishing);
        // Feeds RESULT_OK back to the info screen under the settings intent, so the info screen
        // reloads what was saved.
        shadowOf(info.get()).receiveResult(edit, android.app.Activity.RESULT_OK, null);
        assertEquals("聊聊音乐", ((TextView) info.get().findViewById(R.id.room_topic)).getText().toString());
        assertEquals("每晚十点", ((TextView) info.get().findViewById(R.id.room_explain)).getText().toString());
        // The server holds the new name, and the open room shows the new topic and title once its
        // update message comes in.
        assertEquals("深夜电台", RoomApis.rooms.get(gid).group.getString("name"));
        // the room hears UPDATE
        ServerRule.await(() -> "聊聊音乐".equals(((TextView) room.findViewById(R.id.text_topic)).getText().toString()));
        assertEquals("深夜电台", ((TextView) room.findViewById(R.id.title_name)).getText().toString());
    }

    @Test
    public void lockAndUnlockRoomWithPassword() throws Exception {
        UserModel me = online(1);
        int gid = othersRoom(Store.user(me.getUserId()));
        RoomActivity room = enter(gid);
        click(room.findViewById(R.id.more));
        tap("房间加锁");
        // Locking asks for a password in the same dialog as entering a locked room.
        typePassword("2468");
        ServerRule.await(() -> "房间加密成功".equals(ServerRule.toast()) && AppGlobals.currentRoom.getGroup().getLock() == 1);
        // The server stores the typed password as the room's password.
        assertEquals("2468", RoomApis.rooms.get(gid).passwd);

        click(room.findViewById(R.id.more));
        // Unlocking asks no password; the test waits for the toast and the cleared flag together.
        tap("房间解锁");
        // the room's UPDATE messages may still be on their way: the flag settles on the last
        ServerRule.await(() -> "房间解密成功".equals(ServerRule.toast()) && AppGlobals.currentRoom.getGroup().getLock() == 0);
        assertEquals(0, RoomApis.rooms.get(gid).group.getIntValue("lock"));
    }

    @Test
    public void reportRoomWithReason() throws Exception {
        int gid = othersRoom(Store.newUser(null, null, "房主", 2));
        online(1);
        RoomActivity room = enter(gid);
        click(room.findViewById(R.id.more));
        tap("举报房间");
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        // An empty reason gives a toast and keeps the dialog open, so the same dialog can be
        // filled and sent.
        click(dialog.findViewById(R.id.btn_sure));
        assertEquals("请输入举报原因", ServerRule.toast());
        assertTrue(dialog.isShowing());

        ((EditText) dialog.findViewById(R.id.content)).setText("房间里有广告");
        click(dialog.findViewById(R.id.btn_sure));
        ServerRule.await(() -> "举报成功".equals(ServerRule.toast()));
        // The report is stored on the server with the room id and the typed reason.
        assertTrue(RoomApis.reports.stream().anyMatch(r -> r.getIntValue("groupId") == gid && "房间里有广告".equals(r.getString("reason"))));
    }

    @Test
    public void ownerSetsAndRemovesAdmin() throws Exception {
        UserModel me = online(1);
        int gid = othersRoom(Store.user(me.getUserId()));
        JSONObject member = Store.newUser(null, null, "小助手", 2);
        ServerRule.call(member, "/api/group/join", "groupId", "" + gid);
        RoomActivity room = enter(gid);
        click(room.findViewById(R.id.btn_room_emoji));
        // From the owner's dialog, layout_3 opens the admin screen built next.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.layout_3));
        ActivityController<RoomSetAdminActivity> admins = Robolectric.buildActivity(RoomSetAdminActivity.class, shadowOf(room).getNextStartedActivity()).setup();
        View choose = admins.get().findViewById(R.id.btn_setting_admin);
        // The choose button shows once the admin list has loaded, here with no admins yet.
        ServerRule.await(choose::isShown);

        click(choose);
        RoomSetAdminListActivity list = Robolectric.buildActivity(RoomSetAdminListActivity.class, shadowOf(admins.get()).getNextStartedActivity()).setup().get();
        android.support.v7.widget.RecyclerView rows = list.findViewById(R.id.recyclerview_list);
        // The candidate list should have one row, the other member, and picking it then pressing
        // more saves and closes the list.
        ServerRule.await(() -> rows.getChildCount() == 1);
        click(rows.getChildAt(0));
        click(list.findViewById(R.id.more));
        ServerRule.await(list::isFinishing);
        assertTrue(RoomApis.rooms.get(gid).admins.contains(member.getLongValue("userId")));

        // Pausing and resuming the admin screen makes it reload and show the new admin row.
        admins.pause().resume();
        View adminRow = admins.get().findViewById(R.id.layout_admin);
        ServerRule.await(adminRow::isShown);
        assertEquals("小助手", ((TextView) adminRow.findViewById(R.id.tv_nick)).getText().toString());
        click(adminRow.findViewById(R.id.btn_delete));
        // Removing an admin asks for confirmation. With none left, the choose button shows again
        // and the server's admin set is empty.
        tap("确定");
        ServerRule.await(choose::isShown);
        assertTrue(RoomApis.rooms.get(gid).admins.isEmpty());
    }

    @Test
    public void memberSeesBeingMadeAdmin() throws Exception {
        JSONObject owner = Store.newUser(null, null, "房主", 2);
        int gid = othersRoom(owner);
        UserModel me = online(1);
        RoomActivity room = enter(gid);
        // btn_atmosphere is shown only to admins, so a plain member starts without it.
        View atmosphere = room.findViewById(R.id.btn_atmosphere);
        assertFalse(atmosphere.isShown());

        // Type 1 on this call makes the user an admin and type 2 removes that, as the button's
        // visibility follows.
        ServerRule.call(owner, "/api/group/admin/update", "groupId", "" + gid, "tuid", "" + me.getUserId(), "type", "1");
        ServerRule.await(atmosphere::isShown);
        ServerRule.call(owner, "/api/group/admin/update", "groupId", "" + gid, "tuid", "" + me.getUserId(), "type", "2");
        ServerRule.await(() -> !atmosphere.isShown());
    }

    @Test
    public void contributionRankTopAndPagedList() throws Exception {
        int gid = othersRoom(Store.newUser(null, null, "房主", 2));
        // Seeds 23 gifts from 23 senders, where sender i gives 100*i gold. So 送礼23, with 2300,
        // tops the rank.
        for (int i = 1; i <= 23; i++) {
            JSONObject gift = new JSONObject();
            gift.put("from", Store.newUser(null, null, "送礼" + i, 1).getLongValue("userId"));
            gift.put("groupId", gid);
            gift.put("gold", 100 * i);
            gift.put("time", System.currentTimeMillis());
            Store.gifts.add(gift);
        }
        online(1);
        RoomActivity room = enter(gid);
        ((android.support.v4.view.ViewPager) room.findViewById(R.id.viewpager)).setCurrentItem(0);
        android.support.v7.widget.RecyclerView head = room.findViewById(R.id.list_rank_head);
        // The top list holds three senders, led by the largest.
        ServerRule.await(() -> head.getAdapter().getItemCount() == 3);
        assertEquals("送礼23", ((RoomRankAdapter) head.getAdapter()).getItem(0).getNick());
        assertTrue(room.findViewById(R.id.btn_expand_list).isShown());
        android.support.v7.widget.RecyclerView list = room.findViewById(R.id.list_rank);
        // The full rank's first page fills 20 rows, and the adapter holds one item beyond them.
        ServerRule.await(() -> list.getAdapter().getItemCount() == 1 + 20);

        ((cn.bingoogolapple.refreshlayout.BGARefreshLayout) list.getParent()).beginLoadingMore();
        // Loading more brings in the last 3 senders, for 23 rows plus the one other item.
        ServerRule.await(() -> list.getAdapter().getItemCount() == 1 + 23);
    }

    @Test
    public void musicSearchOpensWhenStarted() throws Exception {
        ServerRule.signIn(1);
        ActivityController<MusicSearchActivity> music = Robolectric.buildActivity(MusicSearchActivity.class).setup();
        // Music search opens with an empty list, and back closes it.
        assertEquals(0, ((android.support.v7.widget.RecyclerView) music.get().findViewById(R.id.recyclerview_list)).getAdapter().getItemCount());
        click(music.get().findViewById(R.id.back));
        assertTrue(music.get().isFinishing());
    }
}
