/*
 * Stand-in for bingoogolapple's BGASwipeItemLayout
 * (cn.bingoogolapple.swipeitemlayout.BGASwipeItemLayout), which no registry serves.
 * A list row of two children: the first is the menu, kept at the right edge; the second is the
 * row's content, drawn over it. Opening slides the content left by the menu's width, by code
 * (open/close) or by a horizontal swipe when swiping is allowed.
 */
package cn.bingoogolapple.swipeitemlayout;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

public class BGASwipeItemLayout extends ViewGroup {
    private final ViewDragHelper dragHelper;
    private BGASwipeItemLayoutDelegate delegate;
    private boolean swipeAble = true;
    private boolean open;
    private int contentLeft;

    public BGASwipeItemLayout(Context context) {
        this(context, null);
    }

    public BGASwipeItemLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The attrs reach only the ViewGroup constructor in this stub, so swipe settings written in
     * XML are ignored; the library's layout reads its own bga_sil_ attributes such as swipe
     * direction and swipeAble.
     */
    public BGASwipeItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        dragHelper = ViewDragHelper.create(this, new DragCallback());
    }

    public void setDelegate(BGASwipeItemLayoutDelegate delegate) {
        this.delegate = delegate;
    }

    public void setSwipeAble(boolean swipeAble) {
        this.swipeAble = swipeAble;
    }

    /**
     * Shows the menu: slides the content left when the row is on screen, else lays it out open.
     */
    public void open() {
        slideTo(true);
    }

    /**
     * Hides the menu again.
     */
    public void close() {
        slideTo(false);
    }

    private void slideTo(boolean toOpen) {
        View content = getContent();
        int target = toOpen ? -getMenuWidth() : 0;
        if (content != null && ViewCompat.isLaidOut(content) && isShown()
                && dragHelper.smoothSlideViewTo(content, target, content.getTop())) {
            ViewCompat.postInvalidateOnAnimation(this);
            return;
        }
        boolean changed = open != toOpen;
        open = toOpen;
        contentLeft = target;
        requestLayout();
        if (changed) {
            notifyState();
        }
    }

    private View getMenu() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private View getContent() {
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    private int getMenuWidth() {
        View menu = getMenu();
        return menu != null ? menu.getMeasuredWidth() : 0;
    }

    private void notifyState() {
        if (delegate != null) {
            if (open) {
                delegate.onBGASwipeItemLayoutOpened(this);
            } else {
                delegate.onBGASwipeItemLayoutClosed(this);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            width = Math.max(width, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
            height = Math.max(height, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
        }
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
        // The menu is as tall as the row.
        View menu = getMenu();
        if (menu != null) {
            MarginLayoutParams lp = (MarginLayoutParams) menu.getLayoutParams();
            int menuHeight = getMeasuredHeight() - getPaddingTop() - getPaddingBottom() - lp.topMargin - lp.bottomMargin;
            menu.measure(MeasureSpec.makeMeasureSpec(menu.getMeasuredWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(Math.max(menuHeight, 0), MeasureSpec.EXACTLY));
        }
        if (open) {
            contentLeft = -getMenuWidth();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View menu = getMenu();
        if (menu != null) {
            MarginLayoutParams lp = (MarginLayoutParams) menu.getLayoutParams();
            int right = r - l - getPaddingRight() - lp.rightMargin;
            int top = getPaddingTop() + lp.topMargin;
            menu.layout(right - menu.getMeasuredWidth(), top, right, top + menu.getMeasuredHeight());
        }
        View content = getContent();
        if (content != null) {
            MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
            int left = getPaddingLeft() + lp.leftMargin + contentLeft;
            int top = getPaddingTop() + lp.topMargin;
            content.layout(left, top, left + content.getMeasuredWidth(), top + content.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!swipeAble) {
            dragHelper.cancel();
            return false;
        }
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!swipeAble) {
            return super.onTouchEvent(event);
        }
        dragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    private class DragCallback extends ViewDragHelper.Callback {
        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            return child == getContent();
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            return getMenuWidth();
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            int start = getPaddingLeft() + ((MarginLayoutParams) child.getLayoutParams()).leftMargin;
            return Math.max(start - getMenuWidth(), Math.min(left, start));
        }

        @Override
        public void onViewDragStateChanged(int state) {
            if (state == ViewDragHelper.STATE_DRAGGING && !open && delegate != null) {
                delegate.onBGASwipeItemLayoutStartOpen(BGASwipeItemLayout.this);
            } else if (state == ViewDragHelper.STATE_IDLE) {
                boolean nowOpen = contentLeft != 0;
                if (nowOpen != open) {
                    open = nowOpen;
                    notifyState();
                }
            }
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            // Kept so a layout pass during a slide leaves the content where it is.
            contentLeft = left - getPaddingLeft() - ((MarginLayoutParams) changedView.getLayoutParams()).leftMargin;
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            int start = getPaddingLeft() + ((MarginLayoutParams) releasedChild.getLayoutParams()).leftMargin;
            int dragged = start - releasedChild.getLeft();
            boolean toOpen = xvel < 0 || (xvel == 0 && dragged > getMenuWidth() / 2);
            dragHelper.settleCapturedViewAt(toOpen ? start - getMenuWidth() : start, releasedChild.getTop());
            ViewCompat.postInvalidateOnAnimation(BGASwipeItemLayout.this);
        }
    }

    public interface BGASwipeItemLayoutDelegate {
        void onBGASwipeItemLayoutOpened(BGASwipeItemLayout swipeItemLayout);

        void onBGASwipeItemLayoutClosed(BGASwipeItemLayout swipeItemLayout);

        void onBGASwipeItemLayoutStartOpen(BGASwipeItemLayout swipeItemLayout);
    }
}
