/*
 * Starts a match request for MatchingActivity. If a user is set, it asks for a match with that
 * user's id; otherwise it requests a general match and logs the current user's id.
 */
package com.belnorex.haile19.activity;

import android.util.Log;

import com.belnorex.haile19.AppGlobals;
import com.belnorex.haile19.task.MatchingTask;

class MatchingUserInfoTask implements Runnable
{
    final  MatchingActivity activity;

    MatchingUserInfoTask( MatchingActivity activity )
    {

       this.activity=activity;
    }

    public void run(  )
    {
        // Skips the request once the activity is finishing, so no task starts for a closing
        // screen.
        if ( activity.isFinishing() )
        {
            return;
        }
        if ( activity.user != null )
        {
            Log.d("TAG","====touserid================================" + activity.user.getUserId());
            new MatchingTask(activity).requestMatchWith(activity.user.getUserId());
            return;
        }
        Log.d("TAG","userid================" + AppGlobals.getCurrentUser().getUserId());
        new MatchingTask(activity).requestMatch();
    }
}
