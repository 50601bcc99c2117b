/*
 * Shows a ConfirmDialog3 for one child chapter and gives it two listeners built from the same
 * group and child indexes: the auto-delete one as the third argument and the plain one as the
 * fourth. Both start the same exercise screen and differ only in isAutoDelete.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

import com.example.examda.view.dialog.ConfirmDialog3;

class ChapterCompleteDialogListener implements android.view.View.OnClickListener
{
    final ErrorListAdapter adapter;
    private final int childPosition;
    private final int groupPosition;

    ChapterCompleteDialogListener(ErrorListAdapter errorlistadapter, int i, int j)
    {
        adapter = errorlistadapter;
        groupPosition = i;
        childPosition = j;
    }
    
	public void onClick(View view) {
		 ConfirmDialog3.show(adapter.activity.activity, null,new ChapterCompleteAutoDeleteListener(this, groupPosition, childPosition), new ChapterCompleteClickListener(this, groupPosition, childPosition));
	}

}
