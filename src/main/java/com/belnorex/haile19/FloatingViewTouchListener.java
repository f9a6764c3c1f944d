/*
 * Lets a floating window view be dragged and tells taps from drags, keeping all touch state in
 * fields of MCApplication. A press records the start point. Each move shifts the window by the
 * change in raw coordinates since the previous event. A release sets tapSuppressed when the press
 * and release points differ enough. Every event is then passed to the application's gesture
 * detector, and its result is returned.
 */
package com.belnorex.haile19;

import android.view.MotionEvent;
import android.view.View;

class FloatingViewTouchListener implements View.OnTouchListener {
    final MCApplication application;

    FloatingViewTouchListener(MCApplication mCApplication) {
        this.application = mCApplication;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.application.tapSuppressed = false;
                // Raw coordinates are screen based and drive the window movement; the view-local
                // ones are only used for the tap or drag test on release.
                this.application.rawX = (int) motionEvent.getRawX();
                this.application.rawY = (int) motionEvent.getRawY();
                this.application.downX = (int) motionEvent.getX();
                this.application.downY = (int) motionEvent.getY();
                break;
            case MotionEvent.ACTION_UP: // a move of 50 px or more is a drag, not a tap
                this.application.upX = (int) motionEvent.getX();
                this.application.upY = (int) motionEvent.getY();
                // For example, down at x 10 and up at x 70 gives 60, which is at least 50, so
                // tapSuppressed is set; a 30 px wobble still counts as a tap.
                if (Math.abs(this.application.downX - this.application.upX) >= 50 || Math.abs(this.application.downY - this.application.upY) >= 50) {
                    this.application.tapSuppressed = true;
                }
                break;
            case MotionEvent.ACTION_MOVE: // drag the floating view
                this.application.moveX = (int) motionEvent.getRawX();
                this.application.moveY = (int) motionEvent.getRawY();
                // Adding the change since the previous event keeps the view under the finger; for
                // example, raw x going from 200 to 215 moves the window 15 px right.
                this.application.windowParams.x += this.application.moveX - this.application.rawX;
                this.application.windowParams.y += this.application.moveY - this.application.rawY;
                this.application.windowManager.updateViewLayout(view, this.application.windowParams);
                // The current point becomes the base for the next move; without this, each move
                // would add the whole distance from the press again.
                this.application.rawX = this.application.moveX;
                this.application.rawY = this.application.moveY;
                break;
        }
        return this.application.gestureDetector.onTouchEvent(motionEvent);
    }
}
