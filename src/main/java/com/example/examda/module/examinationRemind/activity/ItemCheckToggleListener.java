/*
 * Toggles one list item's flag between 0 and 1 and swaps the checkbox image of the row it was
 * bound to. The adapter is not notified, so only that row's image is changed.
 */
package com.example.examda.module.examinationRemind.activity;

import android.view.View;

import com.example.examda.R;

/**
 * 切换列表项的选中状态
 *
 */
class ItemCheckToggleListener implements View.OnClickListener {
	private final int position;
	private final ExamRemindViewHolder holder;
	final ExamRemindAdapter owner;

	ItemCheckToggleListener(ExamRemindAdapter examremindadapter, int position1, ExamRemindViewHolder examremindviewholder) {
		super();
		owner = examremindadapter;
		position = position1;
		holder = examremindviewholder;
	}

	public void onClick(View view) {
		// Only 0 counts as unselected; any other flag value is reset to 0 on click.
		if (owner.activity.remindList.get(position).getFlag() == 0) {
			owner.activity.remindList.get(position).setFlag(1);
			holder.checkboxImage.setImageResource(R.drawable.checkbox_yes);
		} else {
			owner.activity.remindList.get(position).setFlag(0);
			holder.checkboxImage.setImageResource(R.drawable.checkbox_no);
		}
	}
}
