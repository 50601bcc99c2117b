/*
 * Opens the exercise screen for one child chapter of the expandable list, packing that chapter's
 * favorite count and type id into the intent extras. The chapter is looked up in host.groups at
 * click time by the stored group and child indices, so the list must still hold that position when
 * the click arrives.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class ChildExamClickListener implements View.OnClickListener {

	private final int childIndex;
	private final int groupIndex;
	final ExpandableQuestAdapter host;

	ChildExamClickListener(ExpandableQuestAdapter host, int groupIndex,
			int childPostion) {
		this.host = host;
		this.groupIndex = groupIndex;
		this.childIndex = childPostion;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(host.host.getActivity(),
				NQ04_NewExActivity.class);
		Bundle bundle = new Bundle();
		bundle.putInt("examFlag", 102);
		bundle.putInt("vipCount", host.host.groups.get(this.groupIndex).getChildren()
				.get(this.childIndex).getFavoriteCount());
		bundle.putBoolean("vipRedo", false);
		bundle.putInt("vipFromType", 9);
		bundle.putInt("examType", 0);
		bundle.putBoolean("isDisplayAnalyze", true);

		// A category id of "0" sends the chapter's own id with vipType 1; any other value sends
		// the category id with vipType 2.
		if (host.host.groups.get(this.groupIndex).getChildren().get(this.childIndex)
				.getCategoryId().equals("0")) {
			bundle.putString("typeId", host.host.groups.get(this.groupIndex)
					.getChildren().get(this.childIndex).getId());
			bundle.putInt("vipType", 1);
		} else {
			bundle.putString("typeId", host.host.groups.get(this.groupIndex)
					.getChildren().get(this.childIndex).getCategoryId());
			bundle.putInt("vipType", 2);
		}
		intent.putExtras(bundle);
		host.host.startActivity(intent);
	}
}
