/*
 * Html image getter that serves images from a per-session disk cache. It maps each URL to a file
 * named after the URL's last path segment, inside the storage path plus SessionManager's title.
 * When that file exists it returns it as a sized drawable; otherwise it starts an
 * ImageDownloadThread and returns null. With no storage path it returns null and downloads
 * nothing.
 */
package com.example.examda.module.newQuesBank.model;

import android.graphics.drawable.Drawable;
import android.text.Html;

import java.io.File;

import com.example.examda.account.SessionManager;
import com.example.examda.util.AppHelper;
import com.ruking.library.core.util.AppPathProvider;

class CachingImageGetter implements Html.ImageGetter {
	@Override
	public Drawable getDrawable(String url) {
		Drawable drawable = null;
		if (new AppPathProvider().getPath() == null) {
			return drawable;
		}
		String fixedUrl = new AppHelper().fixImageUrl(url);
		// Keeps the text after the last "/", so ".../img/a.png" gives "a.png". With no slash,
		// lastIndexOf is -1 and the whole URL is kept. Images with the same file name share one
		// cache entry.
		String name = fixedUrl.substring(fixedUrl.lastIndexOf("/") + 1, fixedUrl.length());
		String dir = new AppPathProvider().getPath() + SessionManager.getInstance().title;
		File imageDir = new File(dir);
		if (!imageDir.exists()) {
			try {
				imageDir.mkdirs();
			} catch (Exception e) {				
			}
		}
		String cachePath = dir + File.separator + name;
		File cachedImage = new File(cachePath);
		if (cachedImage.exists()) {
			// A cached file that cannot be decoded yields null and is not downloaded again.
			drawable = Drawable.createFromPath(cachePath);
			if (drawable != null) {
				// Gives the drawable its intrinsic size, since Html lays out the image by these
				// bounds.
				drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
			}
		} else {
			// not cached yet: fetch it in the background, shown on a later parse
			ImageDownloadThread t = new ImageDownloadThread(fixedUrl, name);
			t.start();
		}
		return drawable;
	}
}
