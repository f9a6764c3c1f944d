/*
 * Timer task that asks the system input method manager to show the soft keyboard for locationEdit,
 * using that view's own context.
 */
package com.belnorex.haile19.activity;

import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

class DynamicEditShowKeyboardTask extends TimerTask {
    final DynamicEditActivity activity;

    DynamicEditShowKeyboardTask(DynamicEditActivity dynamiceditactivity) {
        activity = dynamiceditactivity;
    }

    @Override
    public void run() {
        // TimerTask.run executes on the Timer's background thread rather than the UI thread.
        InputMethodManager inputmethodmanager = (InputMethodManager) activity.locationEdit.getContext().getSystemService("input_method");
        inputmethodmanager.showSoftInput(activity.locationEdit, 0);
    }
}
