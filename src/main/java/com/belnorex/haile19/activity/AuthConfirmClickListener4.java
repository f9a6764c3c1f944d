/*
 * Forwards a click on the attached view to the activity's openGallery method, with no other work.
 */
package com.belnorex.haile19.activity;

import android.view.View;

class AuthConfirmClickListener4 implements View.OnClickListener {

  final AuthConfirmActivity activity;

  AuthConfirmClickListener4(AuthConfirmActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.openGallery();
  }
}
