/*
 * Binds followed rooms into RecyclerView rows of the adapter_main_atten layout. fillData hands
 * each row to fillRoom, which fills a tag flow from the room's group, the owner's nickname and
 * round avatar, and the group's online count and name. RoomTagAdapter reads this adapter's
 * activity field to inflate and style each tag.
 */
package com.belnorex.haile19.adapter;

import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.belnorex.haile19.R;
import com.belnorex.haile19.activity.BaseActivity;
import com.belnorex.haile19.model.room.RoomModel;
import com.belnorex.haile19.util.StringUtil;
import com.belnorex.haile19.util.glide.GlideCircleTransform;
import com.belnorex.haile19.util.glide.GlideImageUtil;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * 关注中的房间Adapter
 *
 */
public class AttendRoomAdapter extends BGARecyclerViewAdapter<RoomModel> {

    /**
     * Package-visible because RoomTagAdapter uses it as its inflation and resource context.
     */
    BaseActivity activity;

    public AttendRoomAdapter(RecyclerView recyclerView, BaseActivity activity) {
        super(recyclerView, R.layout.adapter_main_atten);
        this.activity = activity;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, RoomModel model) {
        fillRoom(helper, position, model);
    }

    protected void fillRoom(BGAViewHolderHelper helper, int position, RoomModel model) {
        //全局 flu
        final TagFlowLayout allFlu = helper.getView(R.id.flow_tag);
        // A new tag adapter is built on every bind with a group, so each recycled row shows only
        // the tags of its current room.
        if (model.getGroup() != null) {
            allFlu.setAdapter(new RoomTagAdapter(this, model.getGroup().getTagModels(), allFlu));
        }
        // Concatenating with an empty string turns a null nickname into the text "null"; a missing
        // user gives an empty label.
        helper.setText(R.id.text_nick, model.getUser() != null ? "" + model.getUser().getNick() : "");
        // Falls back to the bundled default avatar when there is no user or the face URL is blank,
        // so a recycled row never keeps another room's picture.
        if (model.getUser() != null &&
                StringUtil.isNotBlank(model.getUser().getFace())) {
            GlideImageUtil.setPhotoFast(activity,
                    new GlideCircleTransform(activity),
                    model.getUser().getFace(),
                    helper.getImageView(R.id.image_user_head),
                    R.drawable.ic_gf_default_photo);
        } else {
            helper.getImageView(R.id.image_user_head).setImageResource(R.drawable.ic_gf_default_photo);
        }
        // Without a group, the online count and room name are not written on this bind.
        if (model.getGroup() != null) {
            helper.setText(R.id.text_online, "" + model.getGroup().getPersons())
                    .setText(R.id.text_user_info, "房间：" + model.getGroup().getName());
        }
    }
}
