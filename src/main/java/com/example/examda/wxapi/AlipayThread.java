/*
 * Runs the blocking Alipay pay call off the UI thread, then posts the raw result string to the
 * handler that PayHandler.handleMessage reads.
 */
package com.example.examda.wxapi;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.alipay.sdk.app.PayTask;

class AlipayThread extends Thread {

    final ShareManager outer;
    private final Context context;
    private final String payInfo;
    private final Handler handler;

    AlipayThread(ShareManager outer, Context context, String payInfo, Handler handler) {
        this.outer = outer;
        this.context = context;
        this.payInfo = payInfo;
        this.handler = handler;
    }

    @Override
    public void run() {
        // The context must be an Activity; any other Context makes this cast throw on the worker
        // thread, and no message is then sent.
        PayTask alipay = new PayTask((Activity) context);
        String result = alipay.pay(payInfo);
        Message msg = new Message();
        // This what code must match the case in PayHandler.handleMessage, or the result is ignored
        // there.
        msg.what = 151585172;
        msg.obj = result;
        handler.sendMessage(msg);
    }
}
