/*
 * Removes one path from the shared static path list, then has the activity build its image row
 * again from the paths left.
 */
package com.example.examda.module.answerQuestion.activity;

import android.view.View;

/**
 * 删除一张已选的图片, then the image row is built again from the remaining paths.
 */
class DeleteImageClickListener implements View.OnClickListener {
	final AQ03_QuestionActivity activity;
	private final int position;

	DeleteImageClickListener(AQ03_QuestionActivity activity, int position) {
		this.activity = activity;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// remove(int) shifts every later path down one index. For example, removing 1 from [a, b,
		// c] leaves c at index 1.
		AQ07_GridviewPicLoader.imagePaths.remove(position);
		activity.imageContainer.removeAllViews();
		activity.addImage.setVisibility(View.VISIBLE);
		activity.refreshImages();
	}
}
