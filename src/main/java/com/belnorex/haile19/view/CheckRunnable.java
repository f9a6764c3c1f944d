/*
 * Defers a switch button's checked-state change, applying the stored value only when the runnable
 * runs.
 */
package com.belnorex.haile19.view;

class CheckRunnable implements Runnable {
    final UISwitchButton button;
    final boolean checked;

    CheckRunnable(UISwitchButton button, boolean checked) {
        this.button = button;
        this.checked = checked;
    }

    @Override
    public void run() {
        button.setChecked(checked);
    }
}
