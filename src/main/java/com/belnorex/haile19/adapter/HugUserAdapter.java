/*
 * BGARecyclerViewAdapter of GroupMemberModel rows for HugUserActivity. fillData takes each
 * member's user and fills the row's head image, sex icon, nick and level text, using the activity
 * both as the Glide context and for string resources.
 */
package com.belnorex.haile19.adapter;

import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.belnorex.haile19.R;
import com.belnorex.haile19.activity.HugUserActivity;
import com.belnorex.haile19.model.GroupMemberModel;
import com.belnorex.haile19.model.UserModel;
import com.belnorex.haile19.util.MCUtil;
import com.belnorex.haile19.util.glide.GlideCircleTransform;
import com.belnorex.haile19.util.glide.GlideImageUtil;

/**
 * Room members the owner can put on a seat: head, nick, sex and level.
 */
public class HugUserAdapter extends BGARecyclerViewAdapter<GroupMemberModel> {
    private final HugUserActivity activity;

    public HugUserAdapter(RecyclerView recyclerView, HugUserActivity activity) {
        super(recyclerView, R.layout.item_hug_user);
        this.activity = activity;
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, GroupMemberModel model) {
        UserModel user = model.getUser();
        // A member without a user gets no data written to its row.
        if (user == null) {
            return;
        }
        // Loads the face as a circle, with a default head chosen by MCUtil from the user's sex
        // passed along.
        GlideImageUtil.setPhotoFast(activity, GlideCircleTransform.getInstance(activity), user.getFace(),
                helper.getImageView(R.id.head), MCUtil.getDefaultHead(user.getSex()));
        // Sex 1 shows the boy icon; any other value shows the girl icon.
        helper.setImageResource(R.id.sex, user.getSex() == 1 ? R.drawable.icon_per_sex_boy : R.drawable.icon_per_sex_girl);
        helper.setText(R.id.nick, user.getNick());
        helper.setText(R.id.level, activity.getString(R.string.user_grade, user.getGrade()));
    }
}
