/*
 * Binds MusicSearchActivity's text field, pull-to-refresh layout and list by id, casting each to
 * its field's type, and sends taps on the back view to target.Click. unbind nulls those three
 * fields and leaves the back listener in place. A missing or wrongly typed id fails during bind
 * rather than later.
 */
package com.belnorex.haile19.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belnorex.haile19.R;

public class MusicSearchActivity$$ViewBinder<T extends MusicSearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.editText, "field 'editText'");
    target.editText = finder.castView(view, R.id.editText, "field 'editText'");
    view = finder.findRequiredView(source, R.id.recyclerview_refresh, "field 'recyclerview_refresh'");
    target.recyclerview_refresh = finder.castView(view, R.id.recyclerview_refresh, "field 'recyclerview_refresh'");
    view = finder.findRequiredView(source, R.id.recyclerview_list, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview_list, "field 'recyclerview'");
    // The back view has only a debounced click binding, so no field is assigned or cleared for it.
    view = finder.findRequiredView(source, R.id.back, "method 'Click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.Click(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.editText = null;
    target.recyclerview_refresh = null;
    target.recyclerview = null;
  }
}
