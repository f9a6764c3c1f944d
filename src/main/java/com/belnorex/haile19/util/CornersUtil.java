/*
 * Builds rounded, outlined backgrounds for tag labels, with a new drawable per call so that labels
 * never share drawable state.
 */
package com.belnorex.haile19.util;

import android.graphics.drawable.GradientDrawable;

/**
 * Backgrounds for the small tag labels of the home list.
 */
public class CornersUtil {

    /** large enough that the label's short sides are fully round */
    private static final float PILL_RADIUS = 1000f;

    /**
     * A pill-shaped label background: filled with backgroundColor and outlined in fontColor, the
     * tag's text colour.
     */
    public static GradientDrawable setHomeCorners(int fontColor, int backgroundColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        // Any radius beyond half the label's height already gives fully round ends, so one large
        // constant covers every label size.
        drawable.setCornerRadius(PILL_RADIUS);
        drawable.setColor(backgroundColor);
        // The stroke is 1 px, not 1 dp, so the outline looks thinner on dense screens.
        drawable.setStroke(1, fontColor);
        return drawable;
    }
}
