/*
 * Receives the result of an IM logout through TIMCallBack: on success it logs the event and
 * releases the ChatManager AV session, and on error it does nothing.
 */
package com.belnorex.haile19.activity;

import com.tencent.TIMCallBack;
import com.belnorex.haile19.manager.ChatManager;
import com.belnorex.haile19.util.LogUtil;

class LogoutCallback
    implements TIMCallBack
{

    final BaseActivity activity;

    public void onError(int i, String s)
    {
    }

    public void onSuccess()
    {
        LogUtil.d("IMLogout succ !");
        // The AV session is released only after a successful logout.
        ChatManager.getInstance().releaseAvSession();
    }

    LogoutCallback(BaseActivity baseactivity)
    {
        activity = baseactivity;
    }
}
