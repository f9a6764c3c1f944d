/*
 * Picks the gift recipient from the seat list.
 */
package com.belnorex.haile19.view.gift2;

import android.view.View;
import android.widget.AdapterView;

import com.belnorex.haile19.AppGlobals;
import com.belnorex.haile19.model.room.GroupSeatModel;

class GiftSeatItemClickListener implements AdapterView.OnItemClickListener {
	final GiftPopupWindow popup;

	GiftSeatItemClickListener(GiftPopupWindow popupWindow) {
		popup = popupWindow;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Row 0 stands for the room's own user from AppGlobals.currentRoom. Every other row is
		// read from the seat adapter as a GroupSeatModel, and its user becomes the target.
		if (position == 0) {
			popup.setTargetUser(AppGlobals.currentRoom.getUser());
		} else {
			popup.setTargetUser(((GroupSeatModel) popup.seatAdapter.getItem(position)).getUser());
		}
	}
}
