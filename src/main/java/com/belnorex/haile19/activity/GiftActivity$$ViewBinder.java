/*
 * Attaches the gift screen's views: bind looks up the title, the account text, the refresh layout
 * and the list by id and stores them on the target activity, with the recyclerview field coming
 * from the recyclerview_list id. The back view and the recharge button each get a separate click
 * listener built from this binder and the target. unbind clears the four view fields and leaves
 * the click listeners in place.
 */
package com.belnorex.haile19.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.belnorex.haile19.R;

public class GiftActivity$$ViewBinder<T extends GiftActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_name, "field 'title_name'");
    target.title_name = finder.castView(view, R.id.title_name, "field 'title_name'");
    view = finder.findRequiredView(source, R.id.tv_account, "field 'tv_account'");
    target.tv_account = finder.castView(view, R.id.tv_account, "field 'tv_account'");
    view = finder.findRequiredView(source, R.id.recyclerview_refresh, "field 'recyclerview_refresh'");
    target.recyclerview_refresh = finder.castView(view, R.id.recyclerview_refresh, "field 'recyclerview_refresh'");
    view = finder.findRequiredView(source, R.id.recyclerview_list, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview_list, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.back, "method 'Click'");
    view.setOnClickListener(new GiftClickListener(this, target));
    view = finder.findRequiredView(source, R.id.btn_recharge, "method 'Click'");
    view.setOnClickListener(new GiftSecondClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    target.title_name = null;
    target.tv_account = null;
    target.recyclerview_refresh = null;
    target.recyclerview = null;
  }
}
