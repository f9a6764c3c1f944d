/*
 * Measures a GridView with an unbounded height so that it lays out every row at once. It can then
 * sit inside a scrolling parent and show every cell, leaving the scrolling to that parent.
 */
package com.belnorex.haile19.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * Grid that does not scroll by itself: it measures as tall as all its rows, so it can sit inside
 * a ScrollView or a list item and show every cell.
 */
public class StationaryGridview extends GridView {

    public StationaryGridview(Context context) {
        super(context);
    }

    public StationaryGridview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StationaryGridview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The largest size a spec can carry, in AT_MOST mode, makes the grid lay out all rows.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // The width spec is passed on unchanged, so the number of columns still follows the width
        // the parent allows.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
