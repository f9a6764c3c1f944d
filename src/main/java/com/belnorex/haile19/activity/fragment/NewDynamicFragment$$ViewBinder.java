/*
 * Wires NewDynamicFragment's six view fields and its one-key-follow click handler to views in the
 * inflated layout, and releases those fields again. bind can only run once the layout exists,
 * because every lookup is required. unbind clears only the fields and leaves the click listener
 * attached to its view.
 */
package com.belnorex.haile19.activity.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belnorex.haile19.R;

public class NewDynamicFragment$$ViewBinder<T extends NewDynamicFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView throws an exception naming the field when the id is absent, so a
    // layout missing any of these ids cannot be bound. castView then converts the found view to
    // the field's declared type.
    view = finder.findRequiredView(source, R.id.scrollview_nodata, "field 'noteDataView'");
    target.noteDataView = finder.castView(view, R.id.scrollview_nodata, "field 'noteDataView'");
    view = finder.findRequiredView(source, R.id.tv_no_self_dynamic, "field 'noselfDataTv'");
    target.noselfDataTv = finder.castView(view, R.id.tv_no_self_dynamic, "field 'noselfDataTv'");
    view = finder.findRequiredView(source, R.id.gv_attend, "field 'addtendGv'");
    target.addtendGv = finder.castView(view, R.id.gv_attend, "field 'addtendGv'");
    view = finder.findRequiredView(source, R.id.tv_nodata_desc, "field 'descTv'");
    target.descTv = finder.castView(view, R.id.tv_nodata_desc, "field 'descTv'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.recyclerview_refresh, "field 'recyclerview_refresh'");
    target.recyclerview_refresh = finder.castView(view, R.id.recyclerview_refresh, "field 'recyclerview_refresh'");
    view = finder.findRequiredView(source, R.id.tv_onekey_attend, "method 'Click'");
    // The debouncing listener drops repeat clicks that arrive in quick succession, so a rapid
    // double tap leads to one Click call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.Click(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.noteDataView = null;
    target.noselfDataTv = null;
    target.addtendGv = null;
    target.descTv = null;
    target.mRecyclerView = null;
    target.recyclerview_refresh = null;
  }
}
