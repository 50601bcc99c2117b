/*
 * Starts the exercise screen for a top-level record picked by a single position when clicked. The
 * chapter id is read straight from records, not from a group's children.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.example.examda.module.newQuesBank.model.ChapterInfo;

class ChapterPracticeListener implements android.view.View.OnClickListener
{
    final ErrorListAdapter adapter;
    private final int position;
    
    ChapterPracticeListener(ErrorListAdapter errorlistadapter, int i)
    {
        adapter = errorlistadapter;
        position = i;
    }
    

	public void onClick(View view) {
		  Intent intent = new Intent(adapter.activity.activity,
		                NQ04_NewExActivity.class);
		            Bundle bundle = new Bundle();

		            bundle.putString("classId", adapter.activity.currentSubjectId);
		            bundle.putInt("examFlag", 4);
		            bundle.putInt("examType", 0);
		            // The cast assumes records holds a ChapterInfo at this position, and the
		            // position must still be a valid index at click time.
		            bundle.putString("chapterId",((ChapterInfo) adapter.activity.records.get(position)).getChapterId());
		            // As in ChapterPracticeClickListener, this sends true and no completeTF.
		            bundle.putBoolean("isDisplayAnalyze", true);
		            intent.putExtras(bundle);
		            adapter.activity.startActivity(intent);
	}


	
}
