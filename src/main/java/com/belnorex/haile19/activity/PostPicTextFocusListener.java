/*
 * Shows the text box's cursor and the background image while the text field has focus, and hides
 * both when it loses focus.
 */
package com.belnorex.haile19.activity;

import android.view.View;

class PostPicTextFocusListener implements View.OnFocusChangeListener {

  final PostPicTextActivity activity;

  PostPicTextFocusListener(PostPicTextActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onFocusChange(View v, boolean hasFocus) {
    if (hasFocus) {
      activity.textEdit.setCursorVisible(true);
      activity.bgImg.setVisibility(View.VISIBLE);
    } else {
      activity.textEdit.setCursorVisible(false);
      // GONE, unlike INVISIBLE, also gives up the image's layout space.
      activity.bgImg.setVisibility(View.GONE);
    }
  }
}
