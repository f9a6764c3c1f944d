/*
 * Sets IntraCityActivity.sexFilter to 1 on any action-sheet pick, whatever which holds, and then
 * calls beginRefresh on the activity.
 */
package com.belnorex.haile19.activity;

import com.belnorex.haile19.dialog.ActionSheetDialog;

class IntraCitySheetItemListener3 implements ActionSheetDialog.OnSheetItemClickListener {
  final IntraCityActivity activity;

  IntraCitySheetItemListener3(IntraCityActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(int which) {
    activity.sexFilter = 1;
    activity.beginRefresh();
  }
}
