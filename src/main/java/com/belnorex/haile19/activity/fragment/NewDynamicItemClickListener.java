/*
 * Opens the personal info screen for the user shown at a tapped list position, looking the user up
 * in the fragment's attendAdapter.
 */
package com.belnorex.haile19.activity.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.belnorex.haile19.activity.PersonInfoActivity;
import com.belnorex.haile19.model.UserModel;

class NewDynamicItemClickListener implements AdapterView.OnItemClickListener {
    final NewDynamicFragment fragment;

    NewDynamicItemClickListener(NewDynamicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        UserModel user = fragment.attendAdapter.getUser(i);
//当是额外的Item 的时候，发送这空数据会报错，所以要过滤掉
        if (null != user) {
            // Only the user id is passed on, read from the adapter at the moment of the tap.
            PersonInfoActivity.start(fragment.getActivity(), user.getUserId());//那个关注打开个人中心
        }
    }
}
