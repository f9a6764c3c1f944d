/*
 * Handles the IM login result started by ChatManager.loginIm. A failure is logged, shown as a
 * toast with code and description, and broadcast as LOGIN_FAIL. A success starts the AV session
 * with the same user id and signature.
 */
package com.belnorex.haile19.manager;

import android.content.Intent;
import android.widget.Toast;

import com.tencent.TIMCallBack;
import com.belnorex.haile19.MCApplication;
import com.belnorex.haile19.util.LogUtil;

class LoginCallback implements TIMCallBack {
    final ChatManager manager;
    final String      userId;
    final String      userSig;

    LoginCallback(ChatManager manager, String userId, String userSig) {
        this.manager = manager;
        this.userId = userId;
        this.userSig = userSig;
    }

    @Override
    public void onError(int code, String desc) {
        LogUtil.d("登录失败：" + code + " msg " + desc);
        Toast.makeText(MCApplication.getInstance(), "登录失败：" + code + " msg " + desc, Toast.LENGTH_SHORT).show();
        MCApplication.getInstance().sendBroadcast(new Intent("com.langu.aiai.LOGIN_FAIL"));
    }

    @Override
    public void onSuccess() {
        LogUtil.d("IM登录成功,开始启动AVSDK");
        // Only makes sure the IMManager singleton exists; the returned instance is not used.
        IMManager.getInstance();
        manager.initAvContext(userId, userSig);
    }
}
