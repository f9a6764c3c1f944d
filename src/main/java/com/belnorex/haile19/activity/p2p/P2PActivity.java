/*
 * Runs one side of a live one-to-one call. It shows the other party's avatar and background, a
 * list of gift and short-video messages, and buttons for more actions, video and gifts. The call
 * is read from AppGlobals.currentP2P, whose fromUser is the caller, and comparing user ids with
 * the current user decides the role; only the caller schedules a heartbeat task. Chat messages
 * arrive through the presenter's onMessageReceived and are dispatched by ChatType, while a
 * broadcast receiver is registered in onCreate and unregistered in onDestroy. Recorded videos come
 * back through onActivityResult, are listed as sending and then uploaded.
 */
package com.belnorex.haile19.activity.p2p;

import android.accounts.NetworkErrorException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.TIMConversationType;
import com.tencent.TIMMessageStatus;
import com.belnorex.haile19.ApiUrls;
import com.belnorex.haile19.AppGlobals;
import com.belnorex.haile19.R;
import com.belnorex.haile19.adapter.P2PChatAdapter;
import com.belnorex.haile19.manager.ChatManager;
import com.belnorex.haile19.im.chat.GroupLivePresenter;
import com.belnorex.haile19.im.chat.LiveView;
import com.belnorex.haile19.activity.BaseActivity;
import com.belnorex.haile19.dialog.AlertDialog;
import com.belnorex.haile19.dialog.P2PPopupWindow;
import com.belnorex.haile19.enums.ChatType;
import com.belnorex.haile19.model.UserModel;
import com.belnorex.haile19.model.chat.ChatVideo;
import com.belnorex.haile19.model.p2p.HeartBeatModel;
import com.belnorex.haile19.model.p2p.P2PModel;
import com.belnorex.haile19.model.room.group.GroupChatDo;
import com.belnorex.haile19.model.room.group.GroupChatGiftDo;
import com.belnorex.haile19.model.room.group.GroupChatUser;
import com.belnorex.haile19.net.OkhttpUploadMultipleFileUtil;
import com.belnorex.haile19.task.call.ActivityRequestSender;
import com.belnorex.haile19.task.p2p.HeartBeatTask;
import com.belnorex.haile19.util.JsonUtil;
import com.belnorex.haile19.util.PropertiesUtil;
import com.belnorex.haile19.util.anim.AnimationUtil;
import com.belnorex.haile19.util.anim.gift.GiftAnimTipUtil;
import com.belnorex.haile19.util.glide.GlideCircleTransform;
import com.belnorex.haile19.util.glide.GlideImageUtil;
import com.belnorex.haile19.view.VideoTextureView;
import com.belnorex.haile19.view.popup.gift.GiftPanel;

import java.io.File;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 通话 页面
 */
public class P2PActivity extends BaseActivity implements LiveView {

    @Bind(R.id.iv_bg)
    ImageView iv_bg;//背景
    @Bind(R.id.layout_head)
    RelativeLayout layout_head;//头像
    @Bind(R.id.iv_head)
    ImageView iv_head;
    @Bind(R.id.layout_wave)
    RelativeLayout layout_wave;//声波

    @Bind(R.id.tv_server_point)
    TextView tv_server_point;//本次获得积分
    @Bind(R.id.tv_server_price)
    TextView tv_server_price;//价格数据

    @Bind(R.id.recyclerview_list)
    RecyclerView recyclerview_list;//列表数据
    @Bind(R.id.texture_video)
    VideoTextureView texture_video;

    //用于礼物动画的 frame
    @Bind(R.id.frame_anim)
    FrameLayout frame_anim;

    /**
     * Shown only when the chat switch read in initViews is anything other than 1.
     */
    @Bind(R.id.layotu_server)
    LinearLayout layotu_server;

    //最上面的右侧更多  操作
    private P2PPopupWindow popupWindow = null;
    // P2P 聊天 适配器
    P2PChatAdapter messageAdapter;
    private LinearLayoutManager layoutManager;

    /**
     * A single timer for the activity's life: startHeartBeat schedules tasks on it and
     * stopHeartBeat cancels only the task.
     */
    private Timer refreshAmountTimer = new Timer();
    private TimerTask refreshAmountTask = null;//定时执行的心跳任务

    private int chatFreeswitch = 1;//0启用，1关闭 ,用于判断通话开关
    private int sendGiftSwitch = 1;//0启用，1关闭
    /**
     * Created with the activity, registered in initChatSession and unregistered in onDestroy.
     */
    BroadcastReceiver quitReceiver = new P2PEventReceiver(this);
    private HeartBeatTask chatLogHelper = null;//心跳请求

    /**
     * Holds the latest data from either a heartbeat reply or a POINT message. It is handed to the
     * more-actions popup and may still be null if neither has arrived.
     */
    private HeartBeatModel heartBeat;

    private GroupLivePresenter chatSession;//用于点对点聊天 ，
    /**
     * Call backgrounds indexed by the other party's numeric call background code, so code "0"
     * selects bg_p2p and "3" selects talk_bg3.
     */
    private int[] bgResIds = new int[]{
            R.drawable.bg_p2p,
            R.drawable.talk_bg1,
            R.drawable.talk_bg2,
            R.drawable.talk_bg3,
            R.drawable.talk_bg4,
            R.drawable.talk_bg5,
            R.drawable.talk_bg6
    };

    /**
     * Static package-level entry so helper classes in this package can drive the private
     * speaking-wave update.
     */
    static void onSpeakingChanged(P2PActivity activity, long userId, boolean action) {
        activity.updateSpeakingWave(userId, action);
    }

    //跳转页面
    public static void start24(Context context) {
        // Passes no extras. Everything the screen shows is read from AppGlobals.currentP2P, which
        // should be set before this is called.
        Intent intent = new Intent(context, P2PActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must come before initViews, which touches the bound views. The chat
        // session starts last, so incoming messages find the adapter and layout manager already
        // created.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voice_chat);
        ButterKnife.bind(this);
        initViews();

        initChatSession();
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        // Both switches default to 1 when unset, so without stored values the server layout is
        // hidden and the gift button shown.
        chatFreeswitch = PropertiesUtil.getInstance().getInt(PropertiesUtil.SpKey.CHAT_FREESWITCH, 1);
        sendGiftSwitch = PropertiesUtil.getInstance().getInt(PropertiesUtil.SpKey.SEND_GIFTSWITCH, 1);
        if (chatFreeswitch == 1){
            layotu_server.setVisibility(View.GONE);
        } else {
            layotu_server.setVisibility(View.VISIBLE);
        }

        // Unlike the server layout, the gift button stays visible only for the value 1 and is
        // hidden for any other value.
        if (sendGiftSwitch != 1) {
            btn_send_gift.setVisibility(View.GONE);
        } else {
            btn_send_gift.setVisibility(View.VISIBLE);
        }

        // The popup is built only when the call has a caller, with a flag telling whether the
        // current user is that caller. Otherwise popupWindow stays null.
        if (AppGlobals.currentP2P != null && AppGlobals.currentP2P.getFromUser() != null) {
            popupWindow = new P2PPopupWindow(P2PActivity.this, AppGlobals.getCurrentUser().getUserId() == AppGlobals.currentP2P.getFromUser().getUserId());
        }

        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        messageAdapter = new P2PChatAdapter(recyclerview_list, this);

        recyclerview_list.setLayoutManager(layoutManager);
        recyclerview_list.setAdapter(messageAdapter);

        // The role decides the view. The caller sees the callee's avatar and runs the heartbeat,
        // with points and price hidden. The callee sees the caller's avatar plus points and price.
        // In both cases the background comes from the other party's level privileges.
        if (AppGlobals.currentP2P != null && AppGlobals.currentP2P.getFromUser() != null && AppGlobals.currentP2P.getToUser() != null) {
            if (AppGlobals.currentP2P.getFromUser().getUserId() == AppGlobals.getCurrentUser().getUserId()) {
                //自己是呼叫方，显示对方头像
                GlideImageUtil.setPhotoFast(P2PActivity.this, GlideCircleTransform.getInstance(P2PActivity.this), AppGlobals.currentP2P.getToUser().getFace(), iv_head, R.drawable.ic_gf_default_photo);

                startHeartBeat();  // 用于心跳

                tv_server_point.setVisibility(View.GONE);
                tv_server_price.setVisibility(View.GONE);

                //根据对方的等级特权设置通话背景
                int themId = Integer.valueOf(AppGlobals.currentP2P.getToUser().getLevelPrivilegeModel().getCallBackgroundCode());
                iv_bg.setImageResource(bgResIds[themId]);
            } else {
                //自己是被叫方，显示呼叫方头像
                GlideImageUtil.setPhotoFast(P2PActivity.this, GlideCircleTransform.getInstance(P2PActivity.this), AppGlobals.currentP2P.getFromUser().getFace(), iv_head, R.drawable.ic_gf_default_photo);

                tv_server_point.setVisibility(View.VISIBLE);
                tv_server_price.setVisibility(View.VISIBLE);
                // The callee's price line shows the call's text exactly as given.
                tv_server_price.setText(AppGlobals.currentP2P.getText());

                int themId = Integer.valueOf(AppGlobals.currentP2P.getFromUser().getLevelPrivilegeModel().getCallBackgroundCode());
                iv_bg.setImageResource(bgResIds[themId]);
            }
        }

        texture_video.setOnClickListener(new P2PPrimaryClickListener(this));
    }

    /**
     * 初始化群聊接口
     */
    private void initChatSession() {
        //点对点的 聊天中，通过接收器来更新 数据
        IntentFilter filter = new IntentFilter();
        // The receiver listens for three actions: leaving the room, and someone starting or
        // stopping speaking.
        filter.addAction("com.langu.aiai.QUITE_ROOM_SUCCES");
        filter.addAction("com.langu.aiai.SOMEONE_VOICE");
        filter.addAction("com.langu.aiai.SOMEONE_SILENCE");
        registerReceiver(quitReceiver, filter);

        // A C2C presenter with this activity as its LiveView, which makes onMessageReceived the
        // entry point for chat messages; it is stopped in onDestroy.
        chatSession = new GroupLivePresenter(this, "admin", TIMConversationType.C2C);

        chatSession.start();
    }

    /**
     * 声波动画的显示与取消
     *
     * @param flag 是否显示
     */
    public void toggleWaveAnimation(boolean flag) {
        // Each call wraps layout_wave in a new AnimationUtil, so no helper is kept between showing
        // and cancelling the wave.
        AnimationUtil waveUtil = new AnimationUtil(layout_wave, 2f);

        if (flag) {
            waveUtil.showWaveAnimation();
        } else {
            waveUtil.cancalWaveAnimation();
        }
    }

    /**
     * 赠送礼物操作
     *
     * @param toUser
     */
    public void showGiftPanel(UserModel toUser) {
        // The panel is shown in frame_anim, the same frame used for incoming gift animations.
        GiftPanel giftPanel = new GiftPanel(P2PActivity.this);
        giftPanel.setToUser(toUser);
        giftPanel.show(frame_anim);
    }

    //挂断 部分
    public void hangUp() {

        // Only leaves the room through ChatManager. The server hang-up report is sent separately
        // by sendHangupReport.
        ChatManager.getInstance().exitRoom();
    }

    //声音更新
    private void updateSpeakingWave(long userId, boolean action) {
        // 根据用户Id 检测哪一方在说话,
        if (AppGlobals.currentP2P != null) {
            if (AppGlobals.getCurrentUser() != null) {
                // Only ids of the two call parties count, and only the other party's voice drives
                // the wave. With caller 10, callee 20 and current user 10, an event for 20 toggles
                // the wave and one for 10 does nothing.
                if (userId == AppGlobals.currentP2P.getFromUser().getUserId() || userId == AppGlobals.currentP2P.getToUser().getUserId()) {
                    if (AppGlobals.getCurrentUser().getUserId() != userId) {
                        if (action) {
                            Log.d("WaveAnim", "说话中---" + userId);
                            toggleWaveAnimation(true);
                        } else {
                            Log.d("WaveAnim", "停止中---" + userId);
                            toggleWaveAnimation(false);
                        }
                    }
                }
            }
        }
    }

    //dialog 离开
    public void showExitDialog(final Context mContext) {
        // Reached from the back key. The hang-up button goes to P2PClickListener and the continue
        // button to P2PEmptyClickListener.
        AlertDialog dialog = new AlertDialog(mContext).builder();
        dialog.setMsg("聊得这么嗨，确定要离开？").setMsgCenter().setNegativeButton("狠心挂断", new P2PClickListener(this)).setPositiveButton("继续通话", new P2PEmptyClickListener(this)).show();
    }

    // 挂断的操作
    final void sendHangupReport() {
        // With no current call nothing is sent. Otherwise the request carries the current user's
        // id and the call log id.
        if (AppGlobals.currentP2P != null) {

            new ActivityRequestSender(this).hangUp(AppGlobals.getCurrentUser().getUserId(), AppGlobals.currentP2P.getChatLogId());

        }
    }

    // 处理心跳返回的数据
    public void handleHeartBeat(HeartBeatModel beat) {
        // A null reply is ignored and keeps the previous heartBeat. Otherwise the reply replaces
        // it, and an insufficient balance asks for the recharge dialog, which appears at most
        // once.
        if (beat != null) {
            heartBeat = beat;
            AppGlobals.lastRefreshTime = beat.getLeftGold(); //爱币
            // 余额不足时提示充值
            if (!beat.isEnough()) {
                showRechargeDialog();
            }
        }
    }

    /**
     * 开始心跳
     */
    public void startHeartBeat() {
        // Cancelling any earlier task first keeps a single heartbeat task on the timer, even if
        // this is called twice. At one run per 6000 ms that is ten runs a minute.
        if (refreshAmountTimer != null) {
            if (refreshAmountTask != null) {
                refreshAmountTask.cancel();
            }
            refreshAmountTask = new P2PTimerTask(this);
            // 延迟500毫秒开始,每6秒执行一次
            refreshAmountTimer.schedule(refreshAmountTask, 500, 6000);
        }
    }

    /**
     * 停止心跳
     */
    public void stopHeartBeat() {
        // Nulling the field after cancelling leaves a later startHeartBeat with no stale task to
        // cancel.
        if (refreshAmountTask != null) {
            refreshAmountTask.cancel();
            refreshAmountTask = null;
        }
    }

    /**
     * 发送心跳请求
     */
    public void queryChatLog() {

        // The helper is created on the first request and then reused. With no current call, no
        // request goes out.
        if (chatLogHelper == null) {
            chatLogHelper = new HeartBeatTask(this);
        }

        if (AppGlobals.currentP2P != null) {

            chatLogHelper.sendHeartBeat(AppGlobals.currentP2P.getChatLogId());
        }
    }

    public void onHeartBeatReceived(HeartBeatModel heartBeat) {
        // Any reply resets the miss counter, so only consecutive misses count.
        missedBeats = 0;
        handleHeartBeat(heartBeat);
    }

    public void onHeartBeatMissed() {

        // A miss, a reply, then a miss leaves the count at 1 and the call goes on. Two misses in a
        // row reach 2, which shows the toast and sends the hang-up report, and each further miss
        // repeats both.
        missedBeats++;
        // 连续2次未收到心跳,则挂断
        if (missedBeats >= 2) {
            showCustomToast("网络不佳，已断开连接，请重新呼叫对方!");
            sendHangupReport();

        }
    }


    /**
     * Guards showRechargeDialog so the prompt appears at most once for this activity. The shown
     * code never resets it.
     */
    private boolean rechargeDialogShown = false;

    // 调用服务器接口出错
    private int missedBeats = 0;

    //余额不足
    private void showRechargeDialog() {
        if (!rechargeDialogShown) {
            rechargeDialogShown = true;
            new AlertDialog(P2PActivity.this).builder().setMsgCenter().setMsg("关键时刻,怎能余额不足?\n赶紧充值继续嗨").setPositiveButton("去充值", new P2PRechargeClickListener(this)).show();
        }
    }

    //点击 更多、发送视频、赠送礼物
    @OnClick({R.id.btn_more, R.id.btn_send_video, R.id.btn_send_gift})
    void OnClick(View view) {
        // All three buttons share this handler, dispatched by view id. More needs a call with a
        // caller and a logged-in user, then opens the popup with the latest heartBeat. Video
        // starts the recorder with request code 1000, which onActivityResult matches. Gift goes to
        // whoever is not the current user: the caller when the current user is the callee,
        // otherwise the callee.
        switch (view.getId()) {
            case R.id.btn_more:// 更多
                if (AppGlobals.currentP2P != null && AppGlobals.currentP2P.getFromUser() != null && AppGlobals.getCurrentUser() != null) {
                    popupWindow.showVoiceChatPopup(findViewById(R.id.btn_more), heartBeat);
                }
                break;
            case R.id.btn_send_video:// 发送视频
                startActivityForResult(new Intent(P2PActivity.this, P2PVideoRecordActivity.class), 1000);
                break;
            case R.id.btn_send_gift:// 赠送礼物
                if (AppGlobals.currentP2P != null && AppGlobals.currentP2P.getToUser() != null && AppGlobals.currentP2P.getFromUser() != null) {
                    if (AppGlobals.currentP2P.getToUser().getUserId() == AppGlobals.getCurrentUser().getUserId()) {
                        showGiftPanel(AppGlobals.currentP2P.getFromUser());
                    } else {
                        showGiftPanel(AppGlobals.currentP2P.getToUser());
                    }
                }
                break;
        }
    }

    @Bind(R.id.btn_send_gift)
    TextView btn_send_gift;


    @Override
    protected void onResume() {
        super.onResume();
        // Every resume posts P2PGiftPointsInitializer on iv_head, to run on the main thread 2000
        // ms later.
        iv_head.postDelayed(new P2PGiftPointsInitializer(this), 2000);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 注销监听器
        unregisterReceiver(quitReceiver);
        // The presenter is stopped only if initChatSession created it.
        if (chatSession != null) {
            chatSession.stop();
        }
        stopHeartBeat();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back never closes the screen directly. It opens the exit confirmation and consumes the
        // key by returning true; other keys keep the default handling.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                showExitDialog(this);
                return true;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 消息接口回调
     */
    @Override
    public void onMessageReceived(GroupChatDo groupChatDo) {
        // A null message or chat type is skipped, as are types with no case below.
        if (groupChatDo != null) {
            ChatType chatType = ChatType.getType(groupChatDo.getType());
            if (chatType != null) {
                switch (chatType) {
                    case GIFT:
                        // 消息反序列化为礼物类
                        GroupChatGiftDo giftDo = JsonUtil.Json2T(groupChatDo.getBody().toString(), GroupChatGiftDo.class);
                        GiftAnimTipUtil.getInstance().showGifAnimTip(P2PActivity.this, frame_anim,
                                giftDo);
                        // 判断是谁送的礼物
                        groupChatDo.setSelf(giftDo.getFrom() != null && giftDo.getFrom().getUserId() == AppGlobals.getCurrentUser().getUserId());
                        messageAdapter.addLastItem(groupChatDo);
                        // getItemCount() - 1 is the index of the item just appended, so the fifth
                        // message is scrolled to at position 4.
                        layoutManager.scrollToPosition(messageAdapter.getItemCount() - 1);
                        break;
                    case POINT:
                        // The pushed data replaces heartBeat, so the more popup shows it next. The
                        // points label is refreshed only when parsing succeeds.
                        heartBeat = JsonUtil.Json2T(groupChatDo.getBody().toString(), HeartBeatModel.class);
                        if (heartBeat != null) {
                            tv_server_point.setText(MessageFormat.format("本次获得：{0} 积分", heartBeat.getPoint()));
                        }
                        break;
                    case DISCONNECT:
                        // Shows the server's text as a toast and reports the hang-up. A body that
                        // fails to parse is ignored.
                        P2PModel p2P = JsonUtil.Json2T(groupChatDo.getBody().toString(), P2PModel.class);
                        if (p2P != null) {
                            showCustomToast(p2P.getText());
                            sendHangupReport();

                        }
                        break;
                    //小视频
                    case VIDEO:

                        //收到的消息也 放进去
                        messageAdapter.addLastItem(groupChatDo);
                        // Received video messages are appended as they are, without setting the
                        // self flag.
                        layoutManager.scrollToPosition(messageAdapter.getItemCount() - 1);

                        break;
                }
            }
        }
    }

    /**
     * The clip last built in onActivityResult.
     */
    private ChatVideo chatVideo;

    //拍摄 小视频 的回调 ，格式化保存
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only a successful result for request 1000. Its extras video, img and seconds are
        // set by P2PVideoRecordActivity, and seconds defaults to 0.
        if (resultCode == RESULT_OK && requestCode == 1000) {
            String videoPath = data.getStringExtra("video");
            String imgPath = data.getStringExtra("img");
            int seconds = data.getIntExtra("seconds", 0);
            chatVideo = new ChatVideo();
            chatVideo.setDuration(seconds);
            // A path is stored only if its file exists, so a missing thumbnail or video leaves
            // that URL unset in the listed item.
            if (new File(imgPath).exists()) {
                chatVideo.setViewUrl(imgPath);
            }
            if (new File(videoPath).exists()) {
                chatVideo.setUrl(videoPath);
            }
            // The same timestamp is passed to uploadVideo as the send time, which ties the local
            // item to its upload.
            chatVideo.setTime(System.currentTimeMillis());
            //显示在UI以及显示等待动画
            GroupChatDo chatDo = new GroupChatDo();
            // The local item is built from the current user's profile and marked as self and
            // Sending, so it shows before the upload ends.
            GroupChatUser from = new GroupChatUser();
            from.setFace(AppGlobals.getCurrentUser().getFace());
            from.setNick(AppGlobals.getCurrentUser().getNick());
            from.setSex(AppGlobals.getCurrentUser().getSex());
            from.setUserId(AppGlobals.getCurrentUser().getUserId());
            chatDo.setUser(from);
            chatDo.setSelf(true);
            chatDo.setBody(JsonUtil.Object2Json(chatVideo));
            chatDo.setType(ChatType.VIDEO.getType());
            chatDo.setStatus(TIMMessageStatus.Sending);
            messageAdapter.addLastItem(chatDo);
            layoutManager.scrollToPosition(messageAdapter.getItemCount() - 1);
            uploadVideo(videoPath, imgPath, seconds, chatVideo.getTime());
        }
    }

    public void showResendDialog(final int position, final String videoUrl, final String viewUrl, final long duration, final long time) {
        // Resend passes the position and the original paths, duration and time to
        // P2PResendClickListener; cancel goes to P2PNoopClickListener.
        AlertDialog dialog = new AlertDialog(P2PActivity.this).builder().setMsg("重新发送该视频?").setMsgCenter().setPositiveButton("重发", new P2PResendClickListener(this, position, videoUrl, viewUrl, duration, time)).setNegativeButton("取消", new P2PNoopClickListener(this));
        dialog.show();
    }


    /**
     * 上传视频
     *
     * @param videoUrl
     * @param viewUrl
     * @param duration
     * @param sendTime
     */
    public void uploadVideo(String videoUrl, String viewUrl, long duration, long sendTime) {
        // Files are keyed img and file and added only if they exist, so the request may carry one,
        // both or neither.
        Map<String, File> files = new HashMap<String, File>();
        File viewFile = new File(viewUrl);
        if (viewFile.exists()) {
            files.put("img", viewFile);
        }
        File videoFile = new File(videoUrl);
        if (videoFile.exists()) {
            files.put("file", videoFile);
        }
        Map<String, String> params = new HashMap<String, String>();
        // Params are filled only when the call has both parties. toUserId is the other party: with
        // caller 10, callee 20 and current user 10 it is 20. Without a full call the upload goes
        // out with no params.
        if (AppGlobals.currentP2P != null && AppGlobals.currentP2P.getFromUser() != null && AppGlobals.currentP2P.getToUser() != null) {
            params.put("duration", duration + "");
            params.put("toUserId", AppGlobals.currentP2P.getFromUser().getUserId() == AppGlobals.getCurrentUser().getUserId() ? AppGlobals.currentP2P.getToUser().getUserId() + "" : AppGlobals.currentP2P.getFromUser().getUserId() + "");
            params.put("chatLogId", AppGlobals.currentP2P.getChatLogId() + "");
            params.put("time", sendTime + "");
            params.put("token", AppGlobals.getCurrentUser().getToken());
            params.put("userId", AppGlobals.getCurrentUser().getUserId() + "");
        }
        try {
            // Results go to P2PUploadListener. A NetworkErrorException from the upload utility is
            // only printed, and the listed item keeps its Sending status.
            OkhttpUploadMultipleFileUtil instance = new OkhttpUploadMultipleFileUtil(new P2PUploadListener(this));
            instance.upload(ApiUrls.securityVideoUrl, files, params);
        } catch (NetworkErrorException e1) {
            e1.printStackTrace();
        }
    }


    /**
     * 播放视频
     *
     * @param url
     */
    public void playVideo(String url) {
        // The surface is made visible before playing. stopVideo hides it again and stops playback.
        texture_video.setVisibility(View.VISIBLE);
        texture_video.setPath(url);
        texture_video.play();
        //播放停止监听
        texture_video.setOnCompletionListener(new PlaybackCompletionListener(this));
    }

    /**
     * 停止播放视频
     */
    public void stopVideo() {
        texture_video.setVisibility(View.GONE);
        texture_video.stopPlayback();
    }
}
