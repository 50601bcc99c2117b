/*
 * Worker that streams the URL held in dialog.productName into the file at dialog.apkPath in 8 KB
 * chunks, posting messages that DownloadProgressHandler turns into UI updates.
 */
package com.example.examda.account;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the update's APK to the dialog's apkPath, reporting the percent to the handler
 * (what 1, arg1 percent), then done (what 2) or failed (what 3). Stops when the dialog is
 * cancelled.
 */
class DownloadThread extends Thread {
	final ApkDownloadDialog dialog;
	private final DownloadProgressHandler handler;

	DownloadThread(ApkDownloadDialog dialog, DownloadProgressHandler handler) {
		this.dialog = dialog;
		this.handler = handler;
	}

	@Override
	public void run() {
		try {
			File file = new File(dialog.apkPath);
			file.getParentFile().mkdirs();
			HttpURLConnection conn = (HttpURLConnection) new URL(dialog.productName).openConnection();
			int total = conn.getContentLength();
			InputStream in = conn.getInputStream();
			OutputStream out = new FileOutputStream(file);
			byte[] buf = new byte[8192];
			int n, done = 0, last = -1;
			try {
				// cancelled is checked before every read, so a cancel stops within one chunk and
				// then sends no done message.
				while (!dialog.cancelled && (n = in.read(buf)) != -1) {
					out.write(buf, 0, n);
					done += n;
					// 100L keeps the product a long, so large files don't overflow int; e.g. 4096
					// of 8192 bytes gives 50, and an unknown length (-1) keeps 0.
					int percent = total > 0 ? (int) (100L * done / total) : 0;
					// last starts at -1, so the first chunk always posts.
					if (percent != last)
						handler.obtainMessage(1, percent, 0).sendToTarget();
					last = percent;
				}
			} finally {
				out.close();
				in.close();
				conn.disconnect();
			}
			if (!dialog.cancelled)
				handler.sendEmptyMessage(2);
		} catch (Exception e) {
			// Failures in connecting, reading or writing the file all end in what 3.
			handler.sendEmptyMessage(3);
		}
	}
}
