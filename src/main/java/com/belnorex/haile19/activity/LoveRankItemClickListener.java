/*
 * Opens PersonInfoActivity for the user inside the GuardModel captured at construction, so each
 * item view needs its own instance bound to its own model.
 */
package com.belnorex.haile19.activity;

import android.view.View;

import com.belnorex.haile19.model.GuardModel;

class LoveRankItemClickListener implements View.OnClickListener {
  final LoveRankActivity activity;

  final GuardModel model;

  LoveRankItemClickListener(LoveRankActivity activity, GuardModel model) {
    this.activity = activity;
    this.model = model;
  }

  @Override
  public void onClick(View v) {
    PersonInfoActivity.start(activity, model.getUserModel().getUserId());
  }
}
