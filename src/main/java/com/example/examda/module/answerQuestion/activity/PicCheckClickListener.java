/*
 * Toggles a grid image in or out of the static AQ07_GridviewPicLoader.imagePaths selection and
 * updates that cell's mask and dark tint to match. The selection is capped at three paths.
 */
package com.example.examda.module.answerQuestion.activity;

import android.graphics.Color;
import android.view.View;

import com.ruking.library.core.util.ToastUtil;

class PicCheckClickListener implements View.OnClickListener {
	final PicGridAdapter this$1;
	private final int position;
	private final PicViewHolder holder;

	PicCheckClickListener(PicGridAdapter gridadapter, int position,
			PicViewHolder holder) {
		this.this$1 = gridadapter;
		this.position = position;
		this.holder = holder;
	}

	@Override
	public void onClick(View view) {
		if (AQ07_GridviewPicLoader.imagePaths.contains(this$1.this$0.images.get(position).path)) {
			AQ07_GridviewPicLoader.imagePaths.remove(this$1.this$0.images.get(position).path);
			this.holder.checkedMask
					.setVisibility(View.GONE);
			this.holder.image
					.setColorFilter(null);
		} else {
			// size() > 2 means three are already chosen, so a fourth addition only shows a toast,
			// while removals still work.
			if(AQ07_GridviewPicLoader.imagePaths.size() > 2){
				ToastUtil.show(this$1.this$0.activity, "只能上传3张图片");
				return;
			}
			AQ07_GridviewPicLoader.imagePaths.add(this$1.this$0.images.get(position).path);
			this.holder.checkedMask
					.setVisibility(View.VISIBLE);
			this.holder.image
					.setColorFilter(Color
							.parseColor("#77000000"));
		}
		
	}
}
