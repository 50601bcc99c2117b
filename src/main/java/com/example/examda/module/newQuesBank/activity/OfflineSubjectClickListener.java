/*
 * Click handler on the question-bank screen that opens NQ12_OfflineSubjectActivity with no extras.
 * Unlike LoginOrPaperClickListener, it does not check login state.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.view.View;

/**
 * 题库 - 科目管理
 */
class OfflineSubjectClickListener implements View.OnClickListener
{

	final NQ01_NewQuestionDbActivity activity;

	OfflineSubjectClickListener(NQ01_NewQuestionDbActivity paramNQ01_NewQuestionDbActivity)
	{
		activity = paramNQ01_NewQuestionDbActivity;
	}

	public void onClick(View paramView)
	{
		Intent intent = new Intent(activity.activity, NQ12_OfflineSubjectActivity.class);
		activity.startActivity(intent);
	}
}
