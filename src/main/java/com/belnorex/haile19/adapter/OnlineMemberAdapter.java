/*
 * Lists the online members of the current room, one row per GroupMemberModel, with avatar, sex
 * icon, nick, grade, a kick button and a role badge. Whether the kick button shows depends on
 * AppGlobals.currentRoom, the logged-in user and RoomVoiceChatFragment.seatHeld. When it shows, a
 * MemberClickListener holding this adapter and the row position handles the click.
 */
package com.belnorex.haile19.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.belnorex.haile19.AppGlobals;
import com.belnorex.haile19.R;
import com.belnorex.haile19.activity.BaseActivity;
import com.belnorex.haile19.activity.fragment.RoomVoiceChatFragment;
import com.belnorex.haile19.enums.GroupMemberType;
import com.belnorex.haile19.model.GroupMemberModel;
import com.belnorex.haile19.model.UserModel;
import com.belnorex.haile19.util.MCUtil;
import com.belnorex.haile19.util.glide.GlideCircleTransform;
import com.belnorex.haile19.util.glide.GlideImageUtil;

public class OnlineMemberAdapter extends BGARecyclerViewAdapter<GroupMemberModel> {

    /**
     * Read by MemberClickListener to build the kick task.
     */
    BaseActivity activity;

    public OnlineMemberAdapter(RecyclerView recyclerView, BaseActivity activity) {
        super(recyclerView, R.layout.item_room_online);
        this.activity = activity;
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, GroupMemberModel model) {
        bindMember(helper, position, model);
    }

    protected void bindMember(BGAViewHolderHelper helper, int position, GroupMemberModel model ) {
        // A null user skips every binding step below.
        UserModel user = model.getUser();
        if (user != null) {
            GlideImageUtil.setPhotoFast(activity, new GlideCircleTransform(activity), user.getFace(), helper.getImageView(R.id.head), MCUtil.getDefaultHead(user.getSex()));
            // Sex code 1 gets the boy icon; any other value gets the girl icon.
            helper.getImageView(R.id.sex).setImageResource(user.getSex() == 1 ? R.drawable.icon_per_sex_boy : R.drawable.icon_per_sex_girl);
            helper.getTextView(R.id.nick).setText(user.getNick());
            helper.getTextView(R.id.level).setText(activity.getString(R.string.user_grade, user.getGrade()));

            TextView tvT = helper.getTextView(R.id.btn_T);

            // The button shows when the member is not the room owner and either the viewer owns
            // the room, or seatHeld is true and the member is not the viewer. With owner 5, viewer
            // 7 and member 9, it shows only if seatHeld is true.
            if (AppGlobals.currentRoom != null && AppGlobals.currentRoom.getGroup() != null
                    && AppGlobals.currentRoom.getGroup().getUserId() != user.getUserId()
                    &&
                    (AppGlobals.currentRoom.getGroup().getUserId() == AppGlobals.getCurrentUser().getUserId() || (RoomVoiceChatFragment.seatHeld && user.getUserId() != AppGlobals.getCurrentUser().getUserId()))) {
                    tvT.setVisibility(View.VISIBLE);
                    // The member goes into the button's tag because MemberClickListener reads the
                    // user from the clicked view.
                    tvT.setTag(user);
                    tvT.setOnClickListener(new MemberClickListener(this, position));

            } else {
                tvT.setVisibility(View.GONE);
                // The listener is removed for recycled rows that showed the button before.
                tvT.setOnClickListener(null);
            }

            // A permission code with no matching type leaves both badge views as they were.
            GroupMemberType type = GroupMemberType.getGroupMemberByType(model.getPermiss());
            if (type != null) {
                TextView tvIdentify = helper.getTextView(R.id.identify);
                TextView tvState = helper.getTextView(R.id.state);
                switch (type) {
                    case CREATOR:
                        tvState.setVisibility(View.GONE);
                        tvIdentify.setVisibility(View.VISIBLE);
                        tvIdentify.setBackgroundResource(R.drawable.shape_room_mai_bg_red);
                        tvIdentify.setText(type.getRole());
                        break;
                    case ADMIN:
                        // The state label shows only when state equals 1.
                        tvState.setVisibility(model.getState() == 1 ? View.VISIBLE : View.GONE);
                        tvIdentify.setBackgroundResource(R.drawable.shape_room_mai_bg_green);
                        tvIdentify.setText(type.getRole());
                        tvIdentify.setVisibility(View.VISIBLE);
                        break;
                    case MEMBER:
                        tvIdentify.setVisibility(View.GONE);
                        tvState.setVisibility(model.getState() == 1 ? View.VISIBLE : View.GONE);
                        break;
                    default:
                        tvIdentify.setVisibility(View.GONE);
                        tvState.setVisibility(View.GONE);
                        break;
                }
            }
        }

    }
}
