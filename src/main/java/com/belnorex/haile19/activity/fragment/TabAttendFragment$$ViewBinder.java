/*
 * Binds five views of the attend fragment from the given source by resource id through the
 * ButterKnife finder, failing with an error that names the field if any view is absent, and wires
 * the one-key-attend button to a click listener. Unbind clears the five view fields so the
 * fragment drops its view references; the button itself is never stored on the fragment.
 */
package com.belnorex.haile19.activity.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.belnorex.haile19.R;
import com.belnorex.haile19.view.StationaryGridview;

public class TabAttendFragment$$ViewBinder<T extends TabAttendFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.scrollview_nodata, "field 'noteDataView'");
    target.noteDataView = finder.castView(view, R.id.scrollview_nodata, "field 'noteDataView'");
    view = finder.findRequiredView(source, R.id.gv_attend, "field 'addtendGv'");
    target.addtendGv = finder.castView(view, R.id.gv_attend, "field 'addtendGv'");
    view = finder.findRequiredView(source, R.id.tv_nodata_desc, "field 'descTv'");
    target.descTv = finder.castView(view, R.id.tv_nodata_desc, "field 'descTv'");
    view = finder.findRequiredView(source, R.id.recyclerview_refresh, "field 'recyclerview_refresh'");
    target.recyclerview_refresh = finder.castView(view, R.id.recyclerview_refresh, "field 'recyclerview_refresh'");
    view = finder.findRequiredView(source, R.id.recyclerview_list, "field 'recyclerview_list'");
    target.recyclerview_list = finder.castView(view, R.id.recyclerview_list, "field 'recyclerview_list'");
    // Looked up only to attach its listener, which is built from this binder and the target;
    // nothing keeps the view, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tv_onekey_attend, "method 'Click'");
    view.setOnClickListener(new AttendClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.noteDataView = null;
    target.addtendGv = null;
    target.descTv = null;
    target.recyclerview_refresh = null;
    target.recyclerview_list = null;
  }
}
