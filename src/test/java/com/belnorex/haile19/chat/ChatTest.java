/*
 * Robolectric tests of the one-to-one chat screen and the message tab, run against a local stub
 * server and IM relay. Each test starts the server, then calls online. That signs in, creates a
 * peer of the other sex and waits until the IM login belongs to this sign-in. The test then drives
 * the screens with clicks, touches and activity results. The peer's side is played by sending C2C
 * messages through the relay (peerSays) and by polling the relay's inbox over HTTP (peerInbox).
 * The view helpers look only at shown views, and their waits repeat until the expected texts
 * appear.
 */
package com.belnorex.haile19.chat;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.support.v7.widget.RecyclerView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.belnorex.haile19.R;
import com.belnorex.haile19.ServerRule;
import com.belnorex.haile19.activity.CallRecordsActivity;
import com.belnorex.haile19.activity.ChatActivity;
import com.belnorex.haile19.activity.DynamicMessageActivity;
import com.belnorex.haile19.activity.MainActivity;
import com.belnorex.haile19.activity.PersonInfoActivity;
import com.belnorex.haile19.manager.ChatManager;
import com.belnorex.haile19.model.UserModel;
import com.belnorex.haile19.util.SmileUtils;
import com.belnorex.haile19.view.recorder.AudioRecorder;
import com.tencent.TIMConversation;
import com.tencent.TIMConversationType;
import com.tencent.TIMManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.Predicate;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import stubserver.ChatApis;
import stubserver.ImRelay;
import stubserver.Store;
import stubserver.StubServer;
import stubserver.Uploads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The h1400dp qualifier runs every test on a screen 1400dp high, so lists lay out more rows at
 * once. find and text only ever return views that are shown.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1400dp")
public class ChatTest {

    /**
     * Set by online. It is the signed-in user whose id becomes the IM login and the receiver of
     * every peerSays message.
     */
    UserModel me;
    /**
     * The other party, a stored user as JSON created by online. Its userId is read as a string for
     * IM and as a long for intent extras.
     */
    JSONObject peer;

    @Before
    public void setUp() throws Exception {
        // Runs before every test. online, Store and all ServerRule calls below rely on it.
        ServerRule.start();
    }

    /** Signs in as a user of the given sex, online in IM as after login, with a peer of the other sex. */
    void online(int sex) throws Exception {
        // signIn returns the user model whose id and usersig feed the IM login below.
        me = ServerRule.signIn(sex);
        // 3 - sex gives the other sex: 1 gives 2 and 2 gives 1.
        peer = Store.newUser(null, null, "小美", 3 - sex);
        ChatManager.getInstance().loginIm("" + me.getUserId(), me.getUsersig());
        ServerRule.await(() -> ("" + me.getUserId()).equals(TIMManager.getInstance().getLoginUser()));   // this sign-in, not an earlier test's
    }

    /** The peer writes to me over IM, as its client does. */
    void peerSays(String text) {
        // The payload is hand-built JSON with type, user (the peer's public view) and body.text.
        // text is pasted in as it is, so callers pass plain text without quotes.
        ImRelay.sendC2C(peer.getString("userId"), "" + me.getUserId(),
                "{\"type\":1,\"user\":" + Store.publicView(peer) + ",\"body\":{\"text\":\"" + text + "\"}}");
    }

    /** The chat screen as ChatActivity.startChat opens it. */
    ChatActivity openChat() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class);
        // The peer id goes in as a long extra named peer. setup takes the activity through create,
        // start and resume before returning it.
        return Robolectric.buildActivity(ChatActivity.class, intent.putExtra("peer", peer.getLongValue("userId"))).setup().get();
    }

    /** Waits until the view shows the texts; frames are drawn as time passes. */
    static void shows(View view, String... texts) throws Exception {
        // await repeats this check. Each try first lets 20 units of ServerRule time pass, then
        // requires every text to be found under view. With no texts, allMatch is true on the first
        // try.
        ServerRule.await(() -> {
            ServerRule.pass(20);
            return java.util.Arrays.stream(texts).allMatch(t -> text(view, t) != null);
        });
    }

    /** The first shown view under root that matches. */
    static View find(View view, Predicate<View> match) {
        // A view counts only while shown, meaning it and every ancestor are visible and attached.
        // The view is tested before its children, so the result is the first match in depth-first
        // order.
        if (view.isShown() && match.test(view)) {
            return view;
        }
        // The instanceof test in the condition also guards the cast, so a plain View visits no
        // children. Children of a hidden view are still walked, but none of them is shown, so none
        // can match.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), match);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static View text(View root, String text) {
        // Matches the whole displayed text exactly, not a substring. It returns null when no shown
        // TextView has it.
        return find(root, v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()));
    }

    /** What the peer's client fetches from the IM relay: every message it has, as JSON. */
    String peerInbox() throws Exception {
        // Each call opens a new connection to /im/poll on StubServer.PORT, so the waits below can
        // repeat the poll freely.
        HttpURLConnection poll = (HttpURLConnection) new URL("http://127.0.0.1:" + StubServer.PORT + "/im/poll").openConnection();
        // setDoOutput turns the request into a POST that carries the JSON body naming the peer.
        poll.setDoOutput(true);
        poll.getOutputStream().write(("{\"user\":\"" + peer.getString("userId") + "\"}").getBytes(StandardCharsets.UTF_8));
        // The whole reply is read as UTF-8, and callers search it for texts, file suffixes or
        // field names such as imgUrl.
        return new String(poll.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    /** The chat once the peer and the permission are in. */
    ChatActivity ready() throws Exception {
        ChatActivity chat = openChat();
        // Tests start to interact only after this fixed line is shown in recyclerview_list.
        shows(chat.findViewById(R.id.recyclerview_list), "欢迎来到房间，请文明聊天，共同维护良好的房间氛围。");
        return chat;
    }

    @Test
    public void openChatShowsPeerHistoryAndInput() throws Exception {
        online(1);
        peerSays("在吗");
        // The IM SDK must hold the conversation before the profile is opened, so the chat has
        // history to show.
        ServerRule.await(() -> TIMManager.getInstance().getConversationCount() > 0);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonInfoActivity.class);
        PersonInfoActivity profile = Robolectric.buildActivity(PersonInfoActivity.class,
                intent.putExtra(PersonInfoActivity.EXTRA_USER_ID, peer.getLongValue("userId"))).setup().get();
        // The click is retried on each poll until a started activity is recorded. peek leaves that
        // intent in place for getNextStartedActivity below.
        ServerRule.await(() -> {
            profile.findViewById(R.id.layout_chat).performClick();
            return shadowOf(profile).peekNextStartedActivity() != null;
        });
        // The chat is built from the exact intent the profile started, so its extras are the ones
        // the app sets.
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, shadowOf(profile).getNextStartedActivity()).setup().get();
        View list = chat.findViewById(R.id.recyclerview_list);
        shows(list, "在吗");
        // The title comes from the nickname 小美 given to the peer in online.
        ServerRule.await(() -> "小美".equals(((TextView) chat.findViewById(R.id.title_name)).getText().toString()));
        assertEquals(View.VISIBLE, chat.findViewById(R.id.layout_bar_bottom).getVisibility());
    }

    @Test
    public void blockedChatHidesInputWithReason() throws Exception {
        online(1);
        // The peer blacklists me through the server (tuid is my id, black 1) before the chat
        // opens.
        ServerRule.call(peer, "/api/user/black/operate", "tuid", "" + me.getUserId(), "black", "1");

        ChatActivity chat = openChat();
        // The bottom bar with the input goes GONE, and the toast gives the reason.
        ServerRule.await(() -> chat.findViewById(R.id.layout_bar_bottom).getVisibility() == View.GONE);
        assertEquals("对方已将你拉黑，无法发送消息", ServerRule.toast());
    }

    @Test
    public void textIsChargedDeliveredAndAnswered() throws Exception {
        online(1);
        // 15 gold pays for one text at 10 gold and leaves 5.
        Store.user(me.getUserId()).put("gold", 15);
        ChatActivity chat = ready();
        View list = chat.findViewById(R.id.recyclerview_list);
        EditText box = chat.findViewById(R.id.ed_text);

        // A message of only spaces is sent first. The 5 gold asserted later, 15 minus a single
        // charge of 10, shows it was neither charged nor sent.
        box.setText("  ");
        chat.findViewById(R.id.btn_send).performClick();
        ServerRule.pass(10);
        box.setText("你好呀");
        chat.findViewById(R.id.btn_send).performClick();

        shows(list, "你好呀", "本条消息消耗10金币");
        // A successful send clears the input box.
        assertEquals("", box.getText().toString());
        assertEquals(5, Store.user(me.getUserId()).getIntValue("gold"));

        peerSays("你好，很高兴认识你");
        // The reply shows, and the 未读 marker is present before the peer reports reading.
        shows(list, "你好，很高兴认识你", "未读");
        // The peer reports a read up to the current time, after which the marker turns to 已读.
        ServerRule.call(peer, "/api/chat/readMsg", "fromUserId", peer.getString("userId"), "toUserId", "" + me.getUserId(),
                "time", "" + System.currentTimeMillis());
        shows(list, "已读");
    }

    /** The activity the screen started for a result with the action (permission requests are passed over). */
    static Intent asked(Activity activity, String action) {
        // Pops started-for-result intents in order, skipping any with another action. If none
        // matches, the next pop is null, reading .intent throws, and the test fails.
        Intent next;
        do {
            next = shadowOf(activity).getNextStartedActivityForResult().intent;
        } while (!action.equals(next.getAction()));
        return next;
    }

    /** The media store as the picker and the camera use it: every row is the test's photo. */
    public static class Media extends ContentProvider {
        /**
         * Shared across tests. Each test sets it before registering the provider, and every query
         * answers with this path.
         */
        static File photo;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The cursor has the caller's columns but a single value, the path. So only
            // projections of exactly one column fit, because addRow rejects a row of a different
            // length.
            MatrixCursor row = new MatrixCursor(projection);
            row.addRow(new Object[]{photo.getPath()});
            return row;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Any insert returns the given uri with id 1 appended and stores nothing.
            return ContentUris.withAppendedId(uri, 1);
        }

        @Override
        public String getType(Uri uri) {
            // Every uri reports image/jpeg, whatever the file holds.
            return "image/jpeg";
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // Nothing is deleted or changed, so 0 rows is reported here and in update.
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void picturesFromAlbumAndCameraAreCompressedUploadedAndSent() throws Exception {
        online(2);
        ChatActivity chat = ready();
        Media.photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(Media.photo)) {
            // A 1200x1600 bitmap saved as PNG becomes the album photo. PNG is lossless, so
            // compress ignores the quality of 100.
            Bitmap.createBitmap(1200, 1600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Its size is kept so the test can check later that the app left the user's file
        // unchanged.
        long picked = Media.photo.length();
        Robolectric.setupContentProvider(Media.class, "media");

        chat.findViewById(R.id.rl_xiangce).performClick();
        Intent pick = asked(chat, Intent.ACTION_PICK);
        // The pick is answered with a media uri. Id 7 could be any id, because Media returns the
        // same row for every uri.
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        ServerRule.await(() -> peerInbox().contains("imgUrl"));
        assertEquals(picked, Media.photo.length());   // the user's own file stays as it was
        // Some upload whose key contains upload_ must be at most 100 * 1024 = 102400 bytes. That
        // is smaller than a plain 1200x1600 image, so the app compressed it.
        assertTrue(Uploads.files.entrySet().stream().anyMatch(e -> e.getKey().contains("upload_") && e.getValue().length <= 100 * 1024));
        // The sent picture must then appear in my own list as a message_image view.
        ServerRule.await(() -> {
            ServerRule.pass(20);
            return find(chat.findViewById(R.id.recyclerview_list), v -> v.getId() == R.id.message_image) != null;
        });

        // For the camera, photo.jpg is copied to shot.jpg in the same cache directory, and Media
        // now answers with that path.
        Media.photo = new File(Media.photo.getPath().replace("photo", "shot"));
        Files.copy(new File(Media.photo.getPath().replace("shot", "photo")).toPath(), Media.photo.toPath());
        // The camera button is tried with external storage reported as mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        chat.findViewById(R.id.rl_takephoto).performClick();
        Intent camera = asked(chat, MediaStore.ACTION_IMAGE_CAPTURE);
        // The capture result carries no data intent, so anything the app reads comes through
        // Media.
        shadowOf(chat).receiveResult(camera, Activity.RESULT_OK, null);
        // Splitting on imgUrl gives 2 parts for one occurrence and 3 for two, so more than 2 means
        // both pictures reached the peer.
        ServerRule.await(() -> peerInbox().split("imgUrl").length > 2);
    }

    @Test
    public void inputsThatAreRefused() throws Exception {
        online(2);
        ChatActivity chat = ready();
        ConnectivityManager network = (ConnectivityManager) chat.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network is saved so it can be restored, then removed so the app sees no
        // connection.
        NetworkInfo connected = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        ((EditText) chat.findViewById(R.id.ed_text)).setText("你好");
        chat.findViewById(R.id.btn_send).performClick();
        assertEquals("网络异常,请检查你的网络", ServerRule.toast());
        // The connection is back for the rest of the test, so later refusals have other causes.
        shadowOf(network).setActiveNetworkInfo(connected);
        ServerRule.pass(10);

        Media.photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "note.txt");
        // The picked file is UTF-8 text, not an image, and the app refuses it with 选择图片文件不正确.
        Files.write(Media.photo.toPath(), "不是图片".getBytes(StandardCharsets.UTF_8));
        Robolectric.setupContentProvider(Media.class, "media");
        chat.findViewById(R.id.rl_xiangce).performClick();
        Intent pick = asked(chat, Intent.ACTION_PICK);
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/8")));
        assertEquals("选择图片文件不正确", ServerRule.toast());
        ServerRule.pass(10);

        // Switches to voice input, then presses record and releases it at once, which the app
        // refuses as too short.
        chat.findViewById(R.id.rl_edit_mode).performClick();
        View button = chat.findViewById(R.id.btn_record);
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
        assertEquals("录音时间太短", ServerRule.toast());
        ServerRule.pass(500);
        // After 500 more units, none of the three refused inputs may have reached the peer: no 你好
        // text, no .amr voice and no note.txt.
        assertFalse(peerInbox().contains("你好") || peerInbox().contains(".amr") || peerInbox().contains("note.txt"));
    }

    @Test
    public void voiceIsRecordedSentAndPlaysOnTap() throws Exception {
        online(2);
        ChatActivity chat = ready();
        chat.findViewById(R.id.rl_edit_mode).performClick();
        View button = chat.findViewById(R.id.btn_record);
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        // the microphone: what the recorder writes to its file
        Field recorder = ChatActivity.class.getDeclaredField("audioRecorder");
        // audioRecorder is private, so reflection reads its file path. The AMR header written
        // there becomes the recording's content.
        recorder.setAccessible(true);
        Files.write(new File(((AudioRecorder) recorder.get(chat)).getFilePath()).toPath(), "#!AMR\n".getBytes());
        // The button is held for 1.3 s of real time, and the list later shows a length of 1″.
        Thread.sleep(1300);
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));

        ServerRule.await(() -> peerInbox().contains(".amr"));
        View list = chat.findViewById(R.id.recyclerview_list);
        shows(list, "1″");
        MediaPlayer[] played = new MediaPlayer[1];
        // Keeps whichever MediaPlayer the app creates, so the test can ask whether it plays.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> played[0] = player);
        // Every data source reports a duration of 1300 ms and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1300, 0));
        ((View) text(list, "1″").getParent()).performClick();
        ServerRule.await(() -> played[0] != null && played[0].isPlaying());
    }

    @Test
    public void emojiGoIntoTheTextAndLockedOnesNameTheirLevel() throws Exception {
        online(1);
        // Grade 1 sits below the level 2 that the locked emoji later names.
        Store.user(me.getUserId()).put("grade", 1);
        ChatActivity chat = ready();
        EditText box = chat.findViewById(R.id.ed_text);
        chat.findViewById(R.id.rl_biaoqing).performClick();
        View panel = chat.findViewById(R.id.ll_emoticon);
        assertEquals(View.VISIBLE, panel.getVisibility());

        ServerRule.pass(20);
        // The first emoji of the default grid goes into the box as its SmileUtils code dd_1.
        pickEmoji(panel, null, 0);
        assertEquals(SmileUtils.dd_1, box.getText().toString());

        chat.findViewById(R.id.rl_level_emjoy).performClick();
        // After switching to the level tab, waits until the grid labelled 小黄人1 is shown.
        ServerRule.await(() -> {
            ServerRule.pass(20);
            return text(panel, "小黄人1") != null;
        });
        pickEmoji(panel, "小黄人1", 6);
        // Position 6 is locked and its toast names level 2.
        assertEquals("该表情需要您到达2级才能解锁哦", ServerRule.toast());
        pickEmoji(panel, "小黄人1", 5);
        // Position 5 is usable. Its code is appended after the first, giving dd_1 followed by
        // yellow_man_6.
        assertEquals(SmileUtils.dd_1 + SmileUtils.yellow_man_6, box.getText().toString());
    }

    @Test
    public void giftAnimatesAndShowsOnBothSides() throws Exception {
        online(1);
        // 100 gold, and one rose leaves 90.
        Store.user(me.getUserId()).put("gold", 100);
        ChatActivity chat = ready();
        ServerRule.pass(2000);
        chat.findViewById(R.id.rl_liwu).performClick();
        // The gift panel is a popup window, reached through the application's latest popup.
        View gifts = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        shows(gifts, "玫瑰");
        View[] tip = new View[1];
        ((ViewGroup) chat.findViewById(R.id.frame_anim)).setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            public void onChildViewAdded(View frame, View child) {
                tip[0] = child;
            }

            public void onChildViewRemoved(View frame, View child) {
            }
        });
        ((View) text(gifts, "玫瑰").getParent()).performClick();

        shows(chat.findViewById(R.id.recyclerview_list), "送出 1个玫瑰");
        assertNotNull(tip[0]);
        // The rose cost 10 of the 100 gold.
        assertEquals(90, Store.user(me.getUserId()).getIntValue("gold"));
        ServerRule.await(() -> peerInbox().contains("giftName"));

        // a second castle while the first plays only joins the queue: the first stays on screen
        Store.user(me.getUserId()).put("gold", 10400);
        RecyclerView list = chat.findViewById(R.id.recyclerview_list);
        View castle = null;
        // Each round notes the row count, sends a castle and waits for a new row. castle keeps
        // only the animation view from the first round.
        for (int i = 0; i < 2; i++) {
            int rows = list.getAdapter().getItemCount();
            chat.findViewById(R.id.rl_liwu).performClick();
            View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            shows(popup, "城堡");
            ((View) text(popup, "城堡").getParent()).performClick();
            ServerRule.await(() -> list.getAdapter().getItemCount() > rows);
            castle = castle == null ? tip[0] : castle;
        }
        // The first castle's view is still attached to its parent after the second castle is sent.
        assertNotNull(castle.getParent());
        ServerRule.pass(15000);   // both castles play out
    }

    @Test
    public void shortOfGoldOffersRechargeThatStaysUnpaid() throws Exception {
        // No gold is set, so the first send asks for a recharge.
        online(1);
        ChatActivity chat = ready();
        ((EditText) chat.findViewById(R.id.ed_text)).setText("你好");
        chat.findViewById(R.id.btn_send).performClick();
        // Waits until the latest dialog is the recharge dialog, the one with the tv_pay_alipay
        // button.
        ServerRule.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_pay_alipay) != null);
        Dialog recharge = ShadowDialog.getLatestDialog();
        assertEquals("金币不足，请充值", ServerRule.toast());

        recharge.findViewById(R.id.ll_select_monkey).performClick();
        ListView items = recharge.findViewById(R.id.lv_select_money);
        // Item 1 of the amount list is the 300 gold entry.
        items.performItemClick(null, 1, 1);
        assertEquals("300金币", ((TextView) recharge.findViewById(R.id.tv_select_gold)).getText().toString());
        recharge.findViewById(R.id.tv_pay_alipay).performClick();
        // Payment ends in 支付失败, and no gold is added.
        ServerRule.await(() -> "支付失败".equals(ServerRule.toast()));
        assertEquals(0, Store.user(me.getUserId()).getIntValue("gold"));
    }

    @Test
    public void reportNeedsAReasonAndReachesTheServer() throws Exception {
        online(1);
        ChatActivity chat = ready();
        chat.findViewById(R.id.tv_more).performClick();
        Dialog report = ShadowDialog.getLatestDialog();
        // Confirming with an empty reason is refused with a toast.
        report.findViewById(R.id.btn_sure).performClick();
        assertEquals("请输入举报原因", ServerRule.toast());
        ((EditText) report.findViewById(R.id.content)).setText("发广告");
        report.findViewById(R.id.btn_sure).performClick();
        // The stub server's reports must include one for this peer with the reason 发广告.
        ServerRule.await(() -> ChatApis.reports.stream().anyMatch(r -> r.getLongValue("tuid") == peer.getLongValue("userId")
                && "发广告".equals(r.getString("reason"))));
    }

    @Test
    public void pullDownLoadsOlderHistory() throws Exception {
        online(1);
        for (int i = 1; i <= 25; i++) {
            peerSays("第" + i + "条");
        }
        // All 25 messages must be unread in the IM conversation before the chat opens.
        ServerRule.await(() -> TIMManager.getInstance().getConversation(TIMConversationType.C2C, peer.getString("userId"))
                .getUnreadMessageNum() == 25);
        ChatActivity chat = openChat();
        RecyclerView list = chat.findViewById(R.id.recyclerview_list);
        shows(list, "第25条");
        // On open, the chat loads the newest 20 of the 25, so 第25条 shows and the adapter holds 20
        // rows.
        assertEquals(20, list.getAdapter().getItemCount());

        ((BGARefreshLayout) chat.findViewById(R.id.recyclerview_refresh)).beginRefreshing();
        // Pulling down loads the remaining 5, giving 20 + 5 = 25. Scrolling to the top then shows
        // 第1条.
        ServerRule.await(() -> list.getAdapter().getItemCount() == 25);
        list.scrollToPosition(0);
        shows(list, "第1条");
    }

    /** The message tab of the main screen. */
    static View messageTab(MainActivity main) {
        // Switches to the message tab and returns messageFragment's root view after 100 units.
        main.findViewById(R.id.btn_message).performClick();
        ServerRule.pass(100);
        return main.messageFragment.getView();
    }

    @Test
    public void messageListShowsConversationsUnreadSystemRowsAndNewMessages() throws Exception {
        online(1);
        peerSays("第一条");
        peerSays("晚上好");
        // Two more conversations come from senders 1 and 2, so there are 3 in all, counting the
        // peer.
        for (String system : new String[]{"1", "2"}) {
            ImRelay.sendC2C(system, "" + me.getUserId(), "{\"type\":7,\"user\":{\"userId\":" + system + "},\"body\":{\"mode\":0}}");
        }
        ServerRule.await(() -> TIMManager.getInstance().getConversationCount() == 3);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View tab = messageTab(main);
        // The list shows the peer's name, the last message, an unread count of 2 and the time
        // label 刚刚.
        shows(tab, "小美", "晚上好", "2", "刚刚");
        ListView rows = tab.findViewById(R.id.recyclerview_list);
        // Rows 1 to 3 are checked one by one for their own 刚刚. The first child is not checked.
        ServerRule.await(() -> rows.getChildCount() == 4 && java.util.stream.IntStream.range(1, 4)   // each row its own time
                .allMatch(i -> "刚刚".equals(((TextView) rows.getChildAt(i).findViewById(R.id.text_time)).getText().toString())));
        assertNotNull(find(tab, v -> v.getId() == R.id.text_system));
        // The message tab button shows its unread badge.
        assertEquals(View.VISIBLE, main.findViewById(R.id.btn_message).findViewById(R.id.text_unread_num).getVisibility());

        peerSays("还在吗");
        // A new message updates the row's last text and its unread count to 3.
        shows(tab, "还在吗", "3");

        tab.findViewById(R.id.rl_call_records).performClick();
        assertEquals(CallRecordsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // A click on the peer's row starts a chat whose peer extra is the peer's id.
        int row = rows.getPositionForView(text(tab, "小美"));
        rows.performItemClick(rows.getChildAt(row), row, row);
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(peer.getLongValue("userId"), chat.getLongExtra("peer", 0));
        // Starts at position 1, and position 0 is never cast. The row whose conversation peer is 2
        // opens DynamicMessageActivity.
        for (int i = 1; i < rows.getCount(); i++) {
            if ("2".equals(((TIMConversation) rows.getItemAtPosition(i)).getPeer())) {
                rows.performItemClick(null, i, i);
            }
        }
        assertEquals(DynamicMessageActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void longPressDeletesConversationAndClearsBadge() throws Exception {
        online(1);
        peerSays("在吗");
        ServerRule.await(() -> TIMManager.getInstance().getConversationCount() == 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View tab = messageTab(main);
        shows(tab, "在吗");
        ListView rows = tab.findViewById(R.id.recyclerview_list);
        // A long press on position 0 is not consumed; the listener returns false.
        assertFalse(rows.getOnItemLongClickListener().onItemLongClick(rows, rows.getChildAt(0), 0, 0));

        int row = rows.getPositionForView(text(tab, "在吗"));
        // A long press on the peer's row asks in a dialog, and 确定 confirms.
        rows.getOnItemLongClickListener().onItemLongClick(rows, rows.getChildAt(row), row, row);
        text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        // the row goes at once; the badge follows the recount, which runs off the main thread
        ServerRule.await(() -> {
            ServerRule.pass(20);
            return text(tab, "在吗") == null && main.findViewById(R.id.btn_message).findViewById(R.id.text_unread_num).getVisibility() == View.GONE;
        });
        // The conversation itself is also gone from the IM SDK.
        assertEquals(0, TIMManager.getInstance().getConversationCount());
    }

    /** Taps the emoji at the position of the emoji grid that shows the name (any name: null). */
    static void pickEmoji(View panel, String name, int position) {
        // Takes the first shown GridView that contains a view showing the name, or any grid when
        // name is null. It clicks the child at position, which getChildAt counts among the
        // laid-out children only.
        GridView grid = (GridView) find(panel, v -> v instanceof GridView && (name == null || text(v, name) != null));
        grid.performItemClick(grid.getChildAt(position), position, position);
    }
}
