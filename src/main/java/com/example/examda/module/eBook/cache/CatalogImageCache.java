/*
 * Keeps each chapter's image-list reply as raw text in private shared preferences, keyed by
 * catalog id, behind one shared instance.
 */
package com.example.examda.module.eBook.cache;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 电子书章节图片列表的本地缓存(服务器应答原文, 按目录id)
 */
public class CatalogImageCache {

	private static CatalogImageCache instance;
	private final SharedPreferences prefs;

	private CatalogImageCache(Context context) {
		// The application context is used so that the shared instance holds no activity.
		prefs = context.getApplicationContext().getSharedPreferences("ebook_images", Context.MODE_PRIVATE);
	}

	public static synchronized CatalogImageCache getInstance(Context context) {
		if (instance == null)
			instance = new CatalogImageCache(context);
		return instance;
	}

	public String getImages(String catalogId) {
		// Returns "" when this catalog id has never been saved.
		return prefs.getString(catalogId, "");
	}

	public void saveImages(String catalogId, String json) {
		prefs.edit().putString(catalogId, json).commit();
	}
}
