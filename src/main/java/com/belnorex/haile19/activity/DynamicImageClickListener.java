/*
 * Opens the photo viewer on the dynamic's first image by wrapping its URL in a one-entry photo
 * list that starts at index 0. A dynamic without images only writes a debug log line.
 */
package com.belnorex.haile19.activity;

import android.util.Log;
import android.view.View;

import com.belnorex.haile19.model.UserPhotoDo;
import com.belnorex.haile19.model.dynamic.DynamicModel;

import java.util.ArrayList;

class DynamicImageClickListener implements View.OnClickListener {
    final DynamicInfoActivity activity;
    final DynamicModel model;

    DynamicImageClickListener(DynamicInfoActivity activity, DynamicModel model) {
        this.activity = activity;
        this.model = model;
    }

    @Override
    public void onClick(View view) {

        if (model.getImageList() != null && model.getImageList().size() > 0) {
            ArrayList<UserPhotoDo> list = new ArrayList<UserPhotoDo>();
            UserPhotoDo photoDo = new UserPhotoDo();
            // Only index 0 is used, so a dynamic with three images still opens a one-photo list.
            photoDo.setImgUrl((String) model.getImageList().get(0));
            list.add(photoDo);
            PhotoFlowActivity.start(activity, list, 0, false);
        } else {
            Log.d("TAG", "====================无图不能点");
        }
    }
}
