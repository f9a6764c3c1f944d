/*
 * Starts an Alipay payment for a signed order and reports the outcome through the Handler given at
 * construction. Each start spawns its own thread named "alipay". The handler must recognise
 * SDK_PAY_FLAG and parse the raw result string itself.
 */
package com.belnorex.haile19.util.alipay;

import android.os.Handler;
import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.belnorex.haile19.activity.BaseActivity;

/**
 * Pays an order with the Alipay client. The client blocks until the user is done, so it runs on a
 * thread of its own; its raw result string reaches the handler as message {@link #SDK_PAY_FLAG}.
 */
public class AlipayUtil {
    public static final int SDK_PAY_FLAG = 1;

    private final BaseActivity activity;
    private final Handler handler;

    public AlipayUtil(BaseActivity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    /**
     * @param orderInfo the signed order string from the server
     */
    public void start(final String orderInfo) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Blocks this thread until the Alipay screen returns; the raw result string is
                // passed on unparsed.
                String result = new PayTask(activity).pay(orderInfo, true);
                // obtain takes a pooled Message with handler as its target, SDK_PAY_FLAG as what
                // and the result as obj, so it runs on the handler's Looper.
                Message msg = Message.obtain(handler, SDK_PAY_FLAG, result);
                handler.sendMessage(msg);
            }
        }, "alipay").start();
    }
}
