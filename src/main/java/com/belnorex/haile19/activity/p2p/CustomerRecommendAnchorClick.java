/*
 * Click handler that closes the current customer calling screen and opens a new one that calls the
 * recommended user with the same static call type.
 */
package com.belnorex.haile19.activity.p2p;

import android.util.Log;
import android.view.View;

class CustomerRecommendAnchorClick implements View.OnClickListener{
    final CallingForCustomerActivity activity;
    CustomerRecommendAnchorClick(CallingForCustomerActivity activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View p0) {
        Log.d("TAG","====================呼叫推荐主播哟");
        // finish only asks for the activity to close, so the activity is still usable as the
        // Context for start on the next line.
        activity.finish();
        CallingForCustomerActivity.start(activity,activity.recommendedUser,CallingForCustomerActivity.callType);
    }
}
