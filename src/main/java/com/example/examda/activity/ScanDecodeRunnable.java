package com.example.examda.activity;

import android.content.Intent;
import android.os.Looper;
import android.os.Message;

import com.example.examda.R;
import com.ruking.library.code.decode.ImageDecoder;

/** 二维码或条形码解码线程 */
class ScanDecodeRunnable implements Runnable {
	final ScanResultHandler owner;
	private final String scanText;

	ScanDecodeRunnable(ScanResultHandler owner, String scanText) {
		this.owner = owner;
		this.scanText = scanText;
	}

	@Override
	public void run() {
		// The worker needs its own Looper for the prepare/loop pair; the looper is quit before loop(),
		// so loop() returns and this thread ends.
		Looper.prepare();
		com.google.zxing.Result process = ImageDecoder.decode(scanText);
		// A null decode result opens the results screen with the "unrecognizable" text and type 1.
		if (process == null) {
			Intent intent = new Intent(owner.activity.activity, E06_ScanResultsActivity.class);
			intent.putExtra("data", owner.activity.getString(R.string.unrecognizable));
			intent.putExtra("type", 1);
			owner.activity.startActivity(intent);
		}
		else {
			// A successful decode is handed to the activity's handler with what 1048580.
			Message.obtain(owner.activity.handler, 1048580, process).sendToTarget();
		}
		Looper.myLooper().quit();
		Looper.loop();
	}
}
