/*
 * Builds an in-memory index of the device's external images through MediaStore, grouped by bucket.
 * The single shared instance must get init with a context before getBuckets. getBuckets loads on
 * first use or when refresh is asked for. A load first maps image ids to thumbnail paths, then
 * walks every image row, creating one Bucket per bucket id, counting its images and attaching each
 * image's thumbnail path.
 */
package com.example.examda.module.answerQuestion.media;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.example.examda.module.answerQuestion.model.Bucket;
import com.example.examda.module.answerQuestion.model.ImageEntry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ImageRepository {

	/**
	 * Created on the first getInstance call and reused by every later call.
	 */
	private static ImageRepository instance;

	Context context;
	ContentResolver resolver;

	HashMap thumbnails = new HashMap();
	List albums = new ArrayList();
	HashMap buckets = new HashMap();

	boolean loaded = false;

	private ImageRepository() {
	}

	public static ImageRepository getInstance() {
		if (instance == null) {
			instance = new ImageRepository();
		}
		return instance;
	}

	/**
	 * Only the first context is kept, and later calls are ignored, so the resolver stays bound to
	 * that first context.
	 */
	public void init(Context paramContext) {
		if (this.context == null) {
			this.context = paramContext;
			this.resolver = paramContext.getContentResolver();
		}
	}

	/**
	 * 加载缩略图
	 */
	private void loadThumbnails() {
		String[] arrayOfString = new String[3];
		arrayOfString[0] = "_id";
		arrayOfString[1] = "image_id";
		arrayOfString[2] = "_data";
		readThumbnails(this.resolver.query(
				MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI,
				arrayOfString, null, null, null));
	}

	/**
	 * Keys are image ids turned into strings, for example 42 becomes "42", so they match the
	 * string _id read in loadBuckets. A later row with the same image id overwrites the earlier
	 * path.
	 */
	private void readThumbnails(Cursor paramCursor) {
		// An empty cursor leaves the map as it was.
		if (paramCursor.moveToFirst()) {
			int i = paramCursor.getColumnIndex("image_id");
			int j = paramCursor.getColumnIndex("_data");
			do {
				int k = paramCursor.getInt(i);
				String str = paramCursor.getString(j);
				this.thumbnails.put("" + k, str);
			} while (paramCursor.moveToNext());
		}
	}

	void loadBuckets() {
		loadThumbnails();
		buckets.clear();

		String[] projection = new String[] { MediaStore.Images.Media._ID,
				MediaStore.Images.Media.BUCKET_ID,
				MediaStore.Images.Media.PICASA_ID, MediaStore.Images.Media.DATA,
				MediaStore.Images.Media.DISPLAY_NAME,
				MediaStore.Images.Media.TITLE, MediaStore.Images.Media.SIZE,
				MediaStore.Images.Media.BUCKET_DISPLAY_NAME };

		Cursor cur = resolver.query(
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null,
				null, null);
		if (cur.moveToFirst()) {
			String bucketId;
			String bucketName;
			String _id;
			String path;

			// getColumnIndexOrThrow throws IllegalArgumentException when a column is absent,
			// unlike getColumnIndex in readThumbnails, which returns -1.
			int photoIDIndex = cur
					.getColumnIndexOrThrow(MediaStore.Images.Media._ID);
			int photoPathIndex = cur
					.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
			int photoNameIndex = cur
					.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
			int bucketIdIndex = cur
					.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_ID);

			do {
				_id = cur.getString(photoIDIndex);
				path = cur.getString(photoPathIndex);
				bucketName = cur.getString(photoNameIndex);
				bucketId = cur.getString(bucketIdIndex);

				// Buckets are cleared at the start of each load, so a refresh rebuilds them and
				// their counts.
				Bucket bucket = (Bucket) buckets.get(bucketId);
				// The first image seen for a bucket id sets the bucket's name, and later images of
				// that id keep it.
				if (bucket == null) {
					bucket = new Bucket();
					buckets.put(bucketId, bucket);
					bucket.images = new ArrayList();
					bucket.name = bucketName;
				}

				bucket.count++;
				ImageEntry item = new ImageEntry();
				item.id = _id;
				item.path = path;
				// Null when the image has no thumbnail row.
				item.thumbnailPath = (String) thumbnails.get(_id);

				bucket.images.add(item);

			} while (cur.moveToNext());
		}
		// Set even when the query returned no rows, so an empty gallery is not queried again until
		// refresh is requested.
		loaded = true;
	}

	public List getBuckets(boolean refresh) {
		// Loads when refresh is true or when nothing has been loaded yet.
		if (refresh || (!refresh && !loaded)) {
			loadBuckets();
		}

		// Returns a new list on each call, so callers can change it without touching buckets. Its
		// order follows HashMap iteration, which is unspecified.
		List result = new ArrayList();

		Iterator itr = buckets.entrySet().iterator();
		while (itr.hasNext()) {
			Map.Entry pairs = (Map.Entry) itr.next();
			Bucket _bucket = (Bucket) pairs.getValue();
			result.add(_bucket);
		}
		return result;
	}
}
