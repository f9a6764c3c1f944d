/*
 * Connects a CallRecordsActivity to its layout. bind stores the two tab labels and their indicator
 * views in target fields and attaches debouncing click listeners to both labels and to back, all
 * of which call target.OnClick. unbind clears the four stored fields.
 */
package com.belnorex.haile19.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.belnorex.haile19.R;

public class CallRecordsActivity$$ViewBinder<T extends CallRecordsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_unconnected_call, "field 'tv_unconnected_call' and method 'OnClick'");
    target.tv_unconnected_call = finder.castView(view, R.id.tv_unconnected_call, "field 'tv_unconnected_call'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The indicator views are plain View fields, so they are stored without the cast used for the
    // TextViews.
    target.v_unconnected_call = finder.findRequiredView(source, R.id.v_unconnected_call, "field 'v_unconnected_call'");
    view = finder.findRequiredView(source, R.id.tv_all_call, "field 'tv_all_call' and method 'OnClick'");
    target.tv_all_call = finder.castView(view, R.id.tv_all_call, "field 'tv_all_call'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.v_all_call = finder.findRequiredView(source, R.id.v_all_call, "field 'v_all_call'");
    // The back view is looked up only for its listener, so no field holds it and unbind does not
    // clear it.
    view = finder.findRequiredView(source, R.id.back, "method 'OnClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tv_unconnected_call = null;
    target.v_unconnected_call = null;
    target.tv_all_call = null;
    target.v_all_call = null;
  }
}
