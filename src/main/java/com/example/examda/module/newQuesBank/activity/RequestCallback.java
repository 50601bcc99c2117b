/*
 * Background request task that saves the current exam progress and then acts on the activity's
 * result codes. onStart shows a loading dialog, doRequest picks the save call and id, and onFinish
 * closes the dialog. onSuccess either saves and exits or submits and finishes. resultCode takes
 * precedence, and secondResultCode is consulted only when resultCode is -2 or less.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.os.Message;

import com.example.examda.R;
import com.example.examda.api.ExamApi;
import com.example.examda.module.newQuesBank.constant.ExamType;
import com.example.examda.module.own.activity.O01_UserLoginActivity;
import com.example.examda.view.dialog.LoadingDialog;
import com.ruking.library.net.task.RequestTask;

class RequestCallback extends RequestTask {

	final NQ04_NewExActivity activity;

	RequestCallback(NQ04_NewExActivity paramNQ04_NewExActivity) {
		this.activity = paramNQ04_NewExActivity;
	}

	@Override
	public void onStart() {
		// Only codes above -2 count, and resultCode wins over secondResultCode. When neither
		// counts, no new dialog is created.
		if (activity.resultCode > -2) {
			activity.loadingDialog = new LoadingDialog(
					activity.activity, R.string.save_loading, false);
		} else if (activity.secondResultCode > -2) {
			activity.loadingDialog = new LoadingDialog(
					activity.activity, R.string.save_loading2, false);
		}
	}

	@Override
	public void onFinish() {
		if (activity.loadingDialog != null)
			activity.loadingDialog.close();
	}

	@Override
	public void onFailure(Message message) {
		// An arg2 of 10001 opens the login screen. Other failures get no handling here.
		if (message.arg2 == 10001) {
			Intent intent = new Intent(this.activity.activity,
					O01_UserLoginActivity.class);
			this.activity.startActivity(intent);
		}
	}

	@Override
	public void onSuccess(Message message) {
		if (activity.resultCode > -2) {
			// A resultCode of 1 saves and exits, and -1 submits and finishes. Other values above
			// -2, such as 0 or 2, do nothing.
			if (activity.resultCode == 1) {
				activity.saveAndExit();
			} else if (activity.resultCode == -1) {
				activity.submitAndFinish();
			}
		} else if (activity.secondResultCode > -2) {
			// For the second code, 1 saves and exits and 2 submits and finishes. Any other value
			// does nothing.
			if (activity.secondResultCode == 1) {
				activity.saveAndExit();
			} else if (activity.secondResultCode == 2) {
				activity.submitAndFinish();
			}
		}
	}

	/**
	 * 保存答题信息
	 */
	@Override
	public Message doRequest() {
		// Submit mode saves a paused exam keyed by currentId. Other modes save progress keyed by
		// pagerId when it is non-empty, and by currentId otherwise.
		if (activity.isSubmitMode()) {
			return new ExamApi().savePauseExam(activity.activity, activity.currentId,
					activity.resultCode);
		}
		String str = (activity.pagerId != null)
				&& (activity.pagerId.length() > 0) ? activity.pagerId
				: activity.currentId;
		int type = activity.examType;
		// Exercise history takes the type from the "saveAnswerType" extra, defaulting to 0. Paper
		// mode forces type 1, and every other mode sends examType unchanged.
		if (activity.examType == ExamType.EXERCISEHISTORY.code)
			type = activity.getIntent().getIntExtra("saveAnswerType", 0);
		else if (activity.isPaperMode()) {
			type = 1;
		}
		return new ExamApi().saveExamProgress(activity.activity, str,
				activity.resultCode, type);
	}
}
