/*
 * Incoming-call screen, shown over the lock screen while the call in AppGlobals.currentP2P waits
 * for an answer. onCreate registers the enter-room receiver and then either finishes at once or
 * sets up the wave, the caller's face, the ring tone and an IM presenter that reports messages
 * back through onMessageReceived. Accept sends an AcceptCallRequest, refuse asks for confirmation
 * in a dialog, and a DISCONNECT message clears currentP2P and closes the screen. The static
 * isInForeground flag keeps a second copy of the screen from staying open while one is resumed.
 */
package com.belnorex.haile19.activity.p2p;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gelitenight.waveview.library.WaveView;
import com.tencent.TIMConversationType;
import com.belnorex.haile19.AppGlobals;
import com.belnorex.haile19.R;
import com.belnorex.haile19.manager.ChatManager;
import com.belnorex.haile19.im.chat.GroupLivePresenter;
import com.belnorex.haile19.im.chat.LiveView;
import com.belnorex.haile19.activity.BaseActivity;
import com.belnorex.haile19.dialog.AlertDialog;
import com.belnorex.haile19.enums.ChatType;
import com.belnorex.haile19.model.p2p.P2PModel;
import com.belnorex.haile19.model.room.group.GroupChatDo;
import com.belnorex.haile19.task.call.AcceptCallRequest;
import com.belnorex.haile19.task.call.ActivityRequestSender;
import com.belnorex.haile19.util.JsonUtil;
import com.belnorex.haile19.util.glide.GlideCircleTransform;
import com.belnorex.haile19.util.glide.GlideImageUtil;

import java.io.IOException;

/**
 * 男生给女生打电话，女生页面
 */
public class CallingForAnchorActivity extends BaseActivity implements LiveView {

    @Bind(R.id.iv_user_head)
    ImageView iv_user_head;
    @Bind(R.id.text_nick)
    TextView text_nick;
    @Bind(R.id.wave)
    WaveView wave;

    /**
     * Created in startRinging, so it stays null on an instance that finished in onCreate;
     * onDestroy checks for that.
     */
    private GroupLivePresenter imConversation;
    MediaPlayer ringPlayer;

    /**
     * Drives the wave animation; start() is called on resume and cancel() on pause, so both must stay
     * paired with the lifecycle.
     */
    private com.gelitenight.waveview.library.WaveHelper waveHelper;

    /**
     * Shared by every instance: set true in onResume and cleared in onDestroy only by an instance
     * that built its waveHelper, so an instance that finished early cannot clear the flag of the
     * one still showing.
     */
    public static boolean isInForeground = false;
    BroadcastReceiver enterRoomReceiver = new AnchorReceiver(this);

    public static void start22(Context context) {

        Intent intent = new Intent(context, CallingForAnchorActivity.class);

        // Needed because callers may pass a non-Activity context, and Android requires a new task
        // to start an activity from one.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        context.startActivity(intent);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //设置呼叫界面显示在锁屏界面之上
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);

        setContentView(R.layout.activity_calling_woman);
        ButterKnife.bind(this);


        // Registered before the early-finish check, so the unregister in onDestroy has a matching
        // registration even when the screen closes at once.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.langu.aiai.ENTER_ROOM_SUCCES");
        registerReceiver(enterRoomReceiver, intentFilter);//注册进房间的受信器

        // Finishes when another instance is already in the foreground or no call is pending; in
        // that case the views and the ringing are never set up.
        if (isInForeground || AppGlobals.currentP2P == null) {

            finish();

        } else {

            initViews();

            startRinging();
        }

    }

    private void initViews() {

        wave.setBorder(0, getResources().getColor(R.color.theme_n));

        wave.setShapeType(WaveView.ShapeType.SQUARE);

        wave.setWaveColor(
                ContextCompat.getColor(this, R.color.theme_n),
                ContextCompat.getColor(this, R.color.theme_p)
        );

        // Wave level passed to WaveHelper; the customer screen uses 0.2f instead.
        float boundary = 0.15f;
        waveHelper = new com.gelitenight.waveview.library.WaveHelper(wave, boundary);

        // The caller's face is loaded only when the call carries a caller; otherwise the layout's
        // default image stays.
        if (AppGlobals.currentP2P != null && AppGlobals.currentP2P.getFromUser() != null) {

            GlideImageUtil.setPhotoFast(this,GlideCircleTransform.getInstance(this), AppGlobals.currentP2P.getFromUser().getFace(), iv_user_head, R.drawable.ic_gf_default_photo);


        }

    }

    //播放铃声
    private void startRinging() {

        // The presenter delivers IM messages to this activity as the LiveView, which is how the
        // DISCONNECT handled in onMessageReceived arrives.
        imConversation = new GroupLivePresenter(this, "admin", TIMConversationType.C2C);
        imConversation.start();

        // If the asset cannot be opened or prepared, the IOException is only printed and the
        // screen stays silent.
        try {
            ringPlayer = new MediaPlayer();

            AssetFileDescriptor afd = getAssets().openFd("bell_ring.mp3");
            ringPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            ringPlayer.prepare();
            ringPlayer.start();
            ringPlayer.setOnCompletionListener(new AnchorRingtoneLooper(this));

        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * 主播拒绝，向服务器发送拒绝结果
     */
    final void cancelCall() {

        // Without a pending call nothing is sent; otherwise the hang-up carries the current user's
        // id and the call's chat log id.
        if (AppGlobals.currentP2P != null) {

            new ActivityRequestSender(this).hangUp(AppGlobals.getCurrentUser().getUserId(), AppGlobals.currentP2P.getChatLogId());

        }

    }

    /**
     * Enters the call's group room with the current user's id; the customer screen uses the
     * receiving user's id instead.
     */
    public void onConnected() {

        startGroupChat();

    }

    private void startGroupChat() {

        // Both users must be present in the call model before the room is entered.
        if (AppGlobals.currentP2P != null && AppGlobals.currentP2P.getToUser() != null && AppGlobals.currentP2P.getFromUser() != null) {

            ChatManager.getInstance().enterRoom(true,AppGlobals.currentP2P.getGroupId(), AppGlobals.getCurrentUser().getUserId());

        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        isInForeground = true;
        waveHelper.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        waveHelper.cancel();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // waveHelper is non-null only when onCreate went past the early-finish check.
        if (waveHelper != null)
            isInForeground = false;

        // The player is stopped only while it is playing; the reference is then dropped either
        // way.
        if (ringPlayer != null && ringPlayer.isPlaying())
            ringPlayer.stop();
        ringPlayer = null;
        if (null != imConversation) {
            imConversation.stop();
        }
        unregisterReceiver(enterRoomReceiver);

    }

    @OnClick({R.id.btn_refuse, R.id.btn_accept})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.btn_refuse:
                // Reads currentP2P.getText() without a null check, so refuse expects a call to
                // still be pending.
                new AlertDialog(this).builder()
                        .setMsgCenter()
                        .setMsg(AppGlobals.currentP2P.getText() + "\u786e\u8ba4\u8981\u653e\u5f03\u5417?")
                        //继续通话
                        .setPositiveButton("\u7ee7\u7eed\u901a\u8bdd", new AnchorNoopClickListener(this))
                        //确定放弃
                        .setNegativeButton("\u786e\u5b9a\u653e\u5f03", new AnchorStopClickListener(this)).show();
                break;
            case R.id.btn_accept:

                // Accept does nothing if the call was already cleared, for example by a DISCONNECT
                // message.
                if (AppGlobals.currentP2P != null) {

                    new AcceptCallRequest(this).accept(AppGlobals.currentP2P.getChatLogId());

                }

                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed, so the screen can only be left through its buttons or a disconnect.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onMessageReceived(GroupChatDo message) {

        if (message != null) {
            ChatType chatType = ChatType.getType(message.getType());
            if (chatType != null) {
                switch (chatType) {

                    case DISCONNECT: //挂断电话消息

                        // If the body does not parse, the message is ignored and the screen stays
                        // open.
                        P2PModel message1 = JsonUtil.Json2T(message.getBody().toString(), P2PModel.class);
                        if (message1 != null) {
                            showCustomToast(message1.getText());
                            // Clearing the global call makes a later onCreate see no pending call
                            // and finish.
                            AppGlobals.currentP2P = null;
                            finish();
                        }
                        break;

                }

            }
        }
    }
}
