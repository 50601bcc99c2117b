/*
 * Starts the exercise screen for a top-level record with the auto-delete flag on.
 * ChapterResetDialogListener creates it, and it reads the context, subject id and records through
 * that listener's adapter and activity.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.example.examda.module.newQuesBank.model.ChapterInfo;

class ChapterResetAutoDeleteListener implements android.view.View.OnClickListener
{

    final ChapterResetDialogListener listener;
    private final int position;

    ChapterResetAutoDeleteListener(ChapterResetDialogListener chapterresetdialoglistener, int i)
    {
        listener = chapterresetdialoglistener;
        position = i;
    }
    
	public void onClick(View view) {
		 Intent intent = new Intent(listener.adapter.activity.activity,
		             NQ04_NewExActivity.class);
		        Bundle bundle = new Bundle();

		        bundle.putString("classId", listener.adapter.activity.currentSubjectId);
		        bundle.putInt("examFlag", 4);
		        bundle.putInt("examType", 0);
		        // Like the chapter complete listeners, it sends completeTF 1 and sets
		        // isDisplayAnalyze false.
		        bundle.putInt("completeTF", 1);
		        // The chapter is taken from records at the single captured position, with no child
		        // lookup.
		        bundle.putString("chapterId",
		                ((ChapterInfo) listener.adapter.activity.records.get(position)).getChapterId());
		        bundle.putBoolean("isDisplayAnalyze", false);
		        bundle.putBoolean("isAutoDelete", true);
		        intent.putExtras(bundle);
		        listener.adapter.activity.startActivity(intent);
	}

}
