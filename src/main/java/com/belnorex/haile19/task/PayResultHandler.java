/*
 * Receives the payment result message for a PayTask and reports it to the user as a toast. A
 * message with what 1 carries the raw result string, which PayResult parses into a status. Status
 * "9000" shows success and broadcasts RECHARGE_SUCCESS, "8000" shows that the result is pending,
 * and any other status shows failure. Messages with any other what are ignored.
 */
package com.belnorex.haile19.task;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.belnorex.haile19.util.alipay.PayResult;

class PayResultHandler extends Handler {
    /**
     * Owning task; only its activity field is used here, for toasts and the broadcast.
     */
    final PayTask payTask;

    PayResultHandler(PayTask payTask) {
            // The no-argument Handler constructor binds to the Looper of the thread that creates
            // it, which is the thread building the PayTask.
            super();
            this.payTask = payTask;
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    // msg.obj must be a String; any other type throws ClassCastException here.
                    PayResult payResult = new PayResult((String) msg.obj);
                    // Its return value is not used; the status is read separately on the next
                    // line.
                    payResult.getResult();

                    String resultStatus = payResult.getResultStatus();

                    // resultStatus 为“9000”代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(payTask.activity, "支付成功", Toast.LENGTH_SHORT).show();
                        // Only the success branch sends a broadcast; the pending and failure
                        // branches only show a toast.
                        payTask.activity.sendBroadcast(new Intent("com.langu.aiai.RECHARGE_SUCCESS"));

                    } else {
                        // “8000”代表支付结果还在等待确认
                        if (TextUtils.equals(resultStatus, "8000")) {
                            Toast.makeText(payTask.activity, "支付结果确认中", Toast.LENGTH_SHORT).show();

                        } else {
                            // 其他值判断为支付失败
                            Toast.makeText(payTask.activity, "支付失败", Toast.LENGTH_SHORT).show();

                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }
