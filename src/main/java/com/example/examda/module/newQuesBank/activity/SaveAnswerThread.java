/*
 * Runs the same save logic as RequestCallback.doRequest on a separate thread. It shows no loading
 * dialog, does no result handling, and discards the returned Message.
 */
package com.example.examda.module.newQuesBank.activity;

import com.example.examda.api.ExamApi;
import com.example.examda.module.newQuesBank.constant.ExamType;

/**
 * 保存答题信息
 */
class SaveAnswerThread extends Thread {
	final NQ04_NewExActivity activity;

	SaveAnswerThread(NQ04_NewExActivity paramNQ04_NewExActivity) {
		this.activity = paramNQ04_NewExActivity;
	}

	public void run() {
		// Activity fields are read when run executes, not when the thread is constructed.
		if (this.activity.isSubmitMode()) {
			new ExamApi().savePauseExam(this.activity.activity, this.activity.currentId,
					this.activity.resultCode);
		} else {
			// The id and type follow the same rules as RequestCallback: pagerId when non-empty,
			// and the "saveAnswerType" extra or type 1 where those modes apply.
			String str = (activity.pagerId != null)
					&& (activity.pagerId.length() > 0) ? activity.pagerId
					: activity.currentId;
			int type = activity.examType;
			if (activity.examType == ExamType.EXERCISEHISTORY.code)
				type = activity.getIntent().getIntExtra("saveAnswerType", 0);
			else if (activity.isPaperMode()) {
				type = 1;
			}
			new ExamApi().saveExamProgress(activity.activity,
					str, activity.resultCode, type);
		}
	}
}
