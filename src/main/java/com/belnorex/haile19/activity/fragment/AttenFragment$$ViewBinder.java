/*
 * Butter Knife binder that looks up the refresh layout, recycler view and empty-state text in the
 * source view and assigns them to the fragment's fields, then nulls them on unbind.
 */
package com.belnorex.haile19.activity.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.belnorex.haile19.R;

public class AttenFragment$$ViewBinder<T extends AttenFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field description when an id is absent, so all three
   * ids must exist in the inflated layout.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview_refresh, "field 'recyclerview_refresh'");
    target.recyclerview_refresh = finder.castView(view, R.id.recyclerview_refresh, "field 'recyclerview_refresh'");
    view = finder.findRequiredView(source, R.id.recyclerview_list, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview_list, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.text_list_none, "field 'text_list_none'");
    target.text_list_none = finder.castView(view, R.id.text_list_none, "field 'text_list_none'");
  }

  /**
   * Drops the view references so the fragment stops holding them once unbound.
   */
  @Override public void unbind(T target) {
    target.recyclerview_refresh = null;
    target.recyclerview = null;
    target.text_list_none = null;
  }
}
