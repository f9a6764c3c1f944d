/*
 * Shows a dimmed full-window overlay with a round hole over a target view, with an optional guide
 * view placed under the hole. Builder fills the fields, and show defers attach until the target
 * has been laid out. attach works out the hole's centre and radius in the decor view's
 * coordinates, places the guide view and adds the overlay to the decor. onDraw paints the dim
 * colour everywhere outside that circle, and hide detaches both views.
 */
package com.belnorex.haile19.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

/**
 * Full-window overlay that dims the screen except for a hole around a target view, and shows a
 * custom guide view next to the hole. Built with {@link Builder}; a tap anywhere on the overlay
 * tells the GuideListener and closes the guide.
 */
public class GuideView extends RelativeLayout {

    /** Where the guide view sits relative to the target. */
    public enum Direction {
        /** Below the target, its right edge at the target's horizontal centre. */
        LEFT_BOTTOM
    }

    /** Shape of the hole around the target. */
    public enum MyShape {
        /** A circle around the target's centre, just enclosing it. */
        CIRCULAR
    }

    public interface GuideListener {
        void onGuideDismissed();
    }

    private final Activity activity;
    private View targetView;
    private View customGuideView;
    private Direction direction = Direction.LEFT_BOTTOM;
    private MyShape shape = MyShape.CIRCULAR;
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path holePath = new Path();
    /**
     * The target's centre in the decor view's coordinates, which are also the overlay's own since
     * the overlay fills the decor. attach sets it and onDraw reads it.
     */
    private final int[] targetCenter = new int[2];
    private int targetRadius;
    /**
     * This flag lets a pending attach know whether hide has run in the meantime, and it blocks a
     * second show.
     */
    private boolean showing = false;
    GuideListener clickCallback;

    GuideView(Context context) {
        super(context);
        // The context must be an Activity; any other context makes this cast throw
        // ClassCastException.
        activity = (Activity) context;
        // A ViewGroup does not call onDraw by default, and without this line the dimmed background
        // would never be painted.
        setWillNotDraw(false);
        bgPaint.setStyle(Paint.Style.FILL);
        setOnClickListener(new GuideClickListener(this, true));
    }

    public void show() {
        // A second show while one is already pending or visible is ignored, as is show before a
        // target is set.
        if (showing || targetView == null) {
            return;
        }
        showing = true;
        if (targetView.getWidth() == 0) {
            // Not laid out yet: its position is known after the next layout pass.
            targetView.post(new Runnable() {
                @Override
                public void run() {
                    attach();
                }
            });
        } else {
            attach();
        }
    }

    private void attach() {
        // When hide runs between show and the posted attach, this stops the overlay from appearing
        // afterwards.
        if (!showing) {
            return;
        }
        FrameLayout decor = (FrameLayout) activity.getWindow().getDecorView();
        int[] targetPos = new int[2];
        int[] decorPos = new int[2];
        targetView.getLocationInWindow(targetPos);
        decor.getLocationInWindow(decorPos);
        // Subtracting the decor's position turns window coordinates into decor coordinates. A
        // 200x100 target at (400, 600) in a decor at (0, 0) gives the centre (500, 650).
        targetCenter[0] = targetPos[0] - decorPos[0] + targetView.getWidth() / 2;
        targetCenter[1] = targetPos[1] - decorPos[1] + targetView.getHeight() / 2;
        // The radius is half the diagonal, so the circle encloses every corner of the target. A
        // 60x80 target gives hypot 100 and a radius of 50.
        targetRadius = (int) Math.ceil(Math.hypot(targetView.getWidth(), targetView.getHeight()) / 2);

        if (customGuideView != null) {
            // A view can have only one parent. Detaching it here lets the same guide view be
            // reused after a hide or an earlier show.
            if (customGuideView.getParent() != null) {
                ((ViewGroup) customGuideView.getParent()).removeView(customGuideView);
            }
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // LEFT_BOTTOM: the guide hangs below the hole, ending at the target's centre.
            lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            // In a 1080-wide decor with the centre at x=700 this margin is 380, which puts the
            // guide's right edge at x=700. The max(0, ...) keeps the margin from going negative.
            lp.rightMargin = Math.max(0, decor.getWidth() - targetCenter[0]);
            // The guide starts just below the bottom of the circle, not the bottom of the target.
            lp.topMargin = targetCenter[1] + targetRadius;
            addView(customGuideView, lp);
        }
        // The check keeps a repeated attach from adding the overlay to the decor twice.
        if (getParent() == null) {
            decor.addView(this, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * Removes the overlay; calling it again, or before show, does nothing.
     */
    public void hide() {
        showing = false;
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
        }
        if (customGuideView != null) {
            // Taking the guide view out lets a later show add it again, or add it to another
            // parent.
            removeView(customGuideView);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The path is rebuilt on every draw from the values that the last attach stored.
        holePath.reset();
        holePath.addCircle(targetCenter[0], targetCenter[1], targetRadius, Path.Direction.CW);
        // Inverse fill paints everything outside the circle.
        holePath.setFillType(Path.FillType.INVERSE_WINDING);
        canvas.drawPath(holePath, bgPaint);
        super.onDraw(canvas);
    }

    /**
     * Builder writes straight into one GuideView made in its constructor, and build returns that
     * same instance each time.
     */
    public static class Builder {
        private final GuideView guideView;

        private Builder(Context context) {
            guideView = new GuideView(context);
        }

        public static Builder newInstance(Context context) {
            return new Builder(context);
        }

        public Builder setTargetView(View target) {
            guideView.targetView = target;
            return this;
        }

        public Builder setCustomGuideView(View view) {
            guideView.customGuideView = view;
            return this;
        }

        public Builder setDirection(Direction direction) {
            guideView.direction = direction;
            return this;
        }

        public Builder setShape(MyShape shape) {
            guideView.shape = shape;
            return this;
        }

        public Builder setBgColor(int color) {
            guideView.bgPaint.setColor(color);
            return this;
        }

        public Builder setGuideListener(GuideListener listener) {
            guideView.clickCallback = listener;
            return this;
        }

        public GuideView build() {
            return guideView;
        }
    }
}
