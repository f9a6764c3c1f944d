/*
 * Stand-in for waynell's VideoListPlayer
 * (com.waynell.videolist.visibility.scroll.RecyclerViewItemPositionGetter), which no registry
 * serves. Tells the active-item calculator which rows a RecyclerView shows and at which positions.
 */
package com.waynell.videolist.visibility.scroll;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class RecyclerViewItemPositionGetter {
    private final LinearLayoutManager layoutManager;
    private final RecyclerView recyclerView;

    public RecyclerViewItemPositionGetter(LinearLayoutManager layoutManager, RecyclerView recyclerView) {
        this.layoutManager = layoutManager;
        this.recyclerView = recyclerView;
    }

    public int getChildCount() {
        return recyclerView.getChildCount();
    }

    public View getChildAt(int index) {
        return recyclerView.getChildAt(index);
    }

    /**
     * The list position the row shows, as the layout manager has it.
     */
    public int getPosition(View child) {
        return layoutManager.getPosition(child);
    }
}
