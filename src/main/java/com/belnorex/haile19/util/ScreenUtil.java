/*
 * Converts between dp and pixels using the display density, and reports the screen width.
 */
package com.belnorex.haile19.util;

import android.content.Context;

/**
 * Screen size and dp/px conversion.
 */
public class ScreenUtil {

    public static int dip2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest value for positive input: 10 dp at
        // density 2.75 → 27.5 + 0.5 → 28 px. For negative input the cast truncates toward zero, so
        // -10 dp gives -27.
        return (int) (dp * density + 0.5f);
    }

    public static int px2dip(Context context, float px) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (px / density + 0.5f);
    }

    /** width of the screen in pixels */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
