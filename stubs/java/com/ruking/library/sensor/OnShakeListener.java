package com.ruking.library.sensor;

// Stands in for com.ruking.library.sensor.OnShakeListener (outside library): told when
// ShakeDetector senses a shake.
public interface OnShakeListener {

	void onShake();
}
