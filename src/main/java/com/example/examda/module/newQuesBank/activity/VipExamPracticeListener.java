/*
 * Starts the exercise screen for VIP practice on the markItems entry at the captured position. It
 * uses the same examFlag, vipFromType and typeId rule as the redo listeners, but sends vipRedo
 * false, shows the analysis, and adds no isAutoDelete extra.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.example.examda.module.newQuesBank.model.Chapter;

class VipExamPracticeListener implements android.view.View.OnClickListener
{

    final ErrorListAdapter adapter;
    private final int position;

    VipExamPracticeListener(ErrorListAdapter errorlistadapter, int i)
    {
        adapter = errorlistadapter;
        position = i;
    }
    
	public void onClick(View view) {
		  Intent intent = new Intent(adapter.activity.activity,
		  		  NQ04_NewExActivity.class);
		  		        Bundle bundle = new Bundle();

		  		        bundle.putInt("examFlag", 101);
		  		        bundle.putInt("vipCount", ((Chapter) adapter.activity.markItems.get(position)).getProblemCount());
		  		        // False here, while the redo listeners send true.
		  		        bundle.putBoolean("vipRedo", false);
		  		        bundle.putInt("vipFromType", 8);
		  		        bundle.putInt("examType", 0);
		  		        // True here, while the redo listeners send false.
		  		        bundle.putBoolean("isDisplayAnalyze", true);
		  		        // Knowledge id "0" sends the chapter id with vipType 1; otherwise the
		  		        // knowledge id is sent with vipType 2.
		  		        if (((Chapter) adapter.activity.markItems.get(position)).getKnowledgeId().equals("0")) {
		  		            bundle.putString("typeId",
		  		                    ((Chapter) adapter.activity.markItems.get(position)).getChapterId());
		  		            bundle.putInt("vipType", 1);
		  		        } else {
		  		            bundle.putString("typeId",
		  		                    ((Chapter) adapter.activity.markItems.get(position)).getKnowledgeId());
		  		            bundle.putInt("vipType", 2);
		  		        }
		  		        intent.putExtras(bundle);
		  		        adapter.activity.startActivity(intent);
	}

}
