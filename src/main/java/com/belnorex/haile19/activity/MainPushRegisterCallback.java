/*
 * Logs the outcome of push-service registration: success logs a fixed message, and failure logs
 * the error code and message. Neither path changes activity state.
 */
package com.belnorex.haile19.activity;

import com.tencent.android.tpush.XGIOperateCallback;

class MainPushRegisterCallback implements XGIOperateCallback {
  final MainActivity activity;

  MainPushRegisterCallback(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(Object data, int flag) {
    com.belnorex.haile19.util.LogUtil.d("信鸽注册成功");
  }

  @Override
  public void onFail(Object data, int errCode, String msg) {
      com.belnorex.haile19.util.LogUtil.d("信鸽注册失败---" + errCode + "---" + msg);
  }
}
