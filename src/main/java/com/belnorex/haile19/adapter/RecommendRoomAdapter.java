/*
 * Shows recommended rooms in a RecyclerView, one row per RoomModel. The group's first tag sets the
 * tag label and a cover background, the owner's face sets the head image, and the group supplies
 * the online count and name. Each part is guarded on its own, so a room without a group still gets
 * a head image.
 */
package com.belnorex.haile19.adapter;

import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.belnorex.haile19.R;
import com.belnorex.haile19.activity.BaseActivity;
import com.belnorex.haile19.model.room.RoomModel;
import com.belnorex.haile19.util.StringUtil;
import com.belnorex.haile19.util.glide.GlideImageUtil;
import com.belnorex.haile19.view.RoundRectangleImageView;

public class RecommendRoomAdapter extends BGARecyclerViewAdapter<RoomModel> {

    /**
     * Context passed to the image loader.
     */
    BaseActivity activity;

    public RecommendRoomAdapter(RecyclerView recyclerView, BaseActivity activity) {
        super(recyclerView, R.layout.item_main_recommend);
        this.activity = activity;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    protected void fillData(BGAViewHolderHelper viewHolder, int position, RoomModel model) {
        bindRoom(viewHolder, position, model);
    }

    protected void bindRoom(BGAViewHolderHelper viewHolder, int position, RoomModel model) {
        // A room with no group skips the tag and cover binding.
        if (model.getGroup() != null && model.getGroup().getTagModels().size() > 0) {
            // Only the first tag is used; a group with an empty tag list also skips the label and
            // cover.
            viewHolder.setText(R.id.flow_tag, model.getGroup().getTagModels().get(0).getTagName());
            // The first tag name is matched against six fixed names, each with its own cover
            // drawable; any other name gets the same cover as the first case.
            switch (model.getGroup().getTagModels().get(0).getTagName()) {
                case "情感":
                    viewHolder.getImageView(R.id.bg).setBackgroundResource(R.drawable.cover_love);
                    break;
                case "音乐":
                    viewHolder.getImageView(R.id.bg).setBackgroundResource(R.drawable.cover_music);
                    break;
                case "游戏":
                    viewHolder.getImageView(R.id.bg).setBackgroundResource(R.drawable.cover_game);
                    break;
                case "聊天":
                    viewHolder.getImageView(R.id.bg).setBackgroundResource(R.drawable.cover_chat);
                    break;
                case "秘密":
                    viewHolder.getImageView(R.id.bg).setBackgroundResource(R.drawable.cover_secret);
                    break;
                case "相亲":
                    viewHolder.getImageView(R.id.bg).setBackgroundResource(R.drawable.cover_date);
                    break;
                default:
                    viewHolder.getImageView(R.id.bg).setBackgroundResource(R.drawable.cover_love);
                    break;
            }
        }

        RoundRectangleImageView ivHead = viewHolder.getView(R.id.image_user_head);
        // With no user or a blank face URL the head image is reset to the default photo.
        if (model.getUser() != null && StringUtil.isNotBlank(model.getUser().getFace()))
            GlideImageUtil.setPhotoFast(activity, null, model.getUser().getFace(), ivHead, R.drawable.ic_gf_default_photo);
        else
            ivHead.setImageResource(R.drawable.ic_gf_default_photo);
        if (model.getGroup() != null) {
            // The count is made into text by concatenation, so 12 becomes "12"; passing a bare int
            // to setText would be read as a resource id.
            viewHolder.getTextView(R.id.text_online_people).setText("" + model.getGroup().getPersons());
            viewHolder.setText(R.id.text_room_name, model.getGroup().getName());
        }

    }

}
