/*
 * Every message it dispatches, whatever its what code, starts a new thread running
 * ScanDecodeRunnable on the stored scan text before normal handling.
 */
package com.example.examda.activity;

import android.os.Handler;
import android.os.Message;

/** 扫描结果解码线程开启 */
class ScanResultHandler extends Handler {
	final E05_CaptureActivity activity;
	private final String scanText;

	ScanResultHandler(E05_CaptureActivity activity, String scanText) {
		this.activity = activity;
		this.scanText = scanText;
	}

	@Override
	public void dispatchMessage(Message msg) {
		new Thread(new ScanDecodeRunnable(this, scanText)).start();
		super.dispatchMessage(msg);
	}
}
