/*
 * Lets the one-to-one call screen use the shared gift popup: setToUser picks the recipient through
 * setUser, and show opens the popup over the given frame through toggle.
 */
package com.belnorex.haile19.view.popup.gift;

import android.widget.FrameLayout;

import com.belnorex.haile19.activity.p2p.P2PActivity;
import com.belnorex.haile19.model.UserModel;
import com.belnorex.haile19.view.gift.GiftPopupWindow;

/**
 * The gift popup of a one-to-one call: the one-to-one gift picker, for the other party of the
 * call, shown over the call screen's animation frame.
 */
public class GiftPanel extends GiftPopupWindow {

    public GiftPanel(P2PActivity activity) {
        super(activity);
    }

    public void setToUser(UserModel user) {
        setUser(user);
    }

    public void show(FrameLayout anchor) {
        toggle(anchor);
    }
}
