package com.belnorex.haile19.view;

import android.view.View;

/**
 * Tells the guide listener first, then hides the guide only when closeOnClick is set.
 */
class GuideClickListener implements View.OnClickListener {
    final GuideView guideView;
    final boolean closeOnClick;

    GuideClickListener(GuideView guideView, boolean closeOnClick) {
        this.guideView = guideView;
        this.closeOnClick = closeOnClick;
    }

    @Override
    public void onClick(View v) {
        if (guideView.clickCallback != null) {
            guideView.clickCallback.onGuideDismissed();
        }
        // The callback runs before hiding, so it still sees the guide as shown.
        if (this.closeOnClick) {
            guideView.hide();
        }
    }
}
