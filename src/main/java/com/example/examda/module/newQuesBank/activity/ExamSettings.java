/*
 * Wraps the private "exam_settings" preferences, with one key for each typed getter and setter
 * pair. The preferences are fetched again from the given Context on every call, so the object
 * holds no state, and every setter writes synchronously through commit.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The exam screen's saved settings: the reading theme, automatic advance after an answer and the
 * "title_option_analysis" text-size codes.
 */
class ExamSettings {
	private static final String NAME = "exam_settings";

	private SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
	}

	void setInt(Context context, int themeMode) {
		prefs(context).edit().putInt("themeMode", themeMode).commit();
	}

	int getInt(Context context) {
		// With nothing saved yet the theme is 0, which NQ09 turns into NightMode.
		return prefs(context).getInt("themeMode", 0);
	}

	void setBoolean(Context context, boolean autoAdvance) {
		prefs(context).edit().putBoolean("autoAdvance", autoAdvance).commit();
	}

	boolean getBoolean(Context context) {
		// Automatic advance stays off until it has been saved once.
		return prefs(context).getBoolean("autoAdvance", false);
	}

	void setString(Context context, String sizes) {
		prefs(context).edit().putString("textSizes", sizes).commit();
	}

	String getString(Context context) {
		// This returns null until a size string has been saved, so callers must handle null.
		return prefs(context).getString("textSizes", null);
	}
}
