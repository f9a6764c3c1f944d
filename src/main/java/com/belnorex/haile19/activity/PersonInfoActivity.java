/*
 * Shows one user's profile: counters, signature, avatar, voice intro, room, guard rank, photos,
 * received gifts and posts. The viewer can follow, chat, call or send gifts, and on their own
 * profile can edit the signature and manage photos. onCreate binds views, reads a user id or a
 * serialized UserModel from the Intent, configures the views once and starts a UserTotalTask
 * request. The public show* methods and setFollowState fill each section from the data passed to
 * them. isMine is set in loadArguments and picks the owner or visitor layout, so it must be known
 * before initView. Every tap goes through onViewClick, which ignores taps until user is set.
 */
package com.belnorex.haile19.activity;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.yalantis.ucrop.entity.LocalMedia;
import com.belnorex.haile19.AppGlobals;
import com.belnorex.haile19.MCApplication;
import com.belnorex.haile19.R;
import com.belnorex.haile19.activity.fragment.GuardRankViewHolder;
import com.belnorex.haile19.activity.p2p.CallingForCustomerActivity;
import com.belnorex.haile19.adapter.RecGiftAdapter;
import com.belnorex.haile19.adapter.UserPhotoAdapter;
import com.belnorex.haile19.dialog.ActionSheetDialog;
import com.belnorex.haile19.dialog.AlertDialog;
import com.belnorex.haile19.model.GuardModel;
import com.belnorex.haile19.model.RecGiftsModel;
import com.belnorex.haile19.model.UserModel;
import com.belnorex.haile19.model.UserPhotoDo;
import com.belnorex.haile19.model.dynamic.DynamicModel;
import com.belnorex.haile19.model.room.GroupModel;
import com.belnorex.haile19.net.okhttp.OkHttpUtils;
import com.belnorex.haile19.task.FollowTask;
import com.belnorex.haile19.task.PersonEditTask;
import com.belnorex.haile19.task.PhotoTask;
import com.belnorex.haile19.task.UserTotalTask;
import com.belnorex.haile19.util.DateUtil;
import com.belnorex.haile19.util.LogUtil;
import com.belnorex.haile19.util.NumericUtil;
import com.belnorex.haile19.util.PropertiesUtil;
import com.belnorex.haile19.util.StringUtil;
import com.belnorex.haile19.util.glide.GlideCircleTransform;
import com.belnorex.haile19.util.glide.GlideImageUtil;
import com.belnorex.haile19.util.glide.GlideRoundTransform;
import com.belnorex.haile19.util.music.MusicPlayer;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 个人资料
 */
public class PersonInfoActivity extends BaseActivity implements BGAOnRVItemClickListener, BGARefreshLayout.BGARefreshLayoutDelegate {

    @Bind(R.id.title_name) TextView title_name;
    @Bind(R.id.tv_id) TextView tv_id;
    @Bind(R.id.image_user_info_head) ImageView iv_face;
    @Bind(R.id.tv_follow) TextView tv_follow;
    @Bind(R.id.tv_coins) TextView tv_coins;
    @Bind(R.id.tv_gift) TextView tv_gift;
    @Bind(R.id.tv_level) TextView tv_level;

    @Bind(R.id.tv_sign) TextView tv_sign;
    @Bind(R.id.icon_editsign) ImageView icon_editsign;
    @Bind(R.id.rl_edit_sign) RelativeLayout rl_edit_sign;

    @Bind(R.id.btn_room_chat) ImageView btn_room_chat;
    @Bind(R.id.layout_room) LinearLayout layout_room;
    @Bind(R.id.room_counts) TextView room_counts;
    @Bind(R.id.delete_pic_desc) TextView deleteDesc;
    @Bind(R.id.text_room_id) TextView text_room_id;
    @Bind(R.id.text_topic) TextView text_topic;

    @Bind(R.id.layout_guard_1) RelativeLayout layout_guard_1;
    @Bind(R.id.layout_guard_2) RelativeLayout layout_guard_2;
    @Bind(R.id.layout_guard_3) RelativeLayout layout_guard_3;
    @Bind(R.id.layout_guard_4) RelativeLayout layout_guard_4;
    @Bind(R.id.layout_guard_5) RelativeLayout layout_guard_5;

    @Bind(R.id.personal_photo) LinearLayout personal_photo;

    @Bind(R.id.photo_none_text) TextView photo_none_text;
    @Bind(R.id.photo_recyclerView) RecyclerView photo_recyclerView;
    @Bind(R.id.photo_loading_progress) ProgressBar photo_loading_progress;

    @Bind(R.id.icon_vip) ImageView icon_vip;
    @Bind(R.id.text_sex_age) TextView text_sex_age;

    @Bind(R.id.gift_none_text) TextView gift_none_text;
    @Bind(R.id.gift_recyclerView) RecyclerView gift_recyclerView;
    @Bind(R.id.gift_loading_progress) ProgressBar gift_loading_progress;
    /**
     * Created in initView; showGifts hands it the gift list.
     */
    private RecGiftAdapter giftAdapter;

    @Bind(R.id.layout_dynamic) LinearLayout layout_dynamic;
    @Bind(R.id.tv_none_dynamic) TextView tvNoneDynamic;
    @Bind(R.id.layout_dynamic_photo_text_1) FrameLayout layout_dynamic_photo_text_1;
    @Bind(R.id.layout_dynamic_photo_text_2) FrameLayout layout_dynamic_photo_text_2;
    @Bind(R.id.layout_dynamic_photo_text_3) FrameLayout layout_dynamic_photo_text_3;
    @Bind(R.id.layout_dynamic_photo_text_4) FrameLayout layout_dynamic_photo_text_4;

    @Bind(R.id.tv_following) TextView tv_following;

    @Bind(R.id.layout_voice_introduce) RelativeLayout layout_voice_introduce;
    @Bind(R.id.icon_voice) ImageView icon_voice;
    @Bind(R.id.text_voice_long) TextView text_voice_long;

    @Bind(R.id.layout_send_gift) TextView layout_send_gift;
    @Bind(R.id.layout_coins) LinearLayout layout_coins;
    @Bind(R.id.layout_follow) LinearLayout layout_follow;
    @Bind(R.id.text_isReal) TextView text_isReal;

    /**
     * user stays null until loadArguments receives a UserModel or showUser is called. userId uses
     * 0 for "no id", the same value start and loadArguments test for.
     */
    UserModel user = null;
    long userId = 0;
    /**
     * Filled in initView in on-screen order: five guard slots and four post slots. showGuards and
     * showDynamics write the i-th item into the i-th holder.
     */
    List<GuardRankViewHolder> guardViews = new ArrayList<>();
    List<DynamicItemHolder> dynamicViews = new ArrayList<>();

    UserPhotoAdapter photoAdapter;
    List<UserPhotoDo> photoList;

    /**
     * The id extra wins; the UserModel extra is read only when the id extra is missing or 0.
     */
    public static String EXTRA_USER_MODEL = "PERSON_INFO_MODEL";
    public static String EXTRA_USER_ID = "PERSON_USERID";
    /**
     * Both default to 1. initView overwrites them from PropertiesUtil, and 1 is also the fallback
     * there.
     */
    private int sendGiftSwitch = 1;
    private int chatFreeSwitch = 1;
    /**
     * Set by showRoom; a layout_room tap enters this group, and stays a no-op while it is null.
     */
    private GroupModel roomGroup;
    /**
     * Created by showUser only when the user has a sound record; while it is null, a voice tap
     * does nothing.
     */
    private MusicPlayer musicPlayer = null;

    /**
     * Returns without starting anything for a null context or an id of 0, because loadArguments
     * treats 0 as "no id" and would then require a UserModel extra.
     */
    public static void start(Context context, long userId) {
        if (context == null || userId == 0) {
            return;
        }
        Intent intent = new Intent(context, PersonInfoActivity.class);
        intent.putExtra(EXTRA_USER_ID, userId);
        context.startActivity(intent);
    }

    @OnClick({R.id.img_more, R.id.tv_following, R.id.layout_follow, R.id.layout_level, R.id.layout_room,
            R.id.layout_voice_introduce, R.id.layout_chat, R.id.layout_call,
            R.id.layout_dynamic, R.id.layout_love_rank, R.id.rl_edit_sign, R.id.btn_room_chat, R.id.layout_send_gift, R.id.photo_none_text
            , R.id.gift_none_text, R.id.layout_coins, R.id.layout_gift}) void onViewClick(View view) {
        // Most branches read user, so taps made before any user data arrives are dropped.
        if (user == null) {
            return;
        }

        switch (view.getId()) {
            case R.id.img_more:
                // Visitors get a sheet with blacklist and report items; on the owner's page the
                // same button opens profile editing.
                if (!isMine) {
                    new ActionSheetDialog(this).builder()
                            .setCancelable(true)
                            .setCanceledOnTouchOutside(true)
                            .addSheetItem("加入黑名单", ActionSheetDialog.SheetItemColor.Black, new BlacklistSheetItemListener(this))
                            .addSheetItem("举报", ActionSheetDialog.SheetItemColor.Black, new ReportSheetItemListener(this))
                            .show();
                } else {
                    PersonEditActivity.start(this);
                }
                break;
            case R.id.tv_following:
                if (user != null) {
                    //关注
                    FollowTask task = new FollowTask(PersonInfoActivity.this);
                    // Requests the opposite of the current follow state; setFollowState updates
                    // user.hasFollow, so the next tap flips it back.
                    task.requestFollow(userId, !user.isHasFollow());
                }
                break;
            case R.id.layout_follow:
                if (user != null) {
                    FansActivity.start(this, user.getUserId());
                }
                break;
            case R.id.layout_level:
                // Only the owner opens the level page; for visitors this tap does nothing. The
                // check reads the current user directly rather than isMine.
                if (user.getUserId() == AppGlobals.getCurrentUser().getUserId()) {
                    startActivity(new Intent(this, MyLevelActivity.class));
                }
                break;
            case R.id.btn_room_chat:
                //进入房间
                LogUtil.d("进入房间");
                // The tag is the GroupModel stored by showRoomChatButton; without it the tap is
                // ignored.
                GroupModel groupModel = (GroupModel) view.getTag();
                if (groupModel != null) {
                    MCApplication.getInstance().enterGroupRoom(PersonInfoActivity.this, groupModel.getGroupId(), "");
                }
                break;
            case R.id.layout_voice_introduce:
                // Toggles playback. The icon shows play while stopped and stop while playing, and
                // onPause resets it to play.
                if (musicPlayer != null) {
                    if (musicPlayer.isPlaying()) {
                        musicPlayer.stop();
                        icon_voice.setBackgroundResource(R.drawable.icon_dynamic_play);
                    } else {
                        musicPlayer.playUrl(user.getSoundRecord());
                        icon_voice.setBackgroundResource(R.drawable.icon_dynamic_stop);
                    }
                }
                break;
            case R.id.layout_chat:
                if (user != null) {
                    ChatActivity.startChat(this, user.getUserId());
                }
                break;
            case R.id.layout_send_gift:
                //发送礼物
                if (user != null) {
                    GiftActivity.start(PersonInfoActivity.this, user.getUserId());
                }
                break;
            case R.id.layout_call:
                // Re-read at tap time, so a changed setting applies without reopening the page. A
                // value of 1 means free calls and goes straight to calling; any other value shows
                // a dialog with the user's per-minute fee whose button opens recharge.
                chatFreeSwitch = PropertiesUtil.getInstance().getInt(PropertiesUtil.SpKey.CHAT_FREESWITCH, 1);
                if (chatFreeSwitch == 1) {
                    //呼叫免费开启
                    CallingForCustomerActivity.start(PersonInfoActivity.this, user, 7);
                } else {
                    new AlertDialog(PersonInfoActivity.this).builder().setTitle("温馨提示")
                            .setMsg("1对1私密电话,花点小钱呼叫Ta")
                            .setMsgCenter()
                            .setPositiveButton("立即开启(" + user.getFee() + "金币/分钟)", new View.OnClickListener() {
                                @Override public void onClick(View v) {
                                    startActivity(new Intent(PersonInfoActivity.this, RechargeActivity.class));
                                }
                            }).show();
                }
                break;
            case R.id.layout_dynamic:
                //查看动态
                if (user != null) {
                    DynamicPrivateActivity.start(PersonInfoActivity.this, user.getUserId());
                }
                break;
            case R.id.layout_love_rank:
                // hasLoveRank becomes true only after showGuards receives a non-empty list; until
                // then the tap opens an explanation web page instead of the rank.
                if (hasLoveRank) {
                    if (user != null) {
                        LoveRankActivity.start(PersonInfoActivity.this, user.getUserId());
                    }
                } else {
                    //恩爱榜说明
                    WebViewActivity.start(PersonInfoActivity.this, "http://static.host.example/h5_mc/mcshState.html", "恩爱榜说明");
                }
                break;
            case R.id.rl_edit_sign:
                showSignDialog();
                break;
            case R.id.layout_room:
                if (roomGroup != null) {
                    MCApplication.getInstance().enterGroupRoom(PersonInfoActivity.this, roomGroup.getGroupId(), "");
                }
                break;
            case R.id.photo_none_text:
                // The gallery text works as a retry button. The exact text that showPhotos sets
                // for a visitor's empty gallery means there is nothing to reload, so that tap is
                // ignored. With any other text, as after a failed load, the tap hides the message,
                // shows the spinner and requests the totals again.
                if (photo_none_text.getText().toString().equals("TA还没有上传图片")) {
                    return;
                }
                photo_none_text.setVisibility(View.GONE);
                photo_loading_progress.setVisibility(View.VISIBLE);
                new UserTotalTask(PersonInfoActivity.this).requestUserTotal(userId);
                break;
            case R.id.gift_none_text:
                // Same retry rule for gifts: the empty-gift text set by showGifts is ignored, and
                // any other text reloads through loadData.
                if (gift_none_text.getText().toString().equals("TA还没有收到礼物")) {
                    return;
                }
                gift_none_text.setVisibility(View.GONE);
                gift_loading_progress.setVisibility(View.VISIBLE);
                loadData();
                break;
        }
    }

    /**
     * Only RESULT_OK is handled. Request code 100 reloads everything. Any other code expects data
     * carrying the isPhotoUpdate flag, and refetches the totals only when that flag is true.
     */
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case RESULT_OK:
                if (requestCode == 100) {
                    loadData();
                } else {
                    boolean isUpdate = data.getBooleanExtra("isPhotoUpdate", false);
                    if (isUpdate) {
                        new UserTotalTask(PersonInfoActivity.this).requestUserTotal(userId);
                    }
                }
                break;
        }
    }

    /**
     * Order matters: bind first because showUser writes bound views; loadArguments before initView
     * because initView reads isMine; loadData last because it starts the requests.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_info);
        ButterKnife.bind(this);
        loadArguments();
        initView();
        loadData();
    }

    /**
     * With no id extra, the UserModel extra must be present. That user is shown at once, so the
     * header is filled from the Intent.
     */
    private void loadArguments() {
        userId = getIntent().getLongExtra(EXTRA_USER_ID, 0);
        if (userId == 0) {
            user = (UserModel) getIntent().getSerializableExtra(EXTRA_USER_MODEL);
            userId = user.getUserId();
        }
        // Viewing one's own id switches the page to owner mode; a null current user leaves it in
        // visitor mode.
        if (AppGlobals.getCurrentUser() != null && userId == AppGlobals.getCurrentUser().getUserId()) {
            isMine = true;
        }

        if (user != null) {
            showUser(user);
        }
    }

    /**
     * A field initializer runs during construction, before onCreate, so this default never
     * overwrites the value loadArguments sets.
     */
    boolean isMine = false;

    private void initView() {
        sendGiftSwitch = PropertiesUtil.getInstance().getInt(PropertiesUtil.SpKey.SEND_GIFTSWITCH, 1);
        //1对1聊天 免费开关
        chatFreeSwitch = PropertiesUtil.getInstance().getInt(PropertiesUtil.SpKey.CHAT_FREESWITCH, 1);

        // The gift button shows only when the switch is exactly 1.
        if (sendGiftSwitch != 1) {
            layout_send_gift.setVisibility(View.GONE);
        }

        // When calls are free (switch 1) the coin counter is hidden.
        if (chatFreeSwitch == 1) {
            layout_coins.setVisibility(View.GONE);
        }
        findViewById(R.id.back).setOnClickListener(
                new BackClickListener2(this));
        // Owner: the more icon becomes an edit icon, the bottom action bar is hidden, and the
        // signature row is enabled. Visitors get a disabled row, and a disabled view does not fire
        // its click, so only the owner reaches showSignDialog.
        if (isMine) {
            ImageView imgMore = (ImageView) findViewById(R.id.img_more);
            imgMore.setImageResource(R.drawable.icon_edit_n);
            findViewById(R.id.layout_bottom).setVisibility(View.GONE);
            icon_editsign.setVisibility(View.VISIBLE);
            rl_edit_sign.setEnabled(true);

        } else {
            findViewById(R.id.tv_following).setVisibility(View.VISIBLE);
            icon_editsign.setVisibility(View.GONE);
            rl_edit_sign.setEnabled(false);

        }

        // Gifts and photos both scroll horizontally, each with its own LinearLayoutManager, since
        // a layout manager can serve only one RecyclerView.
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);
        gift_recyclerView.setLayoutManager(llm);
        giftAdapter = new RecGiftAdapter(gift_recyclerView, this);
        gift_recyclerView.setAdapter(giftAdapter);

        LinearLayoutManager llmPhoto = new LinearLayoutManager(this);
        llmPhoto.setOrientation(LinearLayoutManager.HORIZONTAL);
        photo_recyclerView.setLayoutManager(llmPhoto);

        photoAdapter = new UserPhotoAdapter(photo_recyclerView, this);
        photo_recyclerView.setAdapter(photoAdapter);


        // The owner's add-photo item opens the picker with pictureCallback; any other item opens
        // the photo preview.
        photoAdapter.setOnRVItemClickListener(new PhotoItemClickListener(this));
        // This check assumes the current user is non-null.
        if (userId == AppGlobals.getCurrentUser().getUserId()) {
            // Long-press deletion skips the add-photo placeholder.
            photoAdapter.setOnRVItemLongClickListener(new PhotoItemLongClickListener(this));

            deleteDesc.setText("个人照片");
        } else {
            deleteDesc.setText("个人照片");
        }

        // List index follows the layout: index 0 is slot 1, so showDynamics shows at most these
        // four.
        dynamicViews.add(new DynamicItemHolder(PersonInfoActivity.this, layout_dynamic_photo_text_1));
        dynamicViews.add(new DynamicItemHolder(PersonInfoActivity.this, layout_dynamic_photo_text_2));
        dynamicViews.add(new DynamicItemHolder(PersonInfoActivity.this, layout_dynamic_photo_text_3));
        dynamicViews.add(new DynamicItemHolder(PersonInfoActivity.this, layout_dynamic_photo_text_4));

        // Five guard slots, indexes 0 to 4, matched to list positions by showGuards.
        guardViews.add(new GuardRankViewHolder(PersonInfoActivity.this, layout_guard_1));
        guardViews.add(new GuardRankViewHolder(PersonInfoActivity.this, layout_guard_2));
        guardViews.add(new GuardRankViewHolder(PersonInfoActivity.this, layout_guard_3));
        guardViews.add(new GuardRankViewHolder(PersonInfoActivity.this, layout_guard_4));
        guardViews.add(new GuardRankViewHolder(PersonInfoActivity.this, layout_guard_5));
    }

    /**
     * The trailing "add photo" placeholder that showPhotos appends for the owner; loadData
     * replaces it with a new instance.
     */
    private UserPhotoDo addPhotoItem;

    /**
     * Creates a new add-photo placeholder, requests the user totals for userId and registers
     * refreshReceiver for the refresh action. onDestroy unregisters the receiver.
     */
    public void loadData() {
        addPhotoItem = new UserPhotoDo();
        addPhotoItem.setAddPhoto(true);
        new UserTotalTask(PersonInfoActivity.this).requestUserTotal(userId);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.langu.aiai.REFRESH_USERINFO");
        registerReceiver(refreshReceiver, intentFilter);
    }

    @TargetApi(16)
    public void showUser(UserModel data) {
        // Stored so that later taps and setFollowState work on this model.
        user = data;
        if (StringUtil.isNotBlank(user.getNick())) {
            title_name.setText(user.getNick());
        }
        tv_id.setText("ID:" + user.getUserId());
        tv_coins.setText(String.valueOf(user.getWealth()));
        tv_follow.setText(String.valueOf(user.getFollows()));
        tv_gift.setText(String.valueOf(user.getCharm()));
        tv_level.setText(String.valueOf(user.getGrade()));
        // Same mapping as setFollowState: followed shows "已关注" with the follow background,
        // otherwise "关注".
        tv_following.setText(user.isHasFollow() ? "已关注" : "关注");
        tv_following.setBackgroundResource(user.isHasFollow() ? R.drawable.bg_per_follow : R.drawable.bg_per_notfollow);
        tv_sign.setText(StringUtil.isNotBlank(user.getSign()) ? user.getSign() : "他还没有编辑签名~");
        // Sex 1 gets the man background; any other value gets the other one.
        text_sex_age.setBackgroundResource(user.getSex() == 1 ? R.drawable.bg_tuijian_man : R.drawable.bg_tuijian_famale);
        // A null or 0 birth leaves the age text empty instead of computing an age from it.
        text_sex_age.setText(NumericUtil.isNotNullOr0(user.getBirth()) ? "" + DateUtil.birth2Age(user.getBirth()) : "");
        // The VIP icon shows only when a vip model exists and its vip value is 1.
        if (user.getVipModel() != null) {
            if (user.getVipModel().getVip() == 1) {
                icon_vip.setVisibility(View.VISIBLE);
            } else {
                icon_vip.setVisibility(View.GONE);
            }
        } else {
            icon_vip.setVisibility(View.GONE);
        }

        // The real-person badge is shown only for users whose sex is not 1 and who are marked
        // real.
        if (user.getSex() != 1) {
            if (user.isReal()) {
                text_isReal.setVisibility(View.VISIBLE);
            } else {
                text_isReal.setVisibility(View.GONE);
            }
        } else {
            text_isReal.setVisibility(View.GONE);
        }

        if (StringUtil.isNotBlank(user.getFace())) {
            // The avatar is drawn as a circle; with a blank face URL the layout's default image
            // stays.
            GlideImageUtil.setPhotoFast(PersonInfoActivity.this, new GlideCircleTransform(PersonInfoActivity.this), user.getFace(), iv_face, R.drawable.ic_gf_default_photo);
        }
        if (user != null && StringUtil.isNotBlank(user.getSoundRecord())) {
            layout_voice_introduce.setVisibility(View.VISIBLE);
            // The record time is divided by 1000 to get seconds, so 15000 is shown as 15″.
            text_voice_long.setText(MessageFormat.format("{0}″", (user.getSoundRecordTime() / 1000)));
            // A new player is created on each call that has a sound record; its listener is tied
            // to this activity.
            musicPlayer = new MusicPlayer(this, null);
            musicPlayer.setOnMusicListener(new MusicListener(this));
        } else {
            layout_voice_introduce.setVisibility(View.GONE);
        }
    }

    /**
     * Stores the group as the button's tag for the btn_room_chat tap; a null group leaves the
     * button as it was.
     */
    public void showRoomChatButton(GroupModel groupModel) {
        if (groupModel != null) {
            btn_room_chat.setVisibility(View.VISIBLE);
            btn_room_chat.setTag(groupModel);
        }
    }

    /**
     * Keeps the group for the layout_room tap and fills the member count, room id and topic.
     */
    public void showRoom(GroupModel groupModel) {
        if (groupModel != null) {
            roomGroup = groupModel;
            layout_room.setVisibility(View.VISIBLE);
            room_counts.setText(String.valueOf(groupModel.getPersons()));
            text_room_id.setText(getString(R.string.Id, groupModel.getGroupId()));
            text_topic.setText(groupModel.getName());
        }
    }

    private boolean hasLoveRank = false;

    /**
     * Writes guard i into slot i and leaves slots past the list's end unchanged. A non-empty list
     * also enables the love-rank page.
     */
    public void showGuards(List<GuardModel> guards) {
        if (guards != null && guards.size() > 0) {
            hasLoveRank = true;
            for (int i = 0; i < guards.size(); i++) {
                guardViews.get(i).setGuard((guards.get(i)));
            }
        }
    }

    /**
     * On failure, hides the spinner and shows the message with its current text, which onViewClick
     * treats as a retry button.
     */
    public void showPhotos(boolean isSuccess, List<UserPhotoDo> datas) {
        if (!isSuccess) {
            photo_loading_progress.setVisibility(View.GONE);
            photo_none_text.setVisibility(View.VISIBLE);
            return;
        }
        photo_loading_progress.setVisibility(View.GONE);
        photo_none_text.setVisibility(View.GONE);
        // An empty or null list sets "你…" for the owner and "TA…" for visitors, and shows it only
        // to visitors. The visitor text equals the string onViewClick ignores, so tapping it does
        // not reload.
        if (datas == null || datas.size() <= 0) {
            photo_none_text.setText(String.format("%s还没有上传图片", isMine ? "你" : "TA"));
            photo_none_text.setVisibility(isMine ? View.GONE : View.VISIBLE);
        }

        // A null list clears the adapter and leaves only the owner's add-photo placeholder, with
        // no photos.
        if (datas == null) {
            if (photoAdapter.getItemCount() > 0) {
                photoAdapter.clear();
            }
            if (isMine) {
                photoAdapter.addLastItem(addPhotoItem);
            }
            return;
        }
        int count = datas.size();
        photoAdapter.clear();
        // The placeholder is appended only when there are fewer photos than getMaxCount, so a
        // full gallery has no add item. The list passed in is modified.
        if (count < photoAdapter.getMaxCount() && isMine) {
            datas.add(addPhotoItem);
        }
        photoAdapter.setData(datas);
    }

    /**
     * Passes the media list and type on to the picture library's preview screen.
     */
    void pickPictures(int type, List<LocalMedia> selectList) {
        com.luck.picture.lib.model.PictureConfig.getInstance().externalPicturePreview(PersonInfoActivity.this, type, selectList);
    }

    com.luck.picture.lib.model.PictureConfig.OnSelectResultCallback pictureCallback = new LocalMediaCallback(this);

    /**
     * Same pattern as showPhotos. A non-empty gift list fills the adapter; otherwise the fixed
     * "TA…" text is shown, and onViewClick ignores taps on it.
     */
    public void showGifts(boolean isSuccess, RecGiftsModel recGifts) {
        if (!isSuccess) {
            gift_loading_progress.setVisibility(View.GONE);
            gift_none_text.setVisibility(View.VISIBLE);
            return;
        }
        gift_loading_progress.setVisibility(View.GONE);
        gift_none_text.setVisibility(View.GONE);
        if (recGifts != null && recGifts.getGiftList() != null && recGifts.getGiftList().size() > 0) {
            giftAdapter.setData(recGifts.getGiftList());
        } else {
            gift_none_text.setText("TA还没有收到礼物");
            gift_none_text.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fills holder i with post i. An empty or null list shows the no-posts text instead of the
     * post row.
     */
    public void showDynamics(List<DynamicModel> dynamics) {
        if (dynamics != null && dynamics.size() > 0) {
            tvNoneDynamic.setVisibility(View.GONE);
            layout_dynamic.setVisibility(View.VISIBLE);
            for (int i = 0; i < dynamics.size(); i++) {
                dynamicViews.get(i).setDynamic((dynamics.get(i)));
            }
        } else {
            tvNoneDynamic.setVisibility(View.VISIBLE);
            // Only the owner gets the prompt text and a tap that opens their own posts, where
            // "more" starts publishing. Visitors keep the default empty text.
            if (user.getUserId() == AppGlobals.getCurrentUser().getUserId()) {
                tvNoneDynamic.setText("您还没有发过动态呢!");
                tvNoneDynamic.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        //发布动态
                        DynamicPrivateActivity.start(PersonInfoActivity.this, userId);
                    }
                });
            }
        }
    }

    /**
     * Returning false tells the refresh layout there is nothing more to load.
     */
    @Override public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
    }

    /**
     * Intentionally empty; photo taps are handled by PhotoItemClickListener on the photo adapter.
     */
    @Override public void onRVItemClick(ViewGroup parent, View itemView, int position) {

    }

    /**
     * Updates the button and the model together, so the next tv_following tap sends the opposite
     * request.
     */
    @TargetApi(16)
    public void setFollowState(boolean isFollow) {
        tv_following.setText(isFollow ? "已关注" : "关注");
        tv_following.setBackgroundResource(isFollow ? R.drawable.bg_per_follow : R.drawable.bg_per_notfollow);
        user.setHasFollow(isFollow);
    }

    /**
     * Sends text through PhotoTask with the delete flag off and index 0 and id 0L;
     * showDeleteDialog uses the same call with the flag on.
     */
    public void submitText(String text) {
        new PhotoTask(PersonInfoActivity.this).requestPhoto(text, false, 0, 0L);
    }

    @Override public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {

    }

    /**
     * Holds one post slot. Its child views are looked up once in the constructor, and each
     * setDynamic redraws the slot.
     */
    class DynamicItemHolder {

        FrameLayout root;
        ImageView photoView;
        TextView contentView;
        DynamicModel dynamic;
        View shadowView;
        BaseActivity activity;

        public void setDynamic(DynamicModel dynamic) {
            this.dynamic = dynamic;
            refresh();
        }

        DynamicItemHolder(BaseActivity activity, FrameLayout root) {
            this.activity = activity;
            this.root = root;
            findViews();
        }

        private void findViews() {
            photoView = (ImageView) root.findViewById(R.id.iv_dynamic_photo);
            contentView = (TextView) root.findViewById(R.id.tv_dynamic_content);
            shadowView = root.findViewById(R.id.bg_black_light);
        }

        /**
         * A null post hides the shadow. Type 0 shows the image with text, type 1 shows a voice
         * icon without shadow, type 2 shows a video thumbnail with a play background. Any other
         * type only shows the shadow and leaves the rest as it was.
         */
        private void refresh() {
            if (dynamic == null) {
                shadowView.setVisibility(View.GONE);
            } else {
                shadowView.setVisibility(View.VISIBLE);
                switch (dynamic.getType()) {
                    case 0://图片+文字
                        photoView.setVisibility(View.VISIBLE);
                        contentView.setVisibility(View.VISIBLE);
                        if (dynamic.getImageList() != null && dynamic.getImageList().size() > 0) {
                            // The thumbnail is the last image in the list: with three images,
                            // index 2.
                            GlideImageUtil.setPhotoFast(activity, GlideRoundTransform.getInstance(activity), dynamic.getImageList().get(dynamic.getImageList().size() - 1), photoView, R.drawable.ic_gf_default_photo);
                        } else {
                            photoView.setImageResource(R.drawable.default_dynamic);
                        }
                        contentView.setText("" + dynamic.getText());
                        break;
                    case 1://1 语音
                        shadowView.setVisibility(View.GONE);
                        photoView.setVisibility(View.VISIBLE);
                        contentView.setVisibility(View.GONE);
                        photoView.setImageResource(R.drawable.icon_voic_person_info);
                        break;
                    case 2://2 视频
                        photoView.setVisibility(View.VISIBLE);
                        contentView.setVisibility(View.VISIBLE);
                        // Without a preview URL, a video post falls back to the default post
                        // image.
                        if (dynamic.getViewUrl() != null) {
                            com.bumptech.glide.Glide.with(activity).load(dynamic.getViewUrl()).centerCrop().into(photoView);
                        } else {
                            photoView.setImageResource(R.drawable.default_dynamic);
                        }
                        contentView.setBackgroundResource(R.drawable.btn_perinfo_play);
                        break;
                }
            }
        }
    }

    @Override protected void onResume() {
        super.onResume();
        isPaused = false;
    }

    boolean isPaused = false;

    /**
     * Stops playback and resets the icon to play, so returning to the page never shows a stop icon
     * for silent audio.
     */
    @Override protected void onPause() {
        super.onPause();
        isPaused = true;
        if (musicPlayer != null) {
            musicPlayer.stop();
            icon_voice.setBackgroundResource(R.drawable.icon_dynamic_play);
        }
    }

    @Override protected void onStop() {
        super.onStop();
    }

    /**
     * Cancels OkHttp requests tagged with this activity and removes the receiver that loadData
     * registered.
     */
    @Override protected void onDestroy() {
        super.onDestroy();
        OkHttpUtils.getInstance().cancelTag(this);
        unregisterReceiver(refreshReceiver);
    }

    /**
     * Receives the refresh broadcast registered in loadData.
     */
    BroadcastReceiver refreshReceiver = new UserInfoRefreshReceiver(this);

    /**
     * picId and i are passed unchanged to the PhotoTask delete request. show() comes before
     * setContentView because AlertDialog installs its own layout when first shown, and setting the
     * window content afterwards replaces it.
     */
    void showDeleteDialog(final long picId, final int i) {
        final android.app.AlertDialog dialog;
        dialog = new android.app.AlertDialog.Builder(new ContextThemeWrapper(PersonInfoActivity.this, R.style.mycustom_dialog)).create();
        dialog.show();
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Full width and content height, centred, with the decor padding removed so the custom
        // layout spans the screen.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.CENTER);
        window.setAttributes(lp);
        window.setContentView(R.layout.dialog_delete_pic);

        TextView cancleView = (TextView) window.findViewById(R.id.tv_cancle_delete);
        cancleView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                dialog.dismiss();
            }
        });
        TextView deleteView = (TextView) window.findViewById(R.id.tv_delelte_pic);
        deleteView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Cancel only dismisses; delete sends the request and then dismisses, without
                // waiting for the result.
                new PhotoTask(PersonInfoActivity.this).requestPhoto(null, true, i, picId);
                dialog.dismiss();
            }
        });
    }

    /**
     * Opens a dialog prefilled with the current signature and submits the trimmed text. Blank
     * input shows a toast and keeps the dialog open.
     */
    private void showSignDialog() {
        final android.app.AlertDialog dialog1;
        dialog1 = new android.app.AlertDialog.Builder(new ContextThemeWrapper(PersonInfoActivity.this, R.style.mycustom_dialog)).create();

        // An EditText set as the dialog view before show() lets the window accept keyboard input.
        // The layout set afterwards replaces it, so the real field can open the soft keyboard.
        EditText editText = new EditText(getApplicationContext());
        dialog1.setView(editText);

        dialog1.show();
        Window window = dialog1.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.CENTER);
        window.setAttributes(lp);
        window.setContentView(R.layout.dialog_sign_change);
        // The field is named for age, but it edits the signature.
        final EditText AgeEditText = (EditText) window.findViewById(R.id.edit_user_set_sign);
        AgeEditText.setText("" + user.getSign());
        final TextView Confirm = (TextView) window.findViewById(R.id.tv_user_ok_sign);
        Confirm.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                String value = AgeEditText.getText().toString().trim();
                // The value from toString is never null, so only the length check matters; input
                // that is only spaces counts as empty after trim.
                if (value != null && value.length() > 0) {
                    // Submitted under the key "sign" through PersonEditTask; the dialog closes
                    // right after sending.
                    new PersonEditTask(PersonInfoActivity.this).submitEdit("sign", value);
                    dialog1.dismiss();
                } else {
                    Toast.makeText(getApplicationContext(), "请输入签名", Toast.LENGTH_LONG).show();
                }
            }
        });
    }
}
