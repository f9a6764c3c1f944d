package com.belnorex.haile19;

import android.view.MotionEvent;
import android.view.View;

/**
 * Tells a drag from a tap and moves the floating window by the finger's raw screen delta since the
 * last event.
 */
class FloatingViewTouchListener implements View.OnTouchListener {
    final MCApplication application;

    FloatingViewTouchListener(MCApplication mCApplication) {
        this.application = mCApplication;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case 0: // down
                this.application.tapSuppressed = false;
                // Raw screen coordinates are kept for dragging; view-local ones are kept for the
                // tap test on release.
                this.application.rawX = (int) motionEvent.getRawX();
                this.application.rawY = (int) motionEvent.getRawY();
                this.application.slotC = (int) motionEvent.getX();
                this.application.slotD = (int) motionEvent.getY();
                break;
            case 1: // up: a move of 50 px or more is a drag, not a tap
                this.application.slotE = (int) motionEvent.getX();
                this.application.slotF = (int) motionEvent.getY();
                // For example, down at local x 10 and up at x 70 is a move of 60, so tapSuppressed
                // is set.
                if (Math.abs(this.application.slotC - this.application.slotE) >= 50 || Math.abs(this.application.slotD - this.application.slotF) >= 50) {
                    this.application.tapSuppressed = true;
                }
                break;
            case 2: // move: drag the floating view
                this.application.slotA = (int) motionEvent.getRawX();
                this.application.slotB = (int) motionEvent.getRawY();
                // The delta is applied to the window origin, then the baseline moves to the
                // current point, so each move event adds only its own step.
                this.application.windowParams.x += this.application.slotA - this.application.rawX;
                this.application.windowParams.y += this.application.slotB - this.application.rawY;
                this.application.windowManager.updateViewLayout(view, this.application.windowParams);
                this.application.rawX = this.application.slotA;
                this.application.rawY = this.application.slotB;
                break;
        }
        // The gesture detector sees every event, and its result is what this listener returns.
        return this.application.gestureDetector.onTouchEvent(motionEvent);
    }
}
