/*
 * Tracks whether any activity of the app is in the foreground, as the application's lifecycle
 * callbacks registered through register. A pause sets paused and posts a BackgroundCheckTask after
 * a short delay. A resume within that delay removes the task, so switching between activities (one
 * pauses, the next resumes) never reaches the check. The task clears resumed only if paused is
 * still set when it runs. IMManager reads isResumed to decide whether a message should raise a
 * notification.
 */
package com.belnorex.haile19.manager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;

public class AppForegroundWatcher implements Application.ActivityLifecycleCallbacks{
    private static AppForegroundWatcher instance = new AppForegroundWatcher();

    static String TAG  = AppForegroundWatcher.class.getSimpleName();
    /**
     * Milliseconds between a pause and the background check; a resume sooner than this cancels the
     * check.
     */
    private final int backgroundDelayMs = 500;

    /**
     * Starts false, so isResumed reports background until the first activity resumes; only
     * BackgroundCheckTask sets it back to false.
     */
    boolean resumed = false;
    boolean paused  = true;
    /** The activity resumed last, cleared when it is destroyed. */
    private Activity resumedActivity;

    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that loads
     * this class.
     */
    private Handler handler = new Handler();
    private Runnable pendingCheck;

    private AppForegroundWatcher() {
    }

    public static void register(Application application) {
        application.registerActivityLifecycleCallbacks(instance);
    }

    public static AppForegroundWatcher getInstance(){
        return instance;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        paused = false;
        resumed = true;
        resumedActivity = activity;
        // Removes a check posted by the previous activity's pause, so a switch between activities
        // keeps resumed true.
        if (pendingCheck != null)
            handler.removeCallbacks(pendingCheck);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        paused = true;

        // At most one check is pending at a time; a second pause restarts the delay.
        if (pendingCheck != null)
            handler.removeCallbacks(pendingCheck);

        handler.postDelayed(
                pendingCheck = new BackgroundCheckTask(this),
                backgroundDelayMs);
    }
    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }
    @Override
    public void onActivityStarted(Activity activity) {
    }
    @Override
    public void onActivityStopped(Activity activity) {
    }
    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }
    @Override
    public void onActivityDestroyed(Activity activity) {
        // Clears the reference only if the destroyed activity is the one recorded, since another
        // activity may have resumed since.
        if (resumedActivity == activity)
            resumedActivity = null;
    }

    public boolean isResumed() {
        return resumed;
    }

    public Activity getResumedActivity() {
        return resumedActivity;
    }
}
