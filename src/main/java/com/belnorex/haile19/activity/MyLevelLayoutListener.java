/*
 * Waits for the level image container to be laid out, then stores its width in levelIndex. It then
 * removes itself and draws progress for the user's current level.
 */
package com.belnorex.haile19.activity;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.ViewTreeObserver;

class MyLevelLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener
{
    final  MyLevelActivity activity;

    MyLevelLayoutListener( MyLevelActivity activity )
    {
        this.activity=activity;
    }

    /**
     * removeOnGlobalLayoutListener is only available from API 16 on.
     */
    @TargetApi( Build.VERSION_CODES.JELLY_BEAN )
    public void onGlobalLayout()
    {
        activity.levelIndex = activity.levelImageContainer.getWidth();
        // Removing the listener before updating keeps this from running on every later layout
        // pass.
        activity.levelImageContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        activity.updateProgress(activity.userLevel.getLevel());
    }
}
