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
		// The worker gets its own Looper; no loop runs on it, so this thread ends after the decode.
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
	}
}
