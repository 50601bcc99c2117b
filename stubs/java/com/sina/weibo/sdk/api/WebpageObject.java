package com.sina.weibo.sdk.api;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/** Stand-in for the Weibo SDK's shared web page (WebpageObject): c id, d title, e description, f thumbnail, a_3 page address, g default text. */
public class WebpageObject {
	public String c, d, e, a_3, g;
	public byte[] f;

	/** Sets the thumbnail (as JPEG bytes). */
	public void a(Bitmap thumb) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		thumb.compress(Bitmap.CompressFormat.JPEG, 85, out);
		f = out.toByteArray();
	}
}
