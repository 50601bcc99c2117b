/*
 * Html.fromHtml asks getDrawable for each image. A cached file is decoded and scaled by screen
 * density; otherwise null is returned at once and a background thread downloads the file. After a
 * successful download the thread posts showImage to the text view. showImage calls getDrawable
 * again, which now reads from the cache, and puts the drawable into that source's empty ImageSpan.
 * HtmlTagHandler finds the same files through cacheFile.
 */
package com.example.examda.module.newQuesBank.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Serves the images of question and book texts from the cache folder under storage; an image not
 * cached yet is fetched in the background and then put into the text shown by the text view.
 */
public class HtmlImageGetter implements Html.ImageGetter {
	private final Context context;
	private final TextView textView;
	private final String directory;

	public HtmlImageGetter(Context context, TextView textView) {
		this(context, textView, "/.233/233/TIKU");
	}

	public HtmlImageGetter(Context context, TextView textView, String directory) {
		this.context = context;
		this.textView = textView;
		this.directory = directory;
	}

	/** The cache file of an image url: its last path segment in the cache folder. */
	static File cacheFile(String directory, String url) {
		File dir = new File(Environment.getExternalStorageDirectory().getPath() + directory);
		// Only the text after the last slash is kept, so two urls ending in the same file name
		// share one cache file; a url with no slash is used whole.
		return new File(dir, url.substring(url.lastIndexOf('/') + 1));
	}

	@Override
	public Drawable getDrawable(final String source) {
		if (source == null || source.length() == 0) {
			return null;
		}
		// A source written as "http: //" with a space is joined again before it names the cache
		// file and is downloaded.
		final String url = source.replace("http: //", "http://");
		final File file = cacheFile(directory, url);
		if (file.exists()) {
			Drawable drawable = Drawable.createFromPath(file.getPath());
			if (drawable != null) {
				float density = context.getResources().getDisplayMetrics().density;
				// For example, a 100-pixel-wide image on a screen of density 2 is drawn 200 pixels
				// wide.
				drawable.setBounds(0, 0, (int) (drawable.getIntrinsicWidth() * density),
						(int) (drawable.getIntrinsicHeight() * density));
			}
			return drawable;
		}
		// Sources that do not start with http are only looked up in the cache; nothing is fetched
		// for them.
		if (url.startsWith("http")) {
			new Thread() {
				@Override
				public void run() {
					if (download(url, file) && textView != null) {
						textView.post(new Runnable() {
							@Override
							public void run() {
								showImage(source);
							}
						});
					}
				}
			}.start();
		}
		return null;
	}

	private void showImage(String source) {
		Drawable drawable = getDrawable(source);
		if (drawable == null) {
			return;
		}
		SpannableStringBuilder text = new SpannableStringBuilder(textView.getText());
		boolean found = false;
		// Every span with this source is replaced, so an image used twice in the text is filled in
		// at both places.
		for (ImageSpan span : text.getSpans(0, text.length(), ImageSpan.class)) {
			if (source.equals(span.getSource())) {
				int start = text.getSpanStart(span);
				int end = text.getSpanEnd(span);
				int flags = text.getSpanFlags(span);
				text.removeSpan(span);
				text.setSpan(new ImageSpan(drawable, source), start, end, flags);
				found = true;
			}
		}
		if (found) {
			textView.setText(text);
		}
	}

	static boolean download(String url, File file) {
		File tmp = new File(file.getPath() + ".tmp");
		try {
			file.getParentFile().mkdirs();
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			InputStream in = conn.getInputStream();
			OutputStream out = new FileOutputStream(tmp);
			byte[] buf = new byte[8192];
			for (int n; (n = in.read(buf)) > 0; ) {
				out.write(buf, 0, n);
			}
			out.close();
			in.close();
			// The data goes to a .tmp file and is renamed only once complete, so a partial
			// download is never read as a cached image; on any exception the temp file is deleted.
			return tmp.renameTo(file);
		} catch (Exception e) {
			tmp.delete();
			return false;
		}
	}
}
