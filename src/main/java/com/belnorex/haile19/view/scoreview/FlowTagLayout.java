/*
 * Builds one child per adapter item. All children are rebuilt, and the selection cleared, whenever
 * the adapter is replaced or reports a change. A child's click toggles its position in a sorted
 * set, updates the child's selected state and passes a copy of the set to the listener. Selection
 * is kept by position, so it matches the children only until the next reload.
 */
package com.belnorex.haile19.view.scoreview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;

import com.zhy.view.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.TreeSet;

/**
 * Shows an adapter's views as tags that wrap onto new lines like words (FlowLayout's rows). A tap
 * selects or unselects a tag (several may be selected; a selected tag's view is in the selected
 * state) and tells the OnTagSelectedListener.
 */
public class FlowTagLayout extends FlowLayout {

    private ListAdapter adapter;
    private OnTagSelectedListener tagSelectedListener;
    /**
     * The TreeSet keeps positions sorted, which is why the listener receives them in ascending
     * order.
     */
    private final TreeSet<Integer> selected = new TreeSet<Integer>();
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            reloadTags();
        }

        @Override
        public void onInvalidated() {
            reloadTags();
        }
    };

    public FlowTagLayout(Context context) {
        super(context);
    }

    public FlowTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowTagLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAdapter(ListAdapter adapter) {
        // Unregistering the old adapter first keeps its later changes from rebuilding this layout.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        reloadTags();
    }

    public void setOnTagSelectListener(OnTagSelectedListener listener) {
        this.tagSelectedListener = listener;
    }

    private void reloadTags() {
        removeAllViews();
        // The rebuilt children start unselected, so the old positions are dropped with the old
        // views.
        selected.clear();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            // No convertView is passed, so each reload takes fresh views from the adapter.
            final View tag = adapter.getView(i, null, this);
            tag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggle(position, v);
                }
            });
            addView(tag);
        }
    }

    private void toggle(int position, View tag) {
        // remove returns true when the position was selected, so one call both tests and
        // unselects; otherwise the position is added.
        if (!selected.remove(position)) {
            selected.add(position);
        }
        tag.setSelected(selected.contains(position));
        if (tagSelectedListener != null) {
            // A copy is passed, so the listener cannot change the internal set.
            tagSelectedListener.onTagsChanged(this, new ArrayList<Integer>(selected), position);
        }
    }
}
