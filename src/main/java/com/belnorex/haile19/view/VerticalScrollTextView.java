/*
 * Draws the text's layout shifted upward a little more each frame, clipped to the padded area, and
 * restarts it from below once it has passed fully out of the top. onDraw both paints the current
 * position and advances offset, then schedules the next frame only while the view is shown.
 * onTextChanged rewinds offset for new text; step is fixed in pixels at construction.
 */
package com.belnorex.haile19.view;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Layout;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Text that scrolls upward line after line, like credits, and starts again from below once the
 * last line has left the top. Each frame is drawn by posting an InvalidateRunnable.
 */
public class VerticalScrollTextView extends TextView {

    private static final long FRAME_DELAY = 40;
    private static final float STEP_DP = 1f;

    private float offset;
    private float step;

    public VerticalScrollTextView(Context context) {
        super(context);
        init(context);
    }

    public VerticalScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public VerticalScrollTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // One dp in pixels moved per frame: at density 3 that is 3 px every 40 ms, about 75 px a
        // second.
        step = STEP_DP * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // New text starts again from the bottom edge.
        offset = 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Layout layout = getLayout();
        int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        // Before layout, or with no room inside the padding, the plain TextView drawing is used
        // and no next frame is scheduled.
        if (layout == null || viewHeight <= 0) {
            super.onDraw(canvas);
            return;
        }
        int textHeight = layout.getHeight();
        int save = canvas.save();
        canvas.clipRect(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(),
                getHeight() - getPaddingBottom());
        // The text enters at the bottom and leaves at the top.
        canvas.translate(getPaddingLeft(), getPaddingTop() + viewHeight - offset);
        getPaint().setColor(getCurrentTextColor());
        layout.draw(canvas);
        canvas.restoreToCount(save);

        offset += step;
        // offset runs from 0 to viewHeight + textHeight. With 200 and 300: at 0 the text's top
        // sits on the bottom edge, and past 500 its bottom has left the top edge, so it restarts.
        if (offset > viewHeight + textHeight) {
            offset = 0;
        }
        if (isShown()) {
            postDelayed(new InvalidateRunnable(this), FRAME_DELAY);
        }
    }
}
