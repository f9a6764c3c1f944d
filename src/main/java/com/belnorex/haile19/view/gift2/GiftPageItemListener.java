/*
 * Records which gift cell was tapped in a page grid, storing its index and view on the popup so
 * the give button can find the gift.
 */
package com.belnorex.haile19.view.gift2;

import android.view.View;

import com.belnorex.haile19.R;
import com.belnorex.haile19.view.gift.adapter.GiftGridAdapter;

class GiftPageItemListener implements GiftGridAdapter.GiftItemListener {
	final GiftPopupWindow popup;

	GiftPageItemListener(GiftPopupWindow popupWindow) {
		popup = popupWindow;
	}

	@Override
	public void onGiftClick(int index, View view) {
		if (popup.giveList.getVisibility() == View.VISIBLE || popup.numberList.getVisibility() == View.VISIBLE) {
			popup.giveList.setVisibility(View.GONE);
			popup.numberList.setVisibility(View.GONE);
		}
		// Re-tapping the current gift changes nothing. Switching resets the previous cell's
		// background to transparent before remembering the new one.
		if (popup.selectedIndex != index) {
			if (popup.selectedView != null) {
				popup.selectedView.setBackgroundColor(popup.fragment.getActivity().getResources().getColor(R.color.transparent));
			}
			popup.selectedIndex = index;
			popup.selectedView = view;
		}
	}
}
