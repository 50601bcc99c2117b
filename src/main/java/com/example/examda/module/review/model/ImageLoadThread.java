/*
 * Loads a course cover on a background thread. It reads the bitmap from the BitmapLoader cache;
 * when that gives null, it downloads the cover, waits 200 ms and reads the cache again. It then
 * sends an empty message to the handler whether or not a bitmap was found.
 */
package com.example.examda.module.review.model;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.ruking.library.common.util.BitmapLoader;

class ImageLoadThread extends Thread {
	final CourseClass owner;
	private final String key;
	private final Handler handler;
	ImageLoadThread(CourseClass courseClass, String key, Handler handler) {
		this.owner = courseClass;
		this.key = key;
		this.handler = handler;
	}

	@Override
	public void run() {
		// Looper.prepare gives this thread a Looper; no loop runs on it, so the thread ends after
		// posting.
		Looper.prepare();
		String[] path = owner.coverpic.split("/");
		// The cache name joins myClassId with the URL's last path segment; "…/img/a.jpg" with id
		// 42 gives "42_a.jpg".
		String localName2 = String.format("%s_%s", owner.myClassId, path[path.length - 1]);
		owner.cover = new BitmapLoader().loadCached(localName2, key);
		if(owner.cover == null){
			new BitmapLoader().download(owner.coverpic, localName2, key);
			
			try{
				Thread.sleep(200);
			}catch(InterruptedException e){}
			
			// This second read may still give null, and the handler then shows nothing new.
			owner.cover = new BitmapLoader().loadCached(localName2, key);
		}
		Message msg = new Message();
		handler.sendMessage(msg);
	}
}
