package com.ruking.library.code.decode;

// Stands in for com.ruking.library.code.decode.ImageDecoder (outside library, no registry serves it).
public class ImageDecoder {}
