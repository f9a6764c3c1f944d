/*
 * Binds DynamicFragment's refresh layout and list view into its fields; unbind sets both fields
 * back to null.
 */
package com.belnorex.haile19.activity.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.belnorex.haile19.R;

public class DynamicFragment$$ViewBinder<T extends DynamicFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview_refresh, "field 'recyclerview_refresh'");
    target.recyclerview_refresh = finder.castView(view, R.id.recyclerview_refresh, "field 'recyclerview_refresh'");
    // The layout id lv_dynamic is stored in the field lvDynamic.
    view = finder.findRequiredView(source, R.id.lv_dynamic, "field 'lvDynamic'");
    target.lvDynamic = finder.castView(view, R.id.lv_dynamic, "field 'lvDynamic'");
  }

  @Override public void unbind(T target) {
    target.recyclerview_refresh = null;
    target.lvDynamic = null;
  }
}
