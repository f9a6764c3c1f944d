/*
 * Wraps a platform scroller behind one fling-and-poll interface, picking OverScroller on API 9 and
 * up and the older Scroller below that. Callers start a fling with fling. On each frame they call
 * computeScrollOffset and read getCurrX and getCurrY for as long as it returns true. forceFinished
 * ends the animation early, and each instance owns its own scroller and fling state.
 */
package com.belnorex.haile19.view.photoview;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.widget.OverScroller;
import android.widget.Scroller;

public abstract class ScrollerProxy {

    public static ScrollerProxy create(Context context)
    {
        // SDK_INT is read at runtime, so one build uses OverScroller on newer devices and Scroller
        // on API levels below 9, where OverScroller does not exist.
        int ver = Build.VERSION.SDK_INT;

        if(ver<9)
            return new LegacyScrollerProxy(context);
        else
            return new OverScrollerProxy(context);

    }

    public abstract boolean computeScrollOffset();

    public abstract int getCurrX();

    public abstract int getCurrY();

    /**
     * Positions are clamped to minX..maxX and minY..maxY; overX and overY give how far past those
     * bounds an overscrolling implementation may travel.
     */
    public abstract void fling(int startX, int startY, int velocityX, int velocityY, int minX, int maxX, int minY, int maxY, int overX, int overY);

    public abstract void forceFinished(boolean flag);


    /**
     * TargetApi only silences lint; it is the factory that keeps this class from being created
     * below API 9.
     */
    @TargetApi(9)
    private static class OverScrollerProxy extends ScrollerProxy {

        private OverScroller scroller;

        public OverScrollerProxy(Context context) {
            this.scroller = new OverScroller(context);
        }

        @Override
        public boolean computeScrollOffset() {
            return this.scroller.computeScrollOffset();
        }

        @Override
        public void fling(int startX, int startY, int velocityX, int velocityY, int minX, int maxX, int minY, int maxY, int overX, int overY) {
            this.scroller.fling(startX,startY,velocityX,velocityY,minX,maxX,minY,maxY,overX,overY);
        }

        @Override
        public void forceFinished(boolean flag) {
            this.scroller.forceFinished(flag);
        }

        @Override
        public int getCurrX() {
            return this.scroller.getCurrX();
        }

        @Override
        public int getCurrY() {
            return this.scroller.getCurrY();
        }

    }

    private static class LegacyScrollerProxy extends ScrollerProxy {

        private Scroller scroller;

        public LegacyScrollerProxy(Context context) {
            this.scroller = new Scroller(context);
        }

        @Override
        public boolean computeScrollOffset() {
            return scroller.computeScrollOffset();
        }

        // Scroller has no overscroll, so overX and overY are ignored
        @Override
        public void fling(int startX, int startY, int velocityX, int velocityY, int minX, int maxX, int minY, int maxY, int overX, int overY) {
            scroller.fling(startX,startY,velocityX,velocityY,minX,maxX,minY,maxY);
        }

        @Override
        public void forceFinished(boolean flag) {
            scroller.forceFinished(flag);
        }

        @Override
        public int getCurrX() {
            return scroller.getCurrX();
        }

        @Override
        public int getCurrY() {
            return scroller.getCurrY();
        }
    }
}
