/*
 * Copies the title bar views and the conversation list of a TabMessageFragment from the source
 * into its fields, and nulls them on unbind. The ListView field recyclerview is found by
 * R.id.recyclerview_list. findRequiredView fails if any of the four ids is absent.
 */
package com.belnorex.haile19.activity.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.belnorex.haile19.R;

public class TabMessageFragment$$ViewBinder<T extends com.belnorex.haile19.activity.fragment.TabMessageFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.more, "field 'more'");
    target.more = finder.castView(view, R.id.more, "field 'more'");
    view = finder.findRequiredView(source, R.id.title_name, "field 'title_name'");
    target.title_name = finder.castView(view, R.id.title_name, "field 'title_name'");
    view = finder.findRequiredView(source, R.id.recyclerview_list, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview_list, "field 'recyclerview'");
  }

  /**
   * Afterwards the four fields stay null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.more = null;
    target.title_name = null;
    target.recyclerview = null;
  }
}
