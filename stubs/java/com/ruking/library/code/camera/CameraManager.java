package com.ruking.library.code.camera;

// Stands in for com.ruking.library.code.camera.CameraManager (outside library, no registry serves it).
public class CameraManager {}
