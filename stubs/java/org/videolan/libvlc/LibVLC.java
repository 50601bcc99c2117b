package org.videolan.libvlc;

import java.util.ArrayList;

/** Stand-in for libVLC's engine instance (org.videolan.libvlc.LibVLC): holds its options and the hardware-decoding error listener; decoding errors never happen here. */
public class LibVLC {
	public interface HardwareAccelerationError {
		void eventHardwareAccelerationError();
	}

	final ArrayList<String> options;
	HardwareAccelerationError hardwareAccelerationError;

	public LibVLC() {
		this(new ArrayList<String>());
	}

	public LibVLC(ArrayList<String> options) {
		// The options are kept but never applied, unlike libVLC's engine.
		this.options = options;
	}

	public void setOnHardwareAccelerationError(HardwareAccelerationError listener) {
		hardwareAccelerationError = listener;
	}

	public void release() {
	}
}
