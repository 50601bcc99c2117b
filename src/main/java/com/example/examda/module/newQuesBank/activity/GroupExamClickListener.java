/*
 * Opens the exercise screen for a whole top-level chapter. It uses the same extras as the child
 * listener but reads the favorite count and ids from the group itself, which it looks up in
 * host.groups at click time.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class GroupExamClickListener implements View.OnClickListener {

	private final int groupIndex;
	final ExpandableQuestAdapter host;

	GroupExamClickListener(ExpandableQuestAdapter host, int groupIndex) {
		this.host = host;
		this.groupIndex = groupIndex;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(host.host.getActivity(),
				NQ04_NewExActivity.class);
		Bundle bundle = new Bundle();
		bundle.putInt("examFlag", 102);
		bundle.putInt("vipCount", host.host.groups.get(this.groupIndex).getFavoriteCount());
		bundle.putBoolean("vipRedo", false);
		bundle.putInt("vipFromType", 9);
		bundle.putInt("examType", 0);
		bundle.putBoolean("isDisplayAnalyze", true);

		// A category id of "0" sends the group's own id with vipType 1; any other value sends the
		// category id with vipType 2.
		if (host.host.groups.get(this.groupIndex).getCategoryId().equals("0")) {
			bundle.putString("typeId", host.host.groups.get(this.groupIndex)
					.getId());
			bundle.putInt("vipType", 1);
		} else {
			bundle.putString("typeId", host.host.groups.get(this.groupIndex)
					.getCategoryId());
			bundle.putInt("vipType", 2);
		}
		intent.putExtras(bundle);
		host.host.startActivity(intent);
	}
}
