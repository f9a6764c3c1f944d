package com.belnorex.haile19.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.belnorex.haile19.AppGlobals;
import com.belnorex.haile19.R;

/**
 * Refreshes the coin balance on wealth updates and handles a successful recharge.
 * 
 */
class WealthRechargeReceiver extends BroadcastReceiver
{

    /**
     * Held for the receiver's lifetime; broadcasts arriving after the activity is gone still reach
     * it.
     */
    final RechargeActivity activity;

    public void onReceive(Context context, Intent intent)
    {
        // Actions other than the two below are ignored.
        String action = intent.getAction();
        if (action.equals("com.langu.aiai.WEALTH_REFRESH"))
        {
            // amountText may not be bound yet, so the refresh is skipped when it is null.
            if (activity.amountText != null)
            {
                // AppGlobals.lastRefreshTime, the cached balance, is formatted into the coin string
                // resource.
                activity.amountText.setText(activity.getString(R.string.coin, new Object[] {
                    Long.valueOf(AppGlobals.lastRefreshTime)
                }));
            }
        } else
        if (action.equals("com.langu.aiai.RECHARGE_SUCCESS"))
        {
            activity.loadUserInfo();
            return;
        }
    }

    WealthRechargeReceiver(RechargeActivity rechargeactivity)
    {
        activity = rechargeactivity;
    }
}
