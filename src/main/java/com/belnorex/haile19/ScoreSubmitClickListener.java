/*
 * A click handler of a rating dialog that sends the seek bar score and the selected tags for the
 * target id through AppraisalSubmitter.
 */
package com.belnorex.haile19;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

import com.belnorex.haile19.task.AppraisalSubmitter;
import com.belnorex.haile19.view.scoreview.BubbleSeekBar;

class ScoreSubmitClickListener implements View.OnClickListener {
    final AlertDialog alertDialog;
    final Activity activity;
    final BubbleSeekBar scoreBubbleSeekBar;
    final MCApplication application;
    final String targetId;

    ScoreSubmitClickListener(MCApplication mCApplication, BubbleSeekBar bubbleSeekBar, Activity activity, AlertDialog alertDialog, String str) {
        this.application = mCApplication;
        this.scoreBubbleSeekBar = bubbleSeekBar;
        this.activity = activity;
        this.alertDialog = alertDialog;
        this.targetId = str;
    }

    @Override
    public void onClick(View view) {
        // The score is kept in the shared appFlag field as the float's string form, so 4.5 becomes
        // "4.5".
        this.application.appFlag = "" + this.scoreBubbleSeekBar.getProgressFloat();
        // pendingTitle holds the comma-joined tag ids set by TagSelectionListener and is null when
        // no tag is picked. In that case a long toast (duration 1) asks the user to choose a tag,
        // and nothing is sent.
        if (this.application.pendingTitle != null) {
            new AppraisalSubmitter(this.activity, this.alertDialog).submit(this.targetId, this.application.appFlag, this.application.pendingTitle);
        } else {
            Toast.makeText(this.activity, "请选择标签", 1).show();
        }
    }
}
