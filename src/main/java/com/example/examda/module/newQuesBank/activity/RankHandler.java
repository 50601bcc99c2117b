/*
 * Fetches one page of a ranking for the current course and fills the activity's item list. The
 * request reads rankType, areaId, page and pageSize from the activity, so these must be set before
 * the callback runs. Progress shows on start and hides on success.
 */
package com.example.examda.module.newQuesBank.activity;

import android.os.Message;

import com.example.examda.R;
import com.example.examda.api.ExamApi;
import com.example.examda.module.newQuesBank.model.RankGroup;
import com.ruking.library.core.task.RequestCallback;

/**
 * Loads one ranking (type and area of the screen) into the list.
 */
class RankHandler extends RequestCallback {
	final NQ15_RankingListActivity03 activity;

	RankHandler(NQ15_RankingListActivity03 activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
		activity.showProgress();
	}

	@Override
	public Message request() {
		return new ExamApi().fetchRankList(activity.activity,
				activity.appManager.getCurrentCourse(activity.activity).getClassId(),
				activity.rankType, activity.areaId, activity.page, activity.pageSize);
	}

	@Override
	public void onSuccess(Message msg) {
		activity.hideProgress();
		// A result that is not a RankGroup is handled like an empty ranking.
		RankGroup group = msg.obj instanceof RankGroup ? (RankGroup) msg.obj : null;
		// The list is cleared before refilling, so old rows never mix with new ones, and a missing
		// item list leaves no rows at all.
		activity.items.clear();
		if (group != null && group.getRankItems() != null) {
			activity.items.addAll(group.getRankItems());
		}
		if (activity.items.isEmpty()) {
			activity.showStatusMessageWithAction(R.drawable.nodata, activity.getString(R.string.empty_content), this, true);
		}
		activity.adapter.notifyDataSetChanged();
	}

	@Override
	public void onFailure(Message msg) {
		// On failure the list keeps its previous rows and the adapter is not notified.
		activity.showStatusMessageWithAction(R.drawable.nodata, activity.getString(R.string.empty_content), this, true);
	}
}
