/*
 * Handles a tap on a swipe action of the collection list. Index 0 opens the share dialog with the
 * row course's name, explain text, study URL and cover picture. Index 1 starts
 * CollectionRemoveTask for that course, and any other index does nothing.
 */
package com.example.examda.module.review.newActivity;

import com.example.examda.module.review.model.MyClassSummary;
import com.example.examda.wxapi.ShareManager;
import com.ruking.library.common.task.NetworkRequest;
import com.ruking.library.view.swipemenulistview.SwipeMenu;
import com.ruking.library.view.swipemenulistview.SwipeMenuListView.OnMenuItemClickListener;

class CollectionMenuItemClickListener implements OnMenuItemClickListener {
	final NR08_CourseCollectionActivity activity;
	
	CollectionMenuItemClickListener(NR08_CourseCollectionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onMenuItemClick(int position, SwipeMenu menu, int index) {
		// The row is looked up by position in the adapter's current list, so every item in it has
		// to be a MyClassSummary for this cast to hold.
		MyClassSummary item = (MyClassSummary)activity.collectionAdapter.getItems().get(position);
		
		switch(index) {
		case 0:
			activity.appManager.userAgent = "300";
			activity.appManager.sessionKey = "讲课程板块分享到各大微博，微信平台等";
			new ShareManager().showShareDialog(activity.activity, item.getMyClassName(), item.getExplain(), item.getStudyUrl(), item.getCoverpic());
			break;
		case 1:
			new NetworkRequest().execute(1, new CollectionRemoveTask(this, item));
			break;
		}
	}
}
