/*
 * Runs a one-to-one chat screen with a single peer, whose id arrives in the "peer" intent extra.
 * For system ids below the threshold, onCreate loads the peer from the local DAO and opens the
 * local conversation straight away. For other ids it requests user info and leaves the follow-up
 * to that task's listener. onStart creates two presenters, one for the peer's conversation and one
 * for an "admin" conversation; onPause marks them read, and onStop and onDestroy stop them. Text,
 * image and voice messages go out through SendChatTask, while gift relays and notifications are
 * serialized to JSON and sent as custom messages through the chat presenter. Picked or captured
 * photos are downscaled, recompressed to roughly 100 KB and uploaded. peerUser and conversation
 * must both be set before anything that loads or sends messages runs.
 */
package com.belnorex.haile19.activity;

import android.accounts.NetworkErrorException;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGAMoocStyleRefreshViewHolder;

import com.tencent.TIMConversation;
import com.tencent.TIMConversationType;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMMessageDraft;
import com.belnorex.haile19.ApiUrls;
import com.belnorex.haile19.AppGlobals;
import com.belnorex.haile19.R;
import com.belnorex.haile19.activity.fragment.FreeEmojiFragment;
import com.belnorex.haile19.activity.fragment.LevelEmojiFragment;
import com.belnorex.haile19.activity.p2p.CallingForCustomerActivity;
import com.belnorex.haile19.adapter.ChatMessageAdapter;
import com.belnorex.haile19.adapter.RechargeAdapter;
import com.belnorex.haile19.emoji.FragmentListPagerAdapter;
import com.belnorex.haile19.manager.ChatManager;
import com.belnorex.haile19.im.chat.ChatPresenter;
import com.belnorex.haile19.im.chat.ChatView;
import com.belnorex.haile19.im.chat.GroupLivePresenter;
import com.belnorex.haile19.im.chat.LiveView;
import com.belnorex.haile19.dao.UserDao;
import com.belnorex.haile19.dialog.room.RoomReportDialog;
import com.belnorex.haile19.enums.ChatType;
import com.belnorex.haile19.enums.SystemUid;
import com.belnorex.haile19.model.ChatPermissionModel;
import com.belnorex.haile19.model.RechargeModel;
import com.belnorex.haile19.model.UserModel;
import com.belnorex.haile19.model.chat.ChatDo;
import com.belnorex.haile19.model.chat.ChatGiftDo;
import com.belnorex.haile19.model.chat.ChatImageDo;
import com.belnorex.haile19.model.chat.ChatNotifyDo;
import com.belnorex.haile19.model.chat.ChatSoundDo;
import com.belnorex.haile19.model.chat.ChatTextDo;
import com.belnorex.haile19.model.p2p.HeartBeatModel;
import com.belnorex.haile19.model.room.group.GroupChatDo;
import com.belnorex.haile19.model.room.group.GroupChatGiftDo;
import com.belnorex.haile19.net.OkhttpUploadMultipleFileUtil;
import com.belnorex.haile19.net.okhttp.OkHttpUtils;
import com.belnorex.haile19.task.ApiRequest;
import com.belnorex.haile19.task.ChatPermissionTask;
import com.belnorex.haile19.task.ImageUploadRequest;
import com.belnorex.haile19.task.RechargeListTask;
import com.belnorex.haile19.task.SendChatTask;
import com.belnorex.haile19.task.UserInfoTask;
import com.belnorex.haile19.util.ImageCompressUtil;
import com.belnorex.haile19.util.JsonUtil;
import com.belnorex.haile19.util.LogUtil;
import com.belnorex.haile19.util.NumericUtil;
import com.belnorex.haile19.util.PropertiesUtil;
import com.belnorex.haile19.util.ScreenUtil;
import com.belnorex.haile19.util.SmileUtils;
import com.belnorex.haile19.util.StringUtil;
import com.belnorex.haile19.util.anim.gift.GiftAnimTipUtil;
import com.belnorex.haile19.util.music.MusicPlayer;
import com.belnorex.haile19.view.NullMenuEditText;
import com.belnorex.haile19.view.SpaceItemDecoration;
import com.belnorex.haile19.view.gift.GiftPopupWindow;
import com.belnorex.haile19.view.inputmethod.InputMethodHelper;
import com.belnorex.haile19.view.inputmethod.ResizeLayout;
import com.belnorex.haile19.view.recorder.AudioRecorder;
import com.belnorex.haile19.view.recorder.RecordButton;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Also acts as the refresh-layout delegate for loading older messages, and as the callback target
 * for both presenters through ChatView and LiveView.
 */
public class ChatActivity extends BaseActivity implements BGAOnRVItemClickListener, BGARefreshLayout.BGARefreshLayoutDelegate, ChatView, LiveView {
    @Bind(R.id.recyclerview_refresh)
    BGARefreshLayout recyclerview_refresh;
    @Bind(R.id.ed_text)
    NullMenuEditText ed_text;
    @Bind(R.id.recyclerview_list)
    RecyclerView recyclerview_list;
    @Bind(R.id.layout_click)
    FrameLayout layout_click;
    @Bind(R.id.layout_more)
    LinearLayout layout_more;
    @Bind(R.id.ll_emoticon)
    LinearLayout ll_emoticon;
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.title_name)
    TextView title_name;
    @Bind(R.id.tv_more)
    TextView moreTv;
    @Bind(R.id.resizeLayout)
    ResizeLayout resizeLayout;
    @Bind(R.id.frame_anim)
    public FrameLayout frame_anim;
    @Bind(R.id.img_input_mode)
    ImageView inputModeImg;
    @Bind(R.id.rl_record)
    RelativeLayout recordRl;
    @Bind(R.id.rl_edit_text)
    RelativeLayout textRl;
    @Bind(R.id.btn_record)
    RecordButton recordButton;
    @Bind(R.id.vp_emjoy_package)
    ViewPager vp_emjoyPackage;
    @Bind(R.id.rl_free_emjoy)
    RelativeLayout rl_free_emjoy;
    @Bind(R.id.rl_level_emjoy)
    RelativeLayout rl_level_emjoy;
    @Bind(R.id.layout_bar_bottom)
    LinearLayout layout_bar_bottom;
    @Bind(R.id.rl_liwu)
    RelativeLayout rl_liwu;

    /**
     * inputMode takes one of these two values: modeNormal (1) shows the text row and modeAlt (2)
     * shows the voice-record row.
     */
    private final int modeNormal = 1;
    private final int modeAlt = modeNormal + 1;
    List<Fragment> fragments = new ArrayList<>();
    private FreeEmojiFragment freeEmojiFragment;
    private LevelEmojiFragment levelEmojiFragment;
    private FragmentListPagerAdapter emojiPagerAdapter;
    ChatMessageAdapter chatAdapter;
    private LinearLayoutManager layoutManager;
    AudioRecorder audioRecorder;
    UserModel peerUser;
    private long peerId;
    private InputMethodHelper inputMethodHelper;
    /**
     * Refreshed from properties in initViews. Any value other than 1 hides the gift entry.
     */
    private int giftSwitch = 1;
    /**
     * Re-read on every call tap. A value of 1 starts a call screen directly; any other value first
     * shows a prompt quoting the peer's per-minute fee.
     */
    private int callMode = 1;
    private HeartBeatModel heartBeat;
    private UserInfoTask peerInfoTask;
    private MusicPlayer musicPlayer;
    private SharedPreferences preferences;
    boolean sayHiEnabled = true;
    private GroupLivePresenter groupLivePresenter;
    private ChatPresenter chatPresenter;

    AlertDialog sayHaiDialog;
    /**
     * Set from the media query in handlePickResult and kept until the next pick, so a failed query
     * leaves the previous path in place.
     */
    private String imagePath;
    /**
     * Holds the MediaStore URI given to the camera. It is saved in onSaveInstanceState and
     * restored in onCreate so that handlePickResult can still query it if the activity is
     * recreated while the camera is open.
     */
    private Uri photoUri;

    /**
     * Stays null until loadPeerConversation runs. loadMessages and pull-to-refresh dereference it.
     */
    private TIMConversation conversation = null;
    ImageCompressUtil imageCompressor = null;
    ListView moneyListView = null;
    RechargeAdapter rechargeAdapter = null;
    /**
     * Defaults to the first entry each time setRechargeList replaces the list.
     */
    RechargeModel selectedRecharge = null;
    int inputMode = modeNormal;

    /**
     * The id is stored under "peer", which onCreate reads with a default of 0.
     */
    public static void startChat(Context context, long userId) {
        context.startActivity(new Intent(context, ChatActivity.class)
                .putExtra("peer", userId));
    }

    public static void startChatForResult(Activity activity, long peerId, int requestCode) {
        activity.startActivityForResult(new Intent(activity, ChatActivity.class)
                .putExtra("peer", peerId), requestCode);
    }


    /**
     * A single handler for all fourteen ids listed here, dispatching on the view id. The binder
     * attaches the listeners that lead to these clicks.
     */
    @OnClick({R.id.back, R.id.rl_takephoto, R.id.rl_xiangce, R.id.btn_send, R.id.rl_call_to,
            R.id.ed_text, R.id.rl_biaoqing, R.id.rl_free_emjoy, R.id.rl_level_emjoy,
            R.id.tv_chat_toup_mylevel, R.id.rl_edit_mode, R.id.rl_liwu, R.id.tv_more, R.id.layout_click})
    public void Click(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_more:
                //聊天页面更多举报操作
                new RoomReportDialog(v.getContext(), "举报", new ChatRoomReportListener(this)).showDialog();
                break;
            case R.id.layout_click:
                hideInputPanels();
                break;
            case R.id.btn_send:
                // The text is trimmed, so empty or whitespace-only input is ignored without any
                // message. Network availability is checked only when there is something to send.
                String msg = ed_text.getText().toString().trim();
                if (msg.length() > 0) {
                    if (com.basic.android.common.net.NetworkUtil.isNetworkAvailable(ChatActivity.this)) {
                        sendText(msg);
                    } else {
                        showCustomToast("网络异常,请检查你的网络");
                    }
                }
                break;
            case R.id.ed_text:
                // Both panels give way to the keyboard.
                ll_emoticon.setVisibility(View.GONE);
                layout_more.setVisibility(View.GONE);
                inputMethodHelper.showSoftInput(ed_text);
                scrollToBottomIfNeeded();
                break;
            case R.id.ed_content:
                ll_emoticon.setVisibility(View.GONE);
                layout_more.setVisibility(View.GONE);
                inputMethodHelper.showSoftInput(ll_emoticon);
                break;
            case R.id.rl_takephoto:
                openCamera();
                break;
            case R.id.rl_call_to:
                // The tap does nothing until the peer's info has arrived, because the call screen
                // and the fee prompt both need peerUser.
                if (peerUser != null) {
                    Log.d("TAG", "------------aa" + peerUser.getSex() + peerUser.getUserId() +
                            "价格" + peerUser.getFee() + peerUser.getNick());
                    callMode = PropertiesUtil.getInstance().getInt(PropertiesUtil.SpKey.CHAT_FREESWITCH, 1);
                    if (callMode == 1) {
                        CallingForCustomerActivity.start(this, peerUser, 3);
                    } else {
                        new com.belnorex.haile19.dialog.AlertDialog(this).builder()
                                .setTitle("温馨提示")
                                .setMsg("1对1私密电话,花点小钱呼叫Ta")
                                .setMsgCenter()
                                .setPositiveButton("立即开启(" + peerUser.getFee() +
                                        "金币/分钟)", new ChatCallClickListener(this))
                                .show();
                    }
                }
                break;
            // Each tap flips between the two modes. For example, in modeNormal the text row
            // becomes INVISIBLE (it keeps its space, so the bar does not change height), the
            // record row appears, the icon switches to the keyboard image and inputMode becomes
            // modeAlt. The next tap reverses every step and gives focus back to the text field.
            case R.id.rl_edit_mode:// 语音和键盘的切换
                if (inputMode == modeNormal) {
                    ed_text.clearFocus();
                    textRl.setVisibility(View.INVISIBLE);
                    recordRl.setVisibility(View.VISIBLE);
                    inputModeImg.setImageResource(R.drawable.chat_jianpan);
                    inputMode = modeAlt;
                } else {
                    ed_text.requestFocus();
                    textRl.setVisibility(View.VISIBLE);
                    recordRl.setVisibility(View.INVISIBLE);
                    inputModeImg.setImageResource(R.drawable.chat_yuyin);
                    inputMode = modeNormal;
                }
                break;
            // Acts as a toggle. When the panel opens, the soft-input mode is set to ADJUST_NOTHING
            // before the keyboard is hidden, so the layout is not resized while the keyboard goes
            // away. layout_click is shown with the panel as a tap-away overlay, and tapping it
            // calls hideInputPanels.
            case R.id.rl_biaoqing:
                if (ll_emoticon.getVisibility() == View.VISIBLE) {
                    ll_emoticon.setVisibility(View.GONE);
                    layout_click.setVisibility(View.GONE);
                } else {
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
                    inputMethodHelper.hideKeyboard();
                    ll_emoticon.setVisibility(View.VISIBLE);
                    layout_click.setVisibility(View.VISIBLE);
                    layout_more.setVisibility(View.GONE);
                    scrollToBottomIfNeeded();
                }
                break;
            case R.id.rl_liwu:
                if (peerUser != null) {
                    showUserPopup(peerUser);
                } else {
                    Log.d("TAG", "userDo为空");
                }
                break;
            case R.id.rl_xiangce:
                openGallery();
                break;
            // The selected tab gets white_two and the other tab gets white. Page 0 is the free
            // emoji fragment and page 1 the level fragment, matching the order built in
            // initEmojiPager.
            case R.id.rl_free_emjoy:
                rl_level_emjoy.setBackgroundColor(getResources().getColor(R.color.white));
                rl_free_emjoy.setBackgroundColor(getResources().getColor(R.color.white_two));
                vp_emjoyPackage.setCurrentItem(0);
                break;
            case R.id.rl_level_emjoy:
                rl_level_emjoy.setBackgroundColor(getResources().getColor(R.color.white_two));
                rl_free_emjoy.setBackgroundColor(getResources().getColor(R.color.white));
                vp_emjoyPackage.setCurrentItem(1);
                break;
            case R.id.tv_chat_toup_mylevel:
                // Opens a help page in a WebViewActivity, passing the current user's sex as a
                // query parameter.
                WebViewActivity.start(this,
                        "http://static.web.example/h5_mc/doc.html?sex=" + AppGlobals.getCurrentUser().getSex(),
                        "如何提升等级");
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The camera URI is restored before anything else so that a result arriving after
        // recreation can still be resolved.
        if (savedInstanceState != null) {
            photoUri = savedInstanceState.getParcelable("photoUri");
        }
        setContentView(R.layout.activity_chat);
        preferences = getSharedPreferences("config",
                Activity.MODE_PRIVATE);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Binding must follow setContentView, because the binder requires every view to exist
        // already.
        ButterKnife.bind(this);
        /*加载充值列表*/
        new RechargeListTask(this).requestRecharge();
        // initViews runs before the peer branch below, because that branch relies on the adapter,
        // recorder button and bottom bar already being configured.
        initViews();
        // A missing extra gives 0. That case is only logged, and the screen stays up without a
        // peer or a conversation.
        peerId = getIntent().getLongExtra("peer", 0);
        if (NumericUtil.isNullOr0(peerId)) {
            LogUtil.e("chatActivity —— imId is null");
        } else if (AppGlobals.isIdBelowThreshold(peerId)) {
            layout_bar_bottom.setVisibility(View.GONE);
            peerUser = UserDao.getInstance(this).getUser(peerId);
            loadPeerConversation();
        } else {
            // The user-info task is reused if it already exists. Its listener receives the result,
            // which arrives after onCreate returns.
            if (peerInfoTask == null) {
                peerInfoTask = new UserInfoTask(this);
            }
            peerInfoTask.setTaskListener(new UserInfoTaskListener(this));
            peerInfoTask.requestUserInfo(peerId);
            // The say-hi prompt appears only when three things hold: the current user's sex is not
            // 1, MainActivity.launchCount is 1, and the "onceEnterHi" preference has not been
            // stored yet. Storing the flag and setting launchCount to 2 keep it from appearing
            // again.
            boolean b = AppGlobals.getCurrentUser().getSex() != 1;
            // 第1次进入聊天详情页时提示自动搭讪
            if (b && MainActivity.launchCount == 1 && !preferences.getString("onceEnterHi", "")
                    .equals("onceEnterHi")) {
                showSayHiDialog();
                SharedPreferences.Editor editor = preferences.edit();
                // 存入数据
                editor.putString("onceEnterHi", "onceEnterHi");
                // 提交修改
                editor.commit();
                MainActivity.launchCount = 2;
            }
        }
    }

    @Override
    protected void onStart() {
        // New presenters are created on every start and stopped in onStop. The chat presenter
        // works on the C2C conversation whose identifier is the peer id as a string, for example
        // "12345".
        groupLivePresenter = new GroupLivePresenter(this, "admin", TIMConversationType.C2C);
        groupLivePresenter.start();
        chatPresenter = new ChatPresenter(this, peerId + "", TIMConversationType.C2C);
        chatPresenter.start();
        super.onStart();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the camera URI alongside the standard state; onCreate reads it back.
        outState.putParcelable("photoUri", photoUri);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pairs with onStart. Voice playback is stopped too, so audio does not continue off
        // screen.
        if (chatPresenter != null) {
            chatPresenter.stop();
        }
        if (groupLivePresenter != null) {
            groupLivePresenter.stop();
        }
        if (musicPlayer != null) {
            musicPlayer.stop();
        }
    }

    private void initViews() {
        // A giftSwitch value other than 1 removes the gift button from the bottom bar.
        giftSwitch = PropertiesUtil.getInstance().getInt(PropertiesUtil.SpKey.SEND_GIFTSWITCH, 1);
        if (giftSwitch != 1) {
            rl_liwu.setVisibility(View.GONE);
        }
        back.setVisibility(View.VISIBLE);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // This activity is the refresh delegate. Pulling down loads older
        // history; loading more at the bottom is disabled.
        recyclerview_refresh.setDelegate(this);
        // 设置下拉刷新和上拉加载更多的风格
        BGAMoocStyleRefreshViewHolder refreshViewHolder = new BGAMoocStyleRefreshViewHolder(this, true);
        refreshViewHolder.setOriginalImage(R.drawable.tab_1_n);
        refreshViewHolder.setUltimateColor(R.color.theme_n);
        recyclerview_refresh.setRefreshViewHolder(refreshViewHolder);
        // Only pull-down refresh is used. onBGARefreshLayoutBeginLoadingMore returns false to
        // match.
        recyclerview_refresh.setIsShowLoadingMoreView(false);
        musicPlayer = new MusicPlayer(this, null);
        chatAdapter = new ChatMessageAdapter(recyclerview_list, this, musicPlayer);
        chatAdapter.setOnRVItemClickListener(this);
        recyclerview_list.setLayoutManager(layoutManager);
        recyclerview_list.setAdapter(chatAdapter);
        // Adds 10 dp of spacing between chat items, converted to pixels for the current screen.
        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(ScreenUtil.dip2px(this, 10));
        recyclerview_list.addItemDecoration(spaceItemDecoration);
        recyclerview_list.addOnScrollListener(new ChatScrollListener(this));
        initEmojiPager();
        // The helper watches resizeLayout to detect the soft keyboard, and its listener reacts
        // when the keyboard opens or closes.
        inputMethodHelper = new InputMethodHelper(this, resizeLayout);
        inputMethodHelper.setSoftKeyboardListener(new ChatSoftKeyboardListener(this));
    }

    /**
     * Closes every input surface at once: the tap-away overlay, both panels and the keyboard.
     */
    final void hideInputPanels() {
        layout_click.setVisibility(View.GONE);
        ll_emoticon.setVisibility(View.GONE);
        layout_more.setVisibility(View.GONE);
        inputMethodHelper.hideKeyboard();
    }

    /**
     * Requires peerUser to be non-null, since its id is read below. It sets up voice recording on
     * the record button, opens the C2C conversation, marks it read, and then requests the
     * conversation state, whose reply goes to ChatSendCallback.
     */
    final void loadPeerConversation() {
        audioRecorder = new AudioRecorder();
        recordButton.setAudioRecord(audioRecorder);
        recordButton.setRecordListener(new ChatRecordListener(this));
        conversation = TIMManager.getInstance().getConversation(TIMConversationType.C2C,
                "" + peerId);
        conversation.setReadMessage();
        ApiRequest apiRequest = new ApiRequest(new ChatSendCallback(this));
        long curruntId = AppGlobals.getCurrentUser().getUserId();
        long timeStamp = System.currentTimeMillis();
        apiRequest.requestConversationState(curruntId, peerUser.getUserId(), timeStamp);
    }

    /**
     * Requires both peerUser and conversation. System ids get a fixed title depending on which
     * SystemUid they map to. Other peers show their nickname and the report button. It then loads
     * the newest 20 local messages (a null anchor means start from the latest), passing key
     * through to the callback, and finally checks whether chatting is allowed.
     */
    final void loadMessages(String key) {
        chatAdapter.setUser(peerUser);
        if (AppGlobals.isIdBelowThreshold(peerUser.getUserId())) {
            SystemUid systemUid = SystemUid.getSystem(peerUser.getUserId());
            if (systemUid != null) {
                switch (systemUid) {
                    case SYSTEM:
                        title_name.setText("小蜜通知");
                        break;
                    case P2P:
                        title_name.setText("未接来电");
                        break;
                }
            }
        } else {
            title_name.setText(peerUser.getNick());
            moreTv.setVisibility(View.VISIBLE);
        }
        conversation.getLocalMessage(20, null, new HistoryMessagesCallback(this, key));
        new ChatPermissionTask(this).checkPermission(peerId);
    }

    public void applyChatPermission(ChatPermissionModel chatPermissionModel) {
        // The input bar is hidden whenever chatting is not allowed or the peer is still unknown. A
        // non-blank reason is shown as a toast.
        if (!chatPermissionModel.isChat() || peerUser == null) {
            layout_bar_bottom.setVisibility(View.GONE);
            String reason = chatPermissionModel.getReason();
            if (!StringUtil.isBlank(reason)) {
                showCustomToast(reason);
            }
        } else {
            layout_bar_bottom.setVisibility(View.VISIBLE);
        }
    }

    private void scrollToBottomIfNeeded() {
        // canScrollVertically(1) is false only when the list is already at its bottom. In that
        // case the scroll is posted after 100 ms so it runs after the keyboard or panel has
        // changed the layout.
        if (!recyclerview_list.canScrollVertically(1)) {
            recyclerview_list.postDelayed(new ScrollToBottomRunnable(this), 100);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Posts ChatGiftPointsRunnable to run 2000 ms after each resume.
        title_name.postDelayed(new ChatGiftPointsRunnable(this), 2000);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Marks both conversations as read whenever the screen leaves the foreground.
        if (chatPresenter != null) {
            chatPresenter.markRead();
        }
        if (groupLivePresenter != null) {
            groupLivePresenter.markRead();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (chatPresenter != null) {
            chatPresenter.stop();
        }
        if (groupLivePresenter != null) {
            groupLivePresenter.stop();
        }
        // Cancels any OkHttp requests tagged with this activity. It then broadcasts a refresh
        // action so other screens can update their private-message state.
        OkHttpUtils.getInstance().cancelTag(this);
        sendBroadcast(new Intent("com.langu.aiai.REFRESH_PRIVATE_MESSAGE"));
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Loads up to 20 messages older than the first item currently shown. With an empty list
        // there is no anchor, so nothing is requested.
        if (chatAdapter.getItemCount() > 0) {
            conversation.getLocalMessage(20, (TIMMessage) chatAdapter.getItem(0),
                    new ChatMessageLoadCallback(this));
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
    }

    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {

    }

    /**
     * 管理表情面板的adapter
     */
    private void initEmojiPager() {
        // The free fragment is added first, so it is page 0, and the level fragment is page 1. The
        // tab handlers in Click rely on this order, and the free tab starts out highlighted.
        levelEmojiFragment = new LevelEmojiFragment();
        freeEmojiFragment = new FreeEmojiFragment();
        fragments.add(freeEmojiFragment);
        fragments.add(levelEmojiFragment);
        emojiPagerAdapter = new FragmentListPagerAdapter(getSupportFragmentManager(), fragments);
        vp_emjoyPackage.setAdapter(emojiPagerAdapter);
        vp_emjoyPackage.addOnPageChangeListener(new ChatEmojiPageListener(this));
        rl_level_emjoy.setBackgroundColor(getResources().getColor(R.color.white));
        rl_free_emjoy.setBackgroundColor(getResources().getColor(R.color.white_two));
        vp_emjoyPackage.setCurrentItem(0);
    }

    /**
     * 发送文本消息
     *
     * @param message
     */
    private void sendText(String message) {
        // Every outgoing ChatDo carries the current user, the peer and a type code. The body class
        // matches that type; here it is TEXT with a ChatTextDo.
        ChatDo chatDo = new ChatDo();
        chatDo.setUser(AppGlobals.getCurrentUser());
        chatDo.setToUser(peerUser);
        chatDo.setType(ChatType.TEXT.getType());
        ChatTextDo chatTextDo = new ChatTextDo();
        chatTextDo.setText(message);
        chatDo.setBody(chatTextDo);
        // ChatInputClearCallback is passed only for text messages.
        sendMessage(chatDo, new ChatInputClearCallback(this));
    }

    /**
     * 发送图片消息
     *
     * @param path
     */
    public void sendImage(String path) {
        // path is stored as the image URL of the message body.
        ChatDo chatDo = new ChatDo();
        chatDo.setUser(AppGlobals.getCurrentUser());
        chatDo.setToUser(peerUser);
        chatDo.setType(ChatType.IMAGE.getType());
        ChatImageDo chatImageDo = new ChatImageDo();
        chatImageDo.setImgUrl(path);
        chatDo.setBody(chatImageDo);
        sendMessage(chatDo, new ChatImageSendCallback(this));
    }

    /**
     * 发送语音消息
     *
     * @param path
     * @param duration
     */
    public void sendSound(String path, long duration) {
        ChatDo chatDo = new ChatDo();
        chatDo.setUser(AppGlobals.getCurrentUser());
        chatDo.setToUser(peerUser);
        chatDo.setType(ChatType.SOUND.getType());
        ChatSoundDo chatSoundDo = new ChatSoundDo();
        // duration is stored together with the audio path in the sound body.
        chatSoundDo.setDuration(duration);
        chatSoundDo.setUrl(path);
        chatDo.setBody(chatSoundDo);
        sendMessage(chatDo, new ChatSoundSendCallback(this));
    }

    /**
     * 发送礼物
     *
     * @param groupChatGiftDo
     */
    private void sendGift(GroupChatGiftDo groupChatGiftDo) {
        // Relays a gift into this one-to-one conversation with the count fixed at 1. Unlike the
        // other send methods, it serializes the ChatDo to JSON and sends it as a custom message
        // through chatPresenter. Nothing is sent when the message cannot be created.
        ChatDo chatDo = new ChatDo();
        chatDo.setUser(AppGlobals.getCurrentUser());
        chatDo.setToUser(peerUser);
        chatDo.setType(ChatType.CHAT_GIFT.getType());
        ChatGiftDo chatGiftDo = new ChatGiftDo();
        chatGiftDo.setGiftName(groupChatGiftDo.getGift().getName());
        chatGiftDo.setImgUrl(groupChatGiftDo.getGift().getImgUrl());
        chatGiftDo.setCount(1);
        chatDo.setBody(chatGiftDo);
        String json = JsonUtil.Object2Json(chatDo);
        Log.d("TAG", "gift================" + json);
        TIMMessage tim = ChatManager.getInstance().createCustomMessage(json);
        if (tim != null) {
            chatPresenter.sendMessage(tim);
        }
    }

    /**
     * 发送通知消息
     *
     * @param point
     * @param goldAdd
     */
    public void sendNotify(String point, int goldAdd) {
        // Sent as NOTIFY_MORE with mode 2, carrying the current user id, the points string and the
        // gold amount. It uses the same custom-message path as sendGift.
        ChatDo chatDo = new ChatDo();
        chatDo.setUser(AppGlobals.getCurrentUser());
        chatDo.setToUser(peerUser);
        chatDo.setType(ChatType.NOTIFY_MORE.getType());
        ChatNotifyDo chatNotifyDo = new ChatNotifyDo();
        chatNotifyDo.setMode(2);
        chatNotifyDo.setUserid(AppGlobals.getCurrentUser().getUserId());
        chatNotifyDo.setPoint(point);
        chatNotifyDo.setGold(goldAdd);
        chatDo.setBody(chatNotifyDo);
        String json = JsonUtil.Object2Json(chatDo);
        Log.d("TAG", "json================" + json);
        TIMMessage tim = ChatManager.getInstance().createCustomMessage(json);
        if (tim != null) {
            chatPresenter.sendMessage(tim);
        }
    }

    /**
     * Hands the flag, parameter and duration to ImageUploadRequest.
     */
    void sendRequest(int flag, String param, long duration) {
        ImageUploadRequest request = new ImageUploadRequest(this);
        request.send(flag, param, duration);
    }

    @Override
    public void onMessageSent(TIMMessage tim) {
        if (tim != null) {
            chatAdapter.addLastItem(tim);
            layoutManager.scrollToPosition(chatAdapter.getItemCount() - 1);
            ApiRequest apiRequest = new ApiRequest(new ChatRequestResultCallback(this));
            long curruntId = AppGlobals.getCurrentUser().getUserId();
            long timeStamp = System.currentTimeMillis();
            apiRequest.requestConversationState(curruntId, peerId, timeStamp);
        } else {
            chatAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onHistoryLoaded(List<TIMMessage> msgs) {

    }

    @Override
    public void onMessageReceived(TIMMessage tim) {
        // Incoming messages here only trigger a broadcast; nothing is added to the adapter in this
        // method.
        sendBroadcast(new Intent("com.langu.aiai.RECEIVE_PRIVATE_MESSAGE"));
    }

    @Override
    public void onSendError(int code, String desc, TIMMessage tim) {
        sendBroadcast(new Intent("com.langu.aiai.RECEIVE_PRIVATE_MESSAGE"));
    }

    @Override
    public void onDraftLoaded(TIMMessageDraft draft) {
    }

    /**
     * 显示充值对话框.
     */
    public void showRechargeDialog() {
        // The dialog is shown before its window is configured. The window's attributes and content
        // view are set on the live window, so the views can be found only after show.
        final AlertDialog dlg = new AlertDialog.Builder(new ContextThemeWrapper(this,
                R.style.mycustom_dialog)).create();
        dlg.show();
        Window window = dlg.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.CENTER);
        window.setAttributes(lp);
        window.setContentView(R.layout.dialog_add_money);
        final TextView tvSelectGold = (TextView) window.findViewById(R.id.tv_select_gold);
        final TextView tvSelectPrice = (TextView) window.findViewById(R.id.tv_select_price);
        LinearLayout SelectMoneyLayout = (LinearLayout) window.findViewById(R.id.ll_select_monkey);
        final ImageView imageStatus = (ImageView) window.findViewById(R.id.image_status);
        // Tapping the selector toggles the dropdown list, with the arrow image passed along.
        // Choosing an item updates the gold and price labels.
        SelectMoneyLayout.setOnClickListener(new ChatDropdownToggleListener(this, imageStatus));
        moneyListView = (ListView) window.findViewById(R.id.lv_select_money);
        moneyListView.setOnItemClickListener(new ChatDropdownItemClickListener(this,
                SelectMoneyLayout, tvSelectGold, tvSelectPrice));
        TextView aliPay = (TextView) window.findViewById(R.id.tv_pay_alipay);
        aliPay.setOnClickListener(new ChatAliPayClickListener(this));
    }


    public void setRechargeList(List<RechargeModel> list) {
        // Stores the new list and preselects its first entry.
        rechargeAdapter = new RechargeAdapter(list);
        selectedRecharge = rechargeAdapter.getRecharge(0);
    }

    public void showUserPopup(UserModel userModel) {
        GiftPopupWindow window = new GiftPopupWindow(this);
        window.setUser(userModel);
        // Builds a new gift popup for the given user and toggles it over frame_anim.
        window.toggle(frame_anim);
    }

    /**
     * A null heartbeat is ignored. Otherwise the heartbeat is kept, its left-gold value is copied
     * into AppGlobals.lastRefreshTime, and the recharge dialog opens when the balance is not
     * enough.
     */
    public void onHeartBeat(HeartBeatModel heartbeat) {
        if (heartbeat != null) {
            this.heartBeat = heartbeat;
            AppGlobals.lastRefreshTime = heartbeat.getLeftGold();
            if (!heartbeat.isEnough()) {
                showRechargeDialog();
            }
        }
    }

    public void sendMessage(ChatDo chat, SendChatTask.SendChatCallback callback) {
        // Needs a non-null peerUser, because its id is the recipient of the submitted message.
        new SendChatTask(this, callback).submitMessage(chat, peerUser.getUserId());
    }

    /**
     * 收到消息后，根据消息类型 Gift 做不同的动画处理
     * @param mChatDo
     */
    @Override
    public void onMessageReceived(GroupChatDo mChatDo) {
        // Only GIFT messages are acted on. The body's JSON is parsed into a GroupChatGiftDo and
        // its animation is played over frame_anim. When the sender is the current user, the gift
        // is also relayed into this conversation through sendGift.
        if (mChatDo != null) {
            ChatType chatType = ChatType.getType(mChatDo.getType());
            if (chatType != null) {
                switch (chatType) {
                    case GIFT:
                        GroupChatGiftDo groupChatGiftDo = JsonUtil.Json2T(mChatDo.getBody().toString(),
                                GroupChatGiftDo.class);
                        Log.d("TAG", "giftDo.getBody().toString()" + mChatDo.getBody().toString());
                        GiftAnimTipUtil.getInstance().showGifAnimTip(this, frame_anim, groupChatGiftDo);
                        if (groupChatGiftDo.getFrom().getUserId() == AppGlobals.getCurrentUser().getUserId()) {
                            sendGift(groupChatGiftDo);
                        }
                        break;
                }
            }
        }
    }

    private void showSayHiDialog() {
        sayHaiDialog = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.mycustom_dialog)).create();
        sayHaiDialog.show();
        sayHaiDialog.setCancelable(true);
        Window window = sayHaiDialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.CENTER);
        window.setAttributes(lp);
        window.setContentView(R.layout.dialog_setting_sayhai);
        TextView tv_setting_sayhai = (TextView) window.findViewById(R.id.tv_setting_sayhai);
        String toDoText = "系统自动搭讪默认开启，可在 我-设置 里关闭此机制";
        SpannableStringBuilder spanBuilder = new SpannableStringBuilder(toDoText);
        // The span covers the four characters that start two positions after the first occurrence
        // of this character. Here indexOf returns 12, so characters 14 to 17 become the settings
        // link.
        int lastIndex = toDoText.indexOf("在");  //查找在字符的索引 point   在：+2    ： +6
        tv_setting_sayhai.setMovementMethod(LinkMovementMethod.getInstance());
        spanBuilder.setSpan(new SettingLinkSpan(), lastIndex + 2, lastIndex + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_setting_sayhai.setText(spanBuilder);
        TextView tv_known_sayhai = (TextView) window.findViewById(R.id.tv_known_sayhai);
        tv_known_sayhai.setOnClickListener(new ChatCancelClickListener(this));
    }

    /**
     * The link text is drawn in blue_call without an underline. Clicking it opens SettingActivity
     * and cancels the say-hi dialog.
     */
    private class SettingLinkSpan extends ClickableSpan {
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(getResources().getColor(R.color.blue_call));    //设置文字颜色
            ds.setUnderlineText(true);      //设置下划线
            ds.setUnderlineText(false);     //设置是否有下划线
        }

        @Override
        public void onClick(View v) {
            startActivity(new Intent(ChatActivity.this, SettingActivity.class));
            sayHaiDialog.cancel();
        }
    }

    /**
     * 加载数据时更新数据
     *
     * @param referenceTime
     */
    public void refreshPeer(long referenceTime) {
        // Gives the adapter a new reference time and redraws every row.
        chatAdapter.setReferenceTime(referenceTime);
        chatAdapter.notifyDataSetChanged();
    }

    /**
     * 打开相机界面
     */
    private void openCamera() {
        // Needs mounted external storage. An empty MediaStore entry is inserted first and its URI
        // is passed as the camera's output, so request code 1 has no intent data to read and
        // handlePickResult queries photoUri instead.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            ContentValues values = new ContentValues();
            photoUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            startActivityForResult(intent, 1);
        } else {
            Toast.makeText(this, "内存卡不存在", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 打开系统图片选择框
     */
    private void openGallery() {
        // Request code 2. The chosen image's URI arrives as the result intent's data.
        Intent intent = new Intent();
       /* 开启Pictures画面Type设定为image */
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_PICK);
        intent.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, 2);
    }

    /**
     * For code 2 the gallery's URI replaces photoUri. Any other code reuses the URI set by
     * openCamera. The file path is read from the DATA column, and only the listed extensions in
     * all-lowercase or all-uppercase are accepted, so a name ending in ".Jpg" is rejected.
     * Accepted files are decoded at reduced size, saved as a JPEG in the cache directory under
     * upload_ plus the current millis, and uploaded.
     */
    private void handlePickResult(int requestCode, Intent data) {
        if (requestCode == 2) {
            Log.d("TAG", "拍照===============");
            if (data == null) {
                Toast.makeText(this, "选择图片文件出错", Toast.LENGTH_SHORT).show();
                return;
            }
            photoUri = data.getData();
            if (photoUri == null) {
                Toast.makeText(this, "选择图片文件出错", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        String[] pojo = {MediaStore.Images.Media.DATA};
        // 通过ContentProvider查询URI对应的图片
        Cursor cursor = managedQuery(photoUri, pojo, null, null, null);
        if (cursor != null) {
            int columnIndex = cursor
                    .getColumnIndexOrThrow(pojo[0]);
            cursor.moveToFirst();
            imagePath = cursor.getString(columnIndex);
            try {
                // Build.VERSION.SDK is a string, so it is parsed before comparing. The cursor is
                // closed here only below API level 14.
                int sysVersion = Integer.parseInt(Build.VERSION.SDK);
                if (sysVersion < 14) {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        /**
         * 判断选择的是否图片文件
         */
        if (imagePath == null
                || !(imagePath.endsWith(".png") || imagePath.endsWith(".PNG")
                || imagePath.endsWith(".jpg") || imagePath.endsWith(".JPG")
                || imagePath.endsWith(".jpeg") || imagePath.endsWith(".JPEG"))) {
            /**
             * 选择的不是图片文件提示
             */
            Toast.makeText(this, "选择图片文件不正确", Toast.LENGTH_SHORT).show();
            return;
        } else {
            /**
             * 上传图片
             */
            showLoading(this);
            Log.d("TAG", "imagePath=============" + imagePath);
            // Writes a downscaled, recompressed JPEG copy of the picked file to the cache
            // directory before uploading it.
            Bitmap bitmap = decodeSampledBitmap(imagePath);
            File file = new File(getCacheDir(), "upload_" + System.currentTimeMillis() + ".jpg");
            saveBitmap(bitmap, file);
            uploadImage(file.getAbsolutePath());
            return;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("TAG", "onActivityResult===============" + requestCode);
        // Cancelled or failed results end here, so handlePickResult sees only RESULT_OK.
        if (resultCode != RESULT_OK) {
            return;
        }
        handlePickResult(requestCode, data);
    }

    /**
     * 上传图片
     *
     * @param imagePath
     */
    public void uploadImage(String imagePath) {
        // An empty path, or a file that does not exist, leaves the file map empty, and the upload
        // is still issued without a file. ChatUploadListener receives the outcome. A
        // NetworkErrorException is only printed.
        Map<String, File> fileMap = new HashMap<>();
        if (!imagePath.equals("")) {
            File file = new File(imagePath);
            if (file.exists()) {
                fileMap.put("file", file);
            }
        }
        HashMap<String, String> textMap = new HashMap<String, String>();
        try {
            new OkhttpUploadMultipleFileUtil(new ChatUploadListener(this))
                    .upload(ApiUrls.mediaMultipartUrl, fileMap, textMap);
        } catch (NetworkErrorException e) {
            e.printStackTrace();
        }
    }

    /**
     * 图片压缩
     *
     * @param filePath
     * @return
     */
    private Bitmap decodeSampledBitmap(String filePath) {
        // The first decode reads only the dimensions. The sample size is then the long side
        // divided by 480 for landscape or square images, or by 800 for portrait ones, truncated
        // and kept at least 1. For example, 1920x1080 gives 1920/480 = 4 and a 480x270 bitmap,
        // while 1080x1920 gives 2.4, truncated to 2, and a 540x960 bitmap.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        options.inJustDecodeBounds = false;


        float roateWidth = 480f;
        float roateHeight = 800f;
        int swidth = options.outWidth;
        int sheight = options.outHeight;
        int inSampleSize = 1;
        if (swidth >= sheight && swidth > roateWidth) {
            inSampleSize = (int) (options.outWidth / roateWidth);
        } else if (swidth < sheight && sheight > roateHeight) {
            inSampleSize = (int) (options.outHeight / roateHeight);
        }
        if (inSampleSize <= 0)
            inSampleSize = 1;
        options.inSampleSize = inSampleSize;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        options.inPurgeable = true;
        options.inInputShareable = true;

        return BitmapFactory.decodeFile(filePath, options);
    }

    /**
     * 压缩图片质量并写入文件
     *
     * @param bm
     * @param f
     */
    public void saveBitmap(Bitmap bm, File f) {
        // Starts at quality 80 and drops 10 per pass while the size in whole KB (integer division
        // by 1024) is over 100. For example, 150000 bytes is 146 KB, so the loop retries, and it
        // stops once the output is under 101 KB. Write errors are only printed.
        int quality = 80;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        while (bytes.toByteArray().length / 1024 > 100) {  //循环判断如果压缩后图片是否大于100kb,大于继续压缩
            bytes.reset();//重置baos即让下一次的写入覆盖之前的内容
            quality -= 10;//图片质量每次减少10
            bm.compress(Bitmap.CompressFormat.JPEG, quality, bytes);//将压缩后的图片保存到baos中
        }
        try {
            FileOutputStream fos = new FileOutputStream(f);
            fos.write(bytes.toByteArray());
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * name must match a public static String field of SmileUtils. Its value is turned into emoji
     * text and appended to the input. An unknown name throws inside the try block, so nothing is
     * inserted.
     */
    public void insertSmile(String name) {
        try {
            // 利用反射获取要黏贴的表情的文字
            Class smilObj = Class.forName("com.belnorex.haile19.util.SmileUtils");
            Field field = smilObj.getField(name);
            String message = (String) field.get(null);
            // 把表情插入输入框中
            ed_text.append(SmileUtils.getSmiledText(ChatActivity.this, message));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
