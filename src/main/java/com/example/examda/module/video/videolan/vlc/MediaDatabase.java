/*
 * Keeps one SQLite table keyed by the media URI string, with a length and a resume time that both
 * default to 0. getInstance hands out one instance per application context. The player writes rows
 * through addMedia and updateMedia, and readers use mediaItemExists and getMedia. Every call opens
 * its database through the helper, so the file and table are made on first use.
 */
package com.example.examda.module.video.videolan.vlc;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

/** The media the player has played, with their length and the time to resume at (table media). */
public class MediaDatabase {
	private static MediaDatabase instance;
	private final Context context;
	private final SQLiteOpenHelper helper;

	private MediaDatabase(Context context) {
		this.context = context;
		helper = new SQLiteOpenHelper(context, "vlc_media.db", null, 1) {
			@Override
			public void onCreate(SQLiteDatabase db) {
				db.execSQL("CREATE TABLE media (uri TEXT PRIMARY KEY, time INTEGER DEFAULT 0, length INTEGER DEFAULT 0)");
			}

			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			}
		};
	}

	/** The database of the running application. */
	public static synchronized MediaDatabase getInstance() {
		Context context = com.example.examda.module.video.videolan.vlc.a.a.a.b();
		// A missing instance or a different application context gets a new helper on the same file
		// name.
		if (instance == null || instance.context != context)
			instance = new MediaDatabase(context);
		return instance;
	}

	/** Records a media and its length; a known one keeps its saved time. */
	void addMedia(MediaWrapper media) {
		ContentValues values = new ContentValues();
		values.put("uri", media.getUri().toString());
		values.put("length", media.getLength());
		SQLiteDatabase db = helper.getWritableDatabase();
		// Update first and insert only when no row matched. The values carry no time, so an
		// existing row's time is untouched and a new row starts at 0.
		if (db.update("media", values, "uri=?", new String[] { media.getUri().toString() }) == 0)
			db.insert("media", null, values);
	}

	public boolean mediaItemExists(Uri uri) {
		Cursor c = helper.getReadableDatabase().query("media", new String[] { "uri" }, "uri=?", new String[] { uri.toString() }, null, null, null);
		try {
			return c.moveToFirst();
		} finally {
			c.close();
		}
	}

	public void updateMedia(Uri uri, MediaColumn column, long value) {
		ContentValues values = new ContentValues();
		values.put(column.column, value);
		// A URI without a row changes nothing, because update never inserts, so addMedia must have
		// run first for the value to be kept.
		helper.getWritableDatabase().update("media", values, "uri=?", new String[] { uri.toString() });
	}

	/** The stored media, null when it was never played. */
	public MediaWrapper getMedia(Uri uri) {
		Cursor c = helper.getReadableDatabase().query("media", new String[] { "length" }, "uri=?", new String[] { uri.toString() }, null, null, null);
		try {
			if (!c.moveToFirst())
				return null;
			// Only the length column is read, and the wrapper starts with no flags set.
			MediaWrapper media = new MediaWrapper(uri);
			media.setLength(c.getLong(0));
			return media;
		} finally {
			c.close();
		}
	}
}
