/*
 * Wires the views of a DynamicMessageActivity into its fields and attaches a
 * DynamicMessageClickListener to the back button. bind needs the activity's layout to be set
 * already, because each lookup is required and fails when its view is absent. unbind nulls the
 * three stored view fields.
 */
package com.belnorex.haile19.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.belnorex.haile19.R;

public class DynamicMessageActivity$$ViewBinder<T extends DynamicMessageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_name, "field 'title_name'");
    target.title_name = finder.castView(view, R.id.title_name, "field 'title_name'");
    view = finder.findRequiredView(source, R.id.recyclerview_refresh, "field 'recyclerview_refresh'");
    target.recyclerview_refresh = finder.castView(view, R.id.recyclerview_refresh, "field 'recyclerview_refresh'");
    view = finder.findRequiredView(source, R.id.recyclerview_list, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview_list, "field 'recyclerview'");
    // The back view is looked up only so it can get a listener. It is never stored in a field, so
    // unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.back, "method 'Click'");
    ((View)view).setOnClickListener(new DynamicMessageClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.title_name = null;
    target.recyclerview_refresh = null;
    target.recyclerview = null;
  }
}
