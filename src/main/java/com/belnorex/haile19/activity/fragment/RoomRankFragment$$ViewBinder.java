/*
 * Binds the rank fragment's three views from the given source by resource id through the
 * ButterKnife finder, which fails with an error naming the field when a view is absent. Unbind
 * sets the same three fields back to null, so the fragment must not touch them afterwards without
 * a null check.
 */
package com.belnorex.haile19.activity.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.belnorex.haile19.R;

public class RoomRankFragment$$ViewBinder<T extends RoomRankFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_none_rank, "field 'tv_none_rank'");
    target.tv_none_rank = finder.castView(view, R.id.tv_none_rank, "field 'tv_none_rank'");
    view = finder.findRequiredView(source, R.id.recyclerview_refresh, "field 'recyclerview_refresh'");
    target.recyclerview_refresh = finder.castView(view, R.id.recyclerview_refresh, "field 'recyclerview_refresh'");
    view = finder.findRequiredView(source, R.id.list_rank, "field 'list_rank'");
    target.list_rank = finder.castView(view, R.id.list_rank, "field 'list_rank'");
  }

  @Override public void unbind(T target) {
    target.tv_none_rank = null;
    target.recyclerview_refresh = null;
    target.list_rank = null;
  }
}
