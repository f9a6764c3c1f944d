/*
 * Fills item_room_search rows for room search results from each RoomModel. The avatar comes from
 * the model's user part; the room name and id come from its group part. A null item, user or group
 * skips the views that depend on it.
 */
package com.belnorex.haile19.adapter;

import cn.bingoogolapple.androidcommon.adapter.BGAAdapterViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.belnorex.haile19.R;
import com.belnorex.haile19.activity.BaseActivity;
import com.belnorex.haile19.model.UserModel;
import com.belnorex.haile19.model.room.GroupModel;
import com.belnorex.haile19.model.room.RoomModel;
import com.belnorex.haile19.util.MCUtil;
import com.belnorex.haile19.util.glide.GlideCircleTransform;
import com.belnorex.haile19.util.glide.GlideImageUtil;

public class RoomSearchAdapter extends BGAAdapterViewAdapter<RoomModel> {
    private BaseActivity activity;

    public RoomSearchAdapter(BaseActivity activity) {
        super(activity, R.layout.item_room_search);
        this.activity = activity;
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, RoomModel item) {
        if (item != null){
            UserModel user = item.getUser();
            GroupModel group = item.getGroup();
            if (user != null){
				// The avatar is loaded with a circle transform, passing MCUtil's default head for
				// the user's sex.
				GlideImageUtil.setPhotoFast(activity, new GlideCircleTransform(activity),
						user.getFace(), helper.getImageView(R.id.head),
						MCUtil.getDefaultHead(user.getSex()));
            }
            if (group != null){

                helper.getTextView(R.id.room_name).setText(group.getName());
                // The id is concatenated into a String because setText with a bare int would be
                // taken as a resource id.
                helper.getTextView(R.id.text_room).setText(group.getGroupId()+"");
            }
        }
    }




}
