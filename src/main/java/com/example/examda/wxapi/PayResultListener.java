/*
 * A callback that gets a payment result as a Message together with a separate status string.
 */
package com.example.examda.wxapi;

import android.os.Message;

/**
 * Gets an Alipay result: msg.what is the status (9000 paid), msg.obj the message to show.
 */
public interface PayResultListener {
	void onPayResult(Message msg, String resultStatus);
}
