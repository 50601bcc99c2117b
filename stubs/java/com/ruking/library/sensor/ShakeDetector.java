package com.ruking.library.sensor;

// Stands in for com.ruking.library.sensor.ShakeDetector (outside library, no registry serves it).
public class ShakeDetector {}
