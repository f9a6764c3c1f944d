/*
 * On click, fills the rank header with the whole rankUsers list and hides the expand button that
 * triggered it.
 */
package com.belnorex.haile19.activity.fragment;

import android.view.View;

class RoomRankClickListener implements View.OnClickListener {
  final RoomRankFragment fragment;

  RoomRankClickListener(RoomRankFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    fragment.rankHeadAdapter.setData(fragment.rankUsers);
    fragment.expandButton.setVisibility(View.GONE);
  }
}
