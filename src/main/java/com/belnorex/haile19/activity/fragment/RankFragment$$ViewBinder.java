/*
 * Binds RankFragment's refresh layout and rank list fields to required views of the inflated
 * layout and nulls them on unbind; binding throws if either id is missing.
 */
package com.belnorex.haile19.activity.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.belnorex.haile19.R;

public class RankFragment$$ViewBinder<T extends RankFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview_refresh, "field 'recyclerview_refresh'");
    target.recyclerview_refresh = finder.castView(view, R.id.recyclerview_refresh, "field 'recyclerview_refresh'");
    view = finder.findRequiredView(source, R.id.list_rank, "field 'list_rank'");
    target.list_rank = finder.castView(view, R.id.list_rank, "field 'list_rank'");
  }

  /**
   * Clearing both fields lets the fragment drop its references to the old view tree.
   */
  @Override public void unbind(T target) {
    target.recyclerview_refresh = null;
    target.list_rank = null;
  }
}
