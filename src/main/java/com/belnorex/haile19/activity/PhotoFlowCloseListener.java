/*
 * Finishes PhotoFlowActivity when the attached view is clicked, which closes that screen.
 */
package com.belnorex.haile19.activity;

import android.view.View;

class PhotoFlowCloseListener implements View.OnClickListener {

  final PhotoFlowActivity activity;

  PhotoFlowCloseListener(PhotoFlowActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.finish();
  }
}
