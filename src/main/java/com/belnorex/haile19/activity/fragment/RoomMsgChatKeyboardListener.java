/*
 * Keeps the chat input area in step with the soft keyboard. Hiding the keyboard collapses the
 * emoticon grid and the more panel and shows layout_click again. Showing it sets
 * SOFT_INPUT_ADJUST_NOTHING, so the window is not resized, and hides layout_click.
 */
package com.belnorex.haile19.activity.fragment;

import android.view.View;
import android.view.WindowManager;

import com.belnorex.haile19.view.inputmethod.InputMethodHelper;

class RoomMsgChatKeyboardListener implements InputMethodHelper.SoftKeyboardListener {
  final RoomMsgChatFragment fragment;

  RoomMsgChatKeyboardListener(RoomMsgChatFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onKeyboardHidden() {
    fragment.gv_emoticon.setVisibility(View.GONE);
    fragment.layout_more.setVisibility(View.GONE);
    fragment.layout_click.setVisibility(View.VISIBLE);
  }

  @Override
  public void onKeyboardShown() {
    fragment.activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
    fragment.layout_click.setVisibility(View.GONE);
  }

  /**
   * Height changes are ignored.
   */
  @Override
  public void onKeyboardHeightChanged(int height) {

  }
}
