/*
 * Opens the full-screen image viewer at the tapped thumbnail's index. The viewer receives the
 * creating strip's whole URL list and the cache folder used to load the thumbnails.
 */
package com.example.examda.module.answerQuestion.media;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.example.examda.R;
import com.example.examda.activity.E04_CoolViewActivity;

/**
 * 单击图片的监听
 * 
 */
class ImageClickListener implements View.OnClickListener {
	final ImageStrip owner;
	private final Context context;
	/**
	 * Matches the URL's position in owner.urls, because both come from the same loop in
	 * showImages.
	 */
	private final int index;

	ImageClickListener(ImageStrip owner, Context context, int index) {
		this.owner = owner;
		this.context = context;
		this.index = index;
	}

	@Override
	public void onClick(View v) {
		// 跳转至图片查看界面
		E04_CoolViewActivity.launch((Activity) context,
				context.getString(R.string.arg_key_image_list),
				"/.233/233/USERIMAGE", index, owner.urls);
	}
}
