/*
 * Shows a ConfirmDialog3 for a top-level record, passing an auto-delete listener as the third
 * argument and a plain reset listener as the fourth, both built from the same position.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

import com.example.examda.view.dialog.ConfirmDialog3;

class ChapterResetDialogListener implements android.view.View.OnClickListener
{
    final ErrorListAdapter adapter;
    private final int position;

    ChapterResetDialogListener(ErrorListAdapter errorlistadapter, int i)
    {
        adapter = errorlistadapter;
        position = i;
    }
    
	public void onClick(View view) {
		  ConfirmDialog3.show(adapter.activity.activity, null,new ChapterResetAutoDeleteListener(this, position),new ChapterResetClickListener(this, position));
	}

}
