/*
 * Handles the asynchronous result of AVContext.start for its owning AvSession. It clears the
 * starting flag for every result. A zero result marks the session started and sends a success
 * broadcast. Any other result shows a toast, drops the owner's context so a new start can be
 * tried, and sends a failure broadcast.
 */
package com.belnorex.haile19.audio;

import android.content.Intent;
import android.widget.Toast;

import com.tencent.av.sdk.AVCallback;
import com.belnorex.haile19.util.LogUtil;

class AvStartCallback implements AVCallback {
	final AvSession owner;

	AvStartCallback(AvSession session) {
		this.owner = session;
	}

	@Override
	public void onComplete(int result, String s) {
		owner.starting = false;
		if (result == 0) {
			LogUtil.d("AVSDK启动成功---onComplete(int result, String s) ");
			owner.started = true;
			owner.context.sendBroadcast(new Intent("com.langu.aiai.LOGIN_SUCCES"));
		}
		if (result != 0) {
			LogUtil.d("AVSDK启动失败---" + result + "---" + s);
			Toast.makeText(owner.context, "SDKLogin fail : " + result + "---" + s, Toast.LENGTH_SHORT).show();
			// Setting avContext to null makes isStarted false, so a later AvSession.start creates
			// a new context instead of returning 1.
			owner.avContext = null;
			owner.context.sendBroadcast(new Intent("com.langu.aiai.LOGIN_FAIL"));
		}
	}
}
