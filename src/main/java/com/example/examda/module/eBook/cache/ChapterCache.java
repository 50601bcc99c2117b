/*
 * Stores the server's JSON replies for chapter content and the catalog as files under the app's
 * files directory, one folder per book, and parses them back on read. The getters return a Message
 * whose what is 151585172 and whose obj holds the parsed result when a usable list exists.
 * Otherwise what is left at 0 and obj at null. A missing, unreadable or unparsable file gets the
 * same result as no cache.
 */
package com.example.examda.module.eBook.cache;

import android.content.Context;
import android.os.Message;

import com.example.examda.module.eBook.model.BookCategory;
import com.example.examda.module.eBook.model.Chapter;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 电子书章节内容和目录的本地缓存, 以服务器的应答保存, 读出时解析成章节或目录列表
 */
public class ChapterCache {

	/** 缓存的章节; 没有缓存时 what 不是 151585172 */
	public Message getContent(Context context, String catalogId, String bookId) {
		Message m = new Message();
		JSONObject data = read(file(context, bookId, "content_" + catalogId));
		JSONArray list = data == null ? null : data.optJSONArray("list");
		if (list != null && list.length() > 0) {
			m.what = 151585172;
			// Only the first list entry is used as the chapter.
			m.obj = Chapter.fromJson(list.optJSONObject(0));
		}
		return m;
	}

	public void saveContent(Context context, String catalogId, String bookId, JSONObject data) {
		write(file(context, bookId, "content_" + catalogId), data);
	}

	/** 缓存的目录; 没有缓存时 what 不是 151585172 */
	public Message getCatalog(Context context, String bookId) {
		Message m = new Message();
		JSONObject data = read(file(context, bookId, "catalog"));
		JSONArray list = data == null ? null : data.optJSONArray("list");
		if (list != null && list.length() > 0) {
			List<BookCategory> result = new ArrayList<BookCategory>();
			for (int i = 0; i < list.length(); i++)
				result.add(BookCategory.fromJson(list.optJSONObject(i)));
			m.what = 151585172;
			m.obj = result;
		}
		return m;
	}

	public void saveCatalog(Context context, String bookId, JSONObject data) {
		write(file(context, bookId, "catalog"), data);
	}

	private static File file(Context context, String bookId, String name) {
		// For example, book 7 and catalog 12 give ebook/7/content_12.json under getFilesDir().
		return new File(new File(context.getFilesDir(), "ebook/" + bookId), name + ".json");
	}

	private static JSONObject read(File f) {
		if (!f.exists())
			return null;
		try {
			FileInputStream in = new FileInputStream(f);
			// The whole file is read into one buffer sized from its length, so each file must fit
			// in an int-sized array.
			byte[] b = new byte[(int) f.length()];
			int n = 0;
			while (n < b.length)
				n += in.read(b, n, b.length - n);
			in.close();
			// The text is decoded as UTF-8, the same encoding write uses.
			return new JSONObject(new String(b, "UTF-8"));
		} catch (Exception e) {
			// Any read or parse error ends up here and is treated the same as a missing file.
			return null;
		}
	}

	private static void write(File f, JSONObject data) {
		try {
			// Creates the book's folder on first save; an exception while writing is caught and
			// not passed on.
			f.getParentFile().mkdirs();
			FileOutputStream out = new FileOutputStream(f);
			out.write(data.toString().getBytes("UTF-8"));
			out.close();
		} catch (Exception e) {
		}
	}
}
