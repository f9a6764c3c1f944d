/*
 * Starts IntegralRecordActivity from the given WebViewActivity on click, keeping the web activity
 * open below it in the task.
 */
package com.belnorex.haile19.activity;

import android.content.Intent;
import android.view.View;

class IntegralRecordOpener implements View.OnClickListener {
  final WebViewActivity activity;

  IntegralRecordOpener(WebViewActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    Intent intent=new Intent(activity,IntegralRecordActivity.class);
    activity.startActivity(intent);

  }
}
