/*
 * Compresses to PNG in memory, where the quality 100 is ignored because PNG is lossless. The
 * bitmap is recycled only after compressing, once its pixels are no longer needed.
 */
package com.example.examda.util;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class BitmapEncoder {

	/** PNG bytes of the bitmap (as WeChat takes a thumbnail); recycles it when asked. */
	public byte[] toPngBytes(Bitmap bitmap, boolean recycle) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		if (recycle)
			bitmap.recycle();
		return out.toByteArray();
	}
}
