/*
 * Background thread that passes one image URL and file name to BitmapLoader, with SessionManager's
 * title as the folder, which is the same folder CachingImageGetter reads.
 */
package com.example.examda.module.newQuesBank.model;

import com.example.examda.account.SessionManager;
import com.ruking.library.common.util.BitmapLoader;

class ImageDownloadThread extends Thread {

	public ImageDownloadThread(String url, String name) {
		this.url = url;
		this.fileName = name;
	}

	private String url;
	private String fileName;

	@Override
	public void run() {
		new BitmapLoader().download(url, fileName, SessionManager.getInstance().title);
		// No Runnable was given to this thread, so Thread.run does nothing here.
		super.run();
	}
}
