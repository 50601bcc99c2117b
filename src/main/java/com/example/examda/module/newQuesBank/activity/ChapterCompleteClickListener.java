/*
 * Starts the exercise screen for one child chapter of the activity's records tree when clicked,
 * with auto-delete off. The group and child indexes are captured at construction and resolved only
 * in onClick, so they must still index a valid child at that time.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.example.examda.module.newQuesBank.model.ChapterInfo;

class ChapterCompleteClickListener implements android.view.View.OnClickListener
{
    final ChapterCompleteDialogListener listener;
    private final int childPosition;
    private final int groupPosition;

    ChapterCompleteClickListener(ChapterCompleteDialogListener chaptercompletedialoglistener, int i, int j)
    {
        listener = chaptercompletedialoglistener;
        groupPosition = i;
        childPosition = j;
    }
    
	public void onClick(View view) {
		 Intent intent = new Intent(listener.adapter.activity.activity,
		        		NQ04_NewExActivity.class);
		        Bundle bundle = new Bundle();

		        bundle.putString("classId", listener.adapter.activity.currentSubjectId);
		        bundle.putInt("examFlag", 4);
		        bundle.putInt("examType", 0);
		        bundle.putInt("completeTF", 1);
		        // The chapter is picked two levels deep: the top-level record at groupPosition,
		        // then its child at childPosition.
		        bundle.putString(
		                "chapterId",
		                ((ChapterInfo) ((ChapterInfo) listener.adapter.activity.records.get(groupPosition))
		                        .getChildren().get(childPosition)).getChapterId());
		        bundle.putBoolean("isDisplayAnalyze", false);
		        // Setting this false is the one difference from ChapterCompleteAutoDeleteListener.
		        bundle.putBoolean("isAutoDelete", false);
		        intent.putExtras(bundle);
		        listener.adapter.activity.startActivity(intent);
	}

}
