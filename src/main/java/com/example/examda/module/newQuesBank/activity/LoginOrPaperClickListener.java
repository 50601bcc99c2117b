/*
 * Click handler on the question-bank screen. A user whose stored profile is empty is sent to the
 * login screen, and any other user to the paper screen for the current course.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.own.activity.O01_UserLoginActivity;

/**
 * 题库 - 未登录时跳转登录
 */
class LoginOrPaperClickListener implements View.OnClickListener
{

	final NQ01_NewQuestionDbActivity activity;

	LoginOrPaperClickListener(NQ01_NewQuestionDbActivity paramNQ01_NewQuestionDbActivity)
	{
		activity = paramNQ01_NewQuestionDbActivity;
	}

	public void onClick(View paramView)
	{
		Intent intent;
		if (activity.appManager.isUserProfileEmpty(activity.activity))
		{
			intent = new Intent(activity.activity, O01_UserLoginActivity.class);
			activity.startActivity(intent);
		} else
		{
			intent = new Intent(activity.activity, Q25_QuestionPGActivity.class);
			// The current course from appManager travels in the "data" extra. The login branch
			// sends no extras.
			intent.putExtra("data", activity.appManager.getCurrentCourse(activity.activity));
			activity.startActivity(intent);
		}
	}
}
