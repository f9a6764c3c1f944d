/*
 * Stand-in for hongyang's FlowLayout library (com.zhy.view.flowlayout.TagFlowLayout), which no
 * registry serves. A FlowLayout filled from a TagAdapter. Tapping a tag asks the listener first;
 * when the listener does not consume the tap, the tag's selected state is toggled.
 */
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class TagFlowLayout extends FlowLayout {
    private OnTagClickListener onTagClickListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(TagAdapter adapter) {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final View tag = adapter.getView(this, i, adapter.getItem(i));
            final int position = i;
            tag.setClickable(true);
            // Hongyang's TagFlowLayout selects the tapped tag before calling the listener,
            // whatever the listener returns, unlike this stub.
            tag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean consumed = onTagClickListener != null
                            && onTagClickListener.onTagClick(tag, position, TagFlowLayout.this);
                    if (!consumed) {
                        tag.setSelected(!tag.isSelected());
                    }
                }
            });
            addView(tag);
        }
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.onTagClickListener = listener;
    }

    public interface OnTagClickListener {
        /**
         * @return true when the tap is handled, so the layout leaves the tag's selection alone
         */
        boolean onTagClick(View view, int position, FlowLayout parent);
    }
}
