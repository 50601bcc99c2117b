/*
 * Sends the report's wrong-question list back to the exercise screen or the answer sheet screen as
 * the activity result, then closes the report.
 */
package com.example.examda.module.newQuesBank.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import java.io.Serializable;

/**
 * 错题列表
 *
 */
class ExerReportWrongListListener implements OnClickListener
{
	final NQ32_ExerReportActivity activity;
	
	ExerReportWrongListListener(NQ32_ExerReportActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		// On a null or empty pending list the tap does nothing at all.
		if (activity.pendingList != null && activity.pendingList.size() > 0)
		{
			String action = activity.getIntent().getStringExtra("action");
			Intent intent = new Intent();
	    	intent.putExtra("isDisplayAnalyze", false);
	    	if (action!=null &&action.equals("answersheet"))
			{
				intent.setClass(activity.activity, NQ05_AnswerSheetActivity.class);
			}
			else
			{
				intent.setClass(activity.activity, NQ04_NewExActivity.class);
			}
	    	intent.putExtra("isExamMode", false);
	    	// The list is cast to Serializable to pick that putExtra overload. A list whose
	    	// runtime type is not serializable would make this cast throw.
	    	intent.putExtra("didWrongList", (Serializable) activity.pendingList);
	    	activity.setResult(Activity.RESULT_OK, intent);
	    	activity.finish();
		}
	}
	
}
