/*
 * Shows a full-width card for the user in one voice-room seat, with profile details and action
 * buttons. Which buttons appear depends on whether the viewer owns the room and whether the card
 * is about the viewer. showDialog inflates the layout, binds the views in initView, and then
 * initData wires the listeners and fills the labels from the seat's user and the global current
 * room before the TxDialog is built and shown. Most buttons share one click listener that starts a
 * one-off task or opens a screen and then closes the card. The follow button keeps one reusable
 * FollowTask and flips the local follow flag when a request succeeds.
 */
package com.belnorex.haile19.dialog.room;

import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belnorex.haile19.AppGlobals;
import com.belnorex.haile19.R;
import com.belnorex.haile19.activity.BaseActivity;
import com.belnorex.haile19.activity.PersonInfoActivity;
import com.belnorex.haile19.activity.fragment.RoomVoiceChatFragment;
import com.belnorex.haile19.dialog.password.TxDialog;
import com.belnorex.haile19.model.UserModel;
import com.belnorex.haile19.model.room.GroupModel;
import com.belnorex.haile19.model.room.GroupSeatModel;
import com.belnorex.haile19.net.BaseTask;
import com.belnorex.haile19.net.ViewResult;
import com.belnorex.haile19.task.FollowTask;
import com.belnorex.haile19.task.LockSeatTask;
import com.belnorex.haile19.task.RoomMemberKickTask;
import com.belnorex.haile19.task.RoomSeatTask;
import com.belnorex.haile19.task.SendFlowerTask;
import com.belnorex.haile19.task.SeatSoundTask;
import com.belnorex.haile19.task.SilenceGuestTask;
import com.belnorex.haile19.util.DateUtil;
import com.belnorex.haile19.util.MCUtil;
import com.belnorex.haile19.util.ScreenUtil;
import com.belnorex.haile19.util.glide.GlideCircleTransform;
import com.belnorex.haile19.util.glide.GlideImageUtil;

public class RoomPersonInfoDialog {

    /**
     * Null whenever no card is live, because dismiss resets it; isShowing and showDialog depend on
     * that.
     */
    private TxDialog dialog;
    /**
     * Screen width in pixels, read once in the constructor and multiplied by scale to get the
     * dialog width.
     */
    private int size;
    /**
     * A factor of 1.0 makes the card as wide as the screen; for example, a 1080 px screen gives a
     * 1080 px card.
     */
    private final static float scale = 1.0f;
    RoomVoiceChatFragment fragment;
    BaseActivity activity;
    //配置数据
    public static Point[] points = new Point[10];
    /**
     * Seat whose occupant the card describes; the actions read its index, group id, sound and lock
     * state, and the click paths null-check it first.
     */
    GroupSeatModel seat;

    /**
     * The fragment must already be attached to an activity, since the activity supplies the
     * inflater, resources and screen size for everything below.
     */
    public RoomPersonInfoDialog(RoomVoiceChatFragment fragment, GroupSeatModel seat){
        this.fragment = fragment;
        this.activity = (BaseActivity) fragment.getActivity();
        this.seat = seat;
        this.size = ScreenUtil.getScreenWidth(activity);
        if(points[0] == null){

        }
    }

    public boolean isShowing(){
        return dialog != null ? dialog.isShowing() : false;
    }

    public void showDialog(){
        // Skips the rebuild while a card is visible, so repeated taps do not stack cards; after
        // dismiss the field is null and a fresh card is built.
        if(dialog == null || !dialog.isShowing()){
            RelativeLayout parent = (RelativeLayout) activity.getLayoutInflater().inflate(R.layout.dialog_room_person_info, null);
            initView(parent);
            // initView must run first, because initData sets listeners and text on the view fields
            // that initView assigns.
            initData();
            float scaleLocal = scale;
            int width = (int)(size * scaleLocal);
            dialog = new TxDialog(activity, R.style.DialogStyle);
            dialog.setDialogSize(width, ScreenUtil.getScreenWidth(activity));
            dialog.setMyContentView(parent);
            dialog.show();
        }
    }

    /**
     * Reassigned from the newly inflated layout each time showDialog builds a card.
     */
    private TextView btn_send_flower,btn_send_gift,btn_atten,btn_userinfo,btn_silence,btn_lock,btn_leave_seat,btn_out_room,btn_silence_guest;
    private ImageView btn_cancel;
    private LinearLayout layout_host;

    private TextView nick,charm,fans;
    private ImageView iv_head;

    private void initView(RelativeLayout parent) {
        btn_cancel = (ImageView) parent.findViewById(R.id.btn_cancel);
        iv_head = (ImageView) parent.findViewById(R.id.iv_head);
        nick = (TextView) parent.findViewById(R.id.nick);
        charm = (TextView) parent.findViewById(R.id.charm);
        fans = (TextView) parent.findViewById(R.id.fans);
        btn_send_flower = (TextView) parent.findViewById(R.id.btn_send_flower);
        btn_send_gift = (TextView) parent.findViewById(R.id.btn_send_gift);
        btn_atten = (TextView) parent.findViewById(R.id.btn_atten);
        btn_userinfo = (TextView) parent.findViewById(R.id.btn_userinfo);
        btn_silence_guest = (TextView) parent.findViewById(R.id.btn_silence_guest);
        layout_host = (LinearLayout) parent.findViewById(R.id.layout_host);
        btn_silence = (TextView) parent.findViewById(R.id.btn_silence);
        btn_lock = (TextView) parent.findViewById(R.id.btn_lock);
        btn_leave_seat = (TextView) parent.findViewById(R.id.btn_leave_seat);
        btn_out_room = (TextView) parent.findViewById(R.id.btn_out_room);
    }

    /**
     * Chooses which controls to show by comparing three ids: the viewer's, the room owner's (the
     * group's user id) and the seated user's.
     */
    private void initData(){
        btn_cancel.setOnClickListener(onClick);
        btn_send_flower.setOnClickListener(onClick);
        btn_send_gift.setOnClickListener(onClick);
        btn_userinfo.setOnClickListener(onClick);
        btn_silence_guest.setOnClickListener(onClick);
        btn_silence.setOnClickListener(onClick);
        btn_lock.setOnClickListener(onClick);
        btn_leave_seat.setOnClickListener(onClick);
        btn_out_room.setOnClickListener(onClick);
        btn_atten.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With an empty seat the tap does nothing; unlike the shared listener, this one
                // leaves the card open so the new follow state appears on it.
                if(seat != null && seat.getUser() != null){
                    // The task is created once and reused, with its listener replaced on every
                    // tap.
                    if(attenTask == null){
                        attenTask = new FollowTask(activity);
                    }
                    attenTask.setTaskListener(new BaseTask.TaskListener<ViewResult>() {
                        @Override
                        public void doSuccess(ViewResult result, String tag) {
                            // Flips the local flag instead of reading one back; for example,
                            // hasFollow false sends a follow request, and success sets it true and
                            // shows the followed icon.
                            seat.getUser().setHasFollow(!seat.getUser().isHasFollow());
                            setFollow(seat.getUser().isHasFollow());
                        }

                        @Override
                        public void doFial(ViewResult error, String tag) {

                        }

                        @Override
                        public void doAfter() {

                        }
                    });
                    // Unfollows when already following and follows otherwise.
                    attenTask.requestFollow(seat.getUser().getUserId(), !seat.getUser().isHasFollow());
                }
            }
        });
        // Starts the flower button from the fragment's countdown, so it opens disabled while that
        // value is above zero.
        setFlowerTime(fragment.getFlowerCountdown());
        if(seat != null) {//设置各种信息
            UserModel user = seat.getUser();
            if(user != null){
                GlideImageUtil.setPhotoFast(activity, GlideCircleTransform.getInstance(activity), user.getFace(), iv_head, MCUtil.getDefaultHead(user.getSex()));
                nick.setText(user.getNick());
                charm.setText(activity.getString(R.string.charm_count, user.getCharm()));
                fans.setText(activity.getString(R.string.fan_count_1, user.getFollows()));
                setFollow(user.isHasFollow());
                // Without a current room, group or signed-in user, the role branches are skipped
                // and every button keeps its layout default.
                if (AppGlobals.currentRoom != null && AppGlobals.currentRoom.getGroup() != null && AppGlobals.getCurrentUser() != null) {//要显示各种权限
                    GroupModel group = AppGlobals.currentRoom.getGroup();
                    // Owner branch: the seat controls appear for everyone except the owner.
                    if (AppGlobals.getCurrentUser().getUserId() == group.getUserId()) {//房主
                        if (user.getUserId() == AppGlobals.getCurrentUser().getUserId()) {//房主自己
                            layout_host.setVisibility(View.GONE);
                            btn_send_flower.setVisibility(View.GONE);
                            btn_atten.setVisibility(View.GONE);
                            btn_silence_guest.setVisibility(View.GONE);
                            btn_userinfo.setText("去我的主页");//没有其他的
                        } else {//是个其他人
                            layout_host.setVisibility(View.VISIBLE);
                            setLayoutHost();
                            btn_send_flower.setVisibility(View.VISIBLE);
                            btn_atten.setVisibility(View.VISIBLE);
                            btn_silence_guest.setVisibility(View.GONE);
                            btn_userinfo.setText("去TA的主页");
                        }
                    } else {//不是房主
                        if (user.getUserId() == AppGlobals.getCurrentUser().getUserId()) {//是个自己
                            layout_host.setVisibility(View.GONE);
                            btn_send_flower.setVisibility(View.GONE);
                            btn_atten.setVisibility(View.GONE);
                            btn_userinfo.setText("去我的主页");//没有其他的
                            // Only a non-owner looking at their own card gets the silence-guest
                            // button.
                            btn_silence_guest.setVisibility(View.VISIBLE);
                        } else {
                            // For a non-owner viewing someone else, the seat controls appear only
                            // when the static seatHeld flag is set and the target is not the
                            // owner; for example, seatHeld true and an ordinary guest gives
                            // VISIBLE.
                            layout_host.setVisibility(!RoomVoiceChatFragment.seatHeld || user.getUserId() == AppGlobals.currentRoom.getGroup().getUserId() ? View.GONE : View.VISIBLE);
                            btn_send_flower.setVisibility(View.VISIBLE);
                            btn_atten.setVisibility(View.VISIBLE);
                            btn_silence_guest.setVisibility(View.GONE);
                            btn_userinfo.setText("去TA的主页");
                        }
                    }
                }
            }
        }
    }

    /**
     * Created lazily on the first follow tap and kept for the life of this object.
     */
    FollowTask attenTask;

    /**
     * Shared by every button except follow; each case starts a task or opens a screen, and the
     * dismiss at the end closes the card on every tap, including the cancel icon, which has no
     * case.
     */
    private View.OnClickListener onClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.btn_send_gift:
                    // Closes this card before handing the seat's user to the fragment's user card.
                    dismiss();
                    if (seat != null) {
                        fragment.showUserCard(seat.getUser());
                    }
                break;
                case R.id.btn_send_flower:
                    if(seat != null && seat.getUser() != null && AppGlobals.currentRoom != null && AppGlobals.currentRoom.getGroup() != null){
                        new SendFlowerTask(fragment).send(AppGlobals.currentRoom.getGroup().getGroupId(), seat.getUser().getUserId());
                    }
                break;
                case R.id.btn_userinfo:
                    if(seat != null && seat.getUser() != null) {
                        PersonInfoActivity.start(fragment.getActivity(), seat.getUser().getUserId());
                    }
                break;
                case R.id.btn_silence_guest:
                    if(seat != null){
                        new SilenceGuestTask(fragment).silence(seat.getGroupId());
                    }
                break;
                case R.id.btn_silence:
                    if(seat != null && AppGlobals.currentRoom != null && AppGlobals.currentRoom.getGroup() != null){
                        // Toggles the sound flag: 1 sends 0, and any other value sends 1; for
                        // example, sound 0 sends 1.
                        new SeatSoundTask(fragment).setSound(AppGlobals.currentRoom.getGroup().getGroupId(), seat.getIndex(), (seat.getSound() != 1 ? 1 : 0));
                    }
                break;
                case R.id.btn_lock:
                    if(seat != null && AppGlobals.currentRoom != null && AppGlobals.currentRoom.getGroup() != null){
                        // Same toggle for the lock state: state 1 sends 0, and any other state
                        // sends 1.
                        new LockSeatTask(fragment).setLock(AppGlobals.currentRoom.getGroup().getGroupId(), seat.getIndex(), (seat.getState() != 1 ? 1 : 0));
                    }
                break;
                case R.id.btn_leave_seat:
                    if(seat != null){
                        new RoomSeatTask(fragment).selectSeat(seat.getGroupId(), seat.getIndex());
                    }
                break;
                case R.id.btn_out_room:
                    if(seat != null && seat.getUser() != null){
                        new RoomMemberKickTask(activity).kickMember(seat.getGroupId(), seat.getUser().getUserId());
                    }
                break;
            }
            // Runs after every case; calling it a second time after the gift case has no effect,
            // because the first call already nulled the dialog.
            dismiss();
        }
    };

    //设置管理员列表显示
    private void setLayoutHost() {
        // Sound 1 is shown as muted, so the label offers to unmute and shows the mic-on icon; any
        // other value offers to mute.
        btn_silence.setText((seat.getSound() == 1) ? "解禁此麦" : "静音此麦");
        setTextViewDrawable(btn_silence, (seat.getSound() == 1 ? R.drawable.icon_dialog_mic_on : R.drawable.icon_dialog_mic_off));
    }

    /**
     * Public, but it touches btn_send_flower, so initView must have run; time is in seconds and
     * becomes milliseconds for formatting (75 becomes 75000), and zero or below re-enables the
     * button with the plain label.
     */
    public void setFlowerTime(int time){
        btn_send_flower.setEnabled(time <= 0);
        btn_send_flower.setText( time <= 0 ? "送花" : DateUtil.formatmmss(time * 1000));
    }

    //设置关注
    final void setFollow(boolean b){
        // b true means the viewer already follows: the followed icon and the unfollow label are
        // shown.
        setTextViewDrawable(btn_atten, b ? R.drawable.icon_dialog_followed : R.drawable.icon_dialog_follow);
        btn_atten.setText(b ? "取消关注" : "关注开播");
    }

    public void dismiss(){
        if(dialog != null){
            // Nulling the field afterwards makes isShowing return false and lets showDialog
            // rebuild.
            dialog.cancel();
            dialog = null;
        }
    }

    //设置文字的drawable
    private void setTextViewDrawable(TextView textView, int resId){
        Drawable drawable = textView.getResources().getDrawable(resId);
        if (drawable != null) {
            // setCompoundDrawables draws with the drawable's own bounds, so they are set from its
            // minimum size here; the icon sits above the text.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView.setCompoundDrawables(null, drawable, null, null);
        }
    }
}
