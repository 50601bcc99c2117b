/*
 * Runs a BitmapLoader download of one URL on its own thread, saving it under the given file name
 * in the same folder HtmlImageGetter reads from.
 */
package com.example.examda.model;

import com.ruking.library.common.util.BitmapLoader;

class ImageDownloadThread extends Thread {
	private String url;
	private String fileName;

	public ImageDownloadThread(String url, String fileName) {
		this.url = url;
		this.fileName = fileName;
	}

	public void run() {
		new BitmapLoader().download(this.url, this.fileName, "/.233/233/CONSULT");
		super.run();
	}
};
