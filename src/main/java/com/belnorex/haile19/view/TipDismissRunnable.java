/*
 * Closes the listener's popup when run, so the dismissal happens outside the animation callback.
 */
package com.belnorex.haile19.view;

class TipDismissRunnable implements Runnable {
    final TipDismissListener listener;
    TipDismissRunnable(TipDismissListener listener){
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.popup.dismiss();
    }
}
