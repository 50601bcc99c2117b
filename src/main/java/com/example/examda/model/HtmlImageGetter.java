/*
 * Acts as an Html.ImageGetter that turns an image URL from HTML into a file under the app's
 * storage path. When that file is already there it returns it as a Drawable sized to its natural
 * size. When it is not, it starts an ImageDownloadThread and returns null, so the image is missing
 * from this render and can be loaded from the file on a later call.
 */
package com.example.examda.model;

import android.graphics.drawable.Drawable;
import android.text.Html;

import com.ruking.library.core.util.AppPathProvider;

import java.io.File;

class HtmlImageGetter implements Html.ImageGetter {

	@Override
	public Drawable getDrawable(String url) {
		// Without a storage path nothing is loaded or downloaded.
		if(new AppPathProvider().getStoragePath() == null){
			return null;
		}
		
		Drawable drawable = null;
		// relative paths point at the site's file and image hosts
		if(!url.startsWith("http")){
			// replaceAll takes regex patterns, but these contain only plain characters; both the
			// lowercase and the capitalized folder names are mapped.
			url = url.replaceAll("/files/", "http://files.exam-portal.example/files/");
			url = url.replaceAll("/imgcache/", "http://images.exam-portal.example/");
			url = url.replaceAll("/Files/", "http://files.exam-portal.example/files/");
			url = url.replaceAll("/Imgcache/", "http://images.exam-portal.example/");
		}
		// Joins a scheme that was written with a space after the colon.
		url = url.replace("http: //", "http://");
		// The cache name is everything after the last slash, for example a/b/c.png gives c.png, so
		// two URLs that end in the same name share one cached file.
		String fileName = url.substring(url.lastIndexOf("/") + 1, url.length());
		// Must match the folder that ImageDownloadThread writes to, or downloaded images would
		// never be found.
		String fileDirectory = new AppPathProvider().getStoragePath() + "/.233/233/CONSULT";

		String filePath = fileDirectory + File.separator + fileName;
		File file = new File(filePath);
		if(file.exists()){
			drawable = Drawable.createFromPath(filePath);
			if(drawable != null){
				// Html needs bounds set before it can lay out the drawable; here they are the
				// image's own width and height.
				drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
			}
		}
		else {
			// Starts a new thread on every miss, even when a download of the same file is still
			// running.
			new ImageDownloadThread(url, fileName).start();
		}

		return drawable;
	}

}
