/*
 * Keeps the image view and checked-mask view of one grid cell for PicGridAdapter, plus the adapter
 * that built it.
 */
package com.example.examda.module.answerQuestion.activity;

import android.view.View;
import android.widget.ImageView;

/**
 * Views of one image in the album grid: the image and its checked mask.
 */
class PicViewHolder {
	final PicGridAdapter adapter;
	ImageView image;
	View checkedMask;

	PicViewHolder(PicGridAdapter adapter) {
		this.adapter = adapter;
	}
}
