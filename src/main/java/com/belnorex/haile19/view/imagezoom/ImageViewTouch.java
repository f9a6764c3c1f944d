/*
 * Turns touch events into zoom, pan and fling on top of ImageViewTouchBase. The gesture detector
 * calls back onScale, onDrag and onFling, which change the base class's zoom matrix through zoomBy
 * and panBy. A fling is run by a ScrollerProxy and a FlingRunnable that, on each animation frame,
 * pans by how far the scroller moved since the last frame. A new touch, or detaching from the
 * window, stops a running fling. The parent is kept from intercepting whenever the image is zoomed
 * or being scaled.
 */
package com.belnorex.haile19.view.imagezoom;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;

import com.belnorex.haile19.view.photoview.ScrollerProxy;
import com.belnorex.haile19.view.photoview.TouchGestureDetector;

/**
 * Zoomable image: pinch to zoom, drag to pan, fling to keep panning. While the image is not
 * zoomed, a parent (such as a ViewPager) may take the swipe.
 */
public class ImageViewTouch extends ImageViewTouchBase implements TouchGestureDetector.OnGestureListener {

    private TouchGestureDetector gestureDetector;
    private ScrollerProxy scroller;
    private FlingRunnable flingRunnable;

    public ImageViewTouch(Context context) {
        super(context);
        init(context);
    }

    public ImageViewTouch(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ImageViewTouch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        gestureDetector = TouchGestureDetector.create(context, this);
        scroller = ScrollerProxy.create(context);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getDrawable() == null) {
            return super.onTouchEvent(event);
        }
        // On the first finger the parent may intercept only when the image is at 1x, so a pager
        // can swipe an unzoomed page but not a zoomed one.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            cancelFling();
            ViewParent parent = getParent();
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(getScale() > 1f);
            }
        }
        return gestureDetector.onTouchEvent(event);
    }

    @Override
    public void onDrag(float dx, float dy) {
        // Drags are ignored during a pinch and at 1x, where there is nothing to pan.
        if (!gestureDetector.isInProgress() && getScale() > 1f) {
            panBy(dx, dy);
        }
    }

    @Override
    public void onScale(float factor, float x, float y) {
        zoomBy(factor, x, y);
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(true);
        }
    }

    @Override
    public void onFling(float startX, float startY, float velocityX, float velocityY) {
        RectF rect = getDisplayRect();
        if (rect == null || getScale() <= 1f) {
            return;
        }
        int vw = getWidth() - getPaddingLeft() - getPaddingRight();
        int vh = getHeight() - getPaddingTop() - getPaddingBottom();
        // Scroll position = how far the image's left/top edge lies beyond the view's.
        int scrollX = Math.round(-rect.left);
        int scrollY = Math.round(-rect.top);
        int maxX = Math.max(0, Math.round(rect.width() - vw));
        int maxY = Math.max(0, Math.round(rect.height() - vh));
        // On an axis where the image fits the view, min and max are both the current position, so
        // the fling does not move it. Example: rect.left -200, width 1500 and view 1080 give
        // scrollX 200 and a range of 0 to 420.
        int minX = rect.width() > vw ? 0 : scrollX;
        int minY = rect.height() > vh ? 0 : scrollY;
        if (rect.width() <= vw) {
            maxX = scrollX;
        }
        if (rect.height() <= vh) {
            maxY = scrollY;
        }
        cancelFling();
        scroller.fling(scrollX, scrollY, Math.round(velocityX), Math.round(velocityY), minX, maxX, minY, maxY, 0, 0);
        flingRunnable = new FlingRunnable(scrollX, scrollY);
        postOnAnimation(flingRunnable);
    }

    private void cancelFling() {
        if (flingRunnable != null) {
            removeCallbacks(flingRunnable);
            flingRunnable = null;
        }
        scroller.forceFinished(true);
    }

    @Override
    protected void onDetachedFromWindow() {
        cancelFling();
        super.onDetachedFromWindow();
    }

    private class FlingRunnable implements Runnable {
        private int currentX;
        private int currentY;

        FlingRunnable(int startX, int startY) {
            currentX = startX;
            currentY = startY;
        }

        @Override
        public void run() {
            // A newer fling or cancelFling replaces flingRunnable, so a stale runnable stops here.
            // This one also stops once the scroller has finished.
            if (flingRunnable != this || !scroller.computeScrollOffset()) {
                return;
            }
            int newX = scroller.getCurrX();
            int newY = scroller.getCurrY();
            // Scroll position rises as the image moves left, so the image is moved by the opposite
            // of the scroller's step. Going from 200 to 230 pans by -30.
            panBy(currentX - newX, currentY - newY);
            currentX = newX;
            currentY = newY;
            postOnAnimation(this);
        }
    }
}
