/*
 * GiftPopupWindow registers this class as its dismiss listener. On dismiss it reads the activity
 * window's attributes, sets alpha to 1.0 and writes them back.
 */
package com.belnorex.haile19.view.gift;

import android.view.WindowManager;
import android.widget.PopupWindow;

import com.belnorex.haile19.activity.BaseActivity;

/**
 * Resets the screen's window alpha to fully opaque when the gift popup closes.
 */
class GiftDismissListener implements PopupWindow.OnDismissListener {
    final GiftPopupWindow popup;
    final BaseActivity activity;

    GiftDismissListener(GiftPopupWindow popup, BaseActivity activity){
        this.popup = popup;
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        // The changed attributes take effect only when passed back through setAttributes; editing
        // the returned object alone does not update the window.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 1.0f;
        activity.getWindow().setAttributes(lp);
    }
}
