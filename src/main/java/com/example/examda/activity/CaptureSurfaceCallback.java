/*
 * Starts the camera when the preview surface is created. The shared hasSurface flag blocks a
 * second initCamera until surfaceDestroyed clears it. Size changes are ignored.
 */
package com.example.examda.activity;

import android.view.SurfaceHolder;

/* SurfaceHolder回调监听器 */
class CaptureSurfaceCallback implements SurfaceHolder.Callback {
	final E05_CaptureActivity activity;

	CaptureSurfaceCallback(E05_CaptureActivity activity) {
		this.activity = activity;
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		if (!activity.hasSurface) {
			activity.hasSurface = true;
			activity.initCamera(holder);
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		activity.hasSurface = false;
	}
}
