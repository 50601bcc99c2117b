/*
 * Keeps the e-book state in one private preferences file behind a shared instance. Keys carry a
 * prefix plus the book or user id, so books and users never share an entry. Bookmarks are stored
 * as a JSON array text per book, and every change reads the array, edits it and writes the whole
 * array back with commit. The public bookmark methods trade in DownloadItem, whose fields are
 * reused for bookmark data. Missing keys give defaults: progress 0, empty strings, the guide
 * shown, and no bookmarks.
 */
package com.example.examda.module.eBook.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.examda.module.eBook.model.DownloadItem;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 电子书本地缓存: 阅读进度, 上次阅读的目录, 书签, 我的电子书列表, 阅读引导
 */
public class BookCacheManager {

	private static BookCacheManager instance;
	private final SharedPreferences prefs;

	private BookCacheManager(Context context) {
		// The application context is used so that the shared instance holds no activity.
		prefs = context.getApplicationContext().getSharedPreferences("ebook_cache", Context.MODE_PRIVATE);
	}

	public static synchronized BookCacheManager getInstance(Context context) {
		if (instance == null)
			instance = new BookCacheManager(context);
		return instance;
	}

	/** 阅读进度, 百分比 */
	public int getProgress(String eBookId) {
		return prefs.getInt("progress_" + eBookId, 0);
	}

	/** 第catalogIndex章(从1起)共catalogCount章 */
	public void saveProgress(String eBookId, int catalogCount, int catalogIndex) {
		// A count of 0 would divide by zero, so nothing is saved. Otherwise integer division
		// rounds down, so chapter 3 of 8 stores 37.
		if (catalogCount > 0)
			prefs.edit().putInt("progress_" + eBookId, catalogIndex * 100 / catalogCount).commit();
	}

	public String getMyBooks(String userId) {
		return prefs.getString("myBooks_" + userId, "");
	}

	public void saveMyBooks(String userId, String json) {
		prefs.edit().putString("myBooks_" + userId, json).commit();
	}

	public String getLastCatalogId(String userId, String eBookId) {
		return prefs.getString("lastCatalog_" + userId + "_" + eBookId, "");
	}

	public void saveLastCatalogId(String userId, String eBookId, String catalogId) {
		prefs.edit().putString("lastCatalog_" + userId + "_" + eBookId, catalogId).commit();
	}

	/** 阅读引导只显示到用户第一次点过为止 */
	public boolean shouldShowGuide() {
		// Defaults to true until setShowGuide(false) is stored.
		return prefs.getBoolean("showGuide", true);
	}

	public void setShowGuide(boolean show) {
		prefs.edit().putBoolean("showGuide", show).commit();
	}

	/**
	 * 书签: label 为目录id, imageUrl 为电子书id, localPath 为章节标题, downloaded 为选中状态
	 */
	public List<DownloadItem> getMarks(String eBookId) {
		List<DownloadItem> items = new ArrayList<DownloadItem>();
		JSONArray marks = readMarks(eBookId);
		for (int i = 0; i < marks.length(); i++) {
			JSONObject o = marks.optJSONObject(i);
			DownloadItem item = new DownloadItem();
			item.setLabel(o.optString("catalogId"));
			item.setImageUrl(eBookId);
			item.setLocalPath(o.optString("title"));
			items.add(item);
		}
		return items;
	}

	/** 保存书签列表, 选中(待删除)的书签不再保留 */
	public void saveMarks(String eBookId, List<DownloadItem> items) {
		JSONArray marks = new JSONArray();
		// Items marked downloaded are left out, so saving with the selected items removes them.
		for (DownloadItem item : items) {
			if (!item.isDownloaded())
				marks.put(mark(item.getLabel(), item.getLocalPath()));
		}
		prefs.edit().putString("marks_" + eBookId, marks.toString()).commit();
	}

	public boolean isFavorite(String catalogId, String eBookId) {
		return indexOf(readMarks(eBookId), catalogId) >= 0;
	}

	public boolean addFavorite(String catalogId, String eBookId, String title) {
		JSONArray marks = readMarks(eBookId);
		// A chapter is bookmarked at most once, so a repeated add returns false and leaves the
		// array as it is.
		if (indexOf(marks, catalogId) >= 0)
			return false;
		marks.put(mark(catalogId, title));
		// The return value is commit's result, so false also means the write did not succeed.
		return prefs.edit().putString("marks_" + eBookId, marks.toString()).commit();
	}

	public boolean removeFavorite(String catalogId, String eBookId) {
		JSONArray marks = readMarks(eBookId);
		int index = indexOf(marks, catalogId);
		// Removing a chapter with no bookmark returns false and writes nothing.
		if (index < 0)
			return false;
		marks.remove(index);
		return prefs.edit().putString("marks_" + eBookId, marks.toString()).commit();
	}

	private JSONArray readMarks(String eBookId) {
		try {
			// The default "[]" gives an empty array for a book with no bookmarks.
			return new JSONArray(prefs.getString("marks_" + eBookId, "[]"));
		} catch (Exception e) {
			// A stored text that cannot be parsed is read as no bookmarks.
			return new JSONArray();
		}
	}

	private static int indexOf(JSONArray marks, String catalogId) {
		for (int i = 0; i < marks.length(); i++) {
			// A linear search that returns the first entry whose catalogId matches, or -1 when
			// none does.
			if (marks.optJSONObject(i).optString("catalogId").equals(catalogId))
				return i;
		}
		return -1;
	}

	private static JSONObject mark(String catalogId, String title) {
		JSONObject o = new JSONObject();
		// put declares a checked exception, so it is caught, and the object is returned in
		// whatever state it reached.
		try {
			o.put("catalogId", catalogId);
			o.put("title", title);
		} catch (Exception e) {
		}
		return o;
	}
}
