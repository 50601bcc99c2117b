package com.ruking.library.code.decoding;

// Stands in for com.ruking.library.code.decoding.CaptureCallback (outside library, no registry serves it).
public interface CaptureCallback {}
