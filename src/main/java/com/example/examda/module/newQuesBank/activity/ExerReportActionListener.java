/*
 * Handles the report's redo and view-analysis buttons. Both choose the next screen from the
 * "action" extra the report was started with: the answer sheet when it equals "answersheet", and
 * the new exercise screen otherwise. The intent is then returned as the RESULT_OK result and the
 * report finishes, so the screen that started the report opens it. A chapter exercise is the
 * exception on redo: it clears the activity stack and starts the chapter filter screen directly.
 */
package com.example.examda.module.newQuesBank.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.example.examda.R;
import com.example.examda.module.newQuesBank.constant.ExamType;

/**
 * 重做/查看解析
 *
 */
class ExerReportActionListener implements OnClickListener
{
	final NQ32_ExerReportActivity activity;
	
	ExerReportActionListener(NQ32_ExerReportActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		Intent intent = new Intent();
		String action = activity.getIntent().getStringExtra("action");
    	switch (v.getId())
    	{
		case R.id.btn_exercise_report_exit: // redo
			//	如果是章节练习，回到章节筛选界面
			if (activity.examType == ExamType.CHAPTEREXAMTYPE.code)
			{
				// Clearing all activities and starting the filter screen skips the result path
				// entirely. The break inside this if keeps the redo extras below from being set.
				activity.appManager.finishAllActivities();
				intent.setClass(activity.activity, NQ03_ChapterFilterActivity.class);
				//添加章节对应的id
				intent.putExtra("chapterId", activity.chapterId);
				activity.startActivity(intent);
				activity.finish();
				break;
			}
			if (action!=null &&action.equals("answersheet"))
			{
				intent.setClass(activity.activity, NQ05_AnswerSheetActivity.class);
			}
			else
			{
				intent.setClass(activity.activity, NQ04_NewExActivity.class);
			}
			// These redo extras ask for a fresh retest without analysis, not in exam mode, and
			// carry the exam type back.
			intent.putExtra("isRedo", true);
			intent.putExtra("isDisplayAnalyze", false);
			intent.putExtra("isReTest", true);
			intent.putExtra("examFlag", activity.examType);
	    	intent.putExtra("isExamMode", false);
	    	activity.setResult(Activity.RESULT_OK, intent);
	    	activity.finish();
			break;
		case R.id.btn_exercise_report_return: // analysis
			if (action!=null &&action.equals("answersheet"))
			{
				intent.setClass(activity.activity, NQ05_AnswerSheetActivity.class);
			}
			else
			{
				intent.setClass(activity.activity, NQ04_NewExActivity.class);
			}
			intent.putExtra("isDisplayAnalyze", true);
			intent.putExtra("isExamMode", false);
			activity.setResult(Activity.RESULT_OK, intent);
			activity.finish();
			break;
		default:
			break;
    	}
	}
	
}
