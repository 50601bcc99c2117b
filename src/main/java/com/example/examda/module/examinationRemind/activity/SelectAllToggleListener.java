/*
 * Selects or clears every reminder in the list, depending on deleteSelected, and switches the
 * button text between act_select_all and act_cancle_all.
 */
package com.example.examda.module.examinationRemind.activity;

import android.view.View;

import com.example.examda.R;

class SelectAllToggleListener implements View.OnClickListener {
	final ER01_ExaminationRemind activity;

	SelectAllToggleListener(ER01_ExaminationRemind remind) {
		super();
		activity = remind;
	}

	public void onClick(View arg0) {
		int i;
		// The text, the flags and deleteSelected are all updated inside the loops, so with an
		// empty list none of them change.
		if (activity.deleteSelected) {
			for (i = 0; i < activity.remindList.size(); i++) {
				activity.editButton.setText(activity.getResources().getString(R.string.act_select_all));
				activity.remindList.get(i).setFlag(0);
				activity.adapter.notifyDataSetChanged();
				activity.deleteSelected = false;
			}

		} else {
			for (i = 0; i < activity.remindList.size(); i++) {
				activity.editButton.setText(activity.getResources().getString(R.string.act_cancle_all));
				activity.remindList.get(i).setFlag(1);
				activity.adapter.notifyDataSetChanged();
				activity.deleteSelected = true;
			}

		}
	}
}
