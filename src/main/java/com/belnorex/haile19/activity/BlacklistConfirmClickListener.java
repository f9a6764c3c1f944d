/*
 * Positive button of the blacklist confirmation dialog. It sends the viewed user's id to
 * BlacklistTask.
 */
package com.belnorex.haile19.activity;

import android.view.View;

import com.belnorex.haile19.task.BlacklistTask;

class BlacklistConfirmClickListener implements View.OnClickListener {
    final BlacklistSheetItemListener outer;

    BlacklistConfirmClickListener(BlacklistSheetItemListener outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View v) {
        // Does nothing while the activity's user has not been loaded, so no request goes out
        // without a user id.
        if (outer.activity.user != null) {
            BlacklistTask task = new BlacklistTask(outer.activity);
            task.submitBlack(outer.activity.user.getUserId(), 1);
        }
    }
}
