/*
 * Opens and closes the chat's recharge list on each click and swaps the arrow image to match.
 * Nothing happens until rechargeAdapter exists.
 */
package com.belnorex.haile19.activity;

import android.view.View;
import android.widget.ImageView;

import com.belnorex.haile19.R;

class ChatDropdownToggleListener implements View.OnClickListener {
    final ChatActivity activity;
    final ImageView arrowView;

    ChatDropdownToggleListener(ChatActivity activity, ImageView arrowView) {
        this.activity = activity;
        this.arrowView = arrowView;
    }

    @Override
    public void onClick(View v) {
        if (activity.rechargeAdapter != null) {
            // The adapter is set again on every toggle, so the list always shows the current
            // rechargeAdapter when it opens.
            activity.moneyListView.setAdapter(activity.rechargeAdapter);
            activity.moneyListView.setVisibility(activity.moneyListView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            // Visibility is read after the toggle, so a list that was just opened gets
            // btn_goldpop_up and a list that was just closed gets pull_jiaobiao.
            arrowView.setBackgroundResource(activity.moneyListView.getVisibility() == View.VISIBLE ?
                    R.drawable.btn_goldpop_up : R.drawable.pull_jiaobiao);
        }
    }
}
