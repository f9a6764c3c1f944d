/*
 * Stand-in for waynell's VideoListPlayer
 * (com.waynell.videolist.visibility.calculator.SingleListViewItemActiveCalculator), which no
 * registry serves. Keeps at most one row active: when the list comes to rest, the most visible row
 * becomes active and the one before is deactivated; while the list moves, an active row that is
 * no longer mostly on screen is deactivated.
 */
package com.waynell.videolist.visibility.calculator;

import android.graphics.Rect;
import android.view.View;

import com.waynell.videolist.visibility.items.ItemsProvider;
import com.waynell.videolist.visibility.items.ListItem;
import com.waynell.videolist.visibility.scroll.RecyclerViewItemPositionGetter;

public class SingleListViewItemActiveCalculator {
    /** A row counts as on screen while at least this share of it (in percent) is visible. */
    private static final int VISIBLE_PERCENT = 50;

    private final ItemsProvider itemsProvider;
    private final RecyclerViewItemPositionGetter positionGetter;
    private final Rect rect = new Rect();

    private View activeView;
    private int activePosition = -1;

    public SingleListViewItemActiveCalculator(ItemsProvider itemsProvider,
                                              RecyclerViewItemPositionGetter positionGetter) {
        this.itemsProvider = itemsProvider;
        this.positionGetter = positionGetter;
    }

    /**
     * Called on every scroll step with the list's scroll state.
     */
    public void onScroll(int scrollState) {
        if (activeView == null) {
            return;
        }
        boolean stillShown = activeView.getParent() != null
                && positionGetter.getPosition(activeView) == activePosition
                && visiblePercent(activeView) >= VISIBLE_PERCENT;
        if (!stillShown) {
            deactivateCurrent();
        }
    }

    /**
     * Called when the list has stopped moving.
     */
    public void onScrollIdle() {
        View bestView = null;
        int bestPosition = -1;
        int bestPercent = 0;
        for (int i = 0; i < positionGetter.getChildCount(); i++) {
            View child = positionGetter.getChildAt(i);
            int position = positionGetter.getPosition(child);
            if (position < 0 || position >= itemsProvider.listItemSize()
                    || itemsProvider.getListItem(position) == null) {
                continue;
            }
            int percent = visiblePercent(child);
            if (percent > bestPercent) {
                bestView = child;
                bestPosition = position;
                bestPercent = percent;
            }
        }
        if (bestView == null || bestPercent < VISIBLE_PERCENT) {
            deactivateCurrent();
            return;
        }
        if (bestView == activeView && bestPosition == activePosition) {
            return;
        }
        deactivateCurrent();
        ListItem item = itemsProvider.getListItem(bestPosition);
        activeView = bestView;
        activePosition = bestPosition;
        item.setActive(bestView, bestPosition);
    }

    private void deactivateCurrent() {
        if (activeView == null) {
            return;
        }
        View view = activeView;
        int position = activePosition;
        activeView = null;
        activePosition = -1;
        ListItem item = position < itemsProvider.listItemSize() ? itemsProvider.getListItem(position) : null;
        if (item != null) {
            item.deactivate(view, position);
        }
    }

    private int visiblePercent(View view) {
        if (view.getHeight() == 0 || !view.getLocalVisibleRect(rect)) {
            return 0;
        }
        return rect.height() * 100 / view.getHeight();
    }
}
