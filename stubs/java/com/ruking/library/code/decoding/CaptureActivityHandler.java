package com.ruking.library.code.decoding;

// Stands in for com.ruking.library.code.decoding.CaptureActivityHandler (outside library, no registry serves it).
public class CaptureActivityHandler extends android.os.Handler {}
