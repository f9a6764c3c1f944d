/*
 * Runs when the gift popup closes and sets the host activity window's alpha back to 1.0, fully
 * opaque, so a lowered window alpha does not remain after the popup is gone.
 */
package com.belnorex.haile19.view.gift2;

import android.view.WindowManager;
import android.widget.PopupWindow;

import com.belnorex.haile19.activity.fragment.RoomVoiceChatFragment;

class GiftPopupDismissListener implements PopupWindow.OnDismissListener {
	final GiftPopupWindow popup;
	final RoomVoiceChatFragment fragment;

	GiftPopupDismissListener(GiftPopupWindow popupWindow, RoomVoiceChatFragment fragment) {
		this.popup = popupWindow;
		this.fragment = fragment;
	}

	@Override
	public void onDismiss() {
		WindowManager.LayoutParams lp = fragment.getActivity().getWindow().getAttributes();
		lp.alpha = 1.0f;
		fragment.getActivity().getWindow().setAttributes(lp);
	}
}
