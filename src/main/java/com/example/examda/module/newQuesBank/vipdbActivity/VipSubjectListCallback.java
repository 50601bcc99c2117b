/*
 * a() picks the page number and requests that page from ExamApi. b() puts the result into the
 * activity's expandable adapter: it replaces the groups on load types 1 and 2 and appends them on
 * type 3. It then enables pull-to-load while more items remain. pageIndex is the state these calls
 * share.
 */
package com.example.examda.module.newQuesBank.vipdbActivity;

import android.os.Message;

import com.example.examda.R;
import com.example.examda.api.ExamApi;
import com.example.examda.model.PageResult;
import com.ruking.library.core.task.RequestCallback;

import java.util.List;

/**
 * Loads a VIP class's subjects (knowledge points) or, on tab 3, its chapters, 20 a page: load
 * type 1 first load, 2 refresh, 3 next page.
 */
class VipSubjectListCallback extends RequestCallback {
	final VA04_VipSubjectListActivity activity;
	int pageIndex = 1;

	VipSubjectListCallback(VA04_VipSubjectListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void c() {
		if (activity.loader.getLoadType() == 1) {
			activity.showProgress();
		}
	}

	@Override
	public void d() {
		activity.listView.onLoad();
	}

	@Override
	public void a(Message msg) {
		if (activity.loader.getLoadType() == 1) {
			activity.showStatusMessageWithAction(R.drawable.ic_nofile, activity.getString(R.string.ding_msg_no_network), this, true);
		} else if (activity.loader.getLoadType() == 3) {
			// Undoes the step taken in a(), so the next type-3 load asks for the same page again.
			pageIndex--;
		}
	}

	@Override
	public void b(Message msg) {
		activity.hideProgress();
		PageResult page = (PageResult) msg.obj;
		List list = page != null ? (List) page.getList() : null;
		if (list == null) {
			// A missing page or list leaves the adapter and the pull-to-load state as they were.
			return;
		}
		if (activity.loader.getLoadType() == 3) {
			if (activity.expandAdapter instanceof VipSubjectAdapter) {
				((VipSubjectAdapter) activity.expandAdapter).appendGroups(list);
			} else {
				((VipChapterAdapter) activity.expandAdapter).appendGroups(list);
			}
		} else if (activity.expandAdapter instanceof VipSubjectAdapter) {
			((VipSubjectAdapter) activity.expandAdapter).setGroups(list);
		} else {
			((VipChapterAdapter) activity.expandAdapter).setGroups(list);
		}
		// More pages remain while the total count exceeds the pages loaded times 20: a count of 45
		// after page 2 gives 45 > 40, so loading stays on; after page 3, 45 > 60 turns it off.
		activity.listView.setPullLoadEnable(page.getCount() > pageIndex * 20);
	}

	@Override
	public Message a() {
		pageIndex = activity.loader.getLoadType() == 3 ? pageIndex + 1 : 1;
		// tabId 3 passes false, for the chapter list; every other tab passes true.
		return new ExamApi().fetchVipChapterList(activity.activity, activity.classId, activity.tabId != 3, pageIndex, 20);
	}
}
