/*
 * Records the title view's position in the window as the first entry of the shared static
 * GiftAnimUtil.points array.
 */
package com.belnorex.haile19.activity;

import android.graphics.Point;
import android.graphics.Rect;

import com.belnorex.haile19.util.anim.GiftAnimUtil;

class ChatGiftPointsRunnable implements Runnable {
    final ChatActivity activity;

    ChatGiftPointsRunnable(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Rect rect = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        int[] location = new int[2];
        // getLocationInWindow writes x into index 0 and y into index 1. The values are only
        // meaningful once title_name has been laid out.
        activity.title_name.getLocationInWindow(location);
        // Each run puts a new Point in slot 0, so code still holding the old Point keeps the old
        // coordinates.
        GiftAnimUtil.points[0] = new Point();
        GiftAnimUtil.points[0].x = location[0];
        GiftAnimUtil.points[0].y = location[1];
    }
}
