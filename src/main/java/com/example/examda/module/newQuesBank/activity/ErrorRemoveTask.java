/*
 * Sends one error-book entry to deleteExamError in the background. rightErrorQues works as a
 * queue: its head stays until a reply carries arg2 10006, then it is removed and the new head, if
 * any, goes to loadPaperData. Example: with entries a and b, success on a removes a and passes b
 * on, and success on b empties the list. A failure changes nothing.
 */
package com.example.examda.module.newQuesBank.activity;

import android.os.Message;

import com.example.examda.api.ExamApi;
import com.ruking.library.core.task.RequestCallback;

class ErrorRemoveTask extends RequestCallback {
	ErrorRemoveTask(NQ05_AnswerSheetActivity activity, String answerData) {
		this.activity = activity;
		this.answerData = answerData;
	}

	final NQ05_AnswerSheetActivity activity;
	private final String answerData;

	public void onFailure(Message msg) {

	}

	public void onSuccess(Message msg) {
		if (msg.arg2 == 10006) {
			if (activity.rightErrorQues != null && activity.rightErrorQues.size() > 0) {
				activity.rightErrorQues.remove(0);

				if (activity.rightErrorQues.size() > 0) {
					String answerData = activity.rightErrorQues.get(0);
					activity.loadPaperData(answerData);
				}
			}
		}

	}

	public Message doInBackground() {
		ExamApi api = new ExamApi();
		return api.deleteExamError(activity.activity, answerData);
	}

}
