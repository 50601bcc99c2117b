package com.ruking.library.code.camera;

// Stands in for com.ruking.library.code.camera.CameraManager (outside library). The camera is a
// device, so this is a plain stand-in: it opens no camera and shows no preview, and keeps the
// driver and torch state that the scanning screen sets.

import android.content.Context;
import android.view.SurfaceHolder;

public class CameraManager {

	private static CameraManager instance;
	private boolean open, torch;

	public static void init(Context context) {
		if (instance == null) instance = new CameraManager();
	}

	public static CameraManager getInstance() {
		return instance;
	}

	public void openDriver(SurfaceHolder holder) {
		open = true;
	}

	public void closeCamera() {
		open = false;
		torch = false;
	}

	public void turnOnFlashlight() { torch = open; }
	public void turnOffFlashlight() { torch = false; }
	public boolean isOpen() { return open; }
	public boolean isTorchOn() { return torch; }
}
