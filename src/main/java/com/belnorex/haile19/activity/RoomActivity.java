/*
 * Runs the screen for the room in AppGlobals.currentRoom. It has a three-page pager (rank, voice
 * chat, messages), a title and member count, and a background from Glide: the plain tag image, or
 * the owner's face blurred. An arc menu of five atmosphere sounds plays through one MediaPlayer,
 * and a "more" sheet offers extra items to the owner or a seat holder. The static isActive flag
 * and activityStack2 let other activities register while a room is open, so that finishAll2 can
 * close them together. onCreate must bind views before building the pager and menu, and only then
 * fill in the room info.
 */
package com.belnorex.haile19.activity;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.belnorex.haile19.AppGlobals;
import com.belnorex.haile19.MCApplication;
import com.belnorex.haile19.R;
import com.belnorex.haile19.activity.fragment.RoomMsgChatFragment;
import com.belnorex.haile19.activity.fragment.RoomRankFragment;
import com.belnorex.haile19.activity.fragment.RoomVoiceChatFragment;
import com.belnorex.haile19.adapter.TabPagerAdapter;
import com.belnorex.haile19.dialog.ActionSheetDialog;
import com.belnorex.haile19.enums.AtmosphereEnum;
import com.belnorex.haile19.model.TagModel;
import com.belnorex.haile19.model.room.group.GroupChatDo;
import com.belnorex.haile19.util.StringUtil;
import com.belnorex.haile19.util.anim.GuardAnimUtil;
import com.belnorex.haile19.util.anim.TipsAnimUtil;
import com.belnorex.haile19.util.glide.BlurTransformation;
import com.belnorex.haile19.util.music.MusicPlayer;
import com.belnorex.haile19.view.circlemenu.ArcMenu;

import java.util.ArrayList;
import java.util.List;

public class RoomActivity extends BaseActivity {
    /**
     * Filled only while isActive is true, because registerActivity ignores calls otherwise; it is
     * emptied on every onCreate.
     */
    public static List<BaseActivity> activityStack2 = new ArrayList<BaseActivity>();
    /**
     * Set true in onCreate and false in onDestroy; it gates registerActivity and
     * unregisterActivity.
     */
    public static boolean isActive = false;
    public static List<GroupChatDo> groupChats = new ArrayList<>();
    /**
     * Each icon's array index becomes the position handed to that item's RoomSeatClickListener in
     * addMenuItems.
     */
    private static final int ATMOSPHERE_ICONS[] = {R.drawable.btn_atmosphere_laugh_selector, R.drawable.btn_atmosphere_applaud_selector, R.drawable.btn_atmosphere_cheer_selector, R.drawable.btn_atmosphere_catcall_selector, R.drawable.btn_atmosphere_music_selector};
    /**
     * The single atmosphere sound player; playSound replaces it and onDestroy stops it.
     */
    private MediaPlayer mediaPlayer;
    @Bind(R.id.viewpager)
    ViewPager viewPager;
    @Bind(R.id.title_name)
    TextView title_name;
    @Bind(R.id.ivImage)
    ImageView ivImage;
    @Bind(R.id.text_room_info)
    TextView text_room_info;
    @Bind(R.id.btn_atmosphere)
    TextView btnAtmosphere;
    @Bind(R.id.bg_atmosphere)
    View bgAtmosphere;
    @Bind(R.id.arc_menu_atmosphere)
    ArcMenu arcMenuAtmosphere;

    RoomVoiceChatFragment voiceChatFragment;
    RoomMsgChatFragment msgChatFragment;
    RoomRankFragment rankFragment;

    /**
     * Page order is rank 0, voice chat 1, messages 2; goToLastPage relies on the message page
     * being last.
     */
    List<Fragment> fragments = new ArrayList<>();
    /**
     * Starts at 1 until setPersonCount stores the group's count; changePersonCount then moves it
     * by one per join or leave.
     */
    int personCount = 1;
    MusicPlayer musicPlayer = null;
    /**
     * Registered in setupViewPager and unregistered in onDestroy.
     */
    BroadcastReceiver receiver = new RoomReceiver(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_room);
        // Binding must come before setupViewPager, which uses viewPager and arcMenuAtmosphere.
        ButterKnife.bind(this);
        MCApplication.getInstance().setBusy(true);
        isActive = true;
        // Drops any activities left registered from an earlier room.
        clearActivities();
        setupViewPager();
        initRoom();
    }

    private void setupViewPager() {
        setupArcMenu();
        rankFragment = new RoomRankFragment();
        voiceChatFragment = new RoomVoiceChatFragment();
        msgChatFragment = new RoomMsgChatFragment();
        fragments.add(rankFragment);
        fragments.add(voiceChatFragment);
        fragments.add(msgChatFragment);
        viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), fragments));
        // With a limit of 3 and only three pages, no page is ever torn down when the user swipes.
        viewPager.setOffscreenPageLimit(3);
        // Opens on the voice chat page, index 1.
        viewPager.setCurrentItem(1);
        viewPager.addOnPageChangeListener(new RoomPageChangeListener(this));
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.langu.aiai.QUITE_ROOM_SUCCES");
        // onDestroy's unregisterReceiver depends on this registration having happened.
        registerReceiver(receiver, filter);
    }

    private void initRoom() {
        // With no room or group, the title, count, atmosphere button and background stay as laid
        // out.
        if (AppGlobals.currentRoom == null || AppGlobals.currentRoom.getGroup() == null) {
            return;
        }
        refreshRoomInfo();
        updateAtmosphereButton();
    }

    public void refreshRoomInfo() {
        // The title and count are set only when a group exists, but the background is loaded
        // either way.
        if (AppGlobals.currentRoom.getGroup() != null) {
            title_name.setText(AppGlobals.currentRoom.getGroup().getName());
            setPersonCount(AppGlobals.currentRoom.getGroup().getPersons());
        }
        loadBackground();
    }

    /**
     * Falls back to the owner's face, blurred, when there are no tags or the tag list is empty.
     * Otherwise it issues one load per tag into the same ivImage, and Glide replaces an earlier
     * request for that view. Example: with tags [A with a URL, B blank], A's image is requested
     * first, then B's blurred face replaces it.
     */
    public void loadBackground() {
        if (AppGlobals.currentRoom == null || AppGlobals.currentRoom.getGroup() == null || AppGlobals.currentRoom.getUser() == null) {
            return;
        }
        if (AppGlobals.currentRoom.getGroup() == null || AppGlobals.currentRoom.getGroup().getTagModels() == null) {
            loadBlurBackground(AppGlobals.currentRoom.getUser().getFace());
        } else {
            if (AppGlobals.currentRoom.getGroup().getTagModels().size() <= 0) {
                loadBlurBackground(AppGlobals.currentRoom.getUser().getFace());
                return;
            }
            for (TagModel tagModel : AppGlobals.currentRoom.getGroup().getTagModels()) {
                if (tagModel == null || StringUtil.isBlank(tagModel.getBackGroundUrl())) {
                    loadBlurBackground(AppGlobals.currentRoom.getUser().getFace());
                } else {
                    loadBackground(tagModel.getBackGroundUrl());
                }
            }
        }
    }

    /**
     * Plain image, center-cropped, with the default photo on error; the result is cached on disk
     * and the memory cache is skipped.
     */
    private void loadBackground(String url) {
        com.bumptech.glide.Glide.with(this)
                .load(url)
                .centerCrop()
                .error(R.drawable.ic_gf_default_photo)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .skipMemoryCache(true)
                .into(ivImage);
    }

    /**
     * Blurred version with no cross-fade and the room-create background on error; it uses the same
     * caching as the plain load.
     */
    private void loadBlurBackground(String url) {
        com.bumptech.glide.Glide.with(this)
                .load(url)
                .centerCrop()
                .error(R.drawable.bg_room_create)
                .crossFade(0)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .skipMemoryCache(true)
                .transform(new BlurTransformation(this))
                .into(ivImage);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, so the floating window is hidden and both
        // animation helpers are reset each time.
        MCApplication.getInstance().hideSuspensionWindow();
        TipsAnimUtil.init();
        GuardAnimUtil.init();
    }


    @OnClick({R.id.back, R.id.more, R.id.btn_atmosphere})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.more:
                // The room owner or a seat holder gets five items, including a lock toggle
                // labelled from getLock() == 1; everyone else gets four. In both sheets, the first
                // label depends on whether voice chat sound is enabled.
                if (AppGlobals.currentRoom == null || AppGlobals.currentRoom.getGroup() == null) {
                    return;
                }
                // The room owner and seat holders also get the lock/unlock entry
                if (AppGlobals.currentRoom.getGroup().getUserId() == AppGlobals.getCurrentUser().getUserId() || RoomVoiceChatFragment.seatHeld) {
                    new ActionSheetDialog(this).builder().
                            setCancelable(true).setCanceledOnTouchOutside(true).
                            addSheetItem(voiceChatFragment.isSoundEnabled()? "切换到听筒" : "切换到扬声器", ActionSheetDialog.SheetItemColor.Black, new RoomActionSheetListener(this)).
                            addSheetItem("房间信息", ActionSheetDialog.SheetItemColor.Black, new RoomInfoSheetListener(this)).
                            addSheetItem(AppGlobals.currentRoom.getGroup().getLock() == 1 ? "房间解锁" : "房间加锁", ActionSheetDialog.SheetItemColor.Black, new RoomLockClickListener(this)).
                            addSheetItem("举报房间", ActionSheetDialog.SheetItemColor.Black, new RoomReportSheetItemClickListener(this)).
                            addSheetItem("退出房间", ActionSheetDialog.SheetItemColor.Black, new RoomExitSheetItemClickListener(this)).
                            show();
                } else {
                    new ActionSheetDialog(this).builder().
                            setCancelable(true).setCanceledOnTouchOutside(true).
                            addSheetItem(voiceChatFragment.isSoundEnabled()? "切换到听筒" : "切换到扬声器", ActionSheetDialog.SheetItemColor.Black, new RoomSheetItemClickListener(this)).
                            addSheetItem("房间信息", ActionSheetDialog.SheetItemColor.Black, new RoomOpenInfoSheetListener(this)).
                            addSheetItem("举报房间", ActionSheetDialog.SheetItemColor.Black, new RoomNewReportSheetListener(this)).
                            addSheetItem("退出房间", ActionSheetDialog.SheetItemColor.Black, new RoomNewSheetListener(this)).
                            show();
                }
                break;
            case R.id.btn_atmosphere:
                showAtmosphere();
                break;
            default:
                break;
        }
    }

    /**
     * The message fragment is told to show its chat tab whatever page is chosen.
     */
    public void switchPage(int page) {
        viewPager.setCurrentItem(page);
        msgChatFragment.showChatTab();
    }

    public void goToLastPage() {
        // With three fragments this is index 2, the message page.
        switchPage(fragments.size() - 1);
    }

    /**
     * Without a group the count is not stored either; otherwise the toolbar shows the group id and
     * the count.
     */
    public void setPersonCount(int persons) {
        if (AppGlobals.currentRoom == null || AppGlobals.currentRoom.getGroup() == null) {
            return;
        }
        this.personCount = persons;
        this.text_room_info.setText(this.getString(R.string.room_toolbar_info, AppGlobals.currentRoom.getGroup().getGroupId(), personCount));
    }

    public void changePersonCount(boolean isJoin) {
        if (AppGlobals.currentRoom == null || AppGlobals.currentRoom.getGroup() == null) {
            return;
        }
        // Example: personCount 5 gives 6 on a join and 4 on a leave, and the result is written
        // back to the group. There is no lower bound.
        personCount = isJoin ? (personCount + 1) : (personCount - 1);
        AppGlobals.currentRoom.getGroup().setPersons(personCount);
        this.text_room_info.setText(this.getString(R.string.room_toolbar_info, AppGlobals.currentRoom.getGroup().getGroupId(), personCount));
    }

    final void confirmExit() {
        // Confirm goes to RoomGroupInviteClickListener; cancel goes to a listener that does
        // nothing.
        showConfirmDialog("确定要退出房间?", "确定", new RoomGroupInviteClickListener(this), "取消", new RoomNoopClickListener(this));
    }

    public void sendChatMessage(String msg) {
        // Messages are passed to the message fragment's sendImage.
        msgChatFragment.sendImage(msg);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
        isActive = false;
        // Both players are stopped and their references dropped so that no sound outlives the
        // screen.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer = null;
        }
        if (musicPlayer != null) {
            musicPlayer.stop();
            musicPlayer = null;
        }
    }

    public RoomVoiceChatFragment getVoiceChatFragment() {
        return voiceChatFragment;
    }

    /**
     * Calls made while no room is active are ignored; the list is recreated if it was set to null.
     */
    public static void registerActivity(BaseActivity activity) {
        if (isActive) {
            if (activityStack2 == null) {
                activityStack2 = new ArrayList<BaseActivity>();
            }
            activityStack2.add(activity);
        }
    }

    public static void unregisterActivity(BaseActivity activity) {
        if (isActive) {
            if (activityStack2 != null) {
                activityStack2.remove(activity);
            }
        }
    }

    /**
     * Finishes each registered activity, then empties the list so no activity is finished twice.
     */
    public static void finishAll2() {
        if (activityStack2 != null) {
            for (BaseActivity ac : activityStack2) {
                ac.finish();
            }
            clearActivities();
        }
    }

    public static void clearActivities() {
        if (activityStack2 != null) {
            activityStack2.clear();
        }
    }

    public void setupArcMenu() {
        addMenuItems(arcMenuAtmosphere, ATMOSPHERE_ICONS);
        arcMenuAtmosphere.setOnAnimationListener(new RoomArcMenuListener(this));
    }

    /**
     * Each item gets its own listener, which captures the item's index as its position.
     */
    private void addMenuItems(ArcMenu arcMenu, int[] itemDrawables) {
        final int itemCount = itemDrawables.length;
        for (int i = 0; i < itemCount; i++) {
            ImageView item = new ImageView(this);
            item.setImageResource(itemDrawables[i]);
            final int position = i;
            arcMenu.addItem(item, new RoomSeatClickListener(this, position));
        }
    }

    /**
     * The menu and its backdrop become visible at once; the runnable is posted to run 200 ms
     * later.
     */
    private void showAtmosphere() {
        arcMenuAtmosphere.setVisibility(View.VISIBLE);
        bgAtmosphere.setVisibility(View.VISIBLE);
        arcMenuAtmosphere.postDelayed(new RoomArcMenuAtmosphereRunnable(this), 200);
    }

    final void hideAtmosphere() {
        // INVISIBLE rather than GONE keeps the menu's layout space.
        arcMenuAtmosphere.setVisibility(View.INVISIBLE);
        bgAtmosphere.setVisibility(View.INVISIBLE);
    }

    public void hideAtmosphereControls() {
        // The button is removed from the layout only if it is showing, and the menu is closed only
        // if it is showing; both then get the invisible state.
        if (btnAtmosphere.isShown()) {
            btnAtmosphere.setVisibility(View.GONE);
        }
        if (arcMenuAtmosphere.isShown()) {
            arcMenuAtmosphere.closeMenu();
        }
        hideAtmosphere();
    }

    public void updateAtmosphereButton() {
        if (AppGlobals.getCurrentUser() == null || AppGlobals.currentRoom == null || AppGlobals.currentRoom.getGroup() == null) {
            return;
        }
        // This only ever shows the button; hiding it is left to hideAtmosphereControls.
        if (AppGlobals.getCurrentUser().getUserId() == AppGlobals.currentRoom.getGroup().getUserId() || RoomVoiceChatFragment.seatHeld) {
            btnAtmosphere.setVisibility(View.VISIBLE);
        }
    }

    public void playAtmosphere(int item) {
        // An item that AtmosphereEnum.get does not map plays nothing.
        AtmosphereEnum atmosphere = AtmosphereEnum.get(item);
        if (atmosphere != null) {
            switch (atmosphere) {
                case LAUGH:
                    //开始播放音频
                    playSound(R.raw.atmosphere_laugh);
                    break;
                case APPLOUD:
                    playSound(R.raw.atmosphere_applaud);
                    break;
                case CHEER:
                    playSound(R.raw.atmosphere_cheer);
                    break;
                case CATCALL:
                    playSound(R.raw.atmosphere_catcall);
                    break;
                case MUSIC:
                    playSound(R.raw.atmosphere_music);
                    break;
            }
        }
    }

    private void playSound(int rawId) {
        // Any earlier player, finished or still playing, is stopped and released before a new
        // one is created.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        mediaPlayer = MediaPlayer.create(RoomActivity.this, rawId);
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.start();
    }
}
