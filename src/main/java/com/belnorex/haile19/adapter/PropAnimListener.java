/*
 * Connects the frame-animation callbacks of a prop played on a seat to that seat's prop image and
 * poker hand view. At start the prop view is shown and any visible hand is hidden. At the end the
 * prop image is cleared and, for a POKER prop with cards, the hand is shown. When the result
 * display finishes, the hand is hidden whatever the prop.
 */
package com.belnorex.haile19.adapter;

import android.view.View;

import com.belnorex.haile19.enums.PropEnum;
import com.belnorex.haile19.model.room.group.GroupChatPropDo;
import com.belnorex.haile19.util.anim.GameRoomAnimUtil;

import java.util.List;

class PropAnimListener implements GameRoomAnimUtil.OnFrameAnimationListener {

	final RoomSeatHolder seatHolder;

	PropAnimListener(RoomSeatHolder seatHolder) {
		this.seatHolder = seatHolder;
	}

	@Override
	public void onStart(GroupChatPropDo gcpd) {
		seatHolder.propView.setVisibility(View.VISIBLE);
		if(seatHolder.pokerController.isShowing()){
			seatHolder.pokerController.hide();
		}
	}

	@Override
	public void onEnd(GroupChatPropDo gcpd) {
		// Resource 0 clears the last drawn frame before the view is hidden.
		seatHolder.propView.setImageResource(0);
		seatHolder.propView.setVisibility(View.GONE);
		PropEnum pe = PropEnum.getPropById(gcpd.getPropId());
		if(pe== null){
			seatHolder.pokerController.hide();
		}else{
			switch (pe) {
			case POKER:
				List<Integer> pokers = gcpd.getPokers();
				// A POKER prop without cards leaves the hand as it is.
				if(pokers != null){
					seatHolder.pokerController.showCards(pokers);
				}
				break;
			default:
				seatHolder.pokerController.hide();
				break;
			}
		}
	}

	@Override
	public void onFinishResultShow(GroupChatPropDo gcpd) {
		PropEnum pe = PropEnum.getPropById(gcpd.getPropId());
		if(pe == null){
			seatHolder.pokerController.hide();
		}else{
			switch (pe) {
			case POKER:
				seatHolder.pokerController.hide();
				break;
			default:
				seatHolder.pokerController.hide();
				break;
			}
		}
	}
}
