/*
 * Applies a tapped row of the quantity list. The count comes from GiftNumberAdapter.countAt for
 * that position and is stored on the popup for sending. It is then shown in the count label, and
 * the list closes.
 */
package com.belnorex.haile19.view.gift2;

import android.view.View;
import android.widget.AdapterView;

class GiftNumberItemClickListener implements AdapterView.OnItemClickListener {
	final GiftPopupWindow popup;

	GiftNumberItemClickListener(GiftPopupWindow popupWindow) {
		this.popup = popupWindow;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		popup.giftCount = GiftNumberAdapter.countAt(position);
		popup.countView.setText("" + popup.giftCount);
		popup.numberList.setVisibility(View.GONE);
	}
}
