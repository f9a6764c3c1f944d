/*
 * Marks the tapped price row as selected in the adapter, then calls notifyDataSetChanged so every
 * row rebinds, not just the tapped one.
 */
package com.belnorex.haile19.activity;

import android.view.View;

import com.belnorex.haile19.adapter.VipPriceAdapter;

class VipPriceItemClickListener implements VipPriceAdapter.OnItemClickListener {
    final TobeVipActivity activity;

    VipPriceItemClickListener(TobeVipActivity instance) {
        this.activity = instance;
    }

    @Override
    public void onItemClick(View view, int position) {
        activity.priceAdapter.setSelectedPosition(position);
        activity.priceAdapter.notifyDataSetChanged();
    }


}
