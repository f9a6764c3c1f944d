/*
 * Dismisses the tip popup when its rise-and-fade animation ends, and only if the popup is still
 * showing.
 */
package com.belnorex.haile19.view;

import android.os.Handler;
import android.view.animation.Animation;

class TipDismissListener implements Animation.AnimationListener {

    final TipPopup popup;

    TipDismissListener(TipPopup popup){
        this.popup = popup;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (popup.isShowing()) {
            // A new Handler binds to the current thread's looper, and posting defers the dismiss
            // until this animation callback has returned.
            Handler handler = new Handler();
            handler.post(new TipDismissRunnable(this));
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
