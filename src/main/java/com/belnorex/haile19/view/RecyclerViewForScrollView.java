/*
 * Makes a RecyclerView behave as a plain tall block inside a ScrollView. Nested scrolling is off
 * and the view is measured with an unbounded height, so it lays out every item and the outer view
 * does all the scrolling.
 */
package com.belnorex.haile19.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * RecyclerView for use inside a ScrollView: it measures as tall as all its items and leaves
 * scrolling to the outer view.
 */
public class RecyclerViewForScrollView extends RecyclerView {

    public RecyclerViewForScrollView(Context context) {
        super(context);
        // With nested scrolling off, flings are not shared with the parent and scroll it directly.
        // Each constructor repeats this line.
        setNestedScrollingEnabled(false);
    }

    public RecyclerViewForScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNestedScrollingEnabled(false);
    }

    public RecyclerViewForScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setNestedScrollingEnabled(false);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // An AT_MOST spec with the largest size it can carry lets the list grow to the full height
        // of its items.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // The width spec is passed through unchanged; only the height is freed.
        super.onMeasure(widthSpec, expandSpec);
    }
}
