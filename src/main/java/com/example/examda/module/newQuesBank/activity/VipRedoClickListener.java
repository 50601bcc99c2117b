/*
 * Starts the exercise screen in VIP redo mode with auto-delete off, for one child of a markItems
 * group chosen by group and child indexes captured at construction. It reaches the context and
 * list through the confirm-delete listener's adapter and activity, so the indexes must still be in
 * range at click time.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.example.examda.module.newQuesBank.model.Chapter;

class VipRedoClickListener implements android.view.View.OnClickListener
{
    final com.example.examda.module.newQuesBank.activity.ConfirmDeleteClickListener listener;
    private final int childPosition;
    private final int groupPosition;

    VipRedoClickListener(com.example.examda.module.newQuesBank.activity.ConfirmDeleteClickListener confirmdeleteclicklistener, int i, int j)
    {
        listener = confirmdeleteclicklistener;
        groupPosition = i;
        childPosition = j;
    }
    
	public void onClick(View view) {
		 Intent intent = new Intent(listener.adapter.activity.activity,
		            NQ04_NewExActivity.class);
		        Bundle bundle = new Bundle();

		        bundle.putInt("examFlag", 101);
		        // The child is reached two levels deep: the group Chapter at groupPosition, then
		        // its child at childPosition.
		        bundle.putInt(
		                "vipCount",
		                ((Chapter) ((Chapter) listener.adapter.activity.markItems.get(groupPosition)).getChildren().get(childPosition)).getProblemCount());
		        bundle.putBoolean("vipRedo", true);
		        bundle.putInt("vipFromType", 8);
		        bundle.putInt("examType", 0);
		        bundle.putBoolean("isDisplayAnalyze", false);
		        // A child knowledge id of "0" sends the chapter id with vipType 1; otherwise the
		        // knowledge id is sent with vipType 2. For knowledge id "7", typeId is "7" and
		        // vipType is 2.
		        if (((Chapter) ((Chapter) listener.adapter.activity.markItems.get(groupPosition)).getChildren().get(childPosition)).getKnowledgeId().equals("0")) {
		            bundle.putString("typeId",
		                    ((Chapter) ((Chapter) listener.adapter.activity.markItems.get(groupPosition))
		                            .getChildren().get(childPosition)).getChapterId());
		            bundle.putInt("vipType", 1);
		        } else {
		            bundle.putString("typeId",
		                    ((Chapter) ((Chapter) listener.adapter.activity.markItems.get(groupPosition))
		                            .getChildren().get(childPosition)).getKnowledgeId());
		            bundle.putInt("vipType", 2);
		        }
		        // This flag is the only extra that differs from VipRedoAutoDeleteClickListener.
		        bundle.putBoolean("isAutoDelete", false);
		        intent.putExtras(bundle);

		        listener.adapter.activity.startActivity(intent);
	}

}
