/*
 * A grid layout manager that shrinks the RecyclerView to fit its content, capped at the height the
 * normal grid measurement produced. After the standard measurement, it fetches each adapter item
 * through the recycler and measures only positions 0, 3, 6 and so on. It sums their heights plus
 * vertical margins. The RecyclerView passed to the constructor must be the one this manager lays
 * out, because its freshly measured size supplies both the width and the cap.
 */
package com.belnorex.haile19.dialog;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class MyGridLayoutManager extends GridLayoutManager {

    RecyclerView recyclerview;

    public MyGridLayoutManager(RecyclerView recyclerview, Context context, int spanCount) {
        super(context, spanCount);
        this.recyclerview = recyclerview;
    }

    public MyGridLayoutManager(RecyclerView recyclerview, Context context, AttributeSet attrs, int defStyleAttr,
                               int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.recyclerview = recyclerview;
    }

    public MyGridLayoutManager(RecyclerView recyclerview, Context context, int spanCount, int orientation, boolean
            reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
        this.recyclerview = recyclerview;
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state,
                          int widthSpec, int heightSpec) {
        super.onMeasure(recycler, state, widthSpec, heightSpec);

        // Read after super.onMeasure, these are the dimensions the standard grid measurement just
        // assigned to the RecyclerView.
        final int width = recyclerview.getMeasuredWidth();
        final int height = recyclerview.getMeasuredHeight();
        final int count = state.getItemCount();

        int measure_height = 0;
        for (int i = 0; i < count; i++) {
            View view = recycler.getViewForPosition(i);
            // 判断获取的view是否存在
            if (view != null) {

                // One child per group of three positions stands for a row, whatever the span
                // count, and summing stops once the cap is reached. Example: 7 items, each 100
                // tall with margins of 5 and 5, give rows at 0, 3 and 6, for 330.
                if (measure_height < height && i % 3 == 0) {
                    RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
                    int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec,
                            getPaddingLeft() + getPaddingRight(),
                            lp.width);
                    int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec,
                            getPaddingTop() + getPaddingBottom(),
                            lp.height);
                    //view 的测量
                    view.measure(childWidthSpec, childHeightSpec);
                    int verticalMargin = lp.bottomMargin + lp.topMargin;
                    //measure_height 为子view的高度*行数+上下的间隔
                    measure_height += view.getMeasuredHeight() + verticalMargin;
                }
                // Every fetched view goes back to the recycler, including ones that were not
                // measured, so measuring does not hold on to item views.
                recycler.recycleView(view);
            }

        }
        // With no items, measure_height stays 0 and the RecyclerView is measured with zero height.
        setMeasuredDimension(width, Math.min(height, measure_height));
    }
}
