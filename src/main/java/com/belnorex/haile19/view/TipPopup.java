/*
 * Shows a small floating tip that takes no input, either a text label or a background drawable in
 * its place, centred above an anchor view. It then animates the tip drifting upward while fading,
 * and closes it when the animation ends. The constructor builds and sizes the window.
 * showAboveView positions and animates it, and the animation's TipDismissListener posts the
 * dismiss. The window is extraHeight pixels taller than its content, so the bottom-aligned label
 * has room to rise inside it.
 */
package com.belnorex.haile19.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class TipPopup extends PopupWindow {

    private String text = "";
    private int textColor = Color.WHITE;
    /**
     * Interpreted in dip, because buildLayout applies it with COMPLEX_UNIT_DIP.
     */
    private int textSize = 18;

    private int offsetStart = 0;
    /**
     * The label moves from offsetStart to minus offsetEnd, so the defaults 0 and 50 move it 50 px
     * up.
     */
    private int offsetEnd = 50;
    private float alphaStart = 1f;
    private float alphaEnd = 0.3f;
    /**
     * Length of the whole animation set, in milliseconds.
     */
    private int duration = 1200;
    /**
     * Spare window height above the content; the default 50 equals the default rise, so the label
     * stays inside the window.
     */
    private int extraHeight = 50;

    private AnimationSet animation;
    private boolean animationDirty = false;

    private Context context = null;
    private TextView textView = null;

    public TipPopup(Context context) {
        super(context);
        this.context = context;
        buildLayout();
    }

    private void buildLayout() {
        RelativeLayout layout = new RelativeLayout(context);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        textView = new TextView(context);
        textView.setIncludeFontPadding(false);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        textView.setTextColor(textColor);
        textView.setText(text);
        textView.setLayoutParams(lp);
        layout.addView(textView);

        setContentView(layout);
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        // Unconstrained measure specs give the label its natural size, which becomes the window
        // width and, with extraHeight added, the window height.
        textView.measure(widthMeasureSpec, heightMeasureSpec);
        setWidth(textView.getMeasuredWidth());
        setHeight(extraHeight + textView.getMeasuredHeight());
        // The transparent background and disabled focus and touch keep the tip purely visual, so
        // touches go to the window beneath.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(false);
        setTouchable(false);
        setOutsideTouchable(false);

        animation = createAnimation();
    }

    public void setBackgroundResource(int resourceId) {
        // Resolves the resource to a drawable and delegates, so the same size rules apply.
        setTipBackground(context.getResources().getDrawable(resourceId));
    }

    public void setTipBackground(Drawable drawable) {
        // A null drawable is rejected before any view changes, because its intrinsic size is
        // needed below.
        if (drawable == null) {
            throw new IllegalArgumentException("drawable cannot be null.");
        }
        // setBackground exists only from API 16, so older versions use the deprecated setter.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            textView.setBackground(drawable);
        } else {
            textView.setBackgroundDrawable(drawable);
        }
        // Clearing the text leaves only the drawable visible.
        textView.setText("");  // clear text

        // The window is resized to the drawable's intrinsic size, plus extraHeight in height.
        setWidth(drawable.getIntrinsicWidth());
        setHeight(extraHeight + drawable.getIntrinsicHeight());
    }

    public void showAboveView(View view) {
        // Calls made while the tip is showing do nothing, so a running animation is never
        // restarted.
        if (!isShowing()) {
            // showAsDropDown puts the window's top at the anchor's bottom, so these offsets place
            // the window's bottom at the anchor's top and centre it. For example, a 100x40 anchor
            // and a 60x80 window give offsetY = -40 - 80 = -120 and offsetX = 50 - 30 = 20.
            int offsetY = -view.getHeight() - getHeight();
            int offsetX = view.getWidth() / 2 - getWidth() / 2;
            showAsDropDown(view, offsetX, offsetY);
            // The set is rebuilt only if it is missing or flagged dirty; otherwise the same
            // instance is restarted.
            if (animation == null || animationDirty) {
                animation = createAnimation();
                animationDirty = false;
            }
            // The label is animated rather than the window, so it moves within the window's spare
            // height.
            textView.startAnimation(animation);
        }
    }


    /**
     * Also stores the new set in the animation field before returning it.
     */
    private AnimationSet createAnimation() {
        // Passing true shares one interpolator, so the rise and the fade run together for the
        // whole duration.
        animation = new AnimationSet(true);
        // The Y values are deltas from the label's laid-out position, so a negative end moves it
        // up.
        TranslateAnimation animUp = new TranslateAnimation(0, 0, offsetStart, -offsetEnd);
        AlphaAnimation animAlpha = new AlphaAnimation(alphaStart, alphaEnd);
        animation.addAnimation(animUp);
        animation.addAnimation(animAlpha);
        animation.setDuration(duration);
        // A fresh listener for each set ends every cycle by dismissing this popup.
        animation.setAnimationListener(new TipDismissListener(this));
        return animation;
    }

}
