package com.ruking.library.code.decoding;

// Stands in for com.ruking.library.code.decoding.CaptureActivityHandler (outside library). The
// camera is a device: there are no preview frames here, so this handler only passes on a decoded
// result (what 1048580, obj the result) to the screen's handleDecode, and on a request to scan
// again (what 1048585) redraws the viewfinder. Once quit it passes nothing on.

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.Vector;

public class CaptureActivityHandler extends Handler {

	public static final int DECODE_SUCCEEDED = 1048580, RESTART_PREVIEW = 1048585;

	private final CaptureCallback screen;
	private boolean quit;

	public CaptureActivityHandler(CaptureCallback screen, Vector formats, String characterSet) {
		super(Looper.getMainLooper());
		this.screen = screen;
		screen.drawViewfinder();
	}

	@Override
	public void handleMessage(Message msg) {
		if (quit) return;
		if (msg.what == DECODE_SUCCEEDED) {
			Bitmap barcode = msg.getData() == null ? null : (Bitmap) msg.getData().getParcelable("barcode_bitmap");
			screen.handleDecode((com.google.zxing.Result) msg.obj, barcode);
		} else if (msg.what == RESTART_PREVIEW) {
			screen.drawViewfinder();
		}
	}

	public void quitSynchronously() {
		quit = true;
		removeCallbacksAndMessages(null);
	}
}
