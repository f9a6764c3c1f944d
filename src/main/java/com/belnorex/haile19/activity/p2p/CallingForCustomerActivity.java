/*
 * Outgoing-call screen. On create it reads the callee from the Intent, sends a StartCallRequest,
 * plays background music and starts an IM presenter whose CONNECT and DISCONNECT messages drive
 * the call. onCallSent and onCallEnded schedule messages on TimeoutHandler: code 100 after 30 s
 * runs onConnected, which reports a timeout and shows the failure buttons, and code 101 after 3 s
 * shows them directly. setCallFailed swaps the calling and failure button rows and stops or
 * restarts the music. The failure row lets the user call again or leave.
 */
package com.belnorex.haile19.activity.p2p;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.gelitenight.waveview.library.WaveView;
import com.tencent.TIMConversationType;
import com.belnorex.haile19.AppGlobals;
import com.belnorex.haile19.R;
import com.belnorex.haile19.manager.ChatManager;
import com.belnorex.haile19.im.chat.GroupLivePresenter;
import com.belnorex.haile19.im.chat.LiveView;
import com.belnorex.haile19.activity.BaseActivity;
import com.belnorex.haile19.task.CallStatusRequest;
import com.belnorex.haile19.task.call.ActivityRequestSender;
import com.belnorex.haile19.task.call.CallTimeoutRequest;
import com.belnorex.haile19.task.call.StartCallRequest;
import com.belnorex.haile19.dialog.AlertDialog;
import com.belnorex.haile19.enums.ChatType;
import com.belnorex.haile19.model.UserModel;
import com.belnorex.haile19.model.p2p.P2PModel;
import com.belnorex.haile19.model.room.group.GroupChatDo;
import com.belnorex.haile19.util.DateUtil;
import com.belnorex.haile19.util.JsonUtil;
import com.belnorex.haile19.util.NumericUtil;
import com.belnorex.haile19.util.glide.GlideImageUtil;
import com.belnorex.haile19.view.RoundImageView;

import java.io.IOException;
import java.lang.ref.WeakReference;

/**
 * 男生给女生打电话，男生页面
 */
public class CallingForCustomerActivity extends BaseActivity implements LiveView {
    @Bind(R.id.rl_tuijian_zhubo)
    RelativeLayout tuijianRl;//推荐主播布局
    @Bind(R.id.roundimg_tuijian)
    RoundImageView faceView;//推荐主播头像
    @Bind(R.id.tv_age)
    TextView ageTv;//推荐主播年龄
    @Bind(R.id.image_sex)
    ImageView sexImg;//推荐主播性别
    @Bind(R.id.iv_server)
    ImageView iv_server;
    @Bind(R.id.layout_calling_btn)
    LinearLayout layout_calling_btn;
    @Bind(R.id.layout_fail_btn)
    LinearLayout layout_fail_btn;//通话结束后呈现:重新呼叫/稍后再说按钮
    @Bind(R.id.btn_refuse)
    TextView refuseTv;//挂断按钮
    @Bind(R.id.tv_call_again)
    TextView callAgainTv;//重新呼叫按钮
    @Bind(R.id.wave)
    WaveView wave;

    private UserModel callUser;//呼叫的对象

    private GroupLivePresenter imConversation;
    MediaPlayer bgmPlayer;

    /**
     * Static so start can hand the call type over without putting it in an Intent; the last
     * launch wins, even for an earlier screen still open.
     */
    static int callType;

    /**
     * Starts true so that the first setCallFailed(false), from the first onCallSent, only clears
     * it instead of restarting music that initCall already started; later false calls do run
     * playBgm.
     */
    private boolean callFailedFlag = true;
    /**
     * Mirrors whether the failure row is shown; img_back finishes the screen only while it is
     * true.
     */
    boolean callFailed = false;
    /**
     * Set by onCallEnded and reset by onCallSent; onConnected shows the failure state only while
     * it is false.
     */
    private boolean peerHungUp;
    /**
     * Zero until onCallSent stores the id; hang-up and timeout reports are skipped while it is
     * zero.
     */
    long chatLogId;

    UserModel recommendedUser;

    private com.gelitenight.waveview.library.WaveHelper waveHelper;

    BroadcastReceiver enterRoomReceiver = new CustomerReceiver(this);

    public static void start(Context context, UserModel model,int callType) {

        // Set before the room check, so callType changes even when the launch is refused.
        CallingForCustomerActivity.callType = callType;

        // A call cannot start while a room is open; the user gets a toast instead and no screen
        // opens.
        if (AppGlobals.currentRoom != null) {

            Toast.makeText(context, "\u8bf7\u5148\u5173\u95ed\u623f\u95f4\u4e4b\u540e\u518d\u7533\u8bf7\u901a\u8bdd!", Toast.LENGTH_SHORT).show();

        }else {

            Intent intent = new Intent(context, CallingForCustomerActivity.class);

            intent.putExtra("user", model);

            context.startActivity(intent);

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_calling_man);
        ButterKnife.bind(this);

        // initViews runs first because requestCall, inside initCall, sets iv_server and the button
        // rows.
        initViews();

        initCall();

    }

    private void initViews() {

        wave.setWaveColor(
                ContextCompat.getColor(this, R.color.theme_n),
                ContextCompat.getColor(this, R.color.theme_p)
        );

        // Makes the image as tall as the screen is wide, so it fills a square at the top.
        ViewGroup.LayoutParams lp = iv_server.getLayoutParams();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height =  screenWidth;
        iv_server.setLayoutParams(lp);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tuijianRl.getLayoutParams();
        // The top margin puts the panel's vertical middle on the image's bottom edge; for example,
        // screenWidth 1080 and a fixed panel height of 200 give 1080 - 100 = 980.
        layoutParams.setMargins(0,screenWidth-layoutParams.height/2,0,0);
        tuijianRl.setLayoutParams(layoutParams);

        tuijianRl.setClickable(true);
        tuijianRl.setOnClickListener(new CustomerRecommendAnchorClick(this));

        // Shows the current user's face until requestCall replaces it with the callee's.
        GlideImageUtil.setPhotoFast(this,null,AppGlobals.getCurrentUser().getFace(), iv_server, R.drawable.ic_gf_default_photo);

        wave.setBorder(0, getResources().getColor(R.color.theme_n));

        wave.setShapeType(WaveView.ShapeType.SQUARE);

        float boundary = 0.2f;

        waveHelper = new com.gelitenight.waveview.library.WaveHelper(wave, boundary);

    }

    private void initCall() {

        callUser = (UserModel) getIntent().getSerializableExtra("user");

        requestCall();

        playBgm();

        // The handler must exist before onCallSent or onCallEnded can schedule messages on it.
        timeoutHandler = new TimeoutHandler(this);

        imConversation = new GroupLivePresenter(this, "admin", TIMConversationType.C2C);

        imConversation.start();

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.langu.aiai.ENTER_ROOM_SUCCES");
        registerReceiver(enterRoomReceiver, intentFilter);//注册进房间的受信器

    }

    @OnClick({R.id.btn_refuse, R.id.tv_call_again, R.id.btn_later, R.id.img_back})
    void OnClick(View v) {
        switch (v.getId()) {
            case R.id.btn_refuse:

                confirmHangup();

                break;
            case R.id.tv_call_again:

                hideRecommend();

                requestCall();

                break;
            case R.id.btn_later:

                finish();

                break;
            case R.id.img_back:

                // Once the call has failed, back only closes the screen; while calling it sends a
                // hang-up, and does nothing if no chatLogId has arrived yet.
                if (callFailed) {

                    finish();

                } else {

                    if (chatLogId != 0) {

                        new ActivityRequestSender(this).hangUp(AppGlobals.getCurrentUser().getUserId(), chatLogId);

                    }

                }
                break;
        }
    }

    //发起通话请求
    private void requestCall() {

        // With no callee in the Intent nothing is sent and the button rows stay as they are.
        if (callUser != null) {

            new StartCallRequest(this).start(AppGlobals.getCurrentUser().getUserId(), callUser.getUserId(),callType);

            GlideImageUtil.setPhotoFast(this,null,callUser.getFace(), iv_server, R.drawable.ic_gf_default_photo);

            // Switches back to the calling row, for example after the call-again button.
            layout_calling_btn.setVisibility(View.VISIBLE);
            layout_fail_btn.setVisibility(View.GONE);

        }

    }

    private void confirmHangup() {
        new AlertDialog(this).builder()
                .setMsg("\u9a6c\u4e0a\u5c31\u5f00\u804a\u4e86,\u786e\u5b9a\u8981\u79bb\u5f00?")
                .setMsgCenter()
                .setPositiveButton("\u7ee7\u7eed\u7b49\u5f85", new CustomerNoopClick(this))
                .setNegativeButton("\u72e0\u5fc3\u6302\u65ad", new CustomerSendRequestClick(this)).show();
    }

    //通知系统消息
    @Override
    public void onMessageReceived(GroupChatDo message) {

        if (message != null) {
            ChatType chatType = ChatType.getType(message.getType());
            if (chatType != null) {
                switch (chatType) {

                    case CONNECT://收到接听通知

                        // Replaces the global call with the parsed body; a body that fails to
                        // parse leaves it null and no room is entered.
                        AppGlobals.currentP2P = JsonUtil.Json2T(message.getBody().toString(), P2PModel.class);
                        if (AppGlobals.currentP2P != null) {

                            startGroupChat();
                        }

                        break;
                    case DISCONNECT: //挂断电话消息

                        P2PModel disconnectChatBody = JsonUtil.Json2T(message.getBody().toString(), P2PModel.class);

                        if (disconnectChatBody != null) {

                            // Passes true as peerHungUp, which stops onConnected from showing the
                            // failure state until the next onCallSent.
                            onCallEnded(disconnectChatBody.getText(), true);

                        }

                        break;
                }
            }
        }
    }

    private void startGroupChat() {

        if (AppGlobals.currentP2P != null && AppGlobals.currentP2P.getToUser() != null && AppGlobals.currentP2P.getFromUser() != null) {

            // Enters with the receiving user's id, where the anchor screen uses the current user's
            // id.
            ChatManager.getInstance().enterRoom(true,AppGlobals.currentP2P.getGroupId(), AppGlobals.currentP2P.getToUser().getUserId());

        }

    }

    /**
     * Runs when message 100 fires 30 s after onCallSent and no onCallEnded has removed it.
     */
    public void onConnected() {

        if (chatLogId != 0) {
            new CallTimeoutRequest(this).notifyTimeout(chatLogId);
        }

        if (!peerHungUp
                && AppGlobals.getCurrentUser() != null && callUser != null) {

            setCallFailed(true);

        }

    }

    /**
     * Example: initCall starts the music, and the first onCallSent calls this with false, which
     * only clears callFailedFlag. A 101 message then calls it with true, which stops the music and
     * queries the callee's status. Call-again leads to another false call that restarts the music.
     */
    public void setCallFailed(boolean visible) {

        callFailed = visible;

        layout_fail_btn.setVisibility(visible ? View.VISIBLE : View.GONE);
        layout_calling_btn.setVisibility(visible ? View.GONE : View.VISIBLE);
        if (visible) { //显示失败按钮时 主动停止音乐播放
            stopBgm();

        } else if (!callFailedFlag) {
            playBgm();
        } else {
            callFailedFlag = false;
        }

        if (visible) {

            // Each switch to the failure row queries the callee's status through
            // CallStatusRequest.
            new CallStatusRequest(this).query(callUser.getUserId());

        }

    }

    public void onCallSent(String model, long chatLogId) {

        this.chatLogId = chatLogId;

        peerHungUp = false;

        setCallFailed(false);

        // Posts message 100 for 30000 ms later; onCallEnded removes it if the call ends first.
        timeoutHandler.sendEmptyMessageDelayed(100, 30 * 1000);

    }

    public void onCallEnded(String text, boolean peerHungUp) {

        // text must be non-null. A text containing this marker only posts
        // InsufficientBalanceDialogTask 2000 ms later and schedules nothing on the handler.
        if (text.contains("\u5145\u503c")) {

            layout_calling_btn.postDelayed(new InsufficientBalanceDialogTask(this), 2 * 1000);

        } else {

            this.peerHungUp = peerHungUp;

            // Removing the pending 30 s message keeps onConnected from also running; 101 then
            // shows the failure row 3000 ms later.
            timeoutHandler.removeCallbacksAndMessages(null);

            timeoutHandler.sendEmptyMessageDelayed(101, 3 * 1000);

            if (text.contains("\u901a\u8bdd\u4e2d")) {
                Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
            }

        }

    }


    private void playBgm() {

        // A new player is built only when none exists or the current one is not playing, so
        // repeated calls do not stack music.
        if (bgmPlayer == null || !bgmPlayer.isPlaying()) {
            try {
                bgmPlayer = new MediaPlayer();
                AssetFileDescriptor afd = getAssets().openFd("kiss_the_rain.mp3");
                bgmPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                bgmPlayer.prepare();
                bgmPlayer.start();
                bgmPlayer.setOnCompletionListener(new CustomerRingtoneLooper(this));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    private void stopBgm() {

        // Only a playing player is stopped and released; afterwards playBgm builds a fresh one.
        if (bgmPlayer != null && bgmPlayer.isPlaying()) {
            bgmPlayer.stop();
            bgmPlayer.release();
            bgmPlayer = null;
        }

    }


    @Override
    protected void onResume() {
        super.onResume();
        waveHelper.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        waveHelper.cancel();
        stopBgm();
        // Clears pending messages so neither code runs on the finished screen.
        timeoutHandler.removeCallbacksAndMessages(null);

        unregisterReceiver(enterRoomReceiver);

        if (null != imConversation) {
            imConversation.stop();
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back is consumed, so the screen is left only through its buttons.
            case KeyEvent.KEYCODE_BACK:
                if (AppGlobals.getCurrentUser() != null && callUser != null) {
                }
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    //显示推荐的人气主播
    public void showRecommend(UserModel recommendAnchor) {

        recommendedUser = recommendAnchor;

        tuijianRl.setVisibility(View.VISIBLE);

        Glide.with(getApplicationContext()).load(recommendAnchor.getFace()).asBitmap().into(new CustomerFaceBitmapTarget(this));

        // Age is blank when NumericUtil.isNotNullOr0 rejects the birth value.
        ageTv.setText(NumericUtil.isNotNullOr0(recommendAnchor.getBirth()) ? (DateUtil.birth2Age(recommendAnchor.getBirth()) + "") : "");

        // Sex 1 gets the blue icon and color; every other value gets the pink ones.
        if (recommendAnchor.getSex() == 1) {

            sexImg.setImageResource(R.drawable.img_man_blue);

            ageTv.setTextColor(getResources().getColor(R.color.blue_call));

        } else {

            sexImg.setImageResource(R.drawable.img_female_pink);

            ageTv.setTextColor(getResources().getColor(R.color.pink));
        }

    }

    public void hideRecommend() {

        tuijianRl.setVisibility(View.GONE);

    }

    private TimeoutHandler timeoutHandler;

    /**
     * Holds the activity weakly so queued messages do not keep it alive; onDestroy clears the
     * queue, so messages are not normally handled after the screen is gone.
     */
    static class TimeoutHandler extends Handler {

        WeakReference<CallingForCustomerActivity> activityRef;

        TimeoutHandler(CallingForCustomerActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 100 is the 30 s timeout from onCallSent, and 101 the 3 s delay from onCallEnded.
            switch (msg.what) {
                case 100:
                    activityRef.get().onConnected();
                    break;
                case 101:
                    activityRef.get().setCallFailed(true);
                    break;
            }
        }
    }

}
