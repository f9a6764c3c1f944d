package com.belnorex.haile19.activity.fragment;

import com.belnorex.haile19.view.GuideView;

/**
 * Hides the guide overlay once the user dismisses it.
 */
class TabHomeGuideListener implements GuideView.GuideListener {

    final TabHomeFragment fragment;

    TabHomeGuideListener(TabHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGuideDismissed() {
        fragment.guideView.hide();
    }
}
