package com.example.examda.module.newQuesBank.activity;

import android.view.View;

import com.example.examda.R;
import com.ruking.library.core.util.ToastUtil;

/**
 * Switches the paper type, unless the chosen type is already loaded and is not "0".
 */
class PaperTypeClickListener implements View.OnClickListener {

	PaperTypeClickListener(NQ04_NewExActivity activity) {
		this.activity = activity;
	}

	final NQ04_NewExActivity activity;

	public void onClick(View v) {
		// Type "0" is never blocked, so selecting it always goes through switchPaperType.
		if (activity.deletedIds != null && activity.deletedIds.contains(activity.currentExamId)
				&& !activity.currentExamId.equals("0")) {
			ToastUtil.show(activity.activity, activity.getString(R.string.QS_Q04_Msg4));
		} else {
			activity.saveErrorQuestion(activity.currentExamId);
		}
	}
}
