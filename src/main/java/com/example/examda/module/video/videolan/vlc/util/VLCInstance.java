/*
 * get() creates the engine under the class lock on the first call, so concurrent first calls share
 * one engine. Changes made to a_2's options later are not seen.
 */
package com.example.examda.module.video.videolan.vlc.util;

import com.example.examda.module.video.videolan.vlc.a_2;

import org.videolan.libvlc.LibVLC;

/** The one libVLC instance of the app, created on first use with the options of a_2. */
public class VLCInstance {
	private static LibVLC libVLC;

	public static synchronized LibVLC get() {
		if (libVLC == null)
			libVLC = new LibVLC(a_2.b());
		return libVLC;
	}
}
