/*
 * The constructor alone does the work. It sets FLAG_FULLSCREEN with a mask of that flag only, so
 * other window flags stay as they were.
 */
package com.example.examda.util;

import android.app.Activity;
import android.view.WindowManager;

/**
 * Shows the activity full screen (welcome and guide pages).
 */
public class WindowHelper {

	public WindowHelper(Activity activity) {
		activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}
}
