package com.ruking.library.code.decoding;

// Stands in for com.ruking.library.code.decoding.InactivityTimer (outside library): finishes the
// scanning screen after five minutes without a scan; onActivity() starts the five minutes again.

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class InactivityTimer {

	private static final long DELAY_MS = 5 * 60 * 1000L;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable finish;

	public InactivityTimer(final Activity activity) {
		finish = new Runnable() {
			public void run() {
				activity.finish();
			}
		};
		onActivity();
	}

	public void onActivity() {
		handler.removeCallbacks(finish);
		handler.postDelayed(finish, DELAY_MS);
	}

	public void shutdown() {
		handler.removeCallbacks(finish);
	}
}
