/*
 * Handles an action-sheet pick by setting sexFilter to 2 before calling beginRefresh, so the
 * refresh starts only after the new value is stored.
 */
package com.belnorex.haile19.activity;

import com.belnorex.haile19.dialog.ActionSheetDialog;

class IntraCitySheetItemListener2 implements ActionSheetDialog.OnSheetItemClickListener {
  final IntraCityActivity activity;

  IntraCitySheetItemListener2(IntraCityActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(int which) {
    activity.sexFilter = 2;
    activity.beginRefresh();
  }
}
