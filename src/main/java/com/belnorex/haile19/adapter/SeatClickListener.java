/*
 * Forwards clicks on a seat's container to the room fragment as that seat's index.
 */
package com.belnorex.haile19.adapter;

import android.view.View;

class SeatClickListener implements View.OnClickListener {

	final RoomSeatHolder seatHolder;

	SeatClickListener(RoomSeatHolder seatHolder) {
		this.seatHolder = seatHolder;
	}

	@Override
	public void onClick(View v) {
		seatHolder.fragment.onSeatIndexClick(seatHolder.seatIndex);
	}
}
