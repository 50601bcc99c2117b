/*
 * Starts the exercise screen for one child chapter of records when clicked, using group and child
 * indexes captured at construction. It sends no completeTF or isAutoDelete extras, unlike the
 * complete listeners.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.example.examda.module.newQuesBank.model.ChapterInfo;

class ChapterPracticeClickListener implements android.view.View.OnClickListener
{
    final ErrorListAdapter adapter;
    private final int childPosition;
    private final int groupPosition;

    ChapterPracticeClickListener(ErrorListAdapter errorlistadapter, int i, int j)
    {
        adapter = errorlistadapter;
        groupPosition = i;
        childPosition = j;
    }
    
	public void onClick(View view) {
		 Intent intent = new Intent(adapter.activity.activity,
		            NQ04_NewExActivity.class);
		        Bundle bundle = new Bundle();

		        bundle.putString("classId", adapter.activity.currentSubjectId);
		        bundle.putInt("examFlag", 4);
		        bundle.putInt("examType", 0);
		        // The id comes from records[groupPosition].getChildren()[childPosition], so both
		        // indexes must still be in range when the click arrives.
		        bundle.putString(
		                "chapterId",
		                ((ChapterInfo) ((ChapterInfo) adapter.activity.records.get(groupPosition))
		                        .getChildren().get(childPosition)).getChapterId());
		        // This practice path sends true here, while the complete and reset listeners send
		        // false.
		        bundle.putBoolean("isDisplayAnalyze", true);
		        intent.putExtras(bundle);
		        adapter.activity.startActivity(intent);
	}

}
