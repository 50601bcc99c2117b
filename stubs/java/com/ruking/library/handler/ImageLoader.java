package com.ruking.library.handler;

// Stands in for com.ruking.library.handler.ImageLoader (outside library). loadImageCache2SD shows a
// picture from the memory cache, else from its file under the storage root, else fetched over the
// same HTTP as the API and written to that file (a local file path or file:// URI is read from its file); the
// placeholder shows while it loads and stays when it fails. The int before the placeholder is the
// caller's style code; it is not drawn here.

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.ruking.library.common.task.NetworkRequest;
import com.ruking.library.common.util.BitmapLoader;
import com.ruking.library.common.util.HashUtil;
import com.ruking.library.core.util.AppPathProvider;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ImageLoader {

	private static ImageLoader instance;
	private final LruCache<String, Bitmap> memory = new LruCache<String, Bitmap>(32);
	// one worker: the native graphics runtime, first used by two decodes at once, aborted the test JVM
	// ("Class not found: java/nio/ShortBuffer") or hung it
	private final ExecutorService pool = Executors.newFixedThreadPool(1, NetworkRequest.DAEMON);

	public static synchronized ImageLoader getImageLoader() {
		if (instance == null) instance = new ImageLoader();
		return instance;
	}

	public void loadImageCache2SD(String url, String name, String dir, ImageView view, int style, int placeholder) {
		if (placeholder != 0) view.setImageResource(placeholder);
		load(url, cacheFile(url, name, dir), view, null);
	}

	public void loadImageCache2SD(String url, String dir, ImageView view, int style, int placeholder) {
		loadImageCache2SD(url, "", dir, view, style, placeholder);
	}

	public void loadImageCache2SD(String url, String name, String dir, ImageView view, int style) {
		loadImageCache2SD(url, name, dir, view, style, 0);
	}

	/** Keeps the picture in the folder savePath (a full path); the progress bar shows while it loads. */
	public void loadImageCache2SD(String url, String savePath, ImageView view, ProgressBar progress, int style) {
		File file = url == null || savePath == null ? null : new File(savePath, new HashUtil().hash(url));
		if (progress != null) progress.setVisibility(View.VISIBLE);
		load(url, file, view, progress);
	}

	private File cacheFile(String url, String name, String dir) {
		String root = new AppPathProvider().getRootPath();
		if (url == null || root == null || dir == null) return null;
		return new File(root + dir, (name == null || name.length() == 0 ? "" : name + "_") + new HashUtil().hash(url));
	}

	private void load(final String url, final File file, final ImageView view, final ProgressBar progress) {
		view.setTag(url);
		Bitmap cached = url == null ? null : memory.get(url);
		if (cached != null || url == null || url.length() == 0) {
			if (cached != null) view.setImageBitmap(cached);
			if (progress != null) progress.setVisibility(View.GONE);
			return;
		}
		pool.execute(new Runnable() {
			public void run() {
				boolean remote = url.startsWith("http://") || url.startsWith("https://");
				Bitmap bitmap = !remote ? BitmapFactory.decodeFile(url.startsWith("file://") ? Uri.parse(url).getPath() : url)
						: file != null && file.isFile() ? BitmapFactory.decodeFile(file.getPath()) : null;
				if (bitmap == null && remote) {
					byte[] data = BitmapLoader.fetch(url);
					bitmap = data == null ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
					if (bitmap != null && file != null) BitmapLoader.save(data, file);
				}
				if (bitmap != null) memory.put(url, bitmap);
				final Bitmap result = bitmap;
				new Handler(Looper.getMainLooper()).post(new Runnable() {
					public void run() {
						if (progress != null) progress.setVisibility(View.GONE);
						if (result != null && url.equals(view.getTag())) view.setImageBitmap(result);
					}
				});
			}
		});
	}
}
