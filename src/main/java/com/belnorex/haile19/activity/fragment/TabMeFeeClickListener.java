/*
 * Submits the selected fee through PersonEditTask under the field name "fee", turned into a
 * decimal string.
 */
package com.belnorex.haile19.activity.fragment;

import com.belnorex.haile19.task.PersonEditTask;

class TabMeFeeClickListener implements android.view.View.OnClickListener {

    final TabMeFragment fragment;

    TabMeFeeClickListener(TabMeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(android.view.View v) {
        new PersonEditTask(fragment).submitEdit("fee", fragment.feeValues[fragment.selectedIndex] + "");
    }
}
