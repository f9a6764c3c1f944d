/*
 * Drives one-to-one paid calls end to end. It covers dialling from a profile or the calling
 * screen, ringing and answering on the callee's side, the per-minute beat that charges gold and
 * credits points, gifts and video messages during a call, and the call records list. Server state
 * lives in Store and CallApis.calls; the tests change it directly and act for the other party
 * through ServerRule.call, while the app's side runs through real activities. online resets
 * process-wide call state and signs in, and connect puts a call into its answered state. until,
 * dialog and row let tests wait on views while time advances.
 */
package com.belnorex.haile19.calls;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaMetadataRetriever;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.tencent.TIMMessageStatus;
import com.belnorex.haile19.AppGlobals;
import com.belnorex.haile19.R;
import com.belnorex.haile19.ServerRule;
import com.belnorex.haile19.activity.CallRecordsActivity;
import com.belnorex.haile19.activity.PersonInfoActivity;
import com.belnorex.haile19.activity.fragment.CallRecordsFragment;
import com.belnorex.haile19.activity.p2p.CallingForAnchorActivity;
import com.belnorex.haile19.activity.p2p.CallingForCustomerActivity;
import com.belnorex.haile19.activity.p2p.P2PActivity;
import com.belnorex.haile19.activity.p2p.P2PVideoRecordActivity;
import com.belnorex.haile19.adapter.P2PChatAdapter;
import com.belnorex.haile19.audio.AvControl;
import com.belnorex.haile19.im.event.ImObservable;
import com.belnorex.haile19.manager.ChatManager;
import com.belnorex.haile19.model.UserModel;
import com.belnorex.haile19.model.p2p.P2PModel;
import com.belnorex.haile19.model.room.RoomModel;
import com.belnorex.haile19.util.JsonUtil;
import com.belnorex.haile19.view.cameralibrary.P2PCameraView;

import java.io.File;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import stubserver.CallApis;
import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CallTest {

    /**
     * The signed-in user and the peer it calls or is called by; both are set by online.
     */
    UserModel me;
    JSONObject peer;
    Application app;

    @Before
    public void setUp() throws Exception {
        ServerRule.start();
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
        // the speaker plays any sound the screens load (ringback, ringtone) as a 1 s clip
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /**
     * Signs in with the gold, online in IM and AV as after login, with a peer of the other sex. The
     * room, AV session, IM presenters and ringing screen an earlier test left in the process go
     * first, as a new process has none.
     */
    void online(int sex, int gold) throws Exception {
        // State left by an earlier test is torn down in this order: leave the room, let 10 ms
        // pass, release the AV session, log out of IM, then clear the flag that marks the ringing
        // screen as showing.
        ChatManager.getInstance().exitRoom();
        ServerRule.pass(10);
        ChatManager.getInstance().releaseAvSession();
        ImObservable.getInstance().logout();
        CallingForAnchorActivity.isInForeground = false;
        me = ServerRule.signIn(sex);
        // Gold is set on the server record, since that is where the app reads it from.
        self().put("gold", gold);
        // The peer has no phone or password and the opposite sex: 3 - sex turns 1 into 2 and 2
        // into 1.
        peer = Store.newUser(null, null, "小美", 3 - sex);
        ChatManager.getInstance().loginIm("" + me.getUserId(), me.getUsersig());
        // The AV session comes up after the IM login, so the wait ends only once the session is
        // active.
        ServerRule.await(() -> AvControl.getInstance().isSessionActive());
        ServerRule.pass(100);
    }

    JSONObject self() throws Exception {
        return Store.user(me.getUserId());
    }

    /** The latest call the server has for the callee. */
    static JSONObject callTo(JSONObject callee) {
        // Among all calls whose to field is the callee's userId, returns the one with the largest
        // chatLogId, or null when there are none.
        return CallApis.calls.values().stream().filter(c -> c.getLongValue("to") == callee.getLongValue("userId"))
                .max((a, b) -> Long.compare(a.getLongValue("chatLogId"), b.getLongValue("chatLogId"))).orElse(null);
    }

    /** Waits for the condition while frames are drawn (time passes). */
    static void until(java.util.concurrent.Callable<Boolean> condition) throws Exception {
        ServerRule.await(() -> {
            // Each poll first moves time forward 20 ms, so delayed posts and animations can run
            // between checks.
            ServerRule.pass(20);
            return condition.call();
        });
    }

    static Dialog dialog(String message) throws Exception {
        // Matches on the dialog's txt_msg text, so the wait ends only when a dialog with exactly
        // this message is showing.
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_msg)).getText().toString().equals(message));
        return ShadowDialog.getLatestDialog();
    }

    /**
     * A call from caller to callee, answered (once it rang, when I am the callee): the app holds it
     * and is in its AV room, as after CONNECT.
     */
    JSONObject connect(JSONObject caller, JSONObject callee) throws Exception {
        // The caller dials through the stub; the reply describes the call as the server created
        // it.
        Object ring = ServerRule.call(caller, "/api/chat/callMaster", "fromUserId", caller.getString("userId"), "toUserId", callee.getString("userId"));
        // When the callee is the record self() returns, this waits until the app has started its
        // ringing screen; for any other callee it continues at once.
        ServerRule.await(() -> callee != self() || shadowOf(app).peekNextStartedActivity() != null);
        // The reply is parsed into AppGlobals.currentP2P, the call the call screen reads when it
        // starts.
        P2PModel model = AppGlobals.currentP2P = JsonUtil.Json2T(ring.toString(), P2PModel.class);
        // Accepting as the callee marks the call connected on the server.
        ServerRule.call(callee, "/api/chat/accept", "chatLogId", "" + model.getChatLogId());
        // The app enters the call's group room with the other user's id, as it does once a call
        // connects.
        ChatManager.getInstance().enterRoom(true, model.getGroupId(), model.getToUser().getUserId());
        ServerRule.pass(10);
        // Returns the server's live record, so changes the test makes to it are seen by the stub.
        return CallApis.calls.get(model.getChatLogId());
    }

    static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static ViewGroup row(View list, int index) {
        // Child indexes count rows that are laid out, so row 0 is the first visible row.
        return (ViewGroup) ((RecyclerView) list).getChildAt(index);
    }

    CallingForCustomerActivity calling(JSONObject callee) {
        // The callee passes through the server's public view and is converted into the UserModel
        // that the screen's user extra expects.
        UserModel user = JsonUtil.Json2T(Store.publicView(callee).toJSONString(), UserModel.class);
        return Robolectric.buildActivity(CallingForCustomerActivity.class, new Intent(app, CallingForCustomerActivity.class)
                .putExtra("user", user)).setup().get();
    }

    @Test
    public void callFromProfileRingsThenRecommendsAnotherWhenUnanswered() throws Exception {
        online(1, 1000);
        // A third user of sex 2, made online by a heartbeat, is the user the app can recommend
        // instead.
        JSONObject other = Store.newUser(null, null, "小丽", 2);
        ServerRule.call(other, "/api/boot/online/heartBeat");
        PersonInfoActivity profile = Robolectric.buildActivity(PersonInfoActivity.class, new Intent(app, PersonInfoActivity.class)
                .putExtra(PersonInfoActivity.EXTRA_USER_ID, peer.getLongValue("userId"))).setup().get();
        ServerRule.await(() -> "小美".equals(((TextView) profile.findViewById(R.id.title_name)).getText().toString()));
        // Tapping call on the profile starts the outgoing calling screen, which is built next from
        // that intent.
        profile.findViewById(R.id.layout_call).performClick();

        CallingForCustomerActivity calling = Robolectric.buildActivity(CallingForCustomerActivity.class,
                shadowOf(profile).getNextStartedActivity()).setup().get();
        ServerRule.await(() -> callTo(peer) != null);
        JSONObject call = callTo(peer);
        // The peer's side confirms the call reached it but never accepts, so the call goes
        // unanswered.
        ServerRule.call(peer, "/api/chat/receiveCall", "chatLogId", call.getString("chatLogId"));
        // A call started from the profile is recorded on the server with call type 7.
        assertEquals(7, call.getIntValue("callType"));

        // the no-answer timeout runs 30 s after the app has the call's reply, which may come later than the server's record
        ServerRule.await(() -> {
            // Each poll moves time forward 1 s, so the 30 s timeout is reached after about thirty
            // polls. Both the recommendation view and the server's end time must show before the
            // wait ends.
            ServerRule.pass(1000);
            return calling.findViewById(R.id.rl_tuijian_zhubo).getVisibility() == View.VISIBLE && call.getLongValue("ended") > 0;
        });
        assertEquals(View.VISIBLE, calling.findViewById(R.id.layout_fail_btn).getVisibility());
        calling.findViewById(R.id.rl_tuijian_zhubo).performClick();
        // The recommendation starts another call screen whose user is the online user made above.
        UserModel next = (UserModel) shadowOf(calling).getNextStartedActivity().getSerializableExtra("user");
        assertEquals(other.getLongValue("userId"), next.getUserId());
    }

    @Test
    public void callRefusedInRoomWithoutGoldWhenBusyOrByTheCallee() throws Exception {
        // 100 gold is less than the 200 per minute the beat charges in the other tests here, so
        // this user cannot start a call.
        online(1, 100);
        // While a room is open the call is refused at once, with a toast and no screen started.
        AppGlobals.currentRoom = new RoomModel();
        CallingForCustomerActivity.start(app, me, 1);
        assertEquals("请先关闭房间之后再申请通话!", ServerRule.toast());
        assertNull(shadowOf(app).getNextStartedActivity());
        AppGlobals.currentRoom = null;

        calling(peer);
        // The insufficient-gold dialog appears once the calling screen has started.
        dialog("余额不足,你和TA的私密通话,只有一步之遥,赶紧充值吧!");
        // Topping up on the server lets the remaining attempts reach the callee.
        self().put("gold", 1000);

        // A rival of sex 1 with enough gold calls the peer first, which makes the peer busy.
        JSONObject rival = Store.newUser(null, null, null, 1);
        rival.put("gold", 1000);
        ServerRule.call(rival, "/api/chat/callMaster", "fromUserId", rival.getString("userId"), "toUserId", peer.getString("userId"));
        CallingForCustomerActivity busy = calling(peer);
        // The busy message is polled because it arrives with the server's answer.
        ServerRule.await(() -> "对方正在通话中，请稍后再拨".equals(ServerRule.toast()));
        // The rival hangs up so the peer is free for the next call.
        ServerRule.call(rival, "/api/chat/hangUp", "chatLogId", callTo(peer).getString("chatLogId"));

        CallingForCustomerActivity refused = calling(peer);
        // Waits until the server's latest call to the peer comes from this user, so the peer hangs
        // up on the right call.
        ServerRule.await(() -> callTo(peer).getLongValue("from") == me.getUserId());
        ServerRule.call(peer, "/api/chat/hangUp", "chatLogId", callTo(peer).getString("chatLogId"));
        // Polls in 3 s steps until the refused screen shows its failure buttons.
        ServerRule.await(() -> {
            ServerRule.pass(3000);
            return refused.findViewById(R.id.layout_fail_btn).getVisibility() == View.VISIBLE;
        });
        // The busy screen, still open, also ended in its failure state.
        assertEquals(View.VISIBLE, busy.findViewById(R.id.layout_fail_btn).getVisibility());
    }

    @Test
    public void answeredCallTakesTheCallerIntoTheCall() throws Exception {
        online(1, 1000);
        CallingForCustomerActivity calling = calling(peer);
        ServerRule.await(() -> callTo(peer) != null);
        // The peer accepts on the server; the caller's screen learns of this and moves into the
        // call.
        ServerRule.call(peer, "/api/chat/accept", "chatLogId", callTo(peer).getString("chatLogId"));

        ServerRule.await(() -> shadowOf(calling).peekNextStartedActivity() != null);
        assertEquals(P2PActivity.class.getName(), shadowOf(calling).getNextStartedActivity().getComponent().getClassName());
        assertTrue(calling.isFinishing());
        // The app's current call is the one the server holds for the peer.
        assertEquals(callTo(peer).getLongValue("chatLogId"), AppGlobals.currentP2P.getChatLogId());
    }

    @Test
    public void incomingCallAcceptedOpensTheCallScreen() throws Exception {
        // This user has sex 2 and no gold, so in these calls it only earns points.
        online(2, 0);
        peer.put("gold", 1000);
        // The peer dials with call type 1, and the app starts its ringing screen from the
        // application.
        ServerRule.call(peer, "/api/chat/callMaster", "fromUserId", peer.getString("userId"), "toUserId", "" + me.getUserId(), "callType", "1");

        ServerRule.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent ring = shadowOf(app).getNextStartedActivity();
        assertEquals(CallingForAnchorActivity.class.getName(), ring.getComponent().getClassName());
        CallingForAnchorActivity anchor = Robolectric.buildActivity(CallingForAnchorActivity.class, ring).setup().get();
        anchor.findViewById(R.id.btn_accept).performClick();

        ServerRule.await(() -> shadowOf(anchor).peekNextStartedActivity() != null);
        assertEquals(P2PActivity.class.getName(), shadowOf(anchor).getNextStartedActivity().getComponent().getClassName());
        assertTrue(anchor.isFinishing());
        // One beat from the caller's side charges one minute: 1000 gold minus 200 leaves 800.
        JSONObject beat = (JSONObject) ServerRule.call(peer, "/api/chat/heart", "chatLogId", callTo(self()).getString("chatLogId"));
        assertEquals(800, beat.getIntValue("leftGold"));
    }

    @Test
    public void incomingCallRefusedEndsItForTheCaller() throws Exception {
        online(2, 0);
        peer.put("gold", 1000);
        ServerRule.call(peer, "/api/chat/callMaster", "fromUserId", peer.getString("userId"), "toUserId", "" + me.getUserId());
        ServerRule.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        CallingForAnchorActivity anchor = Robolectric.buildActivity(CallingForAnchorActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();

        anchor.findViewById(R.id.btn_refuse).performClick();
        // Refusing asks for confirmation first; the negative button is the one that ends the call.
        dialog("通话200金币/分钟，确认要放弃吗?").findViewById(R.id.btn_neg).performClick();
        ServerRule.await(anchor::isFinishing);
        // The server records an end time for the refused call.
        assertTrue(callTo(self()).getLongValue("ended") > 0);
    }

    @Test
    public void callerBeatChargesEachMinuteAndTooLittleGoldEndsTheCall() throws Exception {
        // 250 gold covers one minute at 200 but not a second, since 250 - 200 = 50.
        online(1, 250);
        JSONObject call = connect(self(), peer);
        ActivityController<P2PActivity> screen = Robolectric.buildActivity(P2PActivity.class).setup();

        // After the first minute is charged, the app warns that gold is running out.
        dialog("关键时刻,怎能余额不足?\n赶紧充值继续嗨");
        assertEquals(50, self().getIntValue("gold"));
        // The callee is credited the 200 gold as points.
        assertEquals(200, peer.getIntValue("point"));
        call.put("connected", call.getLongValue("connected") - 60_000); // the second minute begins
        // The next beat finds 50 gold, less than a minute's 200, so the app ends the call.
        ServerRule.await(screen.get()::isFinishing);
        assertEquals("余额不足，通话已结束", ServerRule.toast());
        // Ending the call clears the app's current call.
        assertNull(AppGlobals.currentP2P);
        screen.pause().stop().destroy();
    }

    @Test
    public void calleeSeesPointsAndGiftsAndHangsUpForBoth() throws Exception {
        online(2, 0);
        peer.put("gold", 1000);
        // Here the peer calls and this user answers.
        JSONObject call = connect(peer, self());
        ActivityController<P2PActivity> screen = Robolectric.buildActivity(P2PActivity.class).setup();
        P2PActivity p2p = screen.get();
        // Two seconds pass so the screen can load and show the call's price.
        ServerRule.pass(2000);
        assertEquals("通话200金币/分钟，", text(p2p, R.id.tv_server_price));

        // One beat from the caller credits this user 200 points, which the screen then shows.
        ServerRule.call(peer, "/api/chat/heart", "chatLogId", call.getString("chatLogId"));
        ServerRule.await(() -> "本次获得：200 积分".equals(text(p2p, R.id.tv_server_point)));
        java.util.List<View> animated = new java.util.ArrayList<>();
        ((ViewGroup) p2p.findViewById(R.id.frame_anim)).setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            public void onChildViewAdded(View parent, View child) {
                // Records each view added to the animation frame, so the gift animations can be
                // counted.
                animated.add(child);
            }

            public void onChildViewRemoved(View parent, View child) {
            }
        });
        // A single gift from the peer must add one gift row and start exactly one animation.
        ServerRule.call(peer, "/api/gift/send2User", "toUserId", "" + me.getUserId(), "giftId", "1", "count", "1");
        View list = p2p.findViewById(R.id.recyclerview_list);
        until(() -> row(list, 0) != null && row(list, 0).findViewById(R.id.iv_message_gift) != null);
        assertEquals(1, animated.size());

        // Pressing Back during a call asks before leaving; the dialog's negative button confirms
        // leaving.
        p2p.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog("聊得这么嗨，确定要离开？").findViewById(R.id.btn_neg).performClick();
        ServerRule.await(p2p::isFinishing);
        // Leaving ends the call on the server for both sides.
        assertTrue(call.getLongValue("ended") > 0);
        screen.pause().stop().destroy();
    }

    @Test
    public void twoMissedBeatsEndTheCall() throws Exception {
        online(1, 1000);
        connect(self(), peer);
        AppGlobals.currentP2P.setChatLogId(-1); // beats the server cannot answer
        ActivityController<P2PActivity> screen = Robolectric.buildActivity(P2PActivity.class).setup();
        // The screen ends the call by itself once its beats go unanswered, and shows the
        // poor-network custom toast.
        ServerRule.await(screen.get()::isFinishing);
        assertTrue(ShadowToast.showedCustomToast("网络不佳，已断开连接，请重新呼叫对方!", R.id.toast_text));
        screen.pause().stop().destroy();
    }

    @Test
    public void videoRecordedInCallUploadsResendsAndPlays() throws Exception {
        online(2, 0);
        peer.put("gold", 1000);
        connect(peer, self());
        P2PActivity p2p = Robolectric.buildActivity(P2PActivity.class).setup().get();
        // The video button opens the recorder for a result; its intent is kept so the result can
        // be returned.
        p2p.findViewById(R.id.btn_send_video).performClick();
        Intent open = shadowOf(p2p).getNextStartedActivityForResult().intent;

        // the device: granted camera and microphone, a back camera that records 480p, storage
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO);
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        ShadowCamcorderProfile.addProfile(0, CamcorderProfile.QUALITY_480P, ShadowCamcorderProfile.createProfile(
                0, CamcorderProfile.QUALITY_480P, 2, 2, 1_000_000, 30, 720, 480, 3, 96_000, 44_100, 1));
        new File(AppGlobals.picDownloadDir).mkdirs();
        P2PVideoRecordActivity record = Robolectric.buildActivity(P2PVideoRecordActivity.class, open).setup().get();
        P2PCameraView camera = record.findViewById(R.id.cameraview);
        // The surface-created callback is called by hand, standing in for the camera view being
        // drawn.
        camera.surfaceCreated(((SurfaceView) camera.getChildAt(0)).getHolder());

        // The second child is the capture button: pressing it down starts recording and releasing
        // it stops.
        View capture = camera.getChildAt(1);
        capture.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // 400 ms pass with the button held so that recording starts.
        ServerRule.pass(400);
        // The recording's path is read from the view's videoFile field.
        String video = ReflectionHelpers.getField(camera, "videoFile");
        assertTrue(new File(video).createNewFile()); // recording; nothing written to the file yet
        // The metadata duration of 3200 ms becomes 3 whole seconds, and a frame is registered at
        // 1,000,000 µs, which is 1 s.
        ShadowMediaMetadataRetriever.addMetadata(video, MediaMetadataRetriever.METADATA_KEY_DURATION, "3200");
        ShadowMediaMetadataRetriever.addFrame(video, 1_000_000, Bitmap.createBitmap(48, 64, Bitmap.Config.ARGB_8888));
        // The press is held for 1.1 s of real time before it is released.
        Thread.sleep(1100);
        capture.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        assertTrue(record.isFinishing());
        // The result carries the clip length taken from the metadata: 3 seconds.
        assertEquals(3, shadowOf(record).getResultIntent().getIntExtra("seconds", 0));
        shadowOf(p2p).receiveResult(open, android.app.Activity.RESULT_OK, shadowOf(record).getResultIntent());

        // the empty file is refused: the bubble offers to send it again, which works once it is written
        View list = p2p.findViewById(R.id.recyclerview_list);
        until(() -> row(list, 0).findViewById(R.id.btn_resend).getVisibility() == View.VISIBLE);
        // Writing content into the file lets the resend go through.
        java.nio.file.Files.write(new File(video).toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        row(list, 0).findViewById(R.id.btn_resend).performClick();
        dialog("重新发送该视频?").findViewById(R.id.btn_pos).performClick();
        P2PChatAdapter adapter = (P2PChatAdapter) ((RecyclerView) list).getAdapter();
        // Right after the resend is confirmed, the message is marked Sending, before the upload
        // completes.
        assertEquals(TIMMessageStatus.Sending, adapter.getItem(0).getStatus());
        until(() -> adapter.getItem(0).getStatus() == TIMMessageStatus.SendSucc
                && row(list, 0).findViewById(R.id.image_progress).getVisibility() == View.GONE);
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.btn_resend).getVisibility());

        // Tapping the video bubble plays the clip in the call screen's texture view.
        row(list, 0).findViewById(R.id.iv_message_video).performClick();
        assertEquals(View.VISIBLE, p2p.findViewById(R.id.texture_video).getVisibility());
    }

    @Test
    public void callRecordsListAllAndMissedInPagesAndOpenWhatIsTapped() throws Exception {
        // 100,000 gold is more than enough for the twenty calls below.
        online(1, 100_000);
        // Twenty outgoing calls, each hung up before it is answered.
        for (int i = 0; i < 20; i++) {
            ServerRule.call(self(), "/api/chat/callMaster", "fromUserId", "" + me.getUserId(), "toUserId", peer.getString("userId"));
            ServerRule.call(self(), "/api/chat/hangUp", "chatLogId", callTo(peer).getString("chatLogId"));
        }
        peer.put("gold", 1000);
        // One call from the peer, hung up unanswered; it is the only record expected in the missed
        // tab.
        ServerRule.call(peer, "/api/chat/callMaster", "fromUserId", peer.getString("userId"), "toUserId", "" + me.getUserId());
        ServerRule.call(peer, "/api/chat/hangUp", "chatLogId", callTo(self()).getString("chatLogId"));
        // The peer sends a heartbeat, which marks it online.
        ServerRule.call(peer, "/api/boot/online/heartBeat");
        JSONObject other = Store.newUser(null, null, "小丽", 2);
        // One connected call to another user, ended at once; it is the newest record.
        connect(self(), other);
        ServerRule.call(self(), "/api/chat/hangUp", "chatLogId", callTo(other).getString("chatLogId"));

        CallRecordsActivity records = Robolectric.buildActivity(CallRecordsActivity.class).setup().get();
        View all = records.findViewById(R.id.recyclerview_list);
        // The first page holds 20 of the 22 records: 20 outgoing, 1 from the peer and 1 connected.
        until(() -> ((RecyclerView) all).getAdapter().getItemCount() == 20);
        assertEquals("小丽", ((TextView) row(all, 0).findViewById(R.id.tv_nickname)).getText().toString());
        // The connected call was ended immediately, so it shows a zero duration.
        assertEquals("通话00:00", ((TextView) row(all, 0).findViewById(R.id.tv_long_time)).getText().toString());
        ((BGARefreshLayout) records.findViewById(R.id.recyclerview_refresh)).beginLoadingMore();
        // Loading more fetches the remaining 2 records.
        until(() -> ((RecyclerView) all).getAdapter().getItemCount() == 22);

        // The missed tab shows a second CallRecordsFragment; the visible one holds its list.
        records.findViewById(R.id.tv_unconnected_call).performClick();
        ServerRule.pass(20);
        View missed = records.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CallRecordsFragment && f.isVisible()).findFirst().get().getView().findViewById(R.id.recyclerview_list);
        until(() -> ((RecyclerView) missed).getAdapter().getItemCount() == 1);
        // Its single row is the peer's unanswered call.
        assertEquals("未接通", ((TextView) row(missed, 0).findViewById(R.id.tv_long_time)).getText().toString());

        // The call button on a missed row starts a new call to that user.
        row(missed, 0).findViewById(R.id.img_call_or_chat).performClick();
        Intent call = shadowOf(records).getNextStartedActivity();
        assertEquals(peer.getLongValue("userId"), ((UserModel) call.getSerializableExtra("user")).getUserId());
        row(all, 0).findViewById(R.id.img_call_or_chat).performClick();
        // On the connected row, the call button instead puts the other user's id in the peer
        // extra.
        assertEquals(other.getLongValue("userId"), shadowOf(records).getNextStartedActivity().getLongExtra("peer", 0));
        // Tapping the row itself opens the user's profile.
        row(all, 0).performClick();
        assertEquals(PersonInfoActivity.class.getName(), shadowOf(records).getNextStartedActivity().getComponent().getClassName());
    }
}
