/*
 * Connects a BlackListActivity to its layout. bind looks up each required view by id, casts it
 * into the matching target field, and gives the more and back views debouncing click listeners
 * that both call target.Click. unbind then clears the four fields again.
 */
package com.belnorex.haile19.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.belnorex.haile19.R;

public class BlackListActivity$$ViewBinder<T extends BlackListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.title_name = finder.castView(finder.findRequiredView(source, R.id.title_name, "field 'title_name'"), R.id.title_name, "field 'title_name'");
    // This one lookup fills the more field and also receives the click listener, so the field and
    // the handler always refer to the same view.
    view = finder.findRequiredView(source, R.id.more, "field 'more' and method 'Click'");
    target.more = finder.castView(view, R.id.more, "field 'more'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.Click(p0);
      }
    });
    target.recyclerview_refresh = finder.castView(finder.findRequiredView(source, R.id.recyclerview_refresh, "field 'recyclerview_refresh'"), R.id.recyclerview_refresh, "field 'recyclerview_refresh'");
    target.recyclerview = finder.castView(finder.findRequiredView(source, R.id.recyclerview_list, "field 'recyclerview'"), R.id.recyclerview_list, "field 'recyclerview'");
    // The back view is looked up only to attach its listener, so no field holds it and unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.back, "method 'Click'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.Click(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.title_name = null;
    target.more = null;
    target.recyclerview_refresh = null;
    target.recyclerview = null;
  }
}
