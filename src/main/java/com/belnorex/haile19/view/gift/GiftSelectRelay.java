/*
 * Bridges grid clicks to sending: the reported position indexes the popup's full gift list, the
 * gift goes to its current user with the popup's count, and the popup closes.
 */
package com.belnorex.haile19.view.gift;

import android.view.View;

import com.belnorex.haile19.task.gift.GiftSender;
import com.belnorex.haile19.view.gift.adapter.GiftGridAdapter.GiftItemListener;

class GiftSelectRelay implements GiftItemListener {
    final GiftPopupWindow popup;

    GiftSelectRelay(GiftPopupWindow popup){
        this.popup = popup;
    }

    @Override
    public void onGiftClick(int pos, View v) {
        new GiftSender(popup.activity).send(popup.currentUser.getUserId(), popup.gifts.get(pos), popup.giftCount);
        popup.dismiss();
    }
}
