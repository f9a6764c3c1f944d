/*
 * Exits on click by calling BaseActivity.finishAll and AdvertUtil.dstoryInstance, then finishing
 * this MainActivity last.
 */
package com.belnorex.haile19.activity;

import android.view.View;

import com.belnorex.haile19.util.AdvertUtil;

class MainExitClickListener implements View.OnClickListener {
  final MainActivity activity;

  MainExitClickListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    BaseActivity.finishAll();
    AdvertUtil.dstoryInstance();
    activity.finish();
  }
}
