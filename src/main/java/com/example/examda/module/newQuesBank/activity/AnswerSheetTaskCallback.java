/*
 * Runs the answer sheet's loader tasks, switching on loader.getType(). Type 1 fills the grid from
 * an ExamLog in msg.obj. Type 2 saves exam progress in the background using the activity's
 * paperOrLogId and pendingCount; SubmitAnswerTask sets pendingCount and then starts type 2 on the
 * activity's dataCallback. Types 2 and 3 show a LoadingDialog, while type 1 uses the activity's
 * progress view.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.os.Message;

import com.example.examda.api.ExamApi;
import com.example.examda.module.newQuesBank.constant.ExamType;
import com.example.examda.module.newQuesBank.model.ExamLog;
import com.example.examda.module.newQuesBank.model.Question;
import com.example.examda.view.dialog.LoadingDialog;
import com.ruking.library.core.task.RequestCallback;

import java.util.List;

class AnswerSheetTaskCallback extends RequestCallback {
	AnswerSheetTaskCallback(NQ05_AnswerSheetActivity activity) {
		this.activity = activity;
	}

	final NQ05_AnswerSheetActivity activity;

	public void onPreExecute() {
		// The progress view appears only when defaultValue is 1 and the type is neither 2 nor 3.
		// For types 2 and 3, a dialog is created only if none exists yet.
		if (activity.defaultValue == 1 && activity.loader.getType() != 2
				&& activity.loader.getType() != 3) {
			activity.showProgress();

		} else {
			if ((activity.loader.getType() == 2 || activity.loader.getType() == 3)
					&& activity.loadingDialog == null) {
				// 显示进度框
				activity.loadingDialog = new LoadingDialog(activity.activity, 2131166104, false);
			}
		}
	}

	public void onFailure(Message msg) {
		if (activity.loadingDialog != null) {
			activity.loadingDialog.dismiss();
		}
		onFinish();
	}

	public void onSuccess(Message msg) {

		switch (activity.loader.getType()) {
		case 1: {
			if (msg.obj != null) {

				ExamLog log = (ExamLog) msg.obj;

				if (log != null) {
					List<Question> qusList = log.getQuestions();
					if (qusList != null && qusList.size() != 0) {
						activity.hideProgress();
						// The first batch builds the grid through addAnswerSheetView, and later
						// batches append to the existing adapter. A missing or empty question list
						// leaves the progress view showing.
						if (activity.answerAdapter == null || activity.answerAdapter.getCount() == 0) {
							activity.addAnswerSheetView(null, qusList, activity.answerSheetContainer);
						} else {
							for (Question question : qusList) {
								activity.answerAdapter.add(question);
							}
							activity.answerAdapter.notifyDataSetChanged();
						}
					}
				}
			}

			break;
		}
		case 2: {
			if (activity.loadingDialog != null) {
				activity.loadingDialog.dismiss();
			}
			// The result screen opens only when the save reply carries arg2 10006; any other reply
			// just closes the dialog.
			if (msg.arg2 == 10006) {
				Intent intent = new Intent();
				activity.startResultActivity(intent);
			}
			break;
		}
		}
	}

	public Message doInBackground() {
		switch (activity.loader.getType()) {
		case 2: {

			ExamApi api = new ExamApi();
			Message message = null;
			// VIP exams pause through pauseVipExam; all others map examFlag to the type that
			// saveExamProgress takes.
			if (activity.isValidExamType) {
				message = api.pauseVipExam(activity.activity, activity.paperOrLogId, activity.pendingCount);
			} else {
				int examType = activity.examFlag;
				// An exercise-history run sends the saveAnswerType extra from the starting intent,
				// or 0 if it is absent. Mock, special and message exams send 1, the error book
				// sends 2, and any other flag is sent unchanged.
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
				message = api.saveExamProgress(activity.activity, activity.paperOrLogId, activity.pendingCount,
						examType);
			}

			return message;
		}

		default: {
			break;
		}
		}
		// Types other than 2 do no background work and return null.
		return null;
	}
}
