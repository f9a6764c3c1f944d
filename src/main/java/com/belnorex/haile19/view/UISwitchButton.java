/*
 * Draws a CheckBox as a sliding switch. A tap starts an animation of the thumb position, and the
 * state change is committed by a task posted for when the slide ends. setChecked moves the thumb
 * straight to its end, unless a slide is running. onDraw paints the track in a colour blended
 * between off and on by the thumb position, and then the thumb.
 */
package com.belnorex.haile19.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.CheckBox;

/**
 * On/off switch drawn as a rounded track with a round white thumb. A tap slides the thumb to the
 * other side first; the new checked state (and so the change listener) follows when the slide
 * ends. setChecked from code moves the thumb at once.
 */
public class UISwitchButton extends CheckBox {

    private static final int SLIDE_DURATION = 200;
    private static final int COLOR_ON = Color.parseColor("#4CD964");
    private static final int COLOR_OFF = Color.parseColor("#E5E5E5");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();
    /**
     * Screen density, used to turn the dp sizes, the inset and the stroke width into pixels.
     */
    private float density;
    /** Thumb position: 0 = off (left), 1 = on (right). */
    private float position;
    /**
     * The slide currently or last running. toggle and setChecked check it so that a running slide
     * is left alone.
     */
    private ValueAnimator slide;

    public UISwitchButton(Context context) {
        super(context);
        init(context);
    }

    public UISwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public UISwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        density = context.getResources().getDisplayMetrics().density;
        // Removing the box drawable and the background leaves only what onDraw paints.
        setButtonDrawable(null);
        setBackgroundDrawable(null);
        // The view may already be checked when init runs, so the thumb starts on the matching
        // side.
        position = isChecked() ? 1f : 0f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The default size is 51x31 dp. resolveSize keeps an exact size from the layout and caps
        // the default when the spec is AT_MOST.
        int w = resolveSize((int) (51 * density), widthMeasureSpec);
        int h = resolveSize((int) (31 * density), heightMeasureSpec);
        setMeasuredDimension(w, h);
    }

    @Override
    public void toggle() {
        // A tap during a slide is ignored, so only one state change can be pending at a time.
        if (slide != null && slide.isRunning()) {
            return;
        }
        final boolean target = !isChecked();
        // The slide starts from the thumb's current position, so it does not jump first.
        slide = ValueAnimator.ofFloat(position, target ? 1f : 0f);
        slide.setDuration(SLIDE_DURATION);
        slide.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                position = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        slide.start();
        // The change is posted for the slide's own duration with the target state, so the state
        // and the change listener follow once the thumb has arrived.
        postDelayed(new CheckRunnable(this, target), SLIDE_DURATION);
    }

    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
        // A setChecked call that arrives during a slide does not snap the thumb, so the animation
        // finishes smoothly.
        if (slide == null || !slide.isRunning()) {
            position = checked ? 1f : 0f;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        if (w <= 0 || h <= 0) {
            return;
        }
        float left = getPaddingLeft();
        float top = getPaddingTop();
        // A radius of half the height gives the track fully round ends.
        float radius = h / 2f;

        track.set(left, top, left + w, top + h);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(blend(COLOR_OFF, COLOR_ON, position));
        canvas.drawRoundRect(track, radius, radius, paint);

        float inset = 2 * density;
        // The thumb is 2 dp smaller than the track's end on every side.
        float thumbRadius = radius - inset;
        // The thumb's centre travels from left+radius to left+w-radius. With w=153, h=93 and a
        // position of 0.5 that is left+46.5+30.
        float cx = left + radius + (w - 2 * radius) * position;
        float cy = top + radius;
        paint.setColor(Color.WHITE);
        canvas.drawCircle(cx, cy, thumbRadius, paint);
        paint.setStyle(Paint.Style.STROKE);
        // The stroke is half a dp wide and draws a thin outline around the white thumb.
        paint.setStrokeWidth(density / 2f);
        paint.setColor(Color.parseColor("#D0D0D0"));
        canvas.drawCircle(cx, cy, thumbRadius, paint);
    }

    private static int blend(int from, int to, float ratio) {
        // Each channel moves linearly, so a channel going from 200 to 100 at a ratio of 0.25 gives
        // 175. The result is always opaque because Color.rgb drops alpha.
        int r = (int) (Color.red(from) + (Color.red(to) - Color.red(from)) * ratio);
        int g = (int) (Color.green(from) + (Color.green(to) - Color.green(from)) * ratio);
        int b = (int) (Color.blue(from) + (Color.blue(to) - Color.blue(from)) * ratio);
        return Color.rgb(r, g, b);
    }
}
