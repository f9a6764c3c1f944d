/*
 * Manages one AVContext through its life: it creates and starts the context, then stops and
 * destroys it. A context counts as started as soon as it exists, even while the asynchronous start
 * is still running. AvStartCallback completes the start and on failure sets avContext back to
 * null, which lets start run again. setStartParams must run before start, since start hands the
 * StartParam to the SDK.
 */
package com.belnorex.haile19.audio;

import android.content.Context;

import com.tencent.av.sdk.AVCallback;
import com.tencent.av.sdk.AVContext;
import com.tencent.openqq.IMSdkInt;
import com.belnorex.haile19.util.LogUtil;

class AvSession {
	Context context;
	boolean starting = false;
	private boolean stopping = false;
	static boolean started = false;

	AVContext avContext = null;

	private String identifier = "";
	private String accountId = "";
	private AVContext.StartParam startParam = null;
	private String userSig = "";
	private AVCallback startCallback = new AvStartCallback(this);

	AvSession(Context context) {
		this.context = context;
	}

	/**
	 * Gives 0 after it begins a new start and 1 when a context already exists; the SDK's real
	 * result arrives later in AvStartCallback.
	 */
	int start() {

		int result = 0;

		if (!isStarted()) {
			startContext2(true, IMSdkInt.get().getTinyId(), 0);
		} else {
			LogUtil.d("AVSDK启动失败---startContext()");
			result = 1;
		}

		return result;

	}

	/**
	 * appIdAt3rd is the decimal text of appId, so an appId of 1400 gives "1400".
	 */
	public void setStartParams(int appId , String accountType ,String myId , String sig){
		startParam = new AVContext.StartParam();
		startParam.sdkAppId = appId;
		startParam.accountType = accountType;
		startParam.appIdAt3rd =  Integer.toString(appId);
		startParam.identifier = myId;
		this.userSig = sig;
		identifier = myId;
	}

	/**
	 * The context is stopped before it is destroyed, and avContext is set to null so that
	 * isStarted reports false afterwards.
	 */
	void stop() {
		if (isStarted()) {
			avContext.stop();
			stopping = true;
			destroyContext(true);
		}
	}

	boolean isStarted() {
		return avContext != null;
	}

	AVContext getAvContext() {
		return avContext;
	}

	/**
	 * With success true it creates and starts a fresh context; otherwise it reports usertype to
	 * the callback as the result code.
	 */
	private void startContext2(boolean success, long srcTinyId, int usertype) {
		if (success) {
			avContext = AVContext.createInstance(context,false);
			avContext.start(startParam, startCallback);
			starting = true;
		} else {
			startCallback.onComplete(usertype, "");
		}
	}

	private void destroyContext(boolean result) {
		avContext.destroy();
		avContext = null;
		stopping = false;
		started = false;
	}

}
