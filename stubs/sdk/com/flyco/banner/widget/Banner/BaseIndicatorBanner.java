/*
 * Stand-in for FlycoBanner's BaseIndicatorBanner
 * (com.flyco.banner.widget.Banner.BaseIndicatorBanner), which no registry serves. A BaseBanner
 * whose indicator is a row of dots, the current page's dot white and the others grey.
 */
package com.flyco.banner.widget.Banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.flyco.banner.widget.Banner.base.BaseBanner;

public abstract class BaseIndicatorBanner<E, T extends BaseIndicatorBanner<E, T>> extends BaseBanner<E, T> {
    private LinearLayout dots;

    public BaseIndicatorBanner(Context context) {
        super(context);
    }

    /**
     * No indicator attributes are read from attrs here, whereas FlycoBanner takes the dot size,
     * gap and colours from them.
     */
    public BaseIndicatorBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseIndicatorBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public View onCreateIndicator() {
        dots = new LinearLayout(mContext);
        dots.setOrientation(LinearLayout.HORIZONTAL);
        int size = dp(6);
        for (int i = 0; i < mDatas.size(); i++) {
            View dot = new View(mContext);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.leftMargin = i == 0 ? 0 : size;
            dots.addView(dot, lp);
        }
        return dots;
    }

    @Override
    public void setCurrentIndicator(int position) {
        if (dots == null) {
            return;
        }
        for (int i = 0; i < dots.getChildCount(); i++) {
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(i == position ? Color.WHITE : Color.parseColor("#88FFFFFF"));
            dots.getChildAt(i).setBackground(shape);
        }
    }
}
