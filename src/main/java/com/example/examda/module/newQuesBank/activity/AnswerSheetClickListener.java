/*
 * Handles the answer sheet's two buttons: going back to redo, and submitting. Both put flags on a
 * result intent and finish, or hand off to NQ05_AnswerSheetActivity methods. setResult only
 * delivers the intent to the caller, so the class set on it is data for the caller and nothing is
 * launched here. Submitting needs a stored user profile; without one, a confirm dialog offers
 * LoginClickListener4 and CancelClickListener. With a network, a non-empty buildAnswerString goes
 * to syncExamRecord, while an empty string or no network goes straight to startResultActivity.
 */
package com.example.examda.module.newQuesBank.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.example.examda.R;
import com.example.examda.module.newQuesBank.constant.ExamType;
import com.example.examda.module.newQuesBank.utils.ConnectionUtils;
import com.example.examda.view.dialog.ConfirmDialog2;

class AnswerSheetClickListener implements View.OnClickListener {
	AnswerSheetClickListener(NQ05_AnswerSheetActivity activity) {
		this.activity = activity;
	}

	final NQ05_AnswerSheetActivity activity;

	public void onClick(View v) {

		Intent intent = new Intent();

		switch (v.getId()) {
		// 解析
		case R.id.back_answer_btn:

			// Going back sets isRedo and restartDo with analysis hidden. Only the target class
			// differs: NQ09_NewExamActivity in exam mode and NQ04_NewExActivity otherwise.
			if (activity.isExamMode) {
				intent.setClass(activity.activity, NQ09_NewExamActivity.class);
				intent.putExtra("isDisplayAnalyze", false);
				intent.putExtra("isRedo", true);
				intent.putExtra("restartDo", true);

				activity.setResult(Activity.RESULT_OK, intent);
			} else {
				intent.setClass(activity.activity, NQ04_NewExActivity.class);
				intent.putExtra("isDisplayAnalyze", false);
				intent.putExtra("isRedo", true);
				intent.putExtra("restartDo", true);
				activity.setResult(Activity.RESULT_OK, intent);
			}

			activity.finish();
			break;
		// 交卷
		case R.id.save_answer_btn:

			// Favourite, VIP favourite and note sets skip login and upload, and the caller is told
			// to show the analysis straight away.
			if (activity.examFlag == ExamType.FAVEXAMTYPE.code || activity.examFlag == ExamType.VIPFAVQUES.code
					|| activity.examFlag == ExamType.QNOTESEXAMTYPE.code) {
				intent.setClass(activity.activity, NQ04_NewExActivity.class);
				intent.putExtra("isDisplayAnalyze", true);
				activity.setResult(Activity.RESULT_OK, intent);
				activity.finish();

			} else {
				if (activity.appManager.isUserProfileEmpty(activity.activity)) {
					// 未登录时提示登录
					ConfirmDialog2.show(activity.activity, 2131165226, activity.getString(2131166113), 2131165319,
							2131166114, new LoginClickListener4(this), new CancelClickListener(this));

				} else {

					// Registering here lets appManager close this screen later together with the
					// others it tracks.
					activity.appManager.addActivity((Activity) activity.activity);

					// An offline session saves its record locally first, unless only the analysis
					// is being viewed.
					if (activity.isOffline && !activity.displayAnalyze) {
						activity.quesBankStore.saveQuesRecord(activity.activity, activity.quesList,
								activity.totalCount, activity.paperOrLogId);
					}

					if (activity.isExamMode || activity.examFlag == ExamType.BATTLEWININTEGRAL.code) {
						activity.appManager.topActivity = activity.activity;

						if (ConnectionUtils.isWifiConnected(activity.activity)
								|| ConnectionUtils.isMobileConnected(activity.activity)) {
							String answerData = activity.buildAnswerString();

							if (!TextUtils.isEmpty(answerData)) {
								activity.syncExamRecord(answerData);

							} else {
								activity.startResultActivity(intent);
							}
						} else {
							activity.startResultActivity(intent);
						}
					} else {
						// The error book never uploads answers here. The first queued entry of
						// rightErrorQues goes to loadPaperData, and the result screen opens
						// whether or not the list was empty.
						if (activity.examFlag == ExamType.ERROREXAMTYPE.code) {
							if (activity.rightErrorQues != null && activity.rightErrorQues.size() > 0) {
								String answerData = activity.rightErrorQues.get(0);
								activity.loadPaperData(answerData);
							}

							activity.startResultActivity(intent);
						}

						else {
							if (ConnectionUtils.isWifiConnected(activity.activity)
									|| ConnectionUtils.isMobileConnected(activity.activity)) {
								String answerData = activity.buildAnswerString();

								if (!TextUtils.isEmpty(answerData)) {
									activity.syncExamRecord(answerData);

								} else {
									activity.startResultActivity(intent);
								}
							} else {
								activity.startResultActivity(intent);
							}

						}
					}
				}
			}

			break;
		}
	}
}
