/*
 * Wraps a redraw request for the vertical scroll text view as a runnable that can be posted.
 */
package com.belnorex.haile19.view;

class InvalidateRunnable implements Runnable {
    final VerticalScrollTextView view;
    InvalidateRunnable(VerticalScrollTextView view){
        this.view = view;
    }

    @Override
    public void run() {
        view.invalidate();
    }
}
