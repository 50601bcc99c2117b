package com.example.examda.module.newQuesBank.activity;

import android.view.View;

import com.example.examda.R;
import com.ruking.library.core.util.ToastUtil;

/**
 * The error book's delete button: queues the shown question for removal from the error book, or
 * says it is already out of the error book when it is queued already.
 */
class PaperTypeClickListener implements View.OnClickListener {

	PaperTypeClickListener(NQ04_NewExActivity activity) {
		this.activity = activity;
	}

	final NQ04_NewExActivity activity;

	public void onClick(View v) {
		// "0", the id before any question is shown, never gets the message; it is queued like any id.
		if (activity.deletedIds != null && activity.deletedIds.contains(activity.currentExamId)
				&& !activity.currentExamId.equals("0")) {
			ToastUtil.show(activity.activity, activity.getString(R.string.QS_Q04_Msg4));
		} else {
			activity.saveErrorQuestion(activity.currentExamId);
		}
	}
}
