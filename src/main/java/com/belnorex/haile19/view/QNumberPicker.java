/*
 * Forces the value text of a NumberPicker to one colour and size. Each addView override styles the
 * new child after it is added, so the picker's own EditText is styled whenever it is added, and
 * any EditText added later is styled too.
 */
package com.belnorex.haile19.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

/**
 * NumberPicker whose value text is dark and 18 sp, whatever the theme says.
 */
public class QNumberPicker extends NumberPicker {

    /**
     * The constants are static, so they are already set when the NumberPicker constructor adds its
     * children, before this class's instance fields exist.
     */
    private static final int TEXT_COLOR = Color.parseColor("#333333");
    private static final float TEXT_SIZE_SP = 18f;

    public QNumberPicker(Context context) {
        super(context);
    }

    public QNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QNumberPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * All three addView forms are covered because callers may use any of them.
     */
    @Override
    public void addView(View child) {
        super.addView(child);
        style(child);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        style(child);
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        super.addView(child, params);
        style(child);
    }

    private void style(View view) {
        // Only EditText children are changed; the picker's buttons and other children keep their
        // theme.
        if (view instanceof EditText) {
            EditText text = (EditText) view;
            text.setTextColor(TEXT_COLOR);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE_SP);
        }
    }
}
