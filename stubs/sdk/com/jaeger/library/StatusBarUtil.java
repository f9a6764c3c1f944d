/*
 * Stand-in for jaeger's StatusBarUtil (com.jaeger.library.StatusBarUtil), which no registry serves.
 * Lets the activity's content run under the status bar and gives the bar a black tint of the
 * given alpha (API 21 and up, where the window can colour the bar).
 */
package com.jaeger.library;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class StatusBarUtil {

    /**
     * @param statusBarAlpha 0 (clear) to 255 (black)
     */
    public static void setTranslucent(Activity activity, int statusBarAlpha) {
        // Below API 21 this stub leaves the window unchanged. jaeger's StatusBarUtil also acts on
        // API 19 and 20: it makes the bar translucent and adds a black view of the given alpha
        // under it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.argb(statusBarAlpha, 0, 0, 0));
    }

    /**
     * Content under a fully clear status bar.
     */
    public static void setTransparent(Activity activity) {
        setTranslucent(activity, 0);
    }
}
