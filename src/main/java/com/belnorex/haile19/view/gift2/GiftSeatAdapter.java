/*
 * Takes a snapshot, when constructed, of who in the global current room can receive a gift. Row 0
 * is always the owner, followed by each seat that has a user other than the owner. The seat list
 * does not change afterwards, though the nick shown is read from each seat when its row is drawn.
 * Rows reuse GiftNumberAdapter.newRow, centred vertically.
 */
package com.belnorex.haile19.view.gift2;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belnorex.haile19.AppGlobals;
import com.belnorex.haile19.model.UserModel;
import com.belnorex.haile19.model.room.GroupSeatModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Who a room gift can go to: row 0 is the room owner, the other rows the users on the room's
 * seats at the time the list opens.
 */
class GiftSeatAdapter extends BaseAdapter {

    private final GiftPopupWindow popup;
    private final UserModel owner;
    private final List<GroupSeatModel> seats = new ArrayList<GroupSeatModel>();

    GiftSeatAdapter(GiftPopupWindow popup) {
        this.popup = popup;
        this.owner = AppGlobals.currentRoom.getUser();
        for (GroupSeatModel seat : AppGlobals.currentRoom.getGroupSeats()) {
            UserModel user = seat.getUser();
            // Empty seats are dropped, and so is the owner's own seat, so the owner appears only
            // once, in row 0. With no owner, every occupied seat is kept.
            if (user != null && (owner == null || user.getUserId() != owner.getUserId())) {
                seats.add(seat);
            }
        }
    }

    @Override
    public int getCount() {
        return seats.size() + 1;
    }

    /** Row 0 gives the owner (a UserModel), every other row its GroupSeatModel. */
    @Override
    public Object getItem(int position) {
        // Row 0 exists even when the room has no owner, and then gives null. Callers must check
        // the type of what they get, since row 0 and the other rows give different classes.
        return position == 0 ? owner : seats.get(position - 1);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = convertView instanceof TextView ? (TextView) convertView
                : GiftNumberAdapter.newRow(popup.getActivity(), Gravity.CENTER_VERTICAL);
        if (position == 0) {
            row.setText("房主 " + (owner != null ? owner.getNick() : ""));
        } else {
            GroupSeatModel seat = seats.get(position - 1);
            row.setText(seat.getIndex() + "号麦 " + seat.getUser().getNick());
        }
        return row;
    }
}
