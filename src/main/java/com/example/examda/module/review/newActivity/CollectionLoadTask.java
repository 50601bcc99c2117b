/*
 * Loads the favorite courses for NR08_CourseCollectionActivity through MyClassApi.getFavorites and
 * fills its collectionAdapter with the result. The activity's loader decides how visible this is.
 * Only load type 1 shows the progress view at start and a status screen on errors. Loads of any
 * other type, such as the type 2 reload that CollectionRemoveTask starts, keep the current screen.
 * Every error screen offers activity.dataListener as its retry action.
 */
package com.example.examda.module.review.newActivity;

import android.os.Message;

import com.example.examda.module.review.myclass.MyClassApi;
import com.ruking.library.core.task.RequestCallback;

import java.util.List;

class CollectionLoadTask extends RequestCallback {
	final NR08_CourseCollectionActivity activity;
	
	CollectionLoadTask(NR08_CourseCollectionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
		if(activity.loader.getLoadType() == 1)
			activity.showProgress();
	}

	@Override
	public Message request() {
		return new MyClassApi().getFavorites(activity.activity);
	}

	@Override
	public void onSuccess(Message message) {
		// message.obj is cast to a List without a check. An empty list shows the empty status and
		// leaves the adapter's old items in place, so the progress view is hidden only when items
		// arrive.
		List items = (List)message.obj;
		
		if(items.size() <= 0)
			activity.showStatusMessage(2130837562, activity.getString(2131165241));
		else {
			activity.hideProgress();
			activity.collectionAdapter.setItems(items);
		}
	}

	@Override
	public void onNetworkError(Message message) {
		if(activity.loader.getLoadType() == 1)
			activity.showStatusMessageWithAction(2130837587, activity.getString(2131165233),
					activity.dataListener, true);
	}

	@Override
	public void onNetworkTimeout(Message message) {
		if(activity.loader.getLoadType() == 1)
			activity.showStatusMessageWithAction(2130837587, activity.getString(2131165233),
					activity.dataListener, true);
	}

	@Override
	public void onParseError(Message message) {
		if(activity.loader.getLoadType() == 1)
			activity.showStatusMessageWithAction(2130837584, activity.getString(2131165232),
					activity.dataListener, true);
	}

	@Override
	public void onFailure(Message message) {
		if(activity.loader.getLoadType() == 1)
			activity.showStatusMessageWithAction(2130837531, activity.getString(2131165234),
					activity.dataListener, true);
	}
}
