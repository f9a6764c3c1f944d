/*
 * On click, finds the seat held by the current user in AppGlobals.currentRoom and applies that
 * seat's sound flag to the microphone, enabling it when sound is 0.
 */
package com.belnorex.haile19;

import android.content.Intent;
import android.view.View;

import com.belnorex.haile19.audio.AvControl;
import com.belnorex.haile19.activity.RoomActivity;
import com.belnorex.haile19.model.room.GroupSeatModel;

class SeatMicClickListener implements View.OnClickListener {
	
	final MCApplication application;
	SeatMicClickListener(MCApplication application){
		this.application = application;
	}

	@Override
	public void onClick(View v) {
		// With no room or no seat list there is nothing to match, so the click does nothing; a
		// user who holds no seat likewise changes nothing.
		if (AppGlobals.currentRoom == null || AppGlobals.currentRoom.getGroupSeats() == null){
			return;
		}
		
		GroupSeatModel seat;
		for (int i = 0; i < AppGlobals.currentRoom.getGroupSeats().size(); i++) {
			seat = AppGlobals.currentRoom.getGroupSeats().get(i);
			if (seat == null || seat.getUser() == null){
				continue;
			}
			
			if (seat.getUser().getUserId() == AppGlobals.getCurrentUser().getUserId()){
				// While RoomActivity is active, the change is broadcast with the seat index for
				// that screen to apply; otherwise AvControl sets the mic directly. Only the first
				// matching seat is used.
				if (RoomActivity.isActive == true) {
					MCApplication.getInstance().sendBroadcast(new Intent("com.langu.aiai.REFRESH_SEAT_HOLD")
						.putExtra("enableMic", seat.getSound() == 0).putExtra("index", i));
				}else{
					AvControl.getInstance().setMicEnabled(seat.getSound() == 0);
				}
				break;
			}
		}
	}
}
