/*
 * Receives the Alipay result on the thread whose Looper this handler was created on, normally the
 * one that called payWithAlipay, parses it into a PayResult and passes the message form and status
 * string to the caller's listener.
 */
package com.example.examda.wxapi;

import android.os.Handler;
import android.os.Message;

import com.example.examda.util.pay.PayResult;

class PayHandler extends Handler {

    final ShareManager outer;
    private final PayResultListener callback;

    PayHandler(ShareManager outer, PayResultListener callback) {
        this.outer = outer;
        this.callback = callback;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // Alipay result posted by AlipayThread
            case 151585172: {
                // msg.obj is the string returned by PayTask.pay in AlipayThread.
                PayResult payResult = new PayResult((String) msg.obj);
                String resultInfo = payResult.getResultStatus();
                Message msg2 = payResult.toMessage();

                callback.onPayResult(msg2, resultInfo);
                
                break;
            }
            // Other codes are dropped, so the listener is called only for AlipayThread results.
            default:
                break;
        }
    }
}
