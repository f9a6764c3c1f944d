/*
 * Maps list positions onto three bands through WrapAdapter: headers, then the inner adapter's
 * rows, then footers. WrapAdapter forwards the inner adapter's change notices shifted by the
 * header count. Each header and footer has its own view type that encodes its index, so
 * onCreateViewHolder can find its View and give it a holder that is never bound. Adding a header
 * or footer redraws everything, and replacing the adapter unregisters the old wrapper from its
 * inner adapter.
 */
package com.belnorex.haile19.view.listplay;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView with header and footer views above and below the adapter's rows. The adapter set
 * with setAdapter is wrapped: it keeps seeing its own positions (0 = its first row), while the
 * list positions count the headers first. Headers and footers may be added before or after
 * setAdapter.
 */
public class XCRecyclerView extends RecyclerView {

    private final List<View> headerViews = new ArrayList<View>();
    private final List<View> footerViews = new ArrayList<View>();
    private WrapAdapter wrapAdapter;

    public XCRecyclerView(Context context) {
        super(context);
    }

    public XCRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XCRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void addHeaderView(View view) {
        // A full refresh is needed, since every inner row's list position shifts by one.
        headerViews.add(view);
        if (wrapAdapter != null) {
            wrapAdapter.notifyDataSetChanged();
        }
    }

    public void addFooterView(View view) {
        footerViews.add(view);
        if (wrapAdapter != null) {
            wrapAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // Without this, the old wrapper would keep receiving the old inner adapter's changes.
        if (wrapAdapter != null) {
            wrapAdapter.release();
        }
        // A null adapter clears the list, and headers and footers then show nowhere.
        wrapAdapter = adapter == null ? null : new WrapAdapter(adapter);
        super.setAdapter(wrapAdapter);
    }

    private static class FixedViewHolder extends ViewHolder {
        FixedViewHolder(View itemView) {
            super(itemView);
        }
    }

    private class WrapAdapter extends Adapter<ViewHolder> {
        /** View types of headers and footers: far below any type an adapter would use. */
        private static final int HEADER_TYPE = Integer.MIN_VALUE;
        /**
         * Header types run from MIN_VALUE up by header index, and footer types from MIN_VALUE / 2
         * up, so the two ranges stay apart. Any inner type outside them reaches the inner adapter.
         */
        private static final int FOOTER_TYPE = Integer.MIN_VALUE / 2;

        private final Adapter inner;
        private final AdapterDataObserver observer = new AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                // Example: with 2 headers, inner rows changed from 3 onward are list rows from 5
                // onward.
                notifyItemRangeChanged(positionStart + headerViews.size(), itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                notifyItemRangeChanged(positionStart + headerViews.size(), itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart + headerViews.size(), itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + headerViews.size(), itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                // A move of several rows has no single-step equivalent here.
                notifyDataSetChanged();
            }
        };

        WrapAdapter(Adapter inner) {
            this.inner = inner;
            // Registered for the wrapper's whole life; release undoes it when setAdapter replaces
            // the wrapper.
            inner.registerAdapterDataObserver(observer);
        }

        void release() {
            inner.unregisterAdapterDataObserver(observer);
        }

        private boolean isHeader(int position) {
            return position < headerViews.size();
        }

        private boolean isFooter(int position) {
            return position >= headerViews.size() + inner.getItemCount();
        }

        @Override
        public int getItemCount() {
            return headerViews.size() + inner.getItemCount() + footerViews.size();
        }

        @Override
        public int getItemViewType(int position) {
            if (isHeader(position)) {
                // Example: the second header (position 1) has type MIN_VALUE + 1.
                return HEADER_TYPE + position;
            }
            if (isFooter(position)) {
                // Example: with 2 headers and 10 inner rows, position 13 is the second footer,
                // type MIN_VALUE / 2 + 1.
                return FOOTER_TYPE + position - headerViews.size() - inner.getItemCount();
            }
            return inner.getItemViewType(position - headerViews.size());
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Decodes the index back out of the type: HEADER_TYPE + 1 gives headerViews.get(1).
            if (viewType >= HEADER_TYPE && viewType < HEADER_TYPE + headerViews.size()) {
                return new FixedViewHolder(detached(headerViews.get(viewType - HEADER_TYPE)));
            }
            if (viewType >= FOOTER_TYPE && viewType < FOOTER_TYPE + footerViews.size()) {
                return new FixedViewHolder(detached(footerViews.get(viewType - FOOTER_TYPE)));
            }
            return inner.onCreateViewHolder(parent, viewType);
        }

        private View detached(View view) {
            // A View can have only one parent. One still held by an earlier holder or another
            // layout would make adding it to the list throw, so it is detached first.
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            return view;
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Header and footer views are shown as given, with no binding.
            if (isHeader(position) || isFooter(position)) {
                return;
            }
            inner.onBindViewHolder(holder, position - headerViews.size());
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onViewRecycled(ViewHolder holder) {
            // Fixed holders do not belong to the inner adapter, so it never sees them.
            if (!(holder instanceof FixedViewHolder)) {
                inner.onViewRecycled(holder);
            }
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            LayoutManager manager = recyclerView.getLayoutManager();
            // Only a grid manager set before the adapter attaches gets this lookup.
            if (manager instanceof GridLayoutManager) {
                // Headers and footers take a whole row of a grid.
                final GridLayoutManager grid = (GridLayoutManager) manager;
                final GridLayoutManager.SpanSizeLookup old = grid.getSpanSizeLookup();
                grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        if (isHeader(position) || isFooter(position)) {
                            return grid.getSpanCount();
                        }
                        // The previous lookup receives the inner adapter's position, so it keeps
                        // working in the inner adapter's terms.
                        return old.getSpanSize(position - headerViews.size());
                    }
                });
            }
            // The inner adapter still hears of the attachment.
            inner.onAttachedToRecyclerView(recyclerView);
        }
    }
}
