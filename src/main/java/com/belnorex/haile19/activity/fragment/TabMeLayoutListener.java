/*
 * Waits for the fee seek group to be laid out, then records its width. It then selects either the
 * pending fee or the current user's fee.
 */
package com.belnorex.haile19.activity.fragment;

import android.annotation.TargetApi;
import android.os.Build;

import com.belnorex.haile19.AppGlobals;

class TabMeLayoutListener implements android.view.ViewTreeObserver.OnGlobalLayoutListener {

    final TabMeFragment fragment;

    TabMeLayoutListener(TabMeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void onGlobalLayout() {
        fragment.seekWidth = fragment.seekGroup.getWidth();
        // Unregistering makes this callback run only once. removeOnGlobalLayoutListener needs API
        // 16, hence the TargetApi mark.
        fragment.seekGroup.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // A pendingFee of 0 counts as nothing pending, so the user's stored fee is used instead.
        if (fragment.pendingFee == 0) {
            fragment.selectFee(AppGlobals.getCurrentUser().getFee());
        } else {
            fragment.selectFee(fragment.pendingFee);
        }
    }
}
