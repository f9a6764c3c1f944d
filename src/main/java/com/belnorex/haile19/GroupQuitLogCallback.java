/*
 * Receives the result of a group quit and only logs it, with the code and description on failure,
 * taking no further action in either case.
 */
package com.belnorex.haile19;

import com.tencent.TIMCallBack;
import com.belnorex.haile19.util.LogUtil;

class GroupQuitLogCallback implements TIMCallBack {
	
	final MCApplication application;
	
	GroupQuitLogCallback(MCApplication application){
		this.application = application;
	}

	@Override
	public void onError(int code, String desc) {
		LogUtil.d("quitGroup Fail--" + code + "---" + desc);
	}

	@Override
	public void onSuccess() {
		LogUtil.d("quitGroup Succ");
	}
	
}
