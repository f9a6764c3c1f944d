/*
 * Opens the customer call screen for the author of the dynamic given at construction, passing the
 * author's user model and the mode value 2.
 */
package com.belnorex.haile19.activity;

import android.view.View;

import com.belnorex.haile19.AppGlobals;
import com.belnorex.haile19.activity.p2p.CallingForCustomerActivity;
import com.belnorex.haile19.model.dynamic.DynamicModel;

class DynamicCallClickListener implements View.OnClickListener {
    final DynamicInfoActivity activity;
    final DynamicModel model;

    DynamicCallClickListener(DynamicInfoActivity activity, DynamicModel model) {
        this.activity = activity;
        this.model = model;
    }

    @Override
    public void onClick(View view) {
        // A null model turns the click into a no-op. The model is fixed when the listener is
        // built, so it always refers to that one dynamic.
        if (model != null) {
            // Only call users other than the current one
            if (model.getUserModel().getUserId() != AppGlobals.getCurrentUser().getUserId()) {
                AppGlobals.isIdBelowThreshold(model.getUserModel().getGroupId());
                CallingForCustomerActivity.start(activity, model.getUserModel(), 2);
            }
        }
    }
}
