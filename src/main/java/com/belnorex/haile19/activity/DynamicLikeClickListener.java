/*
 * Sends a like for the dynamic through a request that is given the activity's like button.
 */
package com.belnorex.haile19.activity;

import android.view.View;

import com.belnorex.haile19.model.dynamic.DynamicModel;
import com.belnorex.haile19.task.DynamicLikeRequest;

class DynamicLikeClickListener implements View.OnClickListener {
    final DynamicInfoActivity activity;
    final DynamicModel model;

    DynamicLikeClickListener(DynamicInfoActivity activity, DynamicModel model) {
        this.activity = activity;
        this.model = model;
    }

    @Override
    public void onClick(View view) {
        // A null or already-liked model does nothing, so tapping again sends no second request.
        if (model != null && !model.isHasLike()) {
            new DynamicLikeRequest(activity, activity.giveGoodButton).like(model.getDynamicId(), 0, 0);
        }
    }
}
