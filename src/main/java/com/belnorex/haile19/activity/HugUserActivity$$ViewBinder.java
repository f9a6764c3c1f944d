/*
 * Attaches the hug-user screen's views: bind looks up the toolbar, title, background image, search
 * text field, refresh layout and list by id and stores each one on the target activity. The
 * recyclerview field comes from the recyclerview_list id and editText from the editText id. Only
 * the back view gets a click listener, built from this binder and the target. unbind clears all
 * six view fields; the back listener stays on its view.
 */
package com.belnorex.haile19.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.belnorex.haile19.R;

public class HugUserActivity$$ViewBinder<T extends HugUserActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.title_name, "field 'title_name'");
    target.title_name = finder.castView(view, R.id.title_name, "field 'title_name'");
    view = finder.findRequiredView(source, R.id.image_bg, "field 'image_bg'");
    target.image_bg = finder.castView(view, R.id.image_bg, "field 'image_bg'");
    view = finder.findRequiredView(source, R.id.editText, "field 'editText'");
    target.editText = finder.castView(view, R.id.editText, "field 'editText'");
    view = finder.findRequiredView(source, R.id.recyclerview_refresh, "field 'recyclerview_refresh'");
    target.recyclerview_refresh = finder.castView(view, R.id.recyclerview_refresh, "field 'recyclerview_refresh'");
    view = finder.findRequiredView(source, R.id.recyclerview_list, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview_list, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.back, "method 'Click'");
    view.setOnClickListener(new HugUserClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.title_name = null;
    target.image_bg = null;
    target.editText = null;
    target.recyclerview_refresh = null;
    target.recyclerview = null;
  }
}
