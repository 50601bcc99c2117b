package com.ruking.library.code.decoding;

// Stands in for com.ruking.library.code.decoding.InactivityTimer (outside library, no registry serves it).
public class InactivityTimer {}
