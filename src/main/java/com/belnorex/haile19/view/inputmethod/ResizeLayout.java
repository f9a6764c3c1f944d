/*
 * Measures, after every layout pass, how many pixels at the bottom of the screen lie below the
 * window's visible frame. It reports the result to one package-private listener only when it
 * differs from the last report.
 */
package com.belnorex.haile19.view.inputmethod;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * RelativeLayout that, on every layout pass, measures how much of the window the soft keyboard
 * covers (the part of the screen below the window's visible frame) and reports changes of that
 * height. A covered strip smaller than a fifth of the screen (a navigation bar) counts as 0.
 */
public class ResizeLayout extends RelativeLayout {

    interface OnKeyboardHeightListener {
        void onKeyboardHeight(int height);
    }

    private final Rect visibleFrame = new Rect();
    private OnKeyboardHeightListener keyboardHeightListener;
    /**
     * Starts at 0, so nothing is reported until the keyboard first covers part of the screen.
     */
    private int keyboardHeight = 0;

    public ResizeLayout(Context context) {
        super(context);
    }

    public ResizeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ResizeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    void setOnKeyboardHeightListener(OnKeyboardHeightListener listener) {
        this.keyboardHeightListener = listener;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        int height = measureKeyboard();
        if (height != keyboardHeight) {
            keyboardHeight = height;
            if (keyboardHeightListener != null) {
                keyboardHeightListener.onKeyboardHeight(height);
            }
        }
    }

    private int measureKeyboard() {
        int screenHeight = getRootView().getHeight();
        // Before the root view is laid out there is no height to compare with.
        if (screenHeight <= 0) {
            return 0;
        }
        getWindowVisibleDisplayFrame(visibleFrame);
        int covered = screenHeight - visibleFrame.bottom;
        // Example: a screen of 2000 with visible bottom 1200 gives 800 covered, which is above
        // 400, so 800 is reported. A 130 pixel navigation bar gives 0.
        return covered > screenHeight / 5 ? covered : 0;
    }
}
