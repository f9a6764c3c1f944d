/*
 * Turns raw MotionEvents into drag, fling and scale callbacks on one OnGestureListener, with the
 * detector chosen by API level. The classes stack by inheritance. ScaleDetector gives each event
 * to a platform ScaleGestureDetector and then to MultiTouchDetector, which tracks the active
 * pointer before handing off to SingleTouchDetector. Drag and fling arithmetic lives only in
 * SingleTouchDetector. It reads coordinates through getEventX and getEventY, which the multi-touch
 * layer overrides to follow the active pointer.
 */
package com.belnorex.haile19.view.photoview;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

public abstract class TouchGestureDetector
{
  OnGestureListener listener;

  public static TouchGestureDetector create(Context context, OnGestureListener gestureListener)
  {
    TouchGestureDetector detector;
    if (Build.VERSION.SDK_INT < 5)
      detector = new SingleTouchDetector(context);
    else if (Build.VERSION.SDK_INT < 8)
      detector = new MultiTouchDetector(context);
    else
      detector = new ScaleDetector(context);

    // Constructors never touch the listener; it is attached here before the detector is returned,
    // and every callback goes through this field.
    detector.listener = gestureListener;
    return detector;
  }

  public abstract boolean isInProgress();

  public abstract boolean onTouchEvent(MotionEvent event);
  public static interface OnGestureListener
  {
    public abstract void onDrag(float dx, float dy);

    public abstract void onScale(float factor, float x, float y);

    public abstract void onFling( float startX, float startY, float velocityX, float velocityY);

  }

  @TargetApi(8)
  private static class ScaleDetector extends MultiTouchDetector
  {
    private final ScaleGestureDetector.OnScaleGestureListener scaleListener = new ScaleListener(this);
    private final ScaleGestureDetector scaleDetector;

    public ScaleDetector(Context context) {
      super(context);
      this.scaleDetector = new ScaleGestureDetector(context, this.scaleListener);
    }

    @Override
    public boolean isInProgress() {
      return scaleDetector.isInProgress();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
      // The scale detector sees the event first, and the same event then continues into pointer
      // tracking and drag handling, so a two-finger move can drive both.
      this.scaleDetector.onTouchEvent(event);
      return super.onTouchEvent(event);
    }
  }

  @TargetApi(5)
  private static class MultiTouchDetector extends SingleTouchDetector
  {
    /**
     * -1 means no pointer is down; the index is recomputed from this id on every event, since a
     * pointer's index can change while its id stays fixed.
     */
    private int activePointerId = -1;
    private int activePointerIndex = 0;

    public MultiTouchDetector(Context context)
    {
      super(context);
    }

    @Override
    float getEventX(MotionEvent event)
    {
      float x;
      // When activePointerIndex is out of range, for example -1 from findPointerIndex, getX(int)
      // throws and the event's first pointer is used instead.
      try { x = event.getX(this.activePointerIndex); }
      catch (Exception e) { x = event.getX(); }
      return x;
    }

    @Override
    float getEventY(MotionEvent event)
    {
      float y;
      try { y = event.getY(this.activePointerIndex); }
      catch (Exception e) { y = event.getY(); }
      return y;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
      // The low byte is the action code: 0 down, 1 up, 3 cancel, 6 one of several pointers up; the
      // pointer index sits in the next byte.
      switch (event.getAction() & 0xFF) {
      case 0:
        this.activePointerId = event.getPointerId(0);
        break;
      case 1:
      case 3:
        this.activePointerId = -1;
        break;
      case 6:
        // the active pointer went up: continue with the other one
        int pointerIndex = (event.getAction() & 0xFF00) >> 8;
        if (event.getPointerId(pointerIndex) == this.activePointerId)
        {
          int newPointerIndex;
          // Only indices 0 and 1 are considered: if 0 lifts, pointer 1 takes over, and any other
          // lifting index hands over to pointer 0.
          if (pointerIndex == 0)
            newPointerIndex = 1;
          else
            newPointerIndex = 0;

          this.activePointerId = event.getPointerId(newPointerIndex);
          // Moving lastX and lastY to the new pointer keeps the next move from reporting the gap
          // between the two fingers as a drag.
          this.lastX = event.getX(newPointerIndex);
          this.lastY = event.getY(newPointerIndex);
        }

      }
      int pointerId;
      if (this.activePointerId != -1)
        pointerId = this.activePointerId;
      else
        pointerId = 0;
      this.activePointerIndex = event.findPointerIndex(pointerId);
      return super.onTouchEvent(event);
    }
  }

  private static class SingleTouchDetector extends TouchGestureDetector
  {
    float lastX;
    float lastY;
    final float minFlingVelocity;
    final float touchSlop;
    private boolean dragging;
    private VelocityTracker velocityTracker;

    public SingleTouchDetector(Context context)
    {
      ViewConfiguration configuration = ViewConfiguration.get(context);
      this.minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
      this.touchSlop = ((float)configuration.getScaledTouchSlop());
    }

    @Override
    public boolean isInProgress() {
      return false;
    }

    float getEventX(MotionEvent event)
    {
      return event.getX();
    }

    float getEventY(MotionEvent event)
    {
      return event.getY();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
      // The raw action is compared, so pointer-down and pointer-up codes, which are 5 or 6 plus
      // index bits, match no case here.
      switch (event.getAction()) {
      case 0:
        this.velocityTracker = VelocityTracker.obtain();
        this.velocityTracker.addMovement(event);
        this.lastX = getEventX(event);
        this.lastY = getEventY(event);
        this.dragging = false;
        break;
      case 2:
        float x = getEventX(event);
        float y = getEventY(event);
        float dx = x - this.lastX;
        float dy = y - this.lastY;
        // Dragging starts once the distance from the last point reaches touchSlop: with slop 8, a
        // move of 6,6 gives 8.49, so onDrag then receives the whole 6,6 at once.
        if (!this.dragging)
          this.dragging = ((float)Math.sqrt(dx * dx + dy * dy) >= this.touchSlop);

        if (this.dragging) {
          this.listener.onDrag(dx, dy);
          this.lastX = x;
          this.lastY = y;
          // The tracker gets only the down event and the moves after dragging begins, so the slop
          // phase does not count toward fling velocity.
          if (this.velocityTracker != null)
            this.velocityTracker.addMovement(event);
        }

        break;
      case 1:
        if ((this.dragging) && (this.velocityTracker != null)) {
          this.lastX = getEventX(event);
          this.lastY = getEventY(event);

          this.velocityTracker.addMovement(event);
          // 1000 makes the velocities pixels per second, the unit of minFlingVelocity.
          this.velocityTracker.computeCurrentVelocity(1000);

          float velocityX = this.velocityTracker.getXVelocity();
          float velocityY = this.velocityTracker.getYVelocity();

          // A fling fires when either axis alone reaches the minimum; both velocities are passed
          // negated.
          if (Math.max(Math.abs(velocityX), Math.abs(velocityY)) >= this.minFlingVelocity)
            this.listener.onFling( this.lastX, this.lastY, -velocityX, -velocityY);

        }

        if (this.velocityTracker != null) {
          this.velocityTracker.recycle();
          this.velocityTracker = null;
        }

        break;
      case 3:
        if (this.velocityTracker != null) {
          this.velocityTracker.recycle();
          this.velocityTracker = null;
        }
      }
      return true;
    }
  }
}
