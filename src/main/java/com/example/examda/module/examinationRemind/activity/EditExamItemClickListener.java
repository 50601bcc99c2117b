/*
 * Opens the tapped reminder in the add-exam screen with type 1 under request code 8, passing the
 * reminder object as a Serializable extra named updataremind. Taps are ignored while the list is
 * in editing mode.
 */
package com.example.examda.module.examinationRemind.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

class EditExamItemClickListener implements AdapterView.OnItemClickListener {
	final ER01_ExaminationRemind activity;

	EditExamItemClickListener(ER01_ExaminationRemind remind) {
		super();
		activity = remind;
	}

	public void onItemClick(AdapterView parent, View view, int position, long id) {
		if (!activity.editing) {
			Intent intent = new Intent(activity.mContext, ER02_AddExamination.class);
			// The cast throws ClassCastException if the list element does not implement
			// Serializable.
			Serializable serializable = (Serializable)activity.remindList.get(position);
			intent.putExtra("updataremind", serializable);
			// 0表示新建，1表示修改
			intent.putExtra("type", 1);
			activity.startActivityForResult(intent, 8);
		}
	}
}
