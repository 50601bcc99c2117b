/*
 * Starts the exercise screen in VIP redo mode with auto-delete off, for the markItems entry at the
 * captured position. VipRedoDialogListener creates it next to VipDialogAutoDeleteListener, and the
 * two send identical extras except isAutoDelete.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.example.examda.module.newQuesBank.model.Chapter;

class VipDialogListener implements android.view.View.OnClickListener
{

    final VipRedoDialogListener listener;
    private final int position;

    VipDialogListener(VipRedoDialogListener vipredodialoglistener, int i)
    {
        listener = vipredodialoglistener;
        position = i;
    }
    
	public void onClick(View view) {
		  Intent intent = new Intent(listener.adapter.activity.activity,
		  		NQ04_NewExActivity.class);
		          Bundle bundle = new Bundle();

		          bundle.putInt("examFlag", 101);
		          // The position is resolved only at click time, so it must still index a Chapter
		          // in markItems.
		          bundle.putInt("vipCount", ((Chapter) listener.adapter.activity.markItems.get(position)).getProblemCount());
		          bundle.putBoolean("vipRedo", true);
		          bundle.putInt("vipFromType", 8);
		          bundle.putInt("examType", 0);
		          bundle.putBoolean("isDisplayAnalyze", false);
		          // Knowledge id "0" selects the chapter id and vipType 1; any other knowledge id
		          // is sent itself with vipType 2.
		          if (((Chapter) listener.adapter.activity.markItems.get(position)).getKnowledgeId().equals("0")) {
		              bundle.putString("typeId", ((Chapter) listener.adapter.activity.markItems.get(position)).getChapterId());
		              bundle.putInt("vipType", 1);
		          } else {
		              bundle.putString("typeId", ((Chapter) listener.adapter.activity.markItems.get(position)).getKnowledgeId());
		              bundle.putInt("vipType", 2);
		          }
		          // False here, true in VipDialogAutoDeleteListener.
		          bundle.putBoolean("isAutoDelete", false);
		          intent.putExtras(bundle);
		          listener.adapter.activity.startActivity(intent);
	}

}
