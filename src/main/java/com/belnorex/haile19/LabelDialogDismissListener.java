/*
 * Sets MCApplication's shared labelDialogShown flag back to false whenever the attached dialog
 * goes away, by any route, so the guard on that flag lets the dialog open again.
 */
package com.belnorex.haile19;

import android.content.DialogInterface;

/**
 * Clears the flag so the label dialog can be shown again after it closes.
 */
class LabelDialogDismissListener implements DialogInterface.OnDismissListener {
    final MCApplication application;

    LabelDialogDismissListener(MCApplication mCApplication) {
        this.application = mCApplication;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        this.application.labelDialogShown = false;
    }
}
