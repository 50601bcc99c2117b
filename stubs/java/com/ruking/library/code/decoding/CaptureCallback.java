package com.ruking.library.code.decoding;

// Stands in for com.ruking.library.code.decoding.CaptureCallback (outside library): the scanning
// screen, as CaptureActivityHandler talks to it.

import android.graphics.Bitmap;
import android.os.Handler;

import com.ruking.library.code.view.ViewfinderView;

public interface CaptureCallback {

	ViewfinderView getViewfinderView();

	Handler getHandler();

	void drawViewfinder();

	void handleDecode(com.google.zxing.Result result, Bitmap barcode);
}
