/*
 * Submits the answer string for NQ05_AnswerSheetActivity. On a reply with arg2 10006, it moves on
 * to the progress save: it sets pendingCount and starts loader type 2 on dataCallback, whose type
 * 2 step in AnswerSheetTaskCallback passes pendingCount to pauseVipExam or saveExamProgress. The
 * LoadingDialog is created once in onPreExecute and is dismissed on failure or on any reply.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.os.Message;

import com.example.examda.api.ExamApi;
import com.example.examda.module.newQuesBank.constant.ExamType;
import com.example.examda.view.dialog.LoadingDialog;
import com.ruking.library.core.task.RequestCallback;

class SubmitAnswerTask extends RequestCallback {
	SubmitAnswerTask(NQ05_AnswerSheetActivity activity, String answerData) {
		this.activity = activity;
		this.answerData = answerData;
	}

	final NQ05_AnswerSheetActivity activity;
	private final String answerData;

	public void onPreExecute() {
		if (activity.submitDialog == null) {
			// 显示进度框
			activity.submitDialog = new LoadingDialog(activity.activity, 2131166103, false);
		}
	}

	public void onFinish() {
	}

	public void onFailure(Message msg) {
		if (activity.submitDialog != null) {
			activity.submitDialog.dismiss();
		}
	}

	public void onSuccess(Message msg) {

		if (msg.arg2 == 10006) {
			if (activity.submitDialog != null) {
				activity.submitDialog.dismiss();
				// Cleared after success, so the next submit creates a new dialog.
				activity.submitDialog = null;
			}

			if (activity.isPaperMode) {
				// Paper mode sends 1 as the pending count, and other modes send -2.
				activity.pendingCount = 1;
			} else {
				activity.pendingCount = -2;
			}

			activity.loader.start(2, activity.dataCallback);
		} else if (activity.submitDialog != null) {
			activity.submitDialog.dismiss();
		}
	}

	public Message doInBackground() {
		ExamApi api = new ExamApi();

		Message submitMsg = null;

		// VIP exams go to saveUserAnswer with examFlag 100 or 104 sent as 7, 101 as 8, 102 as 9,
		// and any other flag as 0.
		if (activity.isValidExamType) {
			int examType = 0;
			if (activity.examFlag == 100 || activity.examFlag == 104) {
				examType = 7;
			} else if (activity.examFlag == 101) {
				examType = 8;
			} else if (activity.examFlag == 102) {
				examType = 9;
			}
			submitMsg = api.saveUserAnswer(activity.activity, activity.paperOrLogId, examType, 1, answerData);

		} else {
			// Other exams use the same mapping as the progress save: the saveAnswerType extra for
			// exercise history, 1 for mock, special and message exams, 2 for the error book, and
			// the flag itself otherwise.
			int examType = activity.examFlag;
			if (activity.examFlag == ExamType.EXERCISEHISTORY.code) {
				Intent intent = activity.getIntent();
				examType = intent.getIntExtra("saveAnswerType", 0);
			} else if (activity.examFlag == ExamType.MOCKEXAMTYPE.code
					|| activity.examFlag == ExamType.SPECIALEXAMTYPE.code
					|| activity.examFlag == ExamType.MESSAGEEXAMTYPE.code) {
				examType = 1;
			} else if (activity.examFlag == ExamType.ERROREXAMTYPE.code) {
				examType = 2;
			}

			submitMsg = api.saveAnswer(activity.activity, activity.paperOrLogId, 1, answerData, examType);
		}

		return submitMsg;
	}
}
