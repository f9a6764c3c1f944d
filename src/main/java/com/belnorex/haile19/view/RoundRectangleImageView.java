/*
 * Draws an ImageView's content with rounded corners. The radius is converted from 6 dp to pixels
 * once in init, and onDraw clips the canvas to a rounded rectangle over the area inside the
 * padding for the duration of the ImageView's draw.
 */
package com.belnorex.haile19.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Image clipped to a rectangle with rounded corners (6 dp).
 */
public class RoundRectangleImageView extends ImageView {

    private static final float RADIUS_DP = 6f;

    private final Path clipPath = new Path();
    private final RectF rect = new RectF();
    /**
     * This value is in pixels: 6 dp at a density of 2 gives 12.
     */
    private float radius;

    public RoundRectangleImageView(Context context) {
        super(context);
        init(context);
    }

    public RoundRectangleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RoundRectangleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        radius = RADIUS_DP * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The rectangle is the content area inside the padding, so the corners are rounded where
        // the image is, not at the view's edge.
        rect.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        if (rect.width() <= 0 || rect.height() <= 0) {
            // A zero or negative area is drawn unclipped rather than through an empty clip.
            super.onDraw(canvas);
            return;
        }
        clipPath.reset();
        clipPath.addRoundRect(rect, radius, radius, Path.Direction.CW);
        // The save and restore keep the rounded clip limited to the image's own drawing.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
