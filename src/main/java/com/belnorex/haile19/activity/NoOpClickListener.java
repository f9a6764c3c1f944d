/*
 * Negative button of the blacklist confirmation. It does nothing itself, so no blacklist request
 * is sent.
 */
package com.belnorex.haile19.activity;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {
    final BlacklistSheetItemListener outer;

    NoOpClickListener(BlacklistSheetItemListener outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View v) {
        // noop
    }
}
