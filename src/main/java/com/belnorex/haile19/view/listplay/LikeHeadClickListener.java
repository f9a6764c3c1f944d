/*
 * Opens the profile of the user stored in the tapped head view's tag under R.id.image_tag. A head
 * with no user set does nothing.
 */
package com.belnorex.haile19.view.listplay;

import android.view.View;

import com.belnorex.haile19.R;
import com.belnorex.haile19.activity.PersonInfoActivity;
import com.belnorex.haile19.model.UserModel;

/**
 * Opens the profile of the liker whose head was tapped; the user travels in the head view's tag.
 */
class LikeHeadClickListener implements View.OnClickListener {
    final ALLViewHolder holder;

    LikeHeadClickListener(ALLViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        UserModel user = (UserModel) v.getTag(R.id.image_tag);
        if (user != null) {
            // The item view's context is used, so no activity reference has to be kept.
            PersonInfoActivity.start(holder.itemView.getContext(), user.getUserId());
        }
    }
}
