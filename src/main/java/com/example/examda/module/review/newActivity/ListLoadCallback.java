/*
 * Loads the study log for NR06_ListViewActivity through MyClassApi.getStudyLog and feeds it to
 * listAdapter, with the paramBoolean extra choosing which log is requested. onStart clears the
 * refresh flag for the matching list, and onFinish calls xListView.onLoad. An empty result shows
 * the empty status and leaves the old rows in the adapter.
 */
package com.example.examda.module.review.newActivity;

import android.os.Message;

import com.example.examda.module.review.myclass.MyClassApi;
import com.ruking.library.core.task.RequestCallback;
import com.ruking.library.core.util.ToastUtil;

import java.util.List;

class ListLoadCallback extends RequestCallback {
	final NR06_ListViewActivity activity;
	
	ListLoadCallback(NR06_ListViewActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onStart() {
		if(activity.loader.getLoadType() == 1)
			activity.showProgress();
		
		// getExtras() is not checked for null, so the activity must be started with extras. A
		// paramBoolean of 0 clears needRefreshType0 and any other value clears needRefreshType1.
		if(activity.getIntent().getExtras().getInt("paramBoolean") == 0)
			NR06_LearningRecordActivity.needRefreshType0 = false;
		else
			NR06_LearningRecordActivity.needRefreshType1 = false;
	}

	@Override
	public Message request() {
		return new MyClassApi().getStudyLog(activity.activity, activity.getIntent().getExtras().getInt("paramBoolean"));
	}

	@Override
	public void onSuccess(Message message) {
		List contentList = (List)message.obj;
		
		if(contentList.size() <= 0)
			activity.showStatusMessage(2130837562, activity.getString(2131165241));
		else{
			activity.hideProgress();
			activity.listAdapter.setItems(contentList);
		}
	}

	@Override
	public void onFinish() {
		activity.xListView.onLoad();
	}

	@Override
	public void onNetworkError(Message message) {
		// With load type 1, each error shows a full status screen that retries through
		// dataListener. For any other type, such as refresh type 2, the handlers chain from
		// network error to timeout to parse error to failure, so all of them end in a toast of
		// message.obj.
		if(activity.loader.getLoadType() == 1)
			activity.showStatusMessageWithAction(2130837587, activity.getString(2131165233),
					activity.dataListener, true);
		else
			onNetworkTimeout(message);
	}

	@Override
	public void onNetworkTimeout(Message message) {
		if(activity.loader.getLoadType() == 1)
			activity.showStatusMessageWithAction(2130837587, activity.getString(2131165233),
					activity.dataListener, true);
		else
			onParseError(message);
	}

	@Override
	public void onParseError(Message message) {
		if(activity.loader.getLoadType() == 1)
			activity.showStatusMessageWithAction(2130837584, activity.getString(2131165232),
					activity.dataListener, true);
		else
			onFailure(message);
	}

	@Override
	public void onFailure(Message message) {
		if(activity.loader.getLoadType() == 1)
			activity.showStatusMessageWithAction(2130837531, activity.getString(2131165234),
					activity.dataListener, true);
		else
			ToastUtil.show(activity.activity, (String)message.obj);
	}
}
