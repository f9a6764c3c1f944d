/*
 * Deletes the dynamic stored as the clicked view's tag by starting a delete task with its id, and
 * does nothing when the view has no tag.
 */
package com.belnorex.haile19.activity;

import android.view.View;

import com.belnorex.haile19.model.dynamic.DynamicModel;
import com.belnorex.haile19.task.DeleteDynamicTask2;

class DynamicActionClickListener implements View.OnClickListener {
    final DynamicInfoActivity activity;

    DynamicActionClickListener(DynamicInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The tag must be a DynamicModel, or this cast throws.
        DynamicModel dynamic = (DynamicModel) v.getTag();
        if (dynamic != null) {
            new DeleteDynamicTask2(activity).delete(dynamic.getDynamicId(), 0);
        }
    }
}
