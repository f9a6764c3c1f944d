/*
 * Ties one activity's soft keyboard to a listener. The constructor subscribes to the ResizeLayout,
 * whose height reports feed onKeyboardChanged, which turns them into height, shown and hidden
 * callbacks. keyboardShown remembers the last state so that shown and hidden fire once per change.
 * showSoftInput and hideKeyboard drive the keyboard through InputMethodManager.
 */
package com.belnorex.haile19.view.inputmethod;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Shows and hides the soft keyboard of one screen, and tells a SoftKeyboardListener when the
 * keyboard appears, disappears or changes height, as measured by the screen's ResizeLayout.
 */
public class InputMethodHelper {

    public interface SoftKeyboardListener {
        void onKeyboardShown();

        void onKeyboardHidden();

        void onKeyboardHeightChanged(int height);
    }

    private final Activity activity;
    private final InputMethodManager imm;
    private SoftKeyboardListener softKeyboardListener;
    private boolean keyboardShown = false;

    public InputMethodHelper(Activity activity, ResizeLayout resizeLayout) {
        this.activity = activity;
        this.imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Replaces any listener the layout already had, so only the latest helper for that layout
        // is told.
        resizeLayout.setOnKeyboardHeightListener(new ResizeLayout.OnKeyboardHeightListener() {
            @Override
            public void onKeyboardHeight(int height) {
                onKeyboardChanged(height);
            }
        });
    }

    public void setSoftKeyboardListener(SoftKeyboardListener listener) {
        this.softKeyboardListener = listener;
    }

    private void onKeyboardChanged(int height) {
        boolean shown = height > 0;
        if (softKeyboardListener == null) {
            // State is tracked even with no listener, so a listener set later does not get a shown
            // or hidden it has already missed.
            keyboardShown = shown;
            return;
        }
        if (shown) {
            // Sent on every reported height while the keyboard is shown, and before
            // onKeyboardShown on the first one.
            softKeyboardListener.onKeyboardHeightChanged(height);
        }
        if (shown != keyboardShown) {
            keyboardShown = shown;
            if (shown) {
                softKeyboardListener.onKeyboardShown();
            } else {
                softKeyboardListener.onKeyboardHidden();
            }
        }
    }

    /**
     * Brings up the keyboard for the given view when it takes text input, otherwise for the
     * screen's focused view. A panel that stood in for the keyboard is hidden by the caller first.
     */
    public void showSoftInput(View view) {
        View target = view != null && view.onCheckIsTextEditor() ? view : activity.getCurrentFocus();
        if (target == null) {
            return;
        }
        target.requestFocus();
        imm.showSoftInput(target, InputMethodManager.SHOW_IMPLICIT);
    }

    public void hideKeyboard() {
        View focus = activity.getCurrentFocus();
        // Any view of the window gives its token, so with nothing focused the decor view is used.
        View windowView = focus != null ? focus : activity.getWindow().getDecorView();
        imm.hideSoftInputFromWindow(windowView.getWindowToken(), 0);
    }
}
