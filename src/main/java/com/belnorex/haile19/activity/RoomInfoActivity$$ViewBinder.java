/*
 * Butter Knife view binder for RoomInfoActivity. bind looks up each required view by id in the
 * source, casts it to the type of the target's field and stores it there. It also sends clicks on
 * the more and back views to the target's Click method through debouncing listeners, so rapid
 * repeat taps are dropped. unbind clears the same fields so the activity stops holding the views.
 */
package com.belnorex.haile19.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.belnorex.haile19.R;

public class RoomInfoActivity$$ViewBinder<T extends RoomInfoActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.room_id, "field 'room_id'");
    target.room_id = finder.castView(view, R.id.room_id, "field 'room_id'");
    view = finder.findRequiredView(source, R.id.room_topic, "field 'room_topic'");
    target.room_topic = finder.castView(view, R.id.room_topic, "field 'room_topic'");
    view = finder.findRequiredView(source, R.id.title_name, "field 'title_name'");
    target.title_name = finder.castView(view, R.id.title_name, "field 'title_name'");
    view = finder.findRequiredView(source, R.id.room_explain, "field 'room_explain'");
    target.room_explain = finder.castView(view, R.id.room_explain, "field 'room_explain'");
    view = finder.findRequiredView(source, R.id.room_owner_face, "field 'room_owner_face'");
    target.room_owner_face = finder.castView(view, R.id.room_owner_face, "field 'room_owner_face'");
    view = finder.findRequiredView(source, R.id.room_host_name, "field 'room_host_name'");
    target.room_host_name = finder.castView(view, R.id.room_host_name, "field 'room_host_name'");
    // A single lookup serves both the field and the click listener, and the description string
    // names both uses for the error raised when the view is missing.
    view = finder.findRequiredView(source, R.id.more, "field 'more' and method 'Click'");
    target.more = finder.castView(view, R.id.more, "field 'more'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.Click(p0);
      }
    });
    // back is looked up only to attach a listener and has no field, so unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.back, "method 'Click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.Click(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.room_id = null;
    target.room_topic = null;
    target.title_name = null;
    target.room_explain = null;
    target.room_owner_face = null;
    target.room_host_name = null;
    target.more = null;
  }
}
