package org.videolan.libvlc.util;

import android.os.Build;

/** Stand-in for libVLC's hardware decoder facts (org.videolan.libvlc.util.HWDecoderUtil): subtitles get a surface of their own from Android 2.3 on. */
public class HWDecoderUtil {
	public static final boolean HAS_SUBTITLES_SURFACE = Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD;
}
