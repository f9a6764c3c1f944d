/*
 * Attaches the friend list screen's views to the activity: bind looks up the title, empty-state
 * layout, refresh layout and list by id and stores them on the target, with the recyclerview field
 * taken from the recyclerview_list id. The back view and the make-new-friend button each get their
 * own click listener built from this binder and the target. unbind clears the four view fields;
 * the listeners stay set on their views.
 */
package com.belnorex.haile19.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.belnorex.haile19.R;

public class FriendActivity$$ViewBinder<T extends FriendActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_name, "field 'title_name'");
    target.title_name = finder.castView(view, R.id.title_name, "field 'title_name'");
    view = finder.findRequiredView(source, R.id.layout_none_friend, "field 'layout_none_friend'");
    target.layout_none_friend = finder.castView(view, R.id.layout_none_friend, "field 'layout_none_friend'");
    view = finder.findRequiredView(source, R.id.recyclerview_refresh, "field 'recyclerview_refresh'");
    target.recyclerview_refresh = finder.castView(view, R.id.recyclerview_refresh, "field 'recyclerview_refresh'");
    view = finder.findRequiredView(source, R.id.recyclerview_list, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview_list, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.back, "method 'Click'");
    view.setOnClickListener(new FriendClickListener(this, target));
    view = finder.findRequiredView(source, R.id.btn_make_new_friend, "method 'Click'");
    view.setOnClickListener(new FriendSecondClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    target.title_name = null;
    target.layout_none_friend = null;
    target.recyclerview_refresh = null;
    target.recyclerview = null;
  }
}
