package com.belnorex.haile19;

import android.content.DialogInterface;

/**
 * Clears the flag so the invite dialog can be shown again after it closes.
 */
class ResetInviteDialogFlagListener implements DialogInterface.OnDismissListener {
    final MCApplication application;

    ResetInviteDialogFlagListener(MCApplication mCApplication) {
        this.application = mCApplication;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        this.application.inviteDialogShown = false;
    }
}
