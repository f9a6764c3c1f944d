/*
 * Connects a MyPropActivity to its inflated views. bind looks up each required view by id in
 * source, casts it to the field's type and stores it on target, then gives the back view a
 * MyPropClickListener built from this binder and the target. unbind clears the three view fields
 * again.
 */
package com.belnorex.haile19.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.belnorex.haile19.R;

public class MyPropActivity$$ViewBinder<T extends com.belnorex.haile19.activity.MyPropActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  @SuppressWarnings("unchecked")
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_name, "field 'title_name'");
    target.title_name = finder.castView(view, R.id.title_name, "field 'title_name'");
    view = finder.findRequiredView(source, R.id.recyclerview_refresh, "field 'recyclerview_refresh'");
    target.recyclerview_refresh = finder.castView(view, R.id.recyclerview_refresh, "field 'recyclerview_refresh'");
    // The id recyclerview_list fills the field recyclerview; the quoted text only labels the error
    // raised when the id is absent.
    view = finder.findRequiredView(source, R.id.recyclerview_list, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview_list, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.back, "method 'Click'");
    ((View)view).setOnClickListener(new MyPropClickListener(this,target));
  }

  @Override
  public void unbind(T target) {
    target.title_name = null;
    target.recyclerview_refresh = null;
    target.recyclerview = null;
  }
}
