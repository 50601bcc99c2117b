package com.ruking.library.sensor;

// Stands in for com.ruking.library.sensor.ShakeDetector (outside library): listens to the
// accelerometer between start() and stop() and tells the listener of a shake, a change in
// acceleration faster than SPEED (per second, in m/s^2 summed over the axes), at most once a second.

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class ShakeDetector implements SensorEventListener {

	private static final float SPEED = 300f;
	private final SensorManager sensors;
	private OnShakeListener listener;
	private long lastTime, lastShake;
	private float lastX, lastY, lastZ;

	public ShakeDetector(Context context) {
		sensors = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
	}

	public void setOnShakeListener(OnShakeListener listener) {
		this.listener = listener;
	}

	public void start() {
		Sensor sensor = sensors == null ? null : sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		if (sensor != null) sensors.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
	}

	public void stop() {
		if (sensors != null) sensors.unregisterListener(this);
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		long now = System.currentTimeMillis();
		float x = event.values[0], y = event.values[1], z = event.values[2];
		long dt = now - lastTime;
		if (lastTime != 0 && dt > 0) {
			float speed = (Math.abs(x - lastX) + Math.abs(y - lastY) + Math.abs(z - lastZ)) * 1000f / dt;
			if (speed > SPEED && now - lastShake > 1000 && listener != null) {
				lastShake = now;
				listener.onShake();
			}
		}
		lastTime = now;
		lastX = x;
		lastY = y;
		lastZ = z;
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
}
