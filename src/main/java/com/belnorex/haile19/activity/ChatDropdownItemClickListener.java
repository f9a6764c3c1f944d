/*
 * Handles a pick in the chat's recharge list. The chosen item becomes activity.selectedRecharge,
 * the list is hidden, and the summary layout shows that item's title and price.
 * ChatAliPayClickListener later pays for the option stored here.
 */
package com.belnorex.haile19.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

class ChatDropdownItemClickListener implements AdapterView.OnItemClickListener {
    final ChatActivity activity;
    final LinearLayout layout;
    final TextView titleView;
    final TextView priceView;

    ChatDropdownItemClickListener(ChatActivity activity, LinearLayout layout, TextView titleView, TextView priceView) {
        this.activity = activity;
        this.layout = layout;
        this.titleView = titleView;
        this.priceView = priceView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes rechargeAdapter, so the list must be showing that adapter, as
        // ChatDropdownToggleListener ensures.
        activity.selectedRecharge = activity.rechargeAdapter.getRecharge(position);
        activity.moneyListView.setVisibility(View.GONE);
        layout.setVisibility(View.VISIBLE);
        titleView.setText(activity.selectedRecharge.getTitle());
        // The price is joined to the 元 suffix by string concatenation, so a price of 6 is shown as
        // 6元.
        priceView.setText(activity.selectedRecharge.getPrice() + "元");
    }
}
