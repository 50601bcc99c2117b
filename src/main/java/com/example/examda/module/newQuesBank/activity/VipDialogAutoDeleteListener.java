/*
 * Starts the exercise screen in VIP redo mode with auto-delete on, for the entry at the captured
 * position in the activity's markItems. VipRedoDialogListener creates it and supplies the adapter
 * and activity. The entry's knowledge id decides which id is sent as typeId and the matching
 * vipType.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.example.examda.module.newQuesBank.model.Chapter;

class VipDialogAutoDeleteListener implements android.view.View.OnClickListener
{

    final VipRedoDialogListener listener;
    private final int position;

    VipDialogAutoDeleteListener(VipRedoDialogListener vipredodialoglistener, int i)
    {
        listener = vipredodialoglistener;
        position = i;
    }
    
	public void onClick(View view) {
		 Intent intent = new Intent(listener.adapter.activity.activity,
		            NQ04_NewExActivity.class);
		        Bundle bundle = new Bundle();

		        bundle.putInt("examFlag", 101);
		        // The question count comes from the same markItems entry that later supplies
		        // typeId.
		        bundle.putInt("vipCount",
		                ((Chapter) listener.adapter.activity.markItems.get(position)).getProblemCount());
		        bundle.putBoolean("vipRedo", true);
		        bundle.putInt("vipFromType", 8);
		        bundle.putInt("examType", 0);
		        bundle.putBoolean("isDisplayAnalyze", false);
		        // A knowledge id of "0" sends the chapter id with vipType 1; any other value, such
		        // as "12", sends that knowledge id with vipType 2.
		        if (((Chapter) listener.adapter.activity.markItems.get(position)).getKnowledgeId().equals("0")) {
		            bundle.putString("typeId",
		                    ((Chapter) listener.adapter.activity.markItems.get(position)).getChapterId());
		            bundle.putInt("vipType", 1);
		        } else {
		            bundle.putString("typeId",
		                    ((Chapter) listener.adapter.activity.markItems.get(position)).getKnowledgeId());
		            bundle.putInt("vipType", 2);
		        }
		        // This is the only extra that differs from VipDialogListener.
		        bundle.putBoolean("isAutoDelete", true);
		        intent.putExtras(bundle);
		        listener.adapter.activity.startActivity(intent);
	}

}
