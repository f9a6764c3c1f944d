/*
 * Binds the grid RecyclerView in RoomPropView's inflated layout to its recyclerView_grid field
 * through ButterKnife, and clears that field again on unbind.
 */
package com.belnorex.haile19.dialog.room;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.belnorex.haile19.R;

public class RoomPropView$$ViewBinder<T extends com.belnorex.haile19.dialog.room.RoomPropView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A layout without this id makes the bind fail at once rather than leave the field null.
    view = finder.findRequiredView(source, R.id.recyclerView_grid, "field 'recyclerView_grid'");
    target.recyclerView_grid = finder.castView(view, R.id.recyclerView_grid, "field 'recyclerView_grid'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerView_grid = null;
  }
}
