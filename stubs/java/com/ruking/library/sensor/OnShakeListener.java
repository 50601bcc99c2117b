package com.ruking.library.sensor;

// Stands in for com.ruking.library.sensor.OnShakeListener (outside library, no registry serves it).
public interface OnShakeListener {}
