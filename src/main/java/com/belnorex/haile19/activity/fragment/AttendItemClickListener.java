/*
 * Opens the profile screen of a user tapped in the attend grid. The user is looked up by the
 * tapped position in the fragment's grid adapter, and that user's id is passed on.
 */
package com.belnorex.haile19.activity.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.belnorex.haile19.activity.PersonInfoActivity;
import com.belnorex.haile19.model.UserModel;

class AttendItemClickListener implements AdapterView.OnItemClickListener {
    final TabAttendFragment fragment;

    AttendItemClickListener(TabAttendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // 关注列表item点击
        UserModel model = (UserModel) fragment.attendGridAdapter.getItem(position);
        // If the adapter returns null for the position, the tap is ignored.
        if (model != null) {
            PersonInfoActivity.start(fragment.activity,
                    model.getUserId());
        }
    }
}
