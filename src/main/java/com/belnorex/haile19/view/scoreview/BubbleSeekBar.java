/*
 * Keeps a float progress clamped to 0..10 and rounded to one decimal, and draws the track, fill,
 * thumb and bubble from it. Sizes are dp values scaled by the display density, with a bubble row
 * above a thumb row. A touch maps its x position linearly onto the track between the two thumb
 * insets. It then goes through the same clamp-and-round step as setProgress, which also triggers a
 * redraw.
 */
package com.belnorex.haile19.view.scoreview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.Locale;

/**
 * Score slider from 0 to 10: a track filled up to the thumb, and a bubble above the thumb with the
 * current value (one decimal). Dragging or tapping on the track moves the thumb.
 */
public class BubbleSeekBar extends View {

    private static final float MIN = 0f;
    private static final float MAX = 10f;
    private static final int TRACK_COLOR = Color.parseColor("#E5E5E5");
    private static final int FILL_COLOR = Color.parseColor("#FF5A8C");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * Read once in init; every size below is a dp count multiplied by it.
     */
    private float density;
    private float progress = MIN;

    public BubbleSeekBar(Context context) {
        super(context);
        init(context);
    }

    public BubbleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BubbleSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        density = context.getResources().getDisplayMetrics().density;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * density);
    }

    public void setProgress(int progress) {
        setProgressFloat(progress);
    }

    private void setProgressFloat(float value) {
        // For example, 12 clamps to 10; 7.46 stays 7.46 and then rounds to round(74.6) / 10 = 7.5.
        float clamped = Math.max(MIN, Math.min(MAX, value));
        // One decimal, as the bubble shows it.
        progress = Math.round(clamped * 10f) / 10f;
        invalidate();
    }

    public float getProgressFloat() {
        return progress;
    }

    private float thumbRadius() {
        return 8 * density;
    }

    private float bubbleHeight() {
        return 24 * density;
    }

    /**
     * The track is inset by one thumb radius at each end, so the thumb circle at 0 or at 10 stays
     * inside the padding.
     */
    private float trackLeft() {
        return getPaddingLeft() + thumbRadius();
    }

    private float trackRight() {
        return getWidth() - getPaddingRight() - thumbRadius();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Bubble plus a 4dp gap plus the thumb diameter plus vertical padding: at density 2 that
        // is 48 + 8 + 32 = 88 px plus padding. resolveSize lets an exact or at-most parent spec
        // limit it.
        int wanted = (int) (bubbleHeight() + 4 * density + thumbRadius() * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(wanted, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = trackLeft();
        float right = trackRight();
        // When the width leaves no room beyond the padding and two thumb radii, there is no track
        // to draw.
        if (right <= left) {
            return;
        }
        // The vertical centre of track and thumb lies below the bubble and the gap, one thumb
        // radius further down.
        float cy = getPaddingTop() + bubbleHeight() + 4 * density + thumbRadius();
        // Linear map of progress onto the track: with left 16, right 216 and progress 2.5, x = 16
        // + 200 * 0.25 = 66.
        float x = left + (right - left) * (progress - MIN) / (MAX - MIN);
        // Half the track thickness, so the track is 4dp high; using it as the corner radius rounds
        // the ends fully.
        float half = 2 * density;

        paint.setColor(TRACK_COLOR);
        rect.set(left, cy - half, right, cy + half);
        canvas.drawRoundRect(rect, half, half, paint);
        paint.setColor(FILL_COLOR);
        rect.set(left, cy - half, x, cy + half);
        canvas.drawRoundRect(rect, half, half, paint);
        // The thumb and the bubble reuse FILL_COLOR, which is still set on the paint from the fill
        // bar.
        canvas.drawCircle(x, cy, thumbRadius(), paint);

        // The bubble above the thumb.
        float bubbleWidth = 36 * density;
        float top = getPaddingTop();
        // The bubble is 36dp wide, centred on the thumb's x; a corner radius of half its height
        // gives it a pill shape.
        rect.set(x - bubbleWidth / 2, top, x + bubbleWidth / 2, top + bubbleHeight());
        canvas.drawRoundRect(rect, bubbleHeight() / 2, bubbleHeight() / 2, paint);
        paint.setColor(Color.WHITE);
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Ascent is negative, so subtracting the mean of ascent and descent moves the baseline
        // below the bubble's centre by half the glyph height, which centres the text.
        float baseline = rect.centerY() - (fm.ascent + fm.descent) / 2;
        // Locale.US keeps a dot as the decimal separator whatever the device locale.
        canvas.drawText(String.format(Locale.US, "%.1f", progress), x, baseline, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    // Keeps a scrolling parent from taking over the drag once the finger moves.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // Falls through: the touch point moves the thumb at once.
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                float left = trackLeft();
                float right = trackRight();
                if (right > left) {
                    // Points outside the track still work: a touch left of the track gives a
                    // negative value, which clamps to 0.
                    setProgressFloat(MIN + (MAX - MIN) * (event.getX() - left) / (right - left));
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
