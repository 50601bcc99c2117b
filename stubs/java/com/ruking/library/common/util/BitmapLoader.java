package com.ruking.library.common.util;

// Stands in for com.ruking.library's BitmapLoader (imported from several packages of that
// library; one class here): pictures fetched over the same HTTP as the API (and its proxy),
// cached as files under a folder of the storage root, scaled and encoded.

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.ruking.library.core.util.AppPathProvider;
import com.ruking.library.util.http.HttpRequester;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.util.EntityUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapLoader {

	/** The bytes at url, or null when they could not be fetched. */
	public static byte[] fetch(String url) {
		try {
			HttpResponse resp = HttpRequester.newClient().execute(new HttpGet(url));
			if (resp.getStatusLine().getStatusCode() != 200 || resp.getEntity() == null) return null;
			return EntityUtils.toByteArray(resp.getEntity());
		} catch (IOException | RuntimeException e) {
			return null;
		}
	}

	/** The picture at a URL (fetched) or a file path, or null. */
	public Bitmap load(String source) {
		if (source == null) return null;
		if (source.startsWith("http://") || source.startsWith("https://")) {
			byte[] data = fetch(source);
			return data == null ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
		}
		return BitmapFactory.decodeFile(source);
	}

	/** Fetches url into the file fileName of the folder dir under the storage root; false on failure. */
	public boolean download(String url, String fileName, String dir) {
		String root = new AppPathProvider().getRootPath();
		byte[] data = url == null || root == null ? null : fetch(url);
		if (data == null) return false;
		return save(data, new File(root + dir, fileName));
	}

	/** Writes data to file, making its folder; false on failure. */
	public static boolean save(byte[] data, File file) {
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			out.write(data);
			return true;
		} catch (IOException e) {
			return false;
		}
	}

	/** The picture cached as fileName in the folder dir under the storage root, or null. */
	public Bitmap loadCached(String fileName, String dir) {
		String root = new AppPathProvider().getRootPath();
		File file = root == null ? null : new File(root + dir, fileName);
		return file != null && file.isFile() ? BitmapFactory.decodeFile(file.getPath()) : null;
	}

	public Bitmap scale(Bitmap bitmap, int width, int height) {
		return Bitmap.createScaledBitmap(bitmap, width, height, true);
	}

	public byte[] toByteArray(Bitmap bitmap) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
		return out.toByteArray();
	}
}
