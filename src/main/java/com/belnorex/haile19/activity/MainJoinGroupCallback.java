/*
 * Receives the result of the group-join request made in MainBroadcastReceiver. A failure is only
 * logged with its description. A success is logged and announced by broadcasting JOINGROUP_SUCCESS
 * through the application context.
 */
package com.belnorex.haile19.activity;

import com.tencent.TIMCallBack;

class MainJoinGroupCallback implements TIMCallBack {
  final MainBroadcastReceiver receiver;

  MainJoinGroupCallback(MainBroadcastReceiver receiver) {
    this.receiver = receiver;
  }

  @Override
  public void onError(int code, String desc) {
    android.util.Log.d("IMGROUP", "disconnected" + desc);
  }

  @Override
  public void onSuccess() {
    android.util.Log.d("IMGROUP", "join group");
    receiver.activity.getApplicationContext().sendBroadcast(new android.content.Intent("com.langu.aiai.JOINGROUP_SUCCESS"));
  }
}
