/*
 * Handles the back, continue and redo buttons of VA07_QuesResultActivity, choosing the action by
 * the tapped view's id. The continue and redo paths first check the login state. They then return
 * an Intent through setResult(RESULT_OK) and finish, so the Intent is result data for the caller,
 * not a screen started here. Its class is NQ05_AnswerSheetActivity when the launching intent's
 * action extra is "answersheet". Otherwise it is NQ09_NewExamActivity in exam mode or
 * NQ04_NewExActivity in practice mode.
 */
package com.example.examda.module.newQuesBank.vipdbActivity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.example.examda.R;
import com.example.examda.module.newQuesBank.activity.NQ04_NewExActivity;
import com.example.examda.module.newQuesBank.activity.NQ05_AnswerSheetActivity;
import com.example.examda.module.newQuesBank.activity.NQ09_NewExamActivity;
import com.example.examda.module.own.activity.O01_UserLoginActivity;

/**
	 * Redo、ReDo、AnalyzeDo 事件监听
	 * 
	 *
	 */
	class QuesResultButtonListener implements View.OnClickListener {
		final VA07_QuesResultActivity activity;

		QuesResultButtonListener(VA07_QuesResultActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			// A missing action extra gives null, which the checks below treat like any value other
			// than "answersheet".
			String anwsersheet = activity.getIntent().getStringExtra("action");
			Intent intent = new Intent();
			switch (v.getId()) {
			case R.id.exit_last_action:
				activity.onBackPressed();
				break;
			case R.id.exit_next_action:// 跳转到答题页面
				if (activity.appManager.isUserProfileEmpty(activity.activity)) {
					activity.startActivity(new Intent(activity.activity, O01_UserLoginActivity.class));
				} else {
					activity.setRefreshFlags();
					if (activity.isExamMode) {
						intent.putExtra("isDisplayAnalyze", true); // 显示答案与解析
						if (anwsersheet != null && anwsersheet.equals("answersheet")) {
							intent.setClass(activity.activity, NQ05_AnswerSheetActivity.class);
						} else {
							intent.setClass(activity.activity, NQ09_NewExamActivity.class); // 答题
						}
						activity.setResult(Activity.RESULT_OK, intent);
					} else {
						if (anwsersheet != null && anwsersheet.equals("answersheet")) {
							intent.setClass(activity.activity, NQ05_AnswerSheetActivity.class);
						} else {
							intent.setClass(activity.activity, NQ04_NewExActivity.class);
						}
						intent.putExtra("isDisplayAnalyze", true); // 显示答案与解析
						activity.setResult(Activity.RESULT_OK, intent);
					}
					activity.finish();
				}
				break;
				
			case R.id.result_more_questions:      //重做测试
				if (activity.appManager.isUserProfileEmpty(activity.activity)) {
					activity.startActivity(new Intent(activity.activity, O01_UserLoginActivity.class));
				} else {
					// Redo is allowed only for classType 1. Any other class type opens
					// VA02_OpenVipListActivity and leaves this screen open.
					if (activity.classType == 1) {
						// In exam mode the redo result carries only vipRedo, restartDo and
						// isDisplayAnalyze false. Practice mode also adds isReTest, examFlag and
						// isExamMode.
						if (activity.isExamMode) {
							intent.putExtra("vipRedo", true);
							intent.putExtra("restartDo", true);
							intent.putExtra("isDisplayAnalyze", false);
							if (anwsersheet != null && anwsersheet.equals("answersheet")) {
								intent.setClass(activity.activity, NQ05_AnswerSheetActivity.class);
							} else {
								intent.setClass(activity.activity, NQ09_NewExamActivity.class);
							}
							activity.setResult(Activity.RESULT_OK, intent);
						} else {
							if (anwsersheet != null && anwsersheet.equals("answersheet")) {
								intent.setClass(activity.activity, NQ05_AnswerSheetActivity.class);
							} else {
								intent.setClass(activity.activity, NQ04_NewExActivity.class);
							}
							intent.putExtra("vipRedo", true);
							intent.putExtra("isDisplayAnalyze", false);
							intent.putExtra("restartDo", true);
							intent.putExtra("isReTest", true);
							// examFlag is copied from the launching intent and defaults to 0 when
							// it is absent.
							intent.putExtra("examFlag", activity.getIntent().getIntExtra("examFlag", 0));
							intent.putExtra("isExamMode", activity.isExamMode);//是否是仿真模式
							activity.setResult(Activity.RESULT_OK, intent);
						}
						activity.finish();
					} else {// 跳转到升级VIP页面
						activity.startActivity(new Intent(activity.activity, VA02_OpenVipListActivity.class));
					}
				}
				break;

			// Taps on any other view id do nothing.
			default:
				break;
			}

		}

	}
