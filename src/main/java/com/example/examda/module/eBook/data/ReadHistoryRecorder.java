/*
 * Saves, for each e-book id, the time in milliseconds when reading of it last started, in the
 * private "ebook_history" preferences. Each record call overwrites the earlier value synchronously
 * through commit.
 */
package com.example.examda.module.eBook.data;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 电子书阅读记录: 每本书最近一次开始阅读的时间
 */
public class ReadHistoryRecorder {

	private final SharedPreferences prefs;

	public ReadHistoryRecorder(Context context) {
		prefs = context.getSharedPreferences("ebook_history", Context.MODE_PRIVATE);
	}

	public void record(String eBookId) {
		prefs.edit().putLong(eBookId, System.currentTimeMillis()).commit();
	}
}
