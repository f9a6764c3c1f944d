/*
 * Drives the voice chat room screen. initViews builds the seat holders, the message list, the
 * host's sound wave and a broadcast receiver. initData then loads cached chat lines, opens the
 * group conversation, shows the host and grants the mic to a user who is already seated. Messages
 * received through onMessageReceived2 are dispatched by ChatType and update the list, seats, emoji
 * faces, prop and gift animations, host presence and mic state. Much state lives beyond the
 * instance: static flags for mic, speaker, held seat and flower timer, AppGlobals.currentRoom,
 * into which seat and group changes are written back, and GiftAnimUtil.points, which
 * updateSeatPoints fills.
 */
package com.belnorex.haile19.activity.fragment;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.tencent.TIMConversationType;
import com.tencent.TIMMessage;
import com.belnorex.haile19.AppGlobals;
import com.belnorex.haile19.MCApplication;
import com.belnorex.haile19.R;
import com.belnorex.haile19.activity.BaseActivity;
import com.belnorex.haile19.activity.RoomActivity;
import com.belnorex.haile19.im.chat.GroupChatPresenter;
import com.belnorex.haile19.im.chat.GroupChatView;
import com.belnorex.haile19.adapter.GroupChatReceiveAdapter;
import com.belnorex.haile19.adapter.PokerHandView;
import com.belnorex.haile19.adapter.RoomSeatHolder;
import com.belnorex.haile19.audio.AvControl;
import com.belnorex.haile19.dialog.ActionSheetDialog;
import com.belnorex.haile19.dialog.AlertDialog;
import com.belnorex.haile19.dialog.BigEmojiDialog;
import com.belnorex.haile19.dialog.room.RoomOwnBoxDialog;
import com.belnorex.haile19.dialog.room.RoomPersonInfoDialog;
import com.belnorex.haile19.enums.ChatManageType;
import com.belnorex.haile19.enums.ChatType;
import com.belnorex.haile19.model.UserModel;
import com.belnorex.haile19.model.room.GroupModel;
import com.belnorex.haile19.model.room.GroupSeatModel;
import com.belnorex.haile19.model.room.group.GroupChatAtmosphereDo;
import com.belnorex.haile19.model.room.group.GroupChatDo;
import com.belnorex.haile19.model.room.group.GroupChatFaceDo;
import com.belnorex.haile19.model.room.group.GroupChatGiftDo;
import com.belnorex.haile19.model.room.group.GroupChatManageDo;
import com.belnorex.haile19.model.room.group.GroupChatMultiPropDo;
import com.belnorex.haile19.model.room.group.GroupChatPassDo;
import com.belnorex.haile19.model.room.group.GroupChatPropDo;
import com.belnorex.haile19.model.room.group.GroupChatSeatDo;
import com.belnorex.haile19.model.room.group.GroupChatStateDo;
import com.belnorex.haile19.model.room.group.GroupChatUpdateDo;
import com.belnorex.haile19.model.room.group.GroupChatUser;
import com.belnorex.haile19.task.GroupMemberTask;
import com.belnorex.haile19.task.SeatOnTask;
import com.belnorex.haile19.task.UserInfoTask;
import com.belnorex.haile19.util.JsonUtil;
import com.belnorex.haile19.util.LogUtil;
import com.belnorex.haile19.util.MCUtil;
import com.belnorex.haile19.util.PropertiesUtil;
import com.belnorex.haile19.util.ScreenUtil;
import com.belnorex.haile19.util.anim.AnimationUtil;
import com.belnorex.haile19.util.anim.GameRoomAnimUtil;
import com.belnorex.haile19.util.anim.GiftAnimUtil;
import com.belnorex.haile19.util.glide.GlideCircleTransform;
import com.belnorex.haile19.util.glide.GlideImageUtil;
import com.belnorex.haile19.view.SpaceItemDecoration;
import com.belnorex.haile19.view.gift2.GiftPopupWindow;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import rx.Observable;

/**
 * Implements GroupChatView. The GroupChatPresenter created in initData receives this fragment as
 * its view, and it is stopped in onDestroy.
 */
public class RoomVoiceChatFragment extends BaseFragment implements GroupChatView {

    /**
     * 房间Activity
     */
    public RoomActivity roomActivity;
    @Bind(R.id.image_user_head)
    ImageView image_user_head;
    @Bind(R.id.image_emoji)
    ImageView image_emoji;
    @Bind(R.id.image_prop)
    ImageView image_prop;
    @Bind(R.id.text_nick)
    TextView text_nick;
    @Bind(R.id.text_level)
    TextView text_level;
    @Bind(R.id.text_topic)
    TextView text_topic;
    @Bind(R.id.flow_tag)
    TagFlowLayout flow_tag;
    @Bind(R.id.btn_mic)
    TextView btn_mic;
    @Bind(R.id.text_host_leave)
    TextView text_host_leave;
    @Bind(R.id.btn_room_emoji)
    TextView btn_room_emoji;
    @Bind(R.id.btn_gift)
    TextView btn_gift;
    @Bind(R.id.layout_wave)
    RelativeLayout layout_wave;
    @Bind(R.id.layout_poker)
    FrameLayout layout_poker;
    /**
     * seat_1 to seat_8 are wrapped in RoomSeatHolder objects in initViews, in this order. The
     * eight ids must therefore keep their sequence.
     */
    @Bind(R.id.seat_1)
    LinearLayout seat_1;
    @Bind(R.id.seat_2)
    LinearLayout seat_2;
    @Bind(R.id.seat_3)
    LinearLayout seat_3;
    @Bind(R.id.seat_4)
    LinearLayout seat_4;
    @Bind(R.id.seat_5)
    LinearLayout seat_5;
    @Bind(R.id.seat_6)
    LinearLayout seat_6;
    @Bind(R.id.seat_7)
    LinearLayout seat_7;
    @Bind(R.id.seat_8)
    LinearLayout seat_8;

    /**
     * 麦序座位
     */
    List<RoomSeatHolder> seatViews = new ArrayList<RoomSeatHolder>();

    @Bind(R.id.recyclerview_message)
    RecyclerView recyclerview_message;
    /**
     * Anchor for the gift window, and the layer that GiftAnimUtil draws gift flights into.
     */
    @Bind(R.id.frame_anim)
    public FrameLayout frame_anim;
    PokerHandView pokerLayout;

    /**
     * 消息列表适配器
     */
    GroupChatReceiveAdapter chatAdapter = null;
    /**
     * 消息列表的布局管理器
     */
    LinearLayoutManager messageLayoutManager;
    /**
     * 是否自动滚动到列表底部
     */
    boolean autoScroll = true;

    /**
     * 腾讯群组会话
     */
    GroupChatPresenter groupConversation = null;

    /**
     * 房间内的声波动画
     */
    AnimationUtil waveAnimation = null;

    /**
     * 声波背景
     */
    private int[] waveBackgrounds = new int[]{R.drawable.shape_wave, R.drawable.wave_bg1, R.drawable.wave_bg2, R.drawable.wave_bg3, R.drawable.wave_bg4, R.drawable.wave_bg5, R.drawable.wave_bg6};

    /**
     * 房间详情中的群
     */
    GroupModel group;
    /**
     * 房间详情中的房主
     */
    UserModel hostUser;

    /**
     * 用户是否正在发言
     */
    public static Map<Long, Boolean> userSpeakingMap = new HashMap<Long, Boolean>();
    /**
     * 是否已打开自己的麦
     */
    public static boolean micOn = false;
    /**
     * 扬声器是否打开了
     */
    public static boolean soundEnabled = true;
    /**
     * 送礼配置
     */
    private int giftSwitch = 1;
    /**
     * 消息处理器
     */
    MessageHandler handler;

    long lastActionTime = 0;

    /**
     * 是否正在选择麦序
     */
    boolean seatSelecting = false;

    /**
     * 獻花倒計時
     */
    public int flowerCountdown = 0;
    /**
     * 是否抱着麦序
     */
    public static boolean seatHeld = false;

    /**
     * 房间内的广播, 比如有人来回语音变化
     */
    BroadcastReceiver roomReceiver = new RoomVoiceReceiver(this);


    /**
     * 定时器对象
     */
    Timer flowerTimer;
    /**
     * Replaced on every startFlowerTimer call and cancelled together with flowerTimer in
     * stopFlowerTimer.
     */
    TimerTask flowerTimerTask;


    /**
     * 倒计时完成
     */
    public static boolean timerFinished = true;
    /**
     * 用户信息获取
     */
    UserInfoTask userInfoTask;


    /**
     * 用户卡片弹窗
     */
    private GiftPopupWindow userCardDialog = null;

    /**
     * 个人信息
     */
    RoomPersonInfoDialog personInfoDialog;
    /**
     * Created in initData. playProp's host branch calls it, so props must not be played before
     * initData runs.
     */
    private GameRoomAnimUtil gameAnimUtil = null;


    public RoomVoiceChatFragment() {
        // Hands the room layout to BaseFragment. Every bound field must exist in that layout.
        super(R.layout.fragment_room_voicechat);
    }

    /**
     * The annotation's id list and the listeners the binder attaches cover the same five views, so
     * the two must change together.
     */
    @OnClick({R.id.image_user_head, R.id.btn_room_chat, R.id.btn_mic, R.id.btn_gift, R.id.btn_room_emoji})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.btn_room_chat:
                roomActivity.goToLastPage();
                break;
            case R.id.image_user_head:
                // The host avatar becomes a synthetic seat with index 0, so it passes through the
                // same seat-click rules as the eight real seats.
                GroupSeatModel seat = new GroupSeatModel();
                seat.setIndex(0);
                seat.setUser(hostUser);
                onSeatClick(seat);
                break;
            case R.id.btn_mic:
                // Toggles the static micOn. setMicOn also switches the audio engine's mic and the
                // button image.
                setMicOn(!micOn);
                break;
            case R.id.btn_gift:
                showUserCard(null);
                break;
            case R.id.btn_room_emoji:
                // Without the current user or the room host, host and guest cannot be told apart,
                // so the click does nothing.
                if (AppGlobals.getCurrentUser() == null || AppGlobals.currentRoom == null || AppGlobals.currentRoom.getUser() == null) {
                    return;
                }

                //如果是房主
                if (AppGlobals.getCurrentUser().getUserId() == AppGlobals.currentRoom.getUser().getUserId()) {
                    // The host gets the owner box dialog; everyone else gets the big emoji picker.
                    new RoomOwnBoxDialog(this).showDialog();
                } else {
                    //不是房主
                    showEmojiDialog();
                }
                break;
        }
    }

    /**
     * 打开礼物界面
     */
    public void showUserCard(UserModel model) {

        // A new window is built on every call and replaces the stored reference, so onStop can
        // hide only the latest one.
        userCardDialog = new GiftPopupWindow(this);
        userCardDialog.setUser(model);
        userCardDialog.showAtAnchor(frame_anim);
    }

    /**
     * 大表情
     */
    public void showEmojiDialog() {
        // The dialog is given a callback object bound to this fragment.
        new BigEmojiDialog(roomActivity, new EmojiClickCallback(this)).showDialog();
    }

    /**
     * Runs before initData. It creates the handler, the seat holders, the chat adapter and layout
     * manager, and registers the receiver; initData uses all of them.
     */
    @Override
    protected void initViews() {

        // Read from stored properties, with 1 as the default. Any other value hides the gift
        // button for this room.
        giftSwitch = PropertiesUtil.getInstance().getInt(PropertiesUtil.SpKey.SEND_GIFTSWITCH, 1);
        if (giftSwitch != 1){
            btn_gift.setVisibility(View.GONE);
        }

        // Created here so it exists before initData starts the flower timer. initFlowerTimer
        // creates one only if this is still null.
        this.handler = new MessageHandler(this);

        this.roomActivity = (RoomActivity) getActivity();

        // Defaults to 0 when the host or the host's privilege model is missing. The sound wave
        // code is parsed with Integer.valueOf, so a non-numeric code throws here.
        int level = 0;
        if (AppGlobals.currentRoom.getUser() != null && AppGlobals.currentRoom.getUser().getLevelPrivilegeModel() != null) {
            level = Integer.valueOf(AppGlobals.currentRoom.getUser().getLevelPrivilegeModel().getSoundWaveCode());
        }

        // Levels 0 to 6 pick their own wave drawable. For example, level 3 uses wave_bg3, while
        // level 9 falls back to entry 0, shape_wave.
        if (level < 7) {
            waveAnimation = new AnimationUtil(layout_wave, 1.5f, waveBackgrounds[level], 1000);
        } else {
            waveAnimation = new AnimationUtil(layout_wave, 1.5f, waveBackgrounds[0], 1000);
        }

        // The third argument runs from 0 to 7 in the order seat_1 to seat_8. Message seat indexes
        // 1 to 8 are therefore looked up as seatViews.get(index - 1), and index 0 always means the
        // host.
        seatViews.add(new RoomSeatHolder(this, seat_1, 0));
        seatViews.add(new RoomSeatHolder(this, seat_2, 1));
        seatViews.add(new RoomSeatHolder(this, seat_3, 2));
        seatViews.add(new RoomSeatHolder(this, seat_4, 3));
        seatViews.add(new RoomSeatHolder(this, seat_5, 4));
        seatViews.add(new RoomSeatHolder(this, seat_6, 5));
        seatViews.add(new RoomSeatHolder(this, seat_7, 6));
        seatViews.add(new RoomSeatHolder(this, seat_8, 7));

        pokerLayout = new PokerHandView(layout_poker);

        // The adapter receives the list view itself. It is attached to the list only after the
        // layout manager and the decoration are set.
        chatAdapter = new GroupChatReceiveAdapter(recyclerview_message, roomActivity);
        messageLayoutManager = new LinearLayoutManager(roomActivity, LinearLayoutManager.VERTICAL, false);
        SpaceItemDecoration spaceDecoration = new SpaceItemDecoration(ScreenUtil.dip2px(roomActivity, 5));
        recyclerview_message.addItemDecoration(spaceDecoration);
        recyclerview_message.setLayoutManager(messageLayoutManager);
        recyclerview_message.setAdapter(chatAdapter);
        // The jump to the newest line is deferred by 200 ms rather than run inline, so it happens
        // after the adapter has been attached.
        recyclerview_message.postDelayed(new RoomVoiceChatScrollToBottomRunnable(this), 200);
        recyclerview_message.addOnScrollListener(new RoomVoiceChatScrollListener(this));

        // 過濾註冊自定義消息廣播
        IntentFilter intentFilter = new IntentFilter();
        // These five actions are the only broadcasts roomReceiver will see. A new room event needs
        // both an action here and handling in the receiver.
        intentFilter.addAction("com.langu.aiai.SOMEONE_VOICE");
        intentFilter.addAction("com.langu.aiai.SOMEONE_SILENCE");
        intentFilter.addAction("com.langu.aiai.RECEIVE_GROUP_MESSAGE");
        intentFilter.addAction("com.langu.aiai.RECEIVE_GROUP_MESSAGE_KICK");
        intentFilter.addAction("com.langu.aiai.REFRESH_SEAT_HOLD");

        // Registered here and unregistered in onDestroy. The pair must stay balanced, because
        // unregistering a receiver that is not registered throws.
        getContext().registerReceiver(roomReceiver, intentFilter);

        // The points are shared with one-to-one chat, which sets points[0]: the room sets its own
        // each time.
        new Handler().postDelayed(new RoomRefreshRunnable(this), 3000);
    }


    @Override
    protected void initData() {

        gameAnimUtil = new GameRoomAnimUtil();
        // Copies the activity's static chat history into a new list, so later adapter edits do not
        // change RoomActivity.groupChats.
        List<GroupChatDo> chats = new ArrayList<GroupChatDo>(RoomActivity.groupChats);
        chatAdapter.setData(chats);

        // Restarts the flower countdown only while the static timerFinished is false. A countdown
        // started earlier in the room therefore continues with a new timer.
        initFlowerTimer();


        // With no current room, the group, host and mic setup is skipped entirely. Only the
        // speaker setting below is still applied.
        if (AppGlobals.currentRoom != null) {
            //房主
            if (AppGlobals.currentRoom.getUser() != null && AppGlobals.getCurrentUser().getUserId() == AppGlobals.currentRoom.getUser().getUserId()) {
                btn_room_emoji.setBackgroundResource(R.drawable.btn_room_box_selector);
            }
            // 顯示話題TAG(直播間)
            group = AppGlobals.currentRoom.getGroup();
            if (group != null) {
                // 以房間ID創造 Room Conversation
                groupConversation = new GroupChatPresenter(this, group.getGroupId() + "", TIMConversationType.Group);
                // The group id is turned into a string to name the conversation. start here is
                // paired with stop in onDestroy.
                groupConversation.start();
                showGroup(group);
            }
            // 顯示房主資訊(直播間)
            hostUser = AppGlobals.currentRoom.getUser();

            if (hostUser != null) {
                showUserInfo(hostUser);

                // isSelf compares against the host id, so this branch is for guests. A guest gets
                // the mic button only when seated on a seat whose sound is not 1. setMicOn(micOn)
                // then restores the guest's previous mic state.
                if (!isSelf(AppGlobals.getCurrentUser().getUserId())) {

                    for (GroupSeatModel seat : AppGlobals.currentRoom.getGroupSeats()) {

                        if (seat != null) {
                            // 在麦上且没有被禁止发音
                            if (seat.getUser() != null
                                    && seat.getUser().getUserId() == AppGlobals.getCurrentUser().getUserId()
                                    && seat.getSound() != 1) {
                                setMicVisible(true);
                                setMicOn(micOn);
                                break;
                            }
                        }
                    }
                } else {
                    // The host always gets a visible mic, and it is switched on.
                    setMicVisible(true);
                    setMicOn(true);
                }
            }

            if (group != null) {
                new GroupMemberTask(this).request(group.getGroupId());
            }
        }
        // Re-applies the static speaker flag, so a toggle made earlier in the room is kept when
        // the fragment is rebuilt.
        AvControl.getInstance().setSpeakerOutput(soundEnabled);
    }

    /**
     * Fills the avatar, nick and grade from the host model. MCUtil.getDefaultHead for the host's
     * sex is passed as the fallback image. Finally the activity is asked to refresh its room info.
     */
    private void showUserInfo(UserModel host) {

        // 頭像
        GlideCircleTransform glideCircleTransform = GlideCircleTransform.getInstance(roomActivity);
        GlideImageUtil.setPhotoFast(roomActivity, glideCircleTransform, host.getFace(), image_user_head, MCUtil.getDefaultHead(host.getSex()));
        // 暱稱
        text_nick.setText(host.getNick());

        // 等級
        text_level.setText(roomActivity.getString(R.string.user_grade, host.getGrade()));

        roomActivity.refreshRoomInfo();

    }

    /**
     * Writes the group back into AppGlobals.currentRoom first, so UPDATE messages also refresh the
     * shared room model. It then shows the topic and the tag chips.
     */
    private void showGroup(GroupModel group) {

        AppGlobals.currentRoom.setGroup(group);
        // 話題
        text_topic.setText(group.getTopic());
        // TAG
        flow_tag.setAdapter(new TagFlowAdapter(this, group.getTagModels()));

        roomActivity.refreshRoomInfo();
    }

    /**
     * Copies seats into holders pairwise and stops at the shorter list. For example, 10 seats fill
     * the 8 holders, while all 10 are still stored in currentRoom. A null list changes nothing.
     */
    public void setSeats(List<GroupSeatModel> seats) {
        if (seats != null) {
            for (int i = 0; i < seats.size() && i < seatViews.size(); i++) {
                seatViews.get(i).setSeat(seats.get(i));
            }
            AppGlobals.currentRoom.setGroupSeats(seats);
        }
    }

    /**
     * Static, with only a weak reference to the fragment, so delayed messages waiting in the queue
     * do not keep a destroyed fragment alive. Messages arriving after the fragment is collected
     * are dropped.
     */
    static class MessageHandler extends Handler {

        WeakReference<RoomVoiceChatFragment> fragmentRef;

        MessageHandler(RoomVoiceChatFragment fragment) {
            this.fragmentRef = new WeakReference<RoomVoiceChatFragment>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            RoomVoiceChatFragment fragment = fragmentRef.get();
            if (fragment == null) {
                return;
            }
            switch (msg.what) {
                // Codes 0 to 8 are the positions passed to showFaceMessage. Each code clears the
                // face shown at that position two seconds earlier.
                case 0:
                    fragment.clearFace(msg.what);
                    break;
                case 1:
                    fragment.clearFace(msg.what);
                    break;
                case 2:
                    fragment.clearFace(msg.what);
                    break;
                case 3:
                    fragment.clearFace(msg.what);
                    break;
                case 4:
                    fragment.clearFace(msg.what);
                    break;
                case 5:
                    fragment.clearFace(msg.what);
                    break;
                case 6:
                    fragment.clearFace(msg.what);
                    break;
                case 7:
                    fragment.clearFace(msg.what);
                    break;
                case 8:
                    //座位表情消失
                    fragment.clearFace(msg.what);
                    break;
                // Flower countdown tick. At zero it sets the static timerFinished, so
                // initFlowerTimer will not restart the timer. It also pushes the remaining time
                // into the person info dialog while that dialog is showing.
                case 1001:
                    if (fragment.getFlowerCountdown() <= 0) {
                        timerFinished = true;
                    }

                    if (fragment.getPersonInfoDialog() != null && fragment.getPersonInfoDialog().isShowing()) {
                        fragment.getPersonInfoDialog().setFlowerTime(fragment.getFlowerCountdown());
                    }

                    break;
            }
        }
    }

    /**
     * Keeps at most 50 lines: adding the 51st removes the oldest, so the count returns to 50. The
     * list scrolls to the new line only while autoScroll is true.
     */
    private void addChatMessage(GroupChatDo chat) {
        chatAdapter.addLastItem(chat);
        if (chatAdapter.getItemCount() > 50) {
            chatAdapter.removeItem(0);
        }
        if (autoScroll) {
            messageLayoutManager.scrollToPosition(chatAdapter.getItemCount() - 1);
        }
    }

    /**
     * Position 0 is the host: the face is drawn into image_emoji at 79 dp square, skipping the
     * memory cache. Positions 1 to 8 set the face on holder index - 1 and redraw its emoji. Null
     * bodies and positions outside 0 to 8 are ignored.
     */
    private void showFaceMessage(GroupChatDo chat) {
        if (chat != null) {
            GroupChatFaceDo face = JsonUtil.Json2T(chat.getBody().toString(), GroupChatFaceDo.class);
            if (face != null) {
                int index = face.getIndex();
                if (index < 0 || index > 8) {
                    return;
                }
                if (index == 0) {
                    image_emoji.setVisibility(View.VISIBLE);
                    com.bumptech.glide.Glide.with(roomActivity)
                            .load(face.getFaceUrl())
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .override(ScreenUtil.dip2px(roomActivity, 79), ScreenUtil.dip2px(roomActivity, 79))
                            .into(image_emoji);
                } else {
                    seatViews.get(index - 1).getSeat().setFace(face);
                    seatViews.get(index - 1).refreshEmoji();
                }
                // Removing the pending clear first restarts the two-second window. For example, a
                // face at seat 3 at 0 s and another at 1.5 s stays until 3.5 s instead of
                // vanishing at 2 s.
                handler.removeMessages(index);
                handler.sendEmptyMessageDelayed(index, 2000);
            }
        }
    }

    /**
     * Uses the same 0 to 8 mapping as showFaceMessage. Position 0 hides the host emoji view; any
     * other position nulls the face on that seat model and redraws it.
     */
    public void clearFace(int index) {

        if (index < 0 || index > 8) {
            return;
        }
        if (index == 0) {
            image_emoji.setVisibility(View.GONE);
        } else {
            //座位处表情清除
            seatViews.get(index - 1).getSeat().setFace(null);
            seatViews.get(index - 1).refreshEmoji();
        }
    }

    /**
     * 设置自己麦的状态
     *
     * @param b
     */
    public void setMicOn(boolean b) {
        // Static, so the mic state outlives this fragment, and initData re-applies it with
        // setMicOn(micOn).
        micOn = b;
        // 開麥或關麥

        AvControl.getInstance().setMicEnabled(micOn);

        // 顯示麥克風圖示
        btn_mic.setBackgroundResource(b ? R.drawable.btn_mic_on_selector : R.drawable.btn_mic_off_selector);

        if (!b) {
            // Only switching off touches the speaking state: it stops the current user's wave or
            // seat indicator. Switching on does not mark the user as speaking.
            updateSpeaking(AppGlobals.getCurrentUser().getUserId(), false);
        }

        //当麦的状态改变时，麦上的禁麦设置也要改变
        for (int i = 0, j = seatViews.size(); i < j; i++) {
            RoomSeatHolder seat = seatViews.get(i);
            GroupSeatModel groupSeat = seat.getSeat();
            if (groupSeat != null) {
                if (groupSeat.getUser() != null &&
                        groupSeat.getUser().getUserId() == AppGlobals.getCurrentUser().getUserId()) {
                    // 玩家已上麦
                    seat.refreshMute();
                }
            }
        }
    }

    /**
     * 设置标记是否显示开麦按钮
     *
     * @param b
     */
    public void setMicVisible(boolean b) {
        // INVISIBLE rather than GONE, so the button keeps its space in the layout.
        btn_mic.setVisibility(b ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * 打开或关闭扬声器
     */
    public void toggleSound() {
        // The static speaker flag is flipped and applied at once. initData applies it again
        // whenever the fragment is rebuilt.
        soundEnabled = !soundEnabled;
        // 是否開啓揚聲器
        AvControl.getInstance().setSpeakerOutput(soundEnabled);
    }

    /**
     * 返回扬声器状态
     *
     * @return 扬声器状态
     */
    public boolean isSoundEnabled() {

        return soundEnabled;
    }

    @Override
    protected void onFragmentVisible() {

    }

    @Override
    protected void onFragmentInvisible() {

    }

    /**
     * 判断是否是房主的用户ID
     */
    private boolean isSelf(long userId) {
        // True only when userId equals the host's id. It is false while hostUser is null, which
        // sends every caller down the guest path.
        return hostUser != null && userId == hostUser.getUserId();
    }

    /**
     * Takes a 0-based holder position, not a seat index; for example, 2 opens seat_3.
     */
    public void onSeatIndexClick(int index) {
        if (seatViews != null && seatViews.get(index) != null) {
            onSeatClick(seatViews.get(index).getSeat());
        }
    }

    /**
     * 点击麦序触发的事件
     *
     * @param seat 麦序的数据
     */
    void onSeatClick(GroupSeatModel seat) {

        // Host: a filled seat opens the user's info, and an empty one offers hug, lock or unlock,
        // and mute or unmute. Guest: a locked seat (state 1) opens the management menu if seatHeld
        // is set, otherwise it shows a toast. A filled seat opens the user's info; an empty one
        // opens the menu if seatHeld is set, otherwise it requests the seat.
        UserModel user = seat.getUser();
        if (isSelf(AppGlobals.getCurrentUser().getUserId())) {
            // 房主狀態

            if (user != null) {
                loadSeatUser(seat);
            } else {
                // The labels follow the seat's current state: state 1 offers unlocking, and sound
                // 1 offers allowing speech.
                new ActionSheetDialog(roomActivity)
                        .builder()
                        .setCancelable(true)
                        .setCanceledOnTouchOutside(true)
                        .addSheetItem("抱用户上麦", ActionSheetDialog.SheetItemColor.Black, new SeatHugClickListener(this, seat))
                        .addSheetItem(seat.getState() == 1 ? "解封座位" : "封闭座位", ActionSheetDialog.SheetItemColor.Black, new SeatStateClickListener(this, seat))
                        .addSheetItem(seat.getSound() == 1 ? "允许发音" : "禁止发音", ActionSheetDialog.SheetItemColor.Black, new SeatSoundClickListener(this, seat))
                        .show();
            }
        } else {

            // 封座
            if (1 == seat.getState()) {
                if (seatHeld) {
                    showEmptySeatMenu(seat);
                } else {
                    roomActivity.showCustomToast("座位已封闭");
                }
                return;
            }

            if (user != null) {
                // 狀態-已上麥
                loadSeatUser(seat);
            } else {
                if (seatHeld) {
                    showEmptySeatMenu(seat);
                } else {
                    userSeatOn(seat);
                }
            }
        }
    }

    /**
     * Offers the host's empty-seat options plus sitting down oneself. It is reached only by a
     * guest holding seat rights through seatHeld.
     */
    private void showEmptySeatMenu(GroupSeatModel seat) {


        new ActionSheetDialog(roomActivity)
                .builder()
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .addSheetItem("自己上麦", ActionSheetDialog.SheetItemColor.Black, new RoomVoiceChatSeatItemListener(this, seat))
                .addSheetItem("抱用户上麦", ActionSheetDialog.SheetItemColor.Black, new RoomVoiceChatSeatHugItemListener(this, seat))
                .addSheetItem(seat.getState() == 1 ? "解封座位" : "封闭座位", ActionSheetDialog.SheetItemColor.Black, new RoomVoiceChatSeatStateItemListener(this, seat))
                .addSheetItem(seat.getSound() == 1 ? "允许发音" : "禁止发音", ActionSheetDialog.SheetItemColor.Black, new RoomVoiceChatSeatSoundItemListener(this, seat))
                .show();
    }

    /**
     * Ignored while a request is pending, until resetSeatSelecting clears the flag. A user already
     * seated sends the old position 1-based: sitting at holder 2 and clicking seat index 5 sends
     * (group, 5, sound, 3). Otherwise -1 is sent.
     */
    void userSeatOn(GroupSeatModel seat) {
        if (seatSelecting) {
            return;
        }
        seatSelecting = true;
        LogUtil.d("userSeatOn");
        if (seatViews != null) {
            for (int i = 0, j = seatViews.size(); i < j; i++) {
                GroupSeatModel seat2 = seatViews.get(i).getSeat();
                if (seat2 != null && seat2.getUser() != null && seat2.getUser().getUserId() == AppGlobals.getCurrentUser().getUserId()) {
                    new SeatOnTask(this).request(group.getGroupId(), seat.getIndex(), seat.getSound(), (i + 1));
                    return;
                }
            }

            new SeatOnTask(this).request(group.getGroupId(), seat.getIndex(), seat.getSound(), -1);
        }
    }

    /**
     * 上麦回调
     * 回调一个座位信息，然后在对应的座位上显示
     *
     * @param index    座位号
     * @param state    为0时显示开麦按钮
     * @param oldindex 以前的位置
     */
    public void onSeatChanged(int index, int state, int oldindex) {

        // When oldindex is not -1, every holder still showing the current user is emptied. The
        // user is then placed at holder index - 1 with a refreshed privilege model, and the
        // speaking wave is restored if the map says so. The mic shows when state is 0; for
        // example, index 4 with state 0 fills seat_4 and shows it.
        if (oldindex != -1) {
            for (int i = 0; i < seatViews.size(); i++) {
                UserModel seatUser = seatViews.get(i).getSeat().getUser();
                if (seatUser != null && seatUser.getUserId() == AppGlobals.getCurrentUser().getUserId()) {
                    seatViews.get(i).getSeat().setUser(null);
                    seatViews.get(i).refreshSeat();
                }
            }
        }

        AppGlobals.getCurrentUser().setLevelPrivilegeModel(AppGlobals.getLevelPrivilege());
        seatViews.get(index - 1).getSeat().setUser(AppGlobals.getCurrentUser());
        seatViews.get(index - 1).refreshSeat();
        Boolean isSpeaking = userSpeakingMap.get(AppGlobals.getCurrentUser().getUserId());
        if (isSpeaking != null && isSpeaking == true) {
            updateSpeaking(AppGlobals.getCurrentUser().getUserId(), true);
        }


        // 座號
        if (index < 1 || index > 8) {
            return;
        }
        setMicVisible(state == 0);
        setMicOn(micOn);

    }

    /**
     * Lets userSeatOn issue a new request; the seat request flow is expected to call this when it
     * finishes.
     */
    public void resetSeatSelecting() {
        seatSelecting = false;
    }

    /**
     * 隐藏话筒按钮
     */
    public void hideMic() {
        // Hides the button and also turns the mic off, so a hidden button never leaves the mic
        // open.
        setMicVisible(false);
        setMicOn(false);
    }


    /**
     * The host (isSelf) drives the large wave around the avatar. Any other user is resolved to a
     * seat by RoomVoiceChatSeatIndexFunc, and the result goes to RoomVoiceChatSpeakerCallback.
     * Because observeOn comes before map, both the lookup and the callback run on the main thread.
     * subscribeOn moves only the initial emission to the io scheduler.
     */
    void updateSpeaking(long userID, boolean speaking) {
        if (isSelf(userID)) {
            updateWave(speaking);
        } else {

            Observable.just(Long.valueOf(userID))
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .map(new RoomVoiceChatSeatIndexFunc(this, speaking))
                    .subscribe(new RoomVoiceChatSpeakerCallback(this, userID), new RoomVoiceChatErrorCallback(this));
        }
    }

    private void updateWave(boolean speaking) {
        if (speaking) {
            waveAnimation.showWaveAnimation();
        } else {
            waveAnimation.cancalWaveAnimation();
        }
    }

    /**
     * seatIndex is a 0-based holder position. The speaking id is stored on that seat's model, and
     * its wave is redrawn.
     */
    public void setSpeakingUser(int seatIndex, long userID) {
        seatViews.get(seatIndex).getSeat().setSpeakingID(userID);
        seatViews.get(seatIndex).refreshWave();
    }

    public RoomPersonInfoDialog getPersonInfoDialog() {
        return personInfoDialog;
    }

    @Override
    public void onResume() {

        super.onResume();


    }

    @Override
    public void onStop() {
        super.onStop();


        // Only the most recent gift window is tracked, so that is the only one hidden when the
        // fragment stops.
        if (userCardDialog != null && userCardDialog.isShowing()) {
            userCardDialog.hide();
        }
    }


    /**
     * Tears down what initViews and initData set up: the receiver, the conversation and the flower
     * timer.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // 註銷廣播
        getContext().unregisterReceiver(roomReceiver);
        if (groupConversation != null) {
            groupConversation.stop();
        }
        // 关闭献花倒计时器
        stopFlowerTimer();
    }

    /**
     * 點選頭像
     *
     * @param seat
     */
    public void loadSeatUser(GroupSeatModel seat) {
        // An empty seat or a null seat does nothing.
        if (seat == null || seat.getUser() == null) {
            return;
        }
        UserModel user = seat.getUser();
        if (userInfoTask == null) {
            userInfoTask = new UserInfoTask(roomActivity);
        }
        // One UserInfoTask is reused. Its listener is replaced on every call, so the reply is
        // paired with the most recently clicked seat.
        userInfoTask.setTaskListener(new RoomVoiceChatSeatUserTaskListener(this, seat));
        userInfoTask.requestUserInfo(user.getUserId());
    }

    /**
     * Opens the person info dialog for the seat. Its reference is kept so the handler can push
     * flower countdown updates into it.
     */
    void showPersonInfo(GroupSeatModel seat) {

        // A new dialog is created only when none is showing, so repeated clicks do not stack
        // dialogs.
        if (personInfoDialog == null || !personInfoDialog.isShowing()) {

            personInfoDialog = new RoomPersonInfoDialog(this, seat);
            personInfoDialog.showDialog();
        }
    }

    public void initFlowerTimer() {
        if (handler == null) {
            handler = new MessageHandler(this);
        }
        if (!timerFinished) {
            startFlowerTimer();
        }
    }

    private void startFlowerTimer() {
        // Always restarts from 300 seconds. The task runs immediately and then every 1000 ms on
        // the Timer's own background thread.
        flowerCountdown = 300;

        flowerTimer = new Timer();
        flowerTimerTask = new RoomVoiceChatTimerTask(this);

        flowerTimer.schedule(flowerTimerTask, 0, 1000);
    }

    private void stopFlowerTimer() {

        // Both are cancelled. A cancelled Timer cannot schedule again, which is why
        // startFlowerTimer always builds a new one.
        if (flowerTimerTask != null) {
            flowerTimerTask.cancel();
        }
        if (flowerTimer != null) {
            flowerTimer.cancel();
        }
    }

    public int getFlowerCountdown() {

        return flowerCountdown;
    }


    public void showUserEnterLeave(String nick, String action, boolean isEnter) {
        // Goes through runOnUiThread, so callers on any thread can show the enter or leave tip.
        roomActivity.runOnUiThread(new RoomVoiceChatTipsRunnable(this, nick, action, isEnter));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();


    }

    @Override
    public void onMessageReceived2(GroupChatDo chat) {
        // 新聊天訊息

        if (chat == null) {
            // A null chat only refreshes the list as it is. Otherwise the type code picks the
            // branch, and an unknown code is dropped before the switch.
            chatAdapter.notifyDataSetChanged();
        } else {
            ChatType type = ChatType.getType(chat.getType());
            if (type == null) {
                return;
            }
            switch (type) {
                // 文字訊息
                case TEXT:
                    // 普通文本消息
                    addChatMessage(chat);
                    break;
                // 表情訊息
                case IMAGE:
                    addChatMessage(chat);
                    break;
                // 加強文字
                case SUPERTEXT:
                    // 加入資料
                    addChatMessage(chat);
                    break;
                // 贈送禮物
                case GIFT:
                    // 赠送礼物，包含动画及显示消息
                    // 顯示訊息
                    addChatMessage(chat);
                    // The flight path is taken from GiftAnimUtil.points by sender and receiver
                    // index. updateSeatPoints must have filled those points for the animation to
                    // match the seats.
                    GroupChatGiftDo gift = JsonUtil.Json2T(chat.getBody().toString(), GroupChatGiftDo.class);
                    Log.d("TAG", "chat.getBody.().toString======" + chat.getBody().toString());
                    // 撥放禮物動畫
                    GiftAnimUtil.showOneAnimTips(roomActivity, frame_anim,
                            GiftAnimUtil.getPoint(gift.getFrom().getIndex()),
                            GiftAnimUtil.getPoint(gift.getTo().getIndex()),
                            gift.getGift().getImgUrl(), gift.getGift().getVipEffect());
                    break;
                // 發送道具 - 表情動畫
                case PROP:
                    // 表情動畫处理
                    playProp(JsonUtil.Json2T(chat.getBody().toString(), GroupChatPropDo.class));
                    break;
                // 表情
                case FACE:
                    showFaceMessage(chat);
                    break;
                // 座位信息
                case SEAT:
                    // 座位信息，通知对应座位用户进入或离开
                    GroupChatSeatDo seat = JsonUtil.Json2T(chat.getBody().toString(), GroupChatSeatDo.class);

                    // 单人消息中包含自己时不再刷新座位
                    if (seat.getType() == 1) {
                        for (GroupChatUser user : seat.getChatUsers()) {
                            if (user != null) {
                                if (user.getUserId() == AppGlobals.getCurrentUser().getUserId()) {
                                    return;
                                }
                            }
                        }
                    }

                    List<GroupChatUser> users = seat.getChatUsers();
                    if (users != null && users.size() > 0) {
                        for (GroupChatUser user : users) {
                            if (user != null) {
                                int index = user.getIndex();
                                if (index >= 1 && index <= 8) {
                                    // A user id of 0 marks the seat as empty, so the holder is
                                    // cleared rather than given a blank user.
                                    seatViews.get(index - 1).getSeat().setUser(user.getUserId() == 0 ? null : user.getUser());
                                    seatViews.get(index - 1).refreshSeat();
                                    Boolean isSpeaking = userSpeakingMap.get(user.getUserId());
                                    if (isSpeaking != null && isSpeaking == true) {
                                        updateSpeaking(user.getUserId(), true);
                                    }
                                } else if (index == 0) {
                                    //更新房主头像
                                    UserModel host = user.getUser();
                                    // Index 0 stands for the host. Both the shared room model and
                                    // the header are updated with the new host.
                                    if (host != null) {
                                        AppGlobals.currentRoom.setUser(host);
                                        showUserInfo(host);
                                    }
                                }
                            }
                        }
                    }

                    break;
                // 群組管理
                case MANAGE:
                    GroupChatManageDo manage = JsonUtil.Json2T(chat.getBody().toString(), GroupChatManageDo.class);
                    if (manage == null) {
                        return;
                    }
                    // Manage messages about other users end here, so every case below concerns the
                    // current user.
                    if (manage.getUserId() != AppGlobals.getCurrentUser().getUserId()) {
                        return;
                    }
                    ChatManageType manageType = ChatManageType.getType(manage.getType());
                    if (manageType == null) {
                        return;
                    }

                    switch (manageType) {
                        case ADMIN_KICK:
                            if (manage.getUserId() == AppGlobals.getCurrentUser().getUserId()) {
                                // Being kicked removes the held seat rights and hides the
                                // atmosphere controls.
                                seatHeld = false;
                                roomActivity.hideAtmosphereControls();
                            }
                            break;
                        case ADMIN_HOLD:
                            if (manage.getUserId() == AppGlobals.getCurrentUser().getUserId()) {
                                //抱着麦序
                                seatHeld = true;
                            } else {
                                seatHeld = false;
                            }

                            if (seatHeld) {
                                roomActivity.updateAtmosphereButton();
                            } else {
                                roomActivity.hideAtmosphereControls();
                            }

                            break;
                        case SEAT_HOLD:
                            // 房主抱麦
                            BaseActivity activity = MCApplication.getInstance().getCurrentActivity();

                            // Shown when the tracked activity is the room screen or none is
                            // tracked. Any other foreground activity drops the prompt.
                            if (activity != null && !(activity instanceof RoomActivity)) {
                                return;
                            }
                            new AlertDialog(activity).builder().setCancelable(false)
                                    .setMsg("您被房主抱上麦")
                                    .setPositiveButton("开始聊天", new RoomVoiceChatMuteClickListener(this))
                                    .setNegativeButton("下麦", new RoomVoiceChatGroupButtonListener(this)).show();
                            break;
                        case SEAT_KICK:
                            //用户被踢下麦之后的
                            roomActivity.showCustomToast("你已被踢下麦!!!");
                            // Kicked from the seat: the mic button is hidden and the mic turned
                            // off.
                            setMicVisible(false);
                            setMicOn(false);

                            break;
                    }
                    break;
                // 座位狀態
                case STATE:
                    // 座位狀態，通知對應索引的座位狀態與說話狀態
                    GroupChatStateDo state = JsonUtil.Json2T(chat.getBody().toString(), GroupChatStateDo.class);
                    if (state == null) {
                        return;
                    }
                    if (state.getIndex() < 1 || state.getIndex() > 8) {
                        return;
                    }
                    GroupSeatModel checkSeat = seatViews.get(state.getIndex() - 1).getSeat();
                    if (checkSeat != null) {
                        UserModel user = checkSeat.getUser();
                        if (user != null) {
                            if (user.getUserId() == AppGlobals.getCurrentUser().getUserId()) {
                                // Only for the current user's own seat. An open seat (state 0)
                                // shows the mic and turns it on only when sound is 0; a locked
                                // seat hides it and turns it off. For example, state 0 with sound
                                // 1 hides the button and mutes.
                                if (state.getState() == 0) {
                                    setMicVisible(state.getSound() == 0);
                                    setMicOn(state.getSound() == 0 ? true : false);
                                } else {
                                    setMicVisible(false);
                                    setMicOn(false);
                                }
                            }
                        }
                        // The new sound and state are stored whenever the holder has a seat model,
                        // even if the seat is empty.
                        seatViews.get(state.getIndex() - 1).getSeat().setSound(state.getSound());
                        seatViews.get(state.getIndex() - 1).getSeat().setState(state.getState());
                        seatViews.get(state.getIndex() - 1).refreshSeat();
                    }

                    break;
                // 刷新房間
                case UPDATE:
                    GroupChatUpdateDo update = JsonUtil.Json2T(chat.getBody().toString(), GroupChatUpdateDo.class);
                    if (update != null && update.getUpdate() != null) {
                        showGroup(update.getUpdate());
                    }
                    break;
                // 進出房間
                case PASS:
                    GroupChatPassDo pass = JsonUtil.Json2T(chat.getBody().toString(), GroupChatPassDo.class);
                    if (pass != null && pass.getUser() != null) {
                        //当前进出房间的是当前房间的房主
                        GroupChatUser user = pass.getUser();
                        if (AppGlobals.currentRoom != null && AppGlobals.currentRoom.getUser() != null) {
                            if (user.getUserId() == AppGlobals.currentRoom.getUser().getUserId()) {
                                // Passes isJoin: a host join hides the host-away label, and a host
                                // leave shows it.
                                setHostLeave(pass.isJoin());
                            }
                        }
                        // The current user's own pass is neither announced nor counted in the
                        // person count.
                        if (user.getUserId() != AppGlobals.getCurrentUser().getUserId()) {
                            showUserEnterLeave(pass.getUser().getNick(), pass.isJoin() ? "进来了" : "出去了", pass.isJoin());
                            roomActivity.changePersonCount(pass.isJoin());
                        }
                    }
                    break;
                //多种道具同时发送
                case MULTIPROP:

                    GroupChatMultiPropDo multiProp = JsonUtil.Json2T(chat.getBody().toString(), GroupChatMultiPropDo.class);
                    if (multiProp != null) {
                        List<GroupChatPropDo> props = multiProp.getChatProps();
                        // Position 0 is the host and positions 1 to 8 are the seats. Fewer than 9
                        // props are ignored, and props for empty seats are skipped. For example, 9
                        // props with seats 2 and 5 occupied plays props 0, 2 and 5. Props past
                        // position 8 are never read.
                        if (props != null && props.size() >= 9) {
                            for (int i = 0; i < props.size() && i <= seatViews.size(); i++) {
                                if (i == 0) {
                                    playProp(props.get(i));
                                } else {
                                    if (seatViews.get(i - 1).hasUser()) {
                                        playProp(props.get(i));
                                    }
                                }
                            }
                        }
                    }
                    break;
                case ATMOSPHERE:
                    GroupChatAtmosphereDo atmosphere = JsonUtil.Json2T(chat.getBody().toString(), GroupChatAtmosphereDo.class);
                    if (atmosphere != null) {

                        // Atmosphere messages sent by the current user are not played again.
                        if (atmosphere.getUserId() != AppGlobals.getCurrentUser().getUserId()) {
                            roomActivity.playAtmosphere(atmosphere.getIndex());
                        }
                    }
                    break;
                default:
                    LogUtil.e("未知房间消息!!!");
                    break;
            }
        }
    }

    /**
     * 房主离开,加入
     */
    public void setHostLeave(boolean isLeave) {

        // true hides the host-away label and false shows it.
        text_host_leave.setVisibility(isLeave ? View.GONE : View.VISIBLE);
    }

    /**
     * 发送此房间消息失败
     */
    @Override
    public void onSendError(int errorCode, String errorDesc, TIMMessage errorMsg) {

    }

    /**
     * Fills GiftAnimUtil.points for the gift animations. Entries 1 to 8 take each seat container's
     * window position minus the top of the visible frame. Entry 0 takes the host avatar shifted 11
     * px up and left. Entry 9 is a point centred above the screen. The views must already be laid
     * out for these positions to be meaningful.
     */
    public void updateSeatPoints() {
        Rect outRect = new Rect();
        roomActivity.getWindow().getDecorView().getWindowVisibleDisplayFrame(outRect);
        int top = outRect.top;
        if (GiftAnimUtil.animWidth == 0) {
            // animWidth is set only while it is still 0. For example, a 1080 px screen gives 270,
            // which puts points[9] at (405, -270).
            GiftAnimUtil.animWidth = BaseActivity.screenWidth / 4;
        }

        for (int j = 0; j < 8; j++) {
            LinearLayout seatBg = seatViews.get(j).getContainer();
            int[] loction = new int[2];
            seatBg.getLocationInWindow(loction);
            GiftAnimUtil.points[j + 1] = new Point();
            GiftAnimUtil.points[j + 1].x = loction[0];
            GiftAnimUtil.points[j + 1].y = loction[1] - top;
        }

        int[] loction = new int[2];
        image_user_head.getLocationInWindow(loction);
        GiftAnimUtil.points[0] = new Point();
        GiftAnimUtil.points[0].x = loction[0] - 11;
        GiftAnimUtil.points[0].y = loction[1] - top - 11;


        GiftAnimUtil.points[9] = new Point();
        GiftAnimUtil.points[9].x = BaseActivity.screenWidth / 2 - GiftAnimUtil.animWidth / 2;
        GiftAnimUtil.points[9].y = -GiftAnimUtil.animWidth;
    }

    /**
     * 發送禮物動畫
     */
    private void playProp(GroupChatPropDo prop) {
        // Position 0 plays the dice animation on image_prop over the host. Positions 1 to 8 hand
        // the prop to holder index - 1, and any other position is ignored.
        if (prop == null) {
            return;
        }

        if (prop.getIndex() >= 0 && prop.getIndex() <= seatViews.size()) {
            if (prop.getIndex() > 0) {
                seatViews.get(prop.getIndex() - 1).playProp(prop);
            } else {
                gameAnimUtil.gameDiceAnim(image_prop, prop, new PropAnimationListener(this));
            }
        }
    }
}
