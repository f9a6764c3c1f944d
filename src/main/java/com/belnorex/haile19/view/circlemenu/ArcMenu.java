/*
 * Lays items out on a half circle above the bottom centre by animating their translation away from
 * a shared start point. Items begin gone and transparent at the bottom centre; expand shows them
 * and animates each to its point on the arc, collapse animates them back and hides them. The
 * expanded and animating flags gate every change. The end of each animation is marked by a
 * runnable posted for the same DURATION, not by an animation listener, and that runnable also
 * sends the state callbacks.
 */
package com.belnorex.haile19.view.circlemenu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Menu whose items fan out on a half circle above the bottom centre of this view. toggleMenu
 * opens or closes it with an animation; a tap on an item runs the item's listener and closes the
 * menu; a tap elsewhere on the open menu closes it.
 */
public class ArcMenu extends FrameLayout {

    private static final long DURATION = 300;

    /**
     * Told about the open and close animations. The flag is whether the menu is open at that
     * moment: true while opening and once open, false once closed.
     */
    public interface OnMenuStateListener {
        void onMenuOpenStart(boolean flag);

        void onMenuOpenEnd(boolean flag);

        void onMenuClosed(boolean flag);
    }

    /**
     * In adding order, which sets each item's place from left to right on the arc.
     */
    private final List<View> items = new ArrayList<View>();
    private OnMenuStateListener stateListener;
    private boolean expanded = false;
    /**
     * True for DURATION ms after each change; toggleMenu and closeMenu ignore calls meanwhile.
     */
    private boolean animating = false;

    public ArcMenu(Context context) {
        super(context);
    }

    public ArcMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ArcMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addItem(View item, final OnClickListener listener) {
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        item.setVisibility(View.GONE);
        item.setAlpha(0f);
        item.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                // Runs after the item's own listener; while the opening animation still runs, the
                // menu stays open.
                closeMenu();
            }
        });
        items.add(item);
        addView(item, lp);
    }

    public void setOnAnimationListener(OnMenuStateListener listener) {
        this.stateListener = listener;
    }

    public void toggleMenu() {
        if (animating) {
            return;
        }
        if (expanded) {
            collapse();
        } else {
            expand();
        }
    }

    public void closeMenu() {
        if (expanded && !animating) {
            collapse();
        }
    }

    private float radius() {
        int itemSize = 0;
        for (View item : items) {
            itemSize = Math.max(itemSize, Math.max(item.getMeasuredWidth(), item.getMeasuredHeight()));
        }
        // The arc must fit in half the width and the full height, less the largest item: 600 × 400
        // with 100 px items gives min(300, 400) − 100 = 200 px. Before layout, or with items too
        // big, this is not positive and 100 dp is used.
        float r = Math.min(getWidth() / 2f, getHeight()) - itemSize;
        if (r <= 0) {
            r = 100 * getResources().getDisplayMetrics().density;
        }
        return r;
    }

    private void expand() {
        expanded = true;
        animating = true;
        if (stateListener != null) {
            stateListener.onMenuOpenStart(true);
        }
        int count = items.size();
        float r = radius();
        for (int i = 0; i < count; i++) {
            View item = items.get(i);
            // From the left end of the half circle (180 degrees) to the right end (0 degrees).
            double angle = count == 1 ? Math.PI / 2 : Math.PI * (count - 1 - i) / (count - 1);
            item.setVisibility(View.VISIBLE);
            // Stops any earlier animation on this item before starting the new one.
            item.animate().cancel();
            item.animate()
                    .translationX((float) (r * Math.cos(angle)))
                    .translationY((float) (-r * Math.sin(angle)))
                    .alpha(1f)
                    .setDuration(DURATION)
                    .start();
        }
        postDelayed(new Runnable() {
            @Override
            public void run() {
                animating = false;
                if (stateListener != null) {
                    stateListener.onMenuOpenEnd(true);
                }
            }
        }, DURATION);
    }

    private void collapse() {
        expanded = false;
        animating = true;
        for (View item : items) {
            item.animate().cancel();
            item.animate().translationX(0f).translationY(0f).alpha(0f).setDuration(DURATION).start();
        }
        postDelayed(new Runnable() {
            @Override
            public void run() {
                animating = false;
                for (View item : items) {
                    // Gone once back at the centre, so hidden items take no touches or layout
                    // space.
                    item.setVisibility(View.GONE);
                }
                if (stateListener != null) {
                    // No callback is sent when closing starts; listeners only hear that it ended.
                    stateListener.onMenuClosed(false);
                }
            }
        }, DURATION);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches that no item took close an open menu.
        if (expanded && event.getAction() == MotionEvent.ACTION_DOWN) {
            closeMenu();
            return true;
        }
        return super.onTouchEvent(event);
    }
}
