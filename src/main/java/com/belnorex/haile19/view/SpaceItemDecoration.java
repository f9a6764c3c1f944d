/*
 * Adds a fixed top gap above each RecyclerView item except adapter position 0, so the space
 * appears only between items.
 */
package com.belnorex.haile19.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int spacing;

    public SpaceItemDecoration(int spacing) {
        // The value goes straight into the offset rect, so it is in pixels.
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view); // 条目的位置

        // 第0个条目不需要设置top,第0个以上的都要设置
        if (position != 0) {
            // A view being removed can report NO_POSITION (-1), which is not 0, so it also gets
            // the gap.
            outRect.top = spacing;

        }
    }

}
