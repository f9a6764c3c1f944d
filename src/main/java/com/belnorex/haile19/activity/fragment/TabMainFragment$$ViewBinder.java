/*
 * Copies the empty-list text, refresh layout and user list of a TabMainFragment from the source
 * into its fields, and nulls them on unbind. findRequiredView fails when an id is missing, so the
 * layout must contain all three. The string names the field in that failure.
 */
package com.belnorex.haile19.activity.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.belnorex.haile19.R;

public class TabMainFragment$$ViewBinder<T extends com.belnorex.haile19.activity.fragment.TabMainFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_list_none, "field 'text_list_none'");
    target.text_list_none = finder.castView(view, R.id.text_list_none, "field 'text_list_none'");
    view = finder.findRequiredView(source, R.id.recyclerview_refresh, "field 'recyclerview_refresh'");
    target.recyclerview_refresh = finder.castView(view, R.id.recyclerview_refresh, "field 'recyclerview_refresh'");
    view = finder.findRequiredView(source, R.id.recyclerview_list, "field 'recyclerview_list'");
    target.recyclerview_list = finder.castView(view, R.id.recyclerview_list, "field 'recyclerview_list'");
  }

  /**
   * After this the three fields stay null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.text_list_none = null;
    target.recyclerview_refresh = null;
    target.recyclerview_list = null;
  }
}
