/*
 * Drives one seat slot of a voice chat room. It finds the slot's views inside the given container,
 * keeps the seat's current GroupSeatModel, and redraws lock, mute, sit, avatar, nickname, emoji,
 * speaking wave and prop animation from it. setSeat and forceRefresh redraw everything;
 * refreshMute, refreshEmoji and refreshWave update single parts. Speaking state comes from the
 * fragment's static userSpeakingMap and the local mic state from its static micOn; on the current
 * user's own seat, a muted seat switches the fragment's mic off. Container clicks report the seat
 * index to the fragment.
 */
package com.belnorex.haile19.adapter;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.belnorex.haile19.AppGlobals;
import com.belnorex.haile19.R;
import com.belnorex.haile19.activity.BaseActivity;
import com.belnorex.haile19.activity.fragment.RoomVoiceChatFragment;
import com.belnorex.haile19.model.UserModel;
import com.belnorex.haile19.model.room.GroupSeatModel;
import com.belnorex.haile19.model.room.group.GroupChatFaceDo;
import com.belnorex.haile19.model.room.group.GroupChatPropDo;
import com.belnorex.haile19.util.MCUtil;
import com.belnorex.haile19.util.ScreenUtil;
import com.belnorex.haile19.util.anim.AnimationUtil;
import com.belnorex.haile19.util.anim.GameRoomAnimUtil;
import com.belnorex.haile19.util.glide.GlideCircleTransform;

public class RoomSeatHolder {
    // 视图
    private LinearLayout container;
    private ImageView muteIcon;
    private ImageView lockIcon;
    private ImageView sitIcon;
    private ImageView userHeadView;
    private TextView guestNickView;
    private RelativeLayout waveLayout;
    private ImageView emojiView;

    /**
     * Package-visible so SeatClickListener can report clicks to it.
     */
    RoomVoiceChatFragment fragment;
    private BaseActivity activity;

    private GroupSeatModel seat;

    /**
     * Package-visible for PropAnimListener, which shows, clears and hides the prop image and the
     * poker hand.
     */
    ImageView propView;
    PokerHandView pokerController;
    private FrameLayout pokerLayout;

    /**
     * Passed back to the fragment when this seat is clicked.
     */
    int seatIndex;

    /**
     * One animation helper per holder, created in the constructor and reused for every prop.
     */
    private GameRoomAnimUtil animUtil = null;

    // 波纹动画背景，按声波特权编号取用
    private int[] waveBackgrounds = new int[] { R.drawable.shape_wave, R.drawable.wave_bg1, R.drawable.wave_bg2, R.drawable.wave_bg3, R.drawable.wave_bg4, R.drawable.wave_bg5, R.drawable.wave_bg6 };
    // 为true时，下次刷新波纹会重新创建波纹动画
    private boolean forceWaveRefresh = false;

    public RoomSeatHolder(RoomVoiceChatFragment fragment, LinearLayout container, int seatIndex) {
        this.seatIndex = seatIndex;
        this.container = container;
        this.fragment = fragment;
        // The fragment must already be attached to a BaseActivity, because both this cast and the
        // later Glide loads rely on it.
        this.activity = (BaseActivity) fragment.getActivity();
        animUtil = new GameRoomAnimUtil();
        initViews();
    }

    // 初始化视图
    private void initViews() {
        // The container must hold every seat view id looked up below; the poker controller wraps
        // the poker layout.
        container.setOnClickListener(new SeatClickListener(this));
        muteIcon = (ImageView) container.findViewById(R.id.icon_mute_mic);
        lockIcon = (ImageView) container.findViewById(R.id.image_lock);
        sitIcon = (ImageView) container.findViewById(R.id.image_sit);
        userHeadView = (ImageView) container.findViewById(R.id.image_user_head);
        guestNickView = (TextView) container.findViewById(R.id.text_guest_nick);
        waveLayout = (RelativeLayout) container.findViewById(R.id.layout_wave);
        emojiView = (ImageView) container.findViewById(R.id.image_emoji);
		propView = (ImageView) container.findViewById(R.id.image_prop);
		pokerLayout = (FrameLayout) container.findViewById(R.id.layout_poker);
		pokerController = new PokerHandView(pokerLayout);
    }

    public GroupSeatModel getSeat() {
        return seat;
    }

    public boolean hasUser() {
        return seat != null && seat.getUser() != null;
    }

    public LinearLayout getContainer() {
		return container;
	}

	// 刷新座位信息
    public void refreshSeat() {
        // 刷新用户头像和昵称
        updateSeatState(seat.getState(), seat.getSound(), seat.getUser());
        if(seat.getUser()!=null){
            if(seat.getUser().getLevelPrivilegeModel()!=null){
                    Log.d("TAG", "不为空");
            }
        }
        // 刷新讲话波纹
        refreshWave();
    }

    // 设置座位信息
    public void setSeat(GroupSeatModel seat) {
        this.seat = seat;
        refreshSeat();
    }

    public void forceRefresh() {
        // Makes the next refreshWave rebuild the wave animation so a changed sound-wave privilege
        // is picked up; refreshWave clears the flag again.
        forceWaveRefresh = true;
        refreshSeat();
    }

    // 更新座位状态
    private void updateSeatState(int state, int sound, UserModel userModel) {
        // Sound 1 marks the seat as muted; the own-seat branch below can still change this icon.
        muteIcon.setVisibility(sound == 1 ? View.VISIBLE : View.GONE);
        // 锁定状态
        if (state == 1) {
            lockIcon.setVisibility(View.VISIBLE);
            sitIcon.setVisibility(View.GONE);
            guestNickView.setVisibility(View.INVISIBLE);
            userHeadView.setVisibility(View.GONE);
            // Dropping the bitmap removes the previous occupant's avatar. Locked and empty seats
            // also stop any speaking wave.
            userHeadView.setImageBitmap(null);
            clearSpeaking();
        } else if (userModel != null) {
            lockIcon.setVisibility(View.GONE);
            sitIcon.setVisibility(View.GONE);
            guestNickView.setVisibility(View.VISIBLE);
            userHeadView.setVisibility(View.VISIBLE);
            guestNickView.setText(userModel.getNick());
            // Loaded center-cropped into a circle and cached at source; on error the default head
            // for the user's sex is shown.
            com.bumptech.glide.Glide.with(activity).load(userModel.getFace()).centerCrop().error(MCUtil.getDefaultHead(userModel.getSex()))
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .transform(GlideCircleTransform.getInstance(activity)).into(userHeadView);
            // 如果是自己的话
            if (userModel.getUserId() == AppGlobals.getCurrentUser().getUserId()) {
                // Own seat: if muted (sound 1) and the local mic is on, the fragment's mic is
                // hidden and switched off. If not muted, the mute icon shows only while the local
                // mic is off.
                if (sound == 1) {
                    muteIcon.setVisibility(View.VISIBLE);
                    if (RoomVoiceChatFragment.micOn) {
                        fragment.setMicVisible(false);
                        fragment.setMicOn(false);
                        clearSpeaking();
                    }
                } else {
                    if(!RoomVoiceChatFragment.micOn){
                        muteIcon.setVisibility(View.VISIBLE);
                        clearSpeaking();
                    }else{
                        muteIcon.setVisibility(View.GONE);
                    }
                }
            }
        } else {
            lockIcon.setVisibility(View.GONE);
            // An empty, unlocked seat shows the sit icon instead of an avatar.
            sitIcon.setVisibility(View.VISIBLE);
            guestNickView.setVisibility(View.INVISIBLE);
            userHeadView.setVisibility(View.GONE);
            userHeadView.setImageBitmap(null);
            clearSpeaking();
        }
    }

    /**
     * 刷新禁麦状态
     */
    public void refreshMute() {
        // Unlike refreshSeat, this returns early when no seat is set and touches only the lock and
        // mute icons and the wave.
        if(seat == null){
            return;
        }
        // 锁定状态
        if (seat.getState() == 1) {
            lockIcon.setVisibility(View.VISIBLE);
            clearSpeaking();
        } else if (seat.getUser() != null) {
            UserModel userModel = seat.getUser();
            lockIcon.setVisibility(View.GONE);
            muteIcon.setVisibility(seat.getSound() == 1 ? View.VISIBLE : View.GONE);
            // 如果是自己的话
            if (userModel.getUserId() == AppGlobals.getCurrentUser().getUserId()) {
                if (seat.getSound() == 1) {
                    muteIcon.setVisibility(View.VISIBLE);
                    if (RoomVoiceChatFragment.micOn) {
                        fragment.setMicVisible(false);
                        fragment.setMicOn(false);
                        clearSpeaking();
                    }
                } else {
                    if(!RoomVoiceChatFragment.micOn){
                        muteIcon.setVisibility(View.VISIBLE);
                        clearSpeaking();
                    }else{
                        muteIcon.setVisibility(View.GONE);
                    }
                }
            }
        } else {
            lockIcon.setVisibility(View.GONE);
            clearSpeaking();
        }
    }

    /**
     * 刷新表情状态
     */
    public void refreshEmoji() {
        if (seat == null || seat.getFace() == null) {
            // A missing face hides the view and also drops its image.
            emojiView.setVisibility(View.GONE);
            emojiView.setImageBitmap(null);
            return;
        }
        emojiView.setVisibility(View.VISIBLE);
        // The emoji is loaded with memory cache skipped and sized to 56 dp square.
        GroupChatFaceDo emoji = seat.getFace();
        // 显示动画
        com.bumptech.glide.Glide.with(activity).load(emoji.getFaceUrl()).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.SOURCE).override(ScreenUtil.dip2px(activity, 56.0F), ScreenUtil.dip2px(activity, 56.0F)).into(emojiView);
    }

    /**
     * 清空讲话者
     */
    public void clearSpeaking() {
        // Resets speakingID to 0, so refreshWave looks up id 0 in userSpeakingMap. With no seat,
        // this call does nothing.
        if (seat != null) {
            seat.setSpeakingID(0L);
            refreshWave();
        }
    }

    /**
     * 刷新讲话波纹
     */
    public void refreshWave() {
        // With no seat, the wave counts as not speaking.
        boolean valume = seat != null ? isSpeaking(seat.getSpeakingID()) : false;
        // The wave animation is cached in the wave layout's tag, so it is built once per layout
        // unless a rebuild is forced.
        AnimationUtil animationUtil = (AnimationUtil) waveLayout.getTag();
        // 还没有波纹动画或需要强制刷新时，重新创建波纹动画
        if (animationUtil == null || forceWaveRefresh) {
            if (seat.getUser() != null && seat.getUser().getLevelPrivilegeModel() != null) {
                // The sound wave code is parsed from a string and indexes waveBackgrounds. For
                // example, "3" selects wave_bg3, while 7 or more falls back to shape_wave at index
                // 0. A non-numeric code makes Integer.valueOf throw.
                int soundWaveCode = Integer.valueOf(seat.getUser().getLevelPrivilegeModel().getSoundWaveCode());
                if(soundWaveCode<7){
                    animationUtil = new AnimationUtil(waveLayout, 1.5f, waveBackgrounds[soundWaveCode], 1000);
                }else{
                    animationUtil = new AnimationUtil(waveLayout, 1.5f, waveBackgrounds[0], 1000);
                }
            }else{
                animationUtil = new AnimationUtil(waveLayout, 1.5f, waveBackgrounds[0], 1000);
            }
            // Cleared after a rebuild so later refreshes reuse the cached animation.
            this.forceWaveRefresh = false;
            waveLayout.setTag(animationUtil);
        }
        // 如果讲话就显示波纹
        if (valume) {
            animationUtil.showWaveAnimation();
        }else{
            animationUtil.cancalWaveAnimation();
        }
    }

    /**
     * 设置道具播放帧动画
     */
	public void playProp(final GroupChatPropDo gcpd) {
		// A new PropAnimListener per play ties the callbacks to this seat's prop and poker views.
		animUtil.gameDiceAnim(propView, gcpd, new PropAnimListener(this));
	}

    /**
     * A user missing from userSpeakingMap counts as not speaking.
     */
    private boolean isSpeaking(long targetUserId) {
        Boolean valume = RoomVoiceChatFragment.userSpeakingMap.get(targetUserId);
        return valume != null ? valume : false;
    }

}
