/*
 * Receives the loader thread's message on the creating thread's looper and clears the owner's
 * loading flag. When a cover was loaded, it calls loadCover again with the same view, placeholder
 * and cache key, so the bitmap is shown.
 */
package com.example.examda.module.review.model;

import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

/**
 * Built with no looper argument inside loadCover, so it binds to the looper of the thread that
 * called loadCover.
 */
class ImageLoadHandler extends Handler {
	final CourseClass owner;
	private final ImageView view;
	private final Integer placeholder;
	private final String key;

	ImageLoadHandler(CourseClass courseClass, ImageView view, Integer placeholder, String key) {
		this.owner = courseClass;
		this.view = view;
		this.placeholder = placeholder;
		this.key = key;
	}

	@Override
	public void handleMessage(Message msg) {
		owner.loading = false;
		
		if(owner.cover != null)
			owner.loadCover(view, placeholder, key);
	}
}
