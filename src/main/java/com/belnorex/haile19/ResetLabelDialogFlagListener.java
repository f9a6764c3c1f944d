package com.belnorex.haile19;

import android.content.DialogInterface;

/**
 * Clears the flag so the label dialog can be shown again after it closes.
 */
class ResetLabelDialogFlagListener implements DialogInterface.OnDismissListener {
    final MCApplication application;

    ResetLabelDialogFlagListener(MCApplication mCApplication) {
        this.application = mCApplication;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        this.application.labelDialogShown = false;
    }
}
