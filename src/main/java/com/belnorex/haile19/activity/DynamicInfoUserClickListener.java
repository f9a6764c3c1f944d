/*
 * Opens PersonInfoActivity for the user given at construction, passing that user's id.
 */
package com.belnorex.haile19.activity;

import android.view.View;

import com.belnorex.haile19.model.UserModel;

class DynamicInfoUserClickListener implements android.view.View.OnClickListener {
    final DynamicInfoActivity activity;
    final UserModel model;

    DynamicInfoUserClickListener(DynamicInfoActivity dynamicinfoactivity, UserModel usermodel) {
        activity = dynamicinfoactivity;
        model = usermodel;
    }

    @Override
    public void onClick(View v) {
        // The model is final, so a listener built with null stays inert even if the user is loaded
        // later.
        if (model != null) {
            PersonInfoActivity.start(activity, model.getUserId());
        }
    }
}
