/*
 * Handles an action-sheet pick by setting IntraCityActivity.sexFilter to 0 and starting a refresh;
 * the which index is ignored.
 */
package com.belnorex.haile19.activity;

import com.belnorex.haile19.dialog.ActionSheetDialog;

class IntraCitySheetItemListener implements ActionSheetDialog.OnSheetItemClickListener {
  final IntraCityActivity activity;

  IntraCitySheetItemListener(IntraCityActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(int which) {
    activity.sexFilter = 0;
    activity.beginRefresh();
  }
}
