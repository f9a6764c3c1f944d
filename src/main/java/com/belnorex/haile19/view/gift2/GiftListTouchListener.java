/*
 * Touch handler for the gift pager that collapses the recipient and quantity lists whenever either
 * is open. It returns false so the pager still gets the touch and keeps swiping.
 */
package com.belnorex.haile19.view.gift2;

import android.view.MotionEvent;
import android.view.View;

class GiftListTouchListener implements View.OnTouchListener {
	final GiftPopupWindow popup;

	GiftListTouchListener(GiftPopupWindow popupWindow) {
		popup = popupWindow;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (popup.giveList.getVisibility() == View.VISIBLE || popup.numberList.getVisibility() == View.VISIBLE) {
			popup.giveList.setVisibility(View.GONE);
			popup.numberList.setVisibility(View.GONE);
		}
		return false;
	}
}
