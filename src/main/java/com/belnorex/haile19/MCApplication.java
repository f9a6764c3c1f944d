/*
 * Application-wide hub that sets up logging, analytics, sharing, storage and chat at startup and
 * then ties the voice-room screens to the IM messages that reach the app. Room state lives in
 * AppGlobals.currentRoom plus static flags on RoomActivity and RoomVoiceChatFragment, which
 * enterGroupRoom, leaveRoom and both message handlers read and reset. While a room is open, a
 * small floating window can be laid over other screens; tapping it reopens the room and hides the
 * window. Room messages update the chat history, seats, owner and room info, while app-wide
 * messages drive call logs, read receipts, refresh and freeze broadcasts, and the call-invite and
 * label dialogs.
 */
package com.belnorex.haile19;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.support.multidex.MultiDexApplication;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.ShareSDK;

import com.bumptech.glide.Glide;
import com.tencent.TIMConversationType;
import com.tencent.TIMGroupManager;
import com.tencent.TIMMessage;
import com.tendcloud.tenddata.TCAgent;
import com.belnorex.haile19.manager.ChatManager;
import com.belnorex.haile19.audio.AvControl;
import com.belnorex.haile19.im.chat.GroupChatPresenter;
import com.belnorex.haile19.im.chat.GroupChatView;
import com.belnorex.haile19.im.chat.GroupLivePresenter;
import com.belnorex.haile19.im.chat.LiveView;
import com.belnorex.haile19.activity.BaseActivity;
import com.belnorex.haile19.activity.ChatActivity;
import com.belnorex.haile19.activity.RoomActivity;
import com.belnorex.haile19.activity.fragment.RoomVoiceChatFragment;
import com.belnorex.haile19.adapter.TagAdapter;
import com.belnorex.haile19.task.RoomExitTask;
import com.belnorex.haile19.task.RoomEnterTask;
import com.belnorex.haile19.task.call.CallLogTask;
import com.belnorex.haile19.dao.BaseDao;
import com.belnorex.haile19.dialog.AlertDialog;
import com.belnorex.haile19.enums.ChatManageType;
import com.belnorex.haile19.enums.ChatType;
import com.belnorex.haile19.model.FeatureTagDO;
import com.belnorex.haile19.model.UserModel;
import com.belnorex.haile19.model.p2p.P2PModel;
import com.belnorex.haile19.model.room.GroupSeatModel;
import com.belnorex.haile19.model.room.group.GroupChatDo;
import com.belnorex.haile19.model.room.group.GroupChatManageDo;
import com.belnorex.haile19.model.room.group.GroupChatSeatDo;
import com.belnorex.haile19.model.room.group.GroupChatUpdateDo;
import com.belnorex.haile19.model.room.group.GroupChatUser;
import com.belnorex.haile19.util.JsonUtil;
import com.belnorex.haile19.util.LogUtil;
import com.belnorex.haile19.util.MCUtil;
import com.belnorex.haile19.util.SystemUtil;
import com.belnorex.haile19.util.glide.GlideImageUtil;
import com.belnorex.haile19.util.music.MusicPlayer;
import com.belnorex.haile19.manager.AppForegroundWatcher;
import com.belnorex.haile19.view.RoundRectangleImageView;
import com.belnorex.haile19.view.scoreview.BubbleSeekBar;
import com.belnorex.haile19.view.scoreview.FlowTagLayout;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements both chat callback interfaces, so the two message handlers below run on the
 * application object whatever screen is showing.
 */
public class MCApplication extends MultiDexApplication implements GroupChatView, LiveView {
    int moveY;
    int pendingRequestCode = 1;
    /**
     * Screen to resume from when enterGroupRoom has to leave another room first; set through
     * setPendingActivity.
     */
    BaseActivity pendingActivity;
    int upX;
    GroupLivePresenter chatListener;
    int downY;
    RoomExitTask roomExitTask;
    public static double posX = 0;
    public static double posY = 0;
    /**
     * Cleared by leaveRoom; otherwise changed only through setBusy.
     */
    boolean busy = false;
    private BaseActivity currentActivity;
    /**
     * Registered in onCreate for the six room and login actions, for the whole life of the
     * process.
     */
    BroadcastReceiver roomReceiver = new AppEventReceiver(this);
    String pendingExtra;
    GroupChatPresenter imGroup;
    GroupChatPresenter roomChat;
    /**
     * Target group stored by setPendingGroup together with pendingExtra while the old room is
     * being left.
     */
    int pendingGroupId = 0;
    /**
     * 播放音乐的实体
     */
    MusicPlayer musicPlayer = null;
    int rawX;
    String appFlag = "5";
    /**
     * 小悬浮窗View的实例
     */
    View suspensionView;
    int downX;
    /**
     * 小悬浮窗要显示的房间名称
     */
    TextView roomNameView;
    int rawY;
    TextView quitButton;
    /**
     * 记录邀请框是否正在显示
     */
    boolean inviteDialogShown = false;
    StringBuilder messageBuilder;
    /**
     * Assigned at the start of onCreate; getInstance returns null before then.
     */
    private static MCApplication instance = null;
    String pendingTitle;
    int moveX;
    int upY;
    /**
     * When true, a confirmed single tap on the floating window neither enters the room nor hides
     * the window.
     */
    boolean tapSuppressed;
    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so that getInstance already works for every SDK and helper set up below.
        instance = this;

        AppForegroundWatcher.register(this);
        // The server URL comes from manifest meta-data, so it must be set before anything reads
        // AppGlobals.token, from which ApiUrls builds every URL.
        AppGlobals.token = SystemUtil.getMetaDataString("URL");
        AppGlobals.application = this;
        TCAgent.init(this);
        TCAgent.setReportUncaughtExceptions(true);// 崩溃上报

        //注册广播接收者监听进入房间广播
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.langu.aiai.ENTER_ROOM_SUCCES");
        filter.addAction("com.langu.aiai.ENTER_ROOM_FAIL");
        filter.addAction("com.langu.aiai.QUITE_ROOM_SUCCES");
        filter.addAction("com.langu.aiai.LOGIN_SUCCES");
        filter.addAction("com.langu.aiai.REENTER_ROOM");
        filter.addAction("com.langu.aiai.JOINGROUP_SUCCESS");
        registerReceiver(roomReceiver, filter);

        // The debug flag for the logger is read from manifest meta-data, the same way as the URL
        // above.
        LogUtil.initLogger(SystemUtil.getMetaDataBoolean("ISDEBUG"));
        ChatManager.getInstance().init2();
        new BaseDao(this).init();
        ShareSDK.initSDK(this);
    }

    public static MCApplication getInstance() {
        return instance;
    }

    /**
     * The stored activity is the context used by the floating window's tap and by the seat-hold
     * prompt; it stays set until replaced.
     */
    public void setCurrentActivity(BaseActivity currentActivity) {
        this.currentActivity = currentActivity;
    }

    public BaseActivity getCurrentActivity() {
        return currentActivity;
    }

    public boolean isBusy() {
        return busy;
    }

    public void setBusy(boolean busy) {
        this.busy = busy;
    }

    /**
     * Stays null while no floating window is shown; hideSuspensionWindow sets it back to null, and
     * the next show fetches it again.
     */
    WindowManager windowManager;
    WindowManager.LayoutParams windowParams;
    /**
     * Built again on each showSuspensionWindow call, bound to a fresh SingleTapListener.
     */
    GestureDetector gestureDetector;
    TextView groupIdView;


    /**
     * onSingleTapConfirmed fires only once the detector has ruled out a double tap, so a double
     * tap on the window does not reopen the room.
     */
    class SingleTapListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            //单击的时候调用
            if (!tapSuppressed) {
                // Passes the current room's own group id, so enterGroupRoom takes its same-room
                // branch and either calls RoomActivity.finishAll2 or starts RoomActivity; no leave
                // or rejoin happens.
                if (AppGlobals.currentRoom != null && AppGlobals.currentRoom.getGroup() != null)
                    enterGroupRoom(getCurrentActivity(), AppGlobals.currentRoom.getGroup().getGroupId(), "");
                hideSuspensionWindow();
            }
            // The super method returns false, so the event is still reported as not consumed.
            return super.onSingleTapConfirmed(e);
        }
    }

    /**
     * Does nothing without a current room; each call builds fresh layout params and a fresh view,
     * dropping any view already shown.
     */
    public void showSuspensionWindow() {
        if (AppGlobals.currentRoom != null) {
            if (windowManager == null) {
                windowManager = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
            }

            // FLAG_NOT_FOCUSABLE keeps key input with the app below, and FLAG_NOT_TOUCH_MODAL lets
            // touches outside the small window reach it.
            windowParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_TOAST,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                    PixelFormat.RGBA_8888);

            // With top-left gravity, x and y are offsets from the screen's top-left corner.
            windowParams.gravity = Gravity.TOP | Gravity.LEFT;

            // Places the window at 80% of the screen in each direction; on a 1080 by 1920 screen x
            // is 864 and y is 1536, near the bottom-right corner.
            windowParams.x = (int) (BaseActivity.screenWidth * 0.8);

            windowParams.y = (int) (BaseActivity.screenHeight * 0.8);

            // KITKAT 以下使用系统提示窗口类型
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                windowParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
            }
            // The old view is removed before a new one is added, so repeated calls never leave two
            // windows on screen.
            if (suspensionView != null)
                windowManager.removeView(suspensionView);
            // Inflated with a null parent because the window manager supplies the layout params
            // passed to addView.
            suspensionView = LayoutInflater.from(this).inflate(R.layout.layout_suspensionwindow, null);
            bindSuspensionViews(suspensionView);
            gestureDetector = new GestureDetector(this, new SingleTapListener());
            suspensionView.setOnTouchListener(new FloatingViewTouchListener(this));
            windowManager.addView(suspensionView, windowParams);
        }
    }


    /**
     * The name and id texts are filled only when the room has both a group and a user; otherwise
     * they keep the layout's default text.
     */
    private void bindSuspensionViews(View view) {
        roomNameView = (TextView) view.findViewById(R.id.text_room_name);
        groupIdView = (TextView) view.findViewById(R.id.text_groupId);
        quitButton = (TextView) view.findViewById(R.id.btn_quit);
        quitButton.setOnClickListener(new GroupChatClickListener(this));
        if (AppGlobals.currentRoom != null && AppGlobals.currentRoom.getGroup() != null && AppGlobals.currentRoom.getUser() != null) {
            refreshSuspensionInfo();
        }
    }

//房间名、房号
    public void refreshSuspensionInfo() {
        // Requires bindSuspensionViews to have run and AppGlobals.currentRoom with a non-null
        // group, or these calls throw.
        roomNameView.setText(AppGlobals.currentRoom.getGroup().getName());
        // The group id is formatted into the R.string.Id resource string.
        groupIdView.setText(getString(R.string.Id, AppGlobals.currentRoom.getGroup().getGroupId()));
    }

    //隐藏小悬浮窗
    public void hideSuspensionWindow() {
        // Works only when both the manager and the view exist, so calling it twice or with no
        // window shown is a no-op.
        if (windowManager != null && suspensionView != null) {
            windowManager.removeView(suspensionView);
            suspensionView = null;
            windowManager = null;
        }
    }

//待进入的活动
    public void setPendingActivity(BaseActivity activity) {
        pendingActivity = activity;
    }


    //初始化群聊
    final void initGroupSession() {
        // Messages from this fixed group reach the app through a BroadcastMessageListener bound to
        // this application.
        imGroup = new GroupChatPresenter(new BroadcastMessageListener(this), "@TGS#bS4RNPZEI", TIMConversationType.Group);
        imGroup.start();
    }


    /**
     * Three cases: with room 100 open, a request for 100 only brings its screen forward; a request
     * for 200 stores 200 and the activity as pending and leaves room 100; with no room open, the
     * joined-group list is fetched and GroupJoinCallback gets the group id, activity and title.
     */
    public void enterGroupRoom(BaseActivity activity, int groupId, String title) {
        if (AppGlobals.currentRoom != null && AppGlobals.currentRoom.getGroup() != null) {
            if (groupId == AppGlobals.currentRoom.getGroup().getGroupId()) {
                if (RoomActivity.isActive) {//在房间内
                    RoomActivity.finishAll2();
                } else {
                    activity.startActivity(new Intent(activity, RoomActivity.class));
                }
            } else {//先退出再进入
                // The target is stored before leaveRoom runs, because leaveRoom clears
                // AppGlobals.currentRoom and stops the room chat.
                getInstance().setPendingActivity(activity);
                getInstance().setPendingGroup(groupId, title);
                getInstance().leaveRoom();
            }
        } else {
            TIMGroupManager.getInstance().getGroupList(new GroupJoinCallback(this, groupId, activity, title));

        }
    }

    /**
     * 是否有确认框的形式进入了房间
     * @param activity
     * @param groupId
     * @param title
     * @param isShowDialog
     */
    final void enterGroupWithCheck(BaseActivity activity, int groupId, String title, boolean isShowDialog) {
        // Joining is delegated to a RoomEnterTask bound to the given activity; isShowDialog is
        // passed through unchanged.
        new RoomEnterTask(activity).joinRoom(groupId, title,isShowDialog);
    }

    public void setPendingGroup(int groupId, String title) {
        this.pendingGroupId = groupId;
        this.pendingExtra = title;
    }


    /**
     * Resets the seat-held flag, the busy flag and the ChatManager room before the IM group is
     * quit, so nothing local still treats the user as seated.
     */
    public void leaveRoom() {
        RoomVoiceChatFragment.seatHeld = false;
        setBusy(false);
        ChatManager.getInstance().exitRoom();
        if (AppGlobals.currentRoom != null && AppGlobals.currentRoom.getGroup() != null)
            TIMGroupManager.getInstance().quitGroup("" + AppGlobals.currentRoom.getGroup().getGroupId(), new GroupQuitLogCallback(this));
        AppGlobals.currentRoom = null;
        // Cached room messages are dropped so the next room starts with an empty history.
        if (RoomActivity.groupChats.size() > 0)
            RoomActivity.groupChats.clear();
        RoomVoiceChatFragment.micOn = true;//重置麦的状态
        // roomChat can be null when no room chat was ever started, hence the check.
        if (roomChat != null) {
            roomChat.stop();
        }

    }

    //=========================================房间聊天的监听======================================================
    @Override
    public void onMessageReceived2(GroupChatDo msg) {
        if (msg != null) {
            ChatType type = ChatType.getType(msg.getType());
            if (type != null) {
                Log.d("TAG", "房间 type===========" + type);
                switch (type) {
                    case TEXT:
                    case IMAGE:
                    case SUPERTEXT://文本、图片、超级消息、礼物动画
                    case GIFT:
                        // History is capped at 50: adding the 51st message removes the oldest at
                        // index 0, so the list never grows past 50.
                        RoomActivity.groupChats.add(msg);
                        if (RoomActivity.groupChats.size() > 50) {
                            RoomActivity.groupChats.remove(0);
                        }
                        break;
                    case SEAT://座位用户更新
                        Log.d("TAG", "座位用户更新===" + msg.getBody().toString());
                        // Seat indexes 1 to 8 map to list positions 0 to 7, so index 3 with userId
                        // 0 runs groupSeats.get(2).setUser(null) and empties that seat, while
                        // index 0 carries the room owner.
                        GroupChatSeatDo seatDo = JsonUtil.Json2T(msg.getBody().toString(), GroupChatSeatDo.class);
                        List<GroupChatUser> chatUsers = seatDo.getChatUsers();
                        if (chatUsers != null && chatUsers.size() > 0) {
                            for (GroupChatUser chatUser : chatUsers) {
                                if (chatUser != null) {
                                    int index = chatUser.getIndex();//座位数

                                    // Assumes the room's seat list has at least as many entries as
                                    // the index it receives, up to 8.
                                    if (index >= 1 && index <= 8 && AppGlobals.currentRoom != null && AppGlobals.currentRoom.getGroupSeats() != null) {
                                        List<GroupSeatModel> groupSeatModels = AppGlobals.currentRoom.getGroupSeats();
                                        groupSeatModels.get(index - 1).setUser(chatUser.getUserId() == 0 ? null : chatUser.getUser());
                                    } else {
                                        if (index == 0) {//房主变了
                                            UserModel userModel = chatUser.getUser();
                                            if (userModel != null) {
                                                // The floating window's texts are refreshed only
                                                // while it is showing, since refreshSuspensionInfo
                                                // needs the bound views.
                                                AppGlobals.currentRoom.setUser(userModel);
                                                if (windowManager != null && suspensionView != null)
                                                    refreshSuspensionInfo();
                                            }

                                        }
                                    }
                                }
                            }
                        }
                        break;
                    case MANAGE://房间管理
                        GroupChatManageDo manageDo = JsonUtil.Json2T(msg.getBody().toString(), GroupChatManageDo.class);
                        // Management messages count only when they target the logged-in user;
                        // those for other users are skipped whole.
                        if (manageDo != null && manageDo.getUserId() == AppGlobals.getCurrentUser().getUserId()) {
                            ChatManageType chatManageType = ChatManageType.getType(manageDo.getType());
                            if (chatManageType != null) {
                                switch (chatManageType) {
                                    case ADMIN_KICK://房主踢人
                                        if (manageDo.getUserId() == AppGlobals.getCurrentUser().getUserId())
                                            RoomVoiceChatFragment.seatHeld = false;
                                        break;
                                    case ADMIN_HOLD://管理员操作
                                        RoomVoiceChatFragment.seatHeld = manageDo.getUserId() == AppGlobals.getCurrentUser().getUserId();
                                        break;
                                    case SEAT_HOLD://房间抱麦
                                        BaseActivity activity = getCurrentActivity();
                                        if (activity != null) {
                                            // The 'start chatting or leave the mic' prompt appears
                                            // only when the current screen is not RoomActivity; on
                                            // the room screen nothing happens here.
                                            if (!(activity instanceof RoomActivity)) {//如果不是房间界面
                                                new AlertDialog(getCurrentActivity()).builder().setCancelable(false)
                                                        .setMsg("您被房主抱上麦")
                                                        .setPositiveButton("开始聊天", new SeatMicClickListener(this))
                                                        .setNegativeButton("下麦", new GroupInfoClickListener(this)).show();
                                            }
                                        }
                                        break;
                                    case SEAT_KICK://踢下麦
                                        // The microphone is turned off here only while the room
                                        // screen is not active.
                                        if (!RoomActivity.isActive)
                                            AvControl.getInstance().setMicEnabled(false);
                                        break;
                                }
                            }
                        }
                        break;
                    case UPDATE://房间修改
                        GroupChatUpdateDo updateDo = JsonUtil.Json2T(msg.getBody().toString(), GroupChatUpdateDo.class);
                        // Replaces the room's group model with the updated one, so later reads
                        // such as the floating window's name see the new values.
                        if (updateDo != null && updateDo.getUpdate() != null)
                            AppGlobals.currentRoom.setGroup(updateDo.getUpdate());
                        break;
                    case CLOSE://房间关闭通知
                        Log.d("TAG", "退出房间===" + msg.getBody().toString());
                        if (AppGlobals.currentRoom != null) {
                            // A body that is not valid JSON only skips the toast; the window is
                            // still hidden and the room still left below.
                            try {
                                JSONObject jsonObject = new JSONObject(msg.getBody().toString());
                                Log.d("TAG", "退房文案==========" + msg.getBody().toString());
                                Toast.makeText(this, jsonObject.optString("text"), Toast.LENGTH_SHORT).show();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // The window is hidden before leaving, while currentRoom is still set.
                            getInstance().hideSuspensionWindow();
                            getInstance().leaveRoom();//退出房间IM
                        }
                        break;
                }
            }
        }
    }

    @Override
    public void onSendError(int code, String desc, TIMMessage message) {

    }


    /**
     * Handles app-wide IM messages that are not tied to the room chat; unknown types fall through.
     */
    @Override
    public void onMessageReceived(GroupChatDo msg) {
        if (msg != null) {
            ChatType type = ChatType.getType(msg.getType());
            if (type != null) {
                Log.d("TAG", "MCAPPlication type===========" + type);
                switch (type) {
                    case CALL://检测通话状态变化
                        // A call message is taken only when the user holds no seat and is in no
                        // room; its body becomes AppGlobals.currentP2P, whose chat log id is used
                        // to load this call's record.
                        if (AppGlobals.getSeatIndex() <= 0 && AppGlobals.currentRoom == null) {
                            Log.d("TAG", "p2pModel==========" + msg.getBody().toString());
                            AppGlobals.currentP2P = JsonUtil.Json2T(msg.getBody().toString(), P2PModel.class);
                            new CallLogTask(this).loadCallLog(AppGlobals.currentP2P.getChatLogId());//获取本次用户通话记录
                        }
                        break;
                    case APPRAISAL://评论消息后台接受
                        Log.d("TAG", "后台接受----------------111111111111评价对象");
                        // The comment task runs 1200 ms later on a Handler bound to the calling
                        // thread's Looper, so this branch needs a thread that has one.
                        new Handler().postDelayed(new CommentReceiveTask(this, msg), 1200);
                        break;
                    case UPDATEINFO://更新用户信息
                        Intent intentRefresh = new Intent("com.langu.aiai.REFRESH_USERINFO");
                        // setPackage limits the refresh broadcast to this app's own receivers.
                        intentRefresh.setPackage(getPackageName());
                        sendBroadcast(intentRefresh);
                        break;
                    case CLOSE://被请出房间: that room is left, from its screen or from the floating window
                        com.alibaba.fastjson.JSONObject kick = com.alibaba.fastjson.JSON.parseObject(msg.getBody().toString());
                        // Acts only when the kicked group id matches the current room; a kick for
                        // group 200 while room 100 is open is ignored.
                        if (AppGlobals.currentRoom != null && kick.getLongValue("groupId") == AppGlobals.currentRoom.getGroup().getGroupId()) {
                            Toast.makeText(this, kick.getString("text"), Toast.LENGTH_SHORT).show();
                            hideSuspensionWindow();
                            leaveRoom();
                        }
                        break;
                    case FREEZE://冻结
                        // The raw message body is handed on unchanged as the "state" extra.
                        Intent intent = new Intent("com.langu.aiai.FREEZE").putExtra("state", msg.getBody().toString());
                        intent.setPackage(getPackageName());
                        sendBroadcast(intent);
                        break;
                    case IM_READ://对方已读
                        Log.d("TAG", "后台接受---------------- 已读报告");
                        try {
                            JSONObject jsonObject = new JSONObject(msg.getBody().toString());
                            Log.d("TAG", "已读报告==========" + msg.getBody().toString());
                            // The "text" field holds the peer's id; getLong throws JSONException
                            // when it is missing, and that is only logged.
                            long chatPeerId = jsonObject.getLong("text");
                            Activity activity = AppForegroundWatcher.getInstance().getResumedActivity();
                            if (AppForegroundWatcher.getInstance().isResumed()) {
                                // Only a resumed ChatActivity is refreshed; when the app is in the
                                // background the receipt is just logged.
                                if (activity instanceof ChatActivity)
                                    ((ChatActivity) activity).refreshPeer(chatPeerId);
                            } else
                                Log.d("TAG", "App在后台");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        break;
                    case CALL_INVITE://通话邀请
                        Log.d("TAG", "后台接受----------------通话邀请");
                        try {
                            JSONObject jsonObject = new JSONObject(msg.getBody().toString());
                            // The inviting user is read from the nested "userModel" object of the
                            // body.
                            UserModel userModel = JsonUtil.Json2T(jsonObject.getJSONObject("userModel").toString(), UserModel.class);
                            Log.d("TAG", "userModel.getUserid==" + userModel.getNick() + userModel.getUserId() + userModel.getSoundRecord());
                            Activity activity2 = AppForegroundWatcher.getInstance().getResumedActivity();
                            if (AppForegroundWatcher.getInstance().isResumed()) {
                                // The avatar is loaded as a bitmap first; AvatarBitmapTarget gets
                                // the foreground activity and the user together with the loaded
                                // image.
                                Glide.with(activity2)
                                        .load(userModel.getFace())
                                        .asBitmap()
                                        .into(new AvatarBitmapTarget(this, activity2, userModel));
                            } else
                                Log.d("TAG", "App在后台");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        break;

                }
            }
        }
    }

    void showInviteDialog(Activity activity, UserModel userModel, Bitmap bitmap) {
        // inviteDialogShown allows one invite dialog at a time; it is set right after show and is
        // not cleared in this method.
        if (!inviteDialogShown) {//当前未弹出邀请框
            android.app.AlertDialog dialog = new android.app.AlertDialog.Builder(new ContextThemeWrapper(activity, R.style.mycustom_dialog)).create();
            // show is called before setContentView because AlertDialog installs its own layout
            // when shown, and the custom layout must replace it afterwards.
            dialog.show();
            inviteDialogShown = true;
            Window window = dialog.getWindow();
            // Zero decor padding and MATCH_PARENT in both directions make the dialog fill the
            // whole screen.
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
            wlp.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setGravity(Gravity.CENTER);
            window.setAttributes(wlp);
            window.setContentView(R.layout.dialog_invitespeake);
            RelativeLayout rl_dialog = (RelativeLayout) dialog.findViewById(R.id.rl_dialog);
            rl_dialog.setOnClickListener(new DismissDialogClickListener(this, dialog));//取消邀请
            RoundRectangleImageView rectangleimg_head = (RoundRectangleImageView) window.findViewById(R.id.rectangleimg_head);
            rectangleimg_head.setOnClickListener(new SoundRecordClickListener(this, activity, userModel));
            GlideImageUtil.setPhotoFast(activity, null, userModel.getFace(), rectangleimg_head, MCUtil.getDefaultHead(userModel.getSex()));
            TextView tv_price_talk = (TextView) window.findViewById(R.id.tv_price_talk);
            // The user's fee is shown as coins per minute.
            tv_price_talk.setText(userModel.getFee() + "金币/分钟");
            TextView tv_invite_content = (TextView) window.findViewById(R.id.tv_invite_content);
            if (userModel.getNick() != null)
                tv_invite_content.setText(Html.fromHtml("<b>" + TextUtils.htmlEncode(userModel.getNick()) + "</b>对你很有兴趣哦,是否向对方发出电话约会申请?"));
            TextView tv_cancle_invite = (TextView) window.findViewById(R.id.tv_cancle_invite);//取消邀请
            tv_cancle_invite.setOnClickListener(new DialogDismissClickListener(this, dialog));
            LinearLayout rl_allow_call = (LinearLayout) window.findViewById(R.id.rl_allow_call);//同意
            // The accept area receives the dialog, the invited user and the activity, so it can
            // close the dialog and act on that user.
            rl_allow_call.setOnClickListener(new CallCustomerClickListener(this, dialog, userModel, activity));
            // The dismiss listener is given this application, the owner of inviteDialogShown.
            dialog.setOnDismissListener(new InviteDialogDismissListener(this));
        }

    }

    /**
     * Same one-at-a-time pattern as showInviteDialog, using labelDialogShown; the group id string
     * is passed on to the submit handler.
     */
    void showLabelDialog(Activity activity, String groupId, List<FeatureTagDO> tags) {
        if (!labelDialogShown) {
            android.app.AlertDialog dialog = new android.app.AlertDialog.Builder(new ContextThemeWrapper(activity, R.style.mycustom_dialog)).create();
            dialog.show();
            labelDialogShown = true;
            dialog.setCancelable(true);
            Window window = dialog.getWindow();
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
            wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setGravity(Gravity.CENTER);
            window.setAttributes(wlp);
            window.setContentView(R.layout.dialog_label_select);
            BubbleSeekBar seekbarLabel = (BubbleSeekBar) window.findViewById(R.id.seekbar_label);
            // The score bar starts at 7 every time the dialog opens.
            seekbarLabel.setProgress(7);
            dialog.setOnDismissListener(new LabelDialogDismissListener(this));
            FlowTagLayout mFlowTagLayout = (FlowTagLayout) window.findViewById(R.id.flowlayout_label);
            TagAdapter tagAdapter = new TagAdapter<FeatureTagDO>(this);
            mFlowTagLayout.setAdapter(tagAdapter);
            // Tags are added after the adapter is attached to the layout, so the flow layout shows
            // them at once.
            tagAdapter.addTags(tags);
            mFlowTagLayout.setOnTagSelectListener(new TagSelectionListener(this, tagAdapter));
            TextView tv_commit = (TextView) window.findViewById(R.id.tv_commit);
            // Submitting passes the score bar, activity, dialog and group id on to
            // ScoreSubmitClickListener, which reads the chosen score from there.
            tv_commit.setOnClickListener(new ScoreSubmitClickListener(this, seekbarLabel, activity, dialog, groupId));
        }
    }

    /**
     * Starts false; set by showLabelDialog, with LabelDialogDismissListener registered there on
     * the same application.
     */
    boolean labelDialogShown = false;

}
