/*
 * apply() updates the in-memory preferences at once, writes the file later and reports no success
 * or failure.
 */
package com.example.examda.module.video.videolan.vlc.util;

import android.content.SharedPreferences;

public class PreferencesUtil {
	/** Writes the edits in the background. */
	public static void commit(SharedPreferences.Editor editor) {
		editor.apply();
	}
}
