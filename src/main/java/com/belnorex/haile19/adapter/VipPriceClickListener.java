/*
 * Forwards a tap on a VIP price card to the adapter's listener, passing the card's item view and
 * the position recorded when the card was bound. The listener field is read at tap time, not at
 * bind time.
 */
package com.belnorex.haile19.adapter;

import android.view.View;

class VipPriceClickListener implements View.OnClickListener {


    final VipPriceAdapter adapter;
    final VipPriceAdapter.ViewHolder holder;
    final int position;

    VipPriceClickListener(VipPriceAdapter adapter, VipPriceAdapter.ViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onItemClick(holder.itemView, position);
    }
}
