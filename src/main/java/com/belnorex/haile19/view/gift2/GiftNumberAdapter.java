/*
 * Supplies the rows of a drop-down list of gift counts from one fixed table. It also builds the
 * row view that both this list and GiftSeatAdapter use. Each row is a white, single-line TextView
 * made with the popup's activity as its Context. A recycled TextView is reused with only its text
 * replaced.
 */
package com.belnorex.haile19.view.gift2;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * The counts a gift can be sent in, one row each.
 */
class GiftNumberAdapter extends BaseAdapter {

    /**
     * Positions map straight onto this array, so getCount, getItem and countAt all agree. A
     * position outside 0 to 6 throws ArrayIndexOutOfBoundsException.
     */
    private static final int[] COUNTS = {1, 10, 30, 66, 188, 520, 1314};

    private final GiftPopupWindow popup;

    GiftNumberAdapter(GiftPopupWindow popup) {
        this.popup = popup;
    }

    /** The count shown on the row at a position. */
    static int countAt(int position) {
        return COUNTS[position];
    }

    @Override
    public int getCount() {
        return COUNTS.length;
    }

    @Override
    public Integer getItem(int position) {
        return COUNTS[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = convertView instanceof TextView ? (TextView) convertView
                : newRow(popup.getActivity(), Gravity.CENTER);
        row.setText(String.valueOf(COUNTS[position]));
        return row;
    }

    /** A one-line row of the popup's drop-down lists. */
    static TextView newRow(Context context, int gravity) {
        TextView row = new TextView(context);
        // This is 10 dp in pixels, truncated toward zero: at density 2.75 it is 27.5, so 27 px on
        // each side.
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        row.setPadding(padding, padding, padding, padding);
        row.setGravity(gravity);
        row.setSingleLine(true);
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        row.setTextColor(Color.WHITE);
        return row;
    }
}
