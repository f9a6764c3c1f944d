/*
 * Keeps the application's pendingTitle in step with the tags selected in a FlowTagLayout, as a
 * comma-separated list of tag ids that ScoreSubmitClickListener later sends.
 */
package com.belnorex.haile19;

import com.belnorex.haile19.adapter.TagAdapter;
import com.belnorex.haile19.view.scoreview.FlowTagLayout;
import com.belnorex.haile19.view.scoreview.OnTagSelectedListener;

import java.util.List;

class TagSelectionListener implements OnTagSelectedListener {
    final MCApplication application;
    final TagAdapter tagAdapter;

    TagSelectionListener(MCApplication mCApplication, TagAdapter tagAdapter) {
        this.application = mCApplication;
        this.tagAdapter = tagAdapter;
    }

    @Override
    public void onTagsChanged(FlowTagLayout parent, List<Integer> selectedPositionList, int parentPosition) {
        if (selectedPositionList != null && selectedPositionList.size() > 0) {
            this.application.messageBuilder = new StringBuilder();
            // Positions are mapped through the adapter to tag ids; for example, positions [0, 2]
            // with ids 5 and 9 build "5,9,".
            for (Integer intValue : selectedPositionList) {
                this.application.messageBuilder.append(this.tagAdapter.getTag(intValue).getTagId()).append(",");
            }
            // comma-separated tag ids without the trailing comma
            this.application.pendingTitle = this.application.messageBuilder.toString().substring(0, this.application.messageBuilder.toString().length() - 1);
            return;
        }
        // An empty or null selection clears pendingTitle, so the score dialog refuses to submit.
        this.application.pendingTitle = null;
    }
}
