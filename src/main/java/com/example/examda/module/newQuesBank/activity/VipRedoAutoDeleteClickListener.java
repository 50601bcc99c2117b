/*
 * Starts the exercise screen in VIP redo mode with auto-delete on, for one child of a markItems
 * group. The group and child indexes are captured at construction, and everything is reached
 * through the confirm-delete listener's adapter and activity, so both indexes must still be valid
 * when the click arrives. The child's knowledge id decides which id goes out as typeId and the
 * matching vipType.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.example.examda.module.newQuesBank.model.Chapter;

class VipRedoAutoDeleteClickListener implements android.view.View.OnClickListener
{
    final com.example.examda.module.newQuesBank.activity.ConfirmDeleteClickListener listener;
    private final int childPosition;
    private final int groupPosition;

    VipRedoAutoDeleteClickListener(com.example.examda.module.newQuesBank.activity.ConfirmDeleteClickListener confirmdeleteclicklistener, int i, int j)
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
		        // The count is read from markItems[groupPosition].getChildren()[childPosition];
		        // for group 0 and child 2 that is the third child of the first group.
		        bundle.putInt(
		                "vipCount",
		                ((Chapter) ((Chapter) listener.adapter.activity.markItems.get(groupPosition)).getChildren().get(childPosition)).getProblemCount());
		        bundle.putBoolean("vipRedo", true);
		        bundle.putInt("vipFromType", 8);
		        bundle.putInt("examType", 0);
		        bundle.putBoolean("isDisplayAnalyze", false);
		        // Knowledge id "0" sends the child's chapter id with vipType 1; any other value is
		        // sent itself with vipType 2. The child is looked up again for each read, so the
		        // list must not change in between.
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
		        // VipRedoClickListener sends the same extras with this flag false.
		        bundle.putBoolean("isAutoDelete", true);
		        intent.putExtras(bundle);

		        listener.adapter.activity.startActivity(intent);
	}

}
