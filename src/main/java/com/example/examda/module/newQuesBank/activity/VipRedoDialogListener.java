/*
 * Shows a ConfirmDialog3 for the markItems entry at the captured position, passing the auto-delete
 * redo listener as the third argument and the plain redo listener as the fourth.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

import com.example.examda.view.dialog.ConfirmDialog3;

class VipRedoDialogListener implements android.view.View.OnClickListener
{
    final ErrorListAdapter adapter;
    private final int position;

    VipRedoDialogListener(ErrorListAdapter errorlistadapter, int i)
    {
        adapter = errorlistadapter;
        position = i;
    }
    
	public void onClick(View view) {
		 ConfirmDialog3.show(adapter.activity.activity, null,new VipDialogAutoDeleteListener(this, position), new VipDialogListener(this, position));
	}
	
}
