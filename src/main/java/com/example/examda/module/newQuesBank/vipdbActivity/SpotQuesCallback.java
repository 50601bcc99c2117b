/*
 * Loads the VA05 list page by page, keyed on the loader's type: 1 is the first load with progress,
 * 2 a refresh from page 1, and 3 the next page. a() builds the request from tabType and
 * currentState, and b() puts the result into whichever adapter the activity holds. A String result
 * goes to loadWebContent instead. On the first load each error override shows a full status
 * message. On later loads d passes to e, e to f, and f to a.
 */
package com.example.examda.module.newQuesBank.vipdbActivity;

import android.os.Message;
import android.view.View;

import com.example.examda.R;
import com.example.examda.api.ExamApi;
import com.example.examda.model.PageResult;
import com.ruking.library.view.webView.BanDoubleClickWebView;

import java.util.List;

class SpotQuesCallback extends com.ruking.library.core.task.RequestCallback {

	final VA05_VipSpotQuesActivity activity;
	
	SpotQuesCallback(VA05_VipSpotQuesActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void c() {
		// Only the first load shows progress here; refresh and load more show none.
		if(activity.loader.getLoadType() == 1) {
			activity.showProgress();
		}
	}

	@Override
	public void d() {
		// Calls listView.onLoad whatever the load type.
		activity.listView.onLoad();
	}

	@Override
	public void d(Message msg) {
		if(activity.loader.getLoadType() == 1) {
			activity.showStatusMessageWithAction(R.drawable.ic_nofile, activity.getString(R.string.ding_msg_no_network), activity.dataListener, true);
		} else {
			e(msg);
		}
	}
	
	@Override
	public void e(Message msg) {
		
		if(activity.loader.getLoadType() == 1) {
			activity.showStatusMessageWithAction(R.drawable.ic_nofile, activity.getString(R.string.ding_msg_no_network), activity.dataListener, true);
		} else {
			f(msg);
		}
	}

	@Override
	public void f(Message msg) {
		
		if(activity.loader.getLoadType() == 1) {
			activity.showStatusMessageWithAction(R.drawable.ic_offline, activity.getString(R.string.ding_msg_network_timeout), activity.dataListener, true);
		 }	else {
			 a(msg);
		 }
	}

	
	@Override
	public void a(Message msg) {
		
		// The activity is finished, but the method does not return, so the steps below still run.
		if(activity.appManager.isUserProfileEmpty(activity.activity)) {
			com.ruking.library.core.util.ToastUtil.show(activity.activity, R.string.ding_login_expired);
			
			activity.finish();
		}
		switch (activity.loader.getLoadType()) {
			case 3:
				// Undoes the step made in a(): if page 3 fails, currentState goes back from 3 to
				// 2, so the next load more asks for page 3 again.
				activity.currentState--;
				break;
		}
		if(activity.loader.getLoadType() == 1) {
			activity.showStatusMessageWithAction(R.drawable.ic_noanswer, activity.getString(R.string.ding_msg_quest_empty), activity.dataListener, true);
		}
		 else {
			 com.ruking.library.core.util.ToastUtil.show(activity.activity, (String) msg.obj);
		 }
	}

	@Override
	public void b(Message msg) {
		if(msg.obj instanceof String) {
			activity.hideProgress();
			activity.loadWebContent((String) msg.obj);
			return;
		}
		PageResult data = (PageResult) msg.obj;
		// For types 1 and 2, null data or an empty list with tabType 1 or 2 shows the no-data
		// status and returns before currentState is reset and before pull load is updated.
		if ((activity.loader.getLoadType() == 1 || activity.loader.getLoadType() == 2)
				&& (data.getData() == null || (activity.tabType == 2 && ((List) data.getData()).size() <= 0)
						|| (activity.tabType == 1 && ((List) data.getData()).size() <= 0))) {
				activity.showStatusMessage(R.drawable.nodata, activity.getString(R.string.empty_content));
				return;
			}
		switch (activity.loader.getLoadType()) {
			case 2:
				// There is no break here: a refresh resets currentState to 1 and then runs the
				// same bind steps as the first load.
				activity.currentState = 1;
			case 1:
				activity.hideProgress();
				((BanDoubleClickWebView) activity.findViewById(R.id.wv_content)).setVisibility(View.GONE);
				activity.listView.setVisibility(View.VISIBLE);
				//添加数据
				if(activity.adapter instanceof SpotQuesAdapter) {
					((SpotQuesAdapter)activity.adapter).setItems((List) data.getData());
				} else {
					((PointQuesAdapter)activity.adapter).setItems((List) data.getData());
				}
				break;
			case 3:
				if(activity.adapter instanceof SpotQuesAdapter) {
					((SpotQuesAdapter)activity.adapter).appendItems((List) data.getData());
				} else {
					((PointQuesAdapter)activity.adapter).appendItems((List) data.getData());
				}
				break;
		}
		// For example, if pageCount gives 3 for the total, load more stays on at pages 1 and 2 and
		// turns off at page 3.
		activity.listView.setPullLoadEnable(activity.currentState < activity.pageCount(data.getTotal()));
	
		
	}

	@Override
	public Message a() {
		int pageNo = 0, pageSize = 10;
		switch (activity.loader.getLoadType()) {
			case 1:
				// Type 1 falls through to type 2, so both request page 1; type 1 resets
				// currentState here, and type 2 resets it in b().
				pageNo = activity.currentState = 1;
			case 2:
				pageNo = 1;
				break;
			case 3:
				// currentState is advanced before the request, for example from 1 to request page
				// 2; a(msg) rolls it back on failure.
				pageNo  = ++activity.currentState;
				break;
		}
		// tabType 1 fetches VIP papers with classId unconverted; any other value fetches detained
		// exams with classId as a String, both 10 per page.
		if(activity.tabType == 1) {
			return new ExamApi().fetchVipPaperList(activity.activity, activity.classId, pageNo, pageSize);
		}  else {
			return new ExamApi().fetchDetainedExams(activity.activity, activity.classId+"", pageNo, pageSize);
		}
		
	}


}
