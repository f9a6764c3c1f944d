/*
 * Runnable that stores the window position of the P2P activity's head image in slot 0 of
 * GiftAnimUtil's shared points array.
 */
package com.belnorex.haile19.activity.p2p;

import android.graphics.Point;
import android.graphics.Rect;

import com.belnorex.haile19.util.anim.GiftAnimUtil;

class P2PGiftPointsInitializer implements Runnable{
    final P2PActivity activity;
    P2PGiftPointsInitializer(P2PActivity activity){
        this.activity=activity;
    }
    @Override
    public void run() {
        //获取到约束区域
        Rect outRect=new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(outRect);
        //头像位置
        int[] location1=new int[2];
        // Coordinates are only real after layout; before layout they read 0,0. For example, a head
        // at x=40 and y=300 gives points[0]=(40,300).
        activity.iv_head.getLocationInWindow(location1);
        Point headPoin=new Point();
        headPoin.x=location1[0];
        headPoin.y=location1[1];
        // Only slot 0 is written, and any other slots keep their current values.
        GiftAnimUtil.points[0]=headPoin;

    }
}
