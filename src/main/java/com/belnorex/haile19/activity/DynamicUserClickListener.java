/*
 * Opens the profile screen for the user stored under the image_tag key on the clicked view, and
 * ignores any view that lacks that tag.
 */
package com.belnorex.haile19.activity;

import android.view.View;

import com.belnorex.haile19.R;
import com.belnorex.haile19.model.UserModel;

class DynamicUserClickListener implements View.OnClickListener {
    final DynamicInfoActivity activity;

    DynamicUserClickListener(DynamicInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        UserModel user = (UserModel) view.getTag(R.id.image_tag);
        if (user != null) {
            PersonInfoActivity.start(activity, user.getUserId());
        }
    }
}
