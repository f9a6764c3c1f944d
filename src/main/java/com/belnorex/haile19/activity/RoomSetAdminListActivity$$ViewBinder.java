/*
 * Butter Knife view binder for RoomSetAdminListActivity. bind finds the title, the more button,
 * the refresh layout and the recycler view by id and casts each into the target's field. It sends
 * clicks on more and back to Click through debouncing listeners. unbind nulls those four fields.
 */
package com.belnorex.haile19.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.belnorex.haile19.R;

public class RoomSetAdminListActivity$$ViewBinder<T extends RoomSetAdminListActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_name, "field 'title_name'");
    target.title_name = finder.castView(view, R.id.title_name, "field 'title_name'");
    view = finder.findRequiredView(source, R.id.more, "field 'more' and method 'Click'");
    target.more = finder.castView(view, R.id.more, "field 'more'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recyclerview_refresh, "field 'recyclerview_refresh'");
    target.recyclerview_refresh = finder.castView(view, R.id.recyclerview_refresh, "field 'recyclerview_refresh'");
    // The view with id recyclerview_list goes into the field named recyclerview, and the
    // description string uses that field name.
    view = finder.findRequiredView(source, R.id.recyclerview_list, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview_list, "field 'recyclerview'");
    // back is looked up only to attach its listener and has no field.
    view = finder.findRequiredView(source, R.id.back, "method 'Click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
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
