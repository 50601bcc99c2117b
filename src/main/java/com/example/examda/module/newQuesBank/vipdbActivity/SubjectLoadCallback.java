/*
 * Fetches one page of the VIP list for VA04_VipSubjectListActivity. Load type 1 is the first load,
 * 2 a refresh and 3 load-more. doRequest turns the type into a page number tracked in
 * currentState, and onSuccess replaces or appends the adapter's groups. The error handlers fall
 * through to each other down to onFailure, which shows a full-screen message on the first load and
 * a toast otherwise.
 */
package com.example.examda.module.newQuesBank.vipdbActivity;

import android.os.Message;

import com.example.examda.R;
import com.example.examda.api.ExamApi;
import com.example.examda.model.PageResult;
import com.ruking.library.core.task.RequestCallback;
import com.ruking.library.core.util.ToastUtil;

import java.util.List;

/**
 * VIP科目列表数据加载的回调。
 */
class SubjectLoadCallback extends RequestCallback {

	final VA04_VipSubjectListActivity activity;
	SubjectLoadCallback(VA04_VipSubjectListActivity activity2) {
		activity = activity2;
	}

	@Override
	public void onStart() {
		// 显示加载中...
		if (activity.loader.getLoadType() == 1)
			activity.showProgress();
	}

	@Override
	public void onFinish() {
		// 更新加载状态（下拉和下载更多的进度条）
		activity.listView.onLoad();
	}

	@Override
	public Message doRequest() {
		// 确定数据加载的页数
		int pageIndex = 1;
		// Type 3 advances currentState before fetching, so page 3 follows page 2. Type 2 asks for
		// page 1 but resets currentState only on success. Unknown types ask for page 0.
		switch (activity.loader.getLoadType()) {
		case 1:
			activity.currentState = 1;
			pageIndex = activity.currentState;
			break;

		case 2:
			break;

		case 3:
			pageIndex = ++activity.currentState;
			break;

		default:
			pageIndex = 0;
			break;
		}
		// 加载数据
		if(activity.tabId == 3){
			return (new ExamApi())
					.fetchVipErrorListByFlag(activity.activity,activity.classId,activity.isVip,pageIndex, 10);
		}else{
			return (new ExamApi())
				.fetchVipChapterList(activity.activity, activity.classId+"",activity.isVip,pageIndex, 10);
		}
	}

	/**
	 * For loads other than the first, each handler falls through to the next and ends in
	 * onFailure, so currentState is rolled back once.
	 */
	@Override
	public void onNetworkError(Message msg) {
		// 网络无法连接
		if (activity.loader.getLoadType() == 1)
			activity.showStatusMessageWithAction(Integer
					.valueOf(R.drawable.image_activity_network_error), activity
					.getString(R.string.tip_network_disconnection),
					activity.dataListener, true);
		else
			onServerError(msg);
	}

	@Override
	public void onServerError(Message msg) {
		// 服务器无法访问
		if (activity.loader.getLoadType() == 1)
			activity.showStatusMessageWithAction(Integer
					.valueOf(R.drawable.image_activity_network_error), activity
					.getString(R.string.tip_network_disconnection),
					activity.dataListener, true);
		else
			onTimeout(msg);
	}

	@Override
	public void onTimeout(Message msg) {
		// 访问超时
		if (activity.loader.getLoadType() == 1)
			activity.showStatusMessageWithAction(Integer
					.valueOf(R.drawable.image_activity_network_timeout), activity
					.getString(R.string.tip_network_timeout),
					activity.dataListener, true);
		else
			onFailure(msg);
	}

	@Override
	public void onFailure(Message msg) {
		// 错误
		if (activity.appManager.isUserProfileEmpty(activity.activity)) {
			// A missing user profile also closes the screen, though the steps below still run.
			ToastUtil.show(activity.activity, R.string.unable_access_crm);
			activity.finish();
		}
		
		switch (activity.loader.getLoadType()) {
		case 3:
			// Undoes the increment from doRequest so the failed page is requested again next time.
			activity.currentState--;
			break;
		}
		
		if (activity.loader.getLoadType() == 1)
			activity.showStatusMessageWithAction(Integer
					.valueOf(R.drawable.image_activity_default_error), activity
					.getString(R.string.tip_default_error),
					activity.dataListener, true);
		else
			ToastUtil.show(activity.activity,(String) (msg.obj));
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onSuccess(Message msg) {
		// 成功
		PageResult pa = (PageResult)msg.obj;
		// An empty page on first load or refresh shows the empty state; an empty load-more page is
		// appended as is.
		if ((activity.loader.getLoadType() == 1 || activity.loader.getLoadType() == 2)
				&& ((List) pa.getList()).size() <= 0)
			activity.showStatusMessage(Integer
					.valueOf(R.drawable.image_activity_empty), activity
					.getString(R.string.info_xlisview_empty));
		else {
			switch (activity.loader.getLoadType()) {
			case 2:
				// Refresh resets to page 1, then falls through to replace the groups like a first
				// load.
				activity.currentState = 1;
			case 1: // 下拉和首次加载都使用相同的操作
				activity.hideProgress();
				if(activity.expandAdapter instanceof VipSubjectAdapter)
					((VipSubjectAdapter)activity.expandAdapter).setGroups((List)pa.getList());
				else
					((VipChapterAdapter)activity.expandAdapter).setGroups((List)pa.getList());
				break;

			case 3: // 加载更多
				if(activity.expandAdapter instanceof VipSubjectAdapter)
					((VipSubjectAdapter)activity.expandAdapter).appendGroups((List)pa.getList());
				else
					((VipChapterAdapter)activity.expandAdapter).appendGroups((List)pa.getList());
				break;
			}
			// Load-more stays enabled while the current page is below the page count. A total of
			// 25 gives 3 pages, so it turns off once page 3 is loaded.
			activity.listView
					.setPullLoadEnable(activity.currentState < toPageCount(pa
							.getTotal()));
		}
	}

	/**
	 * Rounds i/10 up: 20 gives 2, 21 gives 3, and 0 gives 0.
	 */
	private int toPageCount(int i) {
		return i % 10 != 0 ? i / 10 + 1 : i / 10;
	}

}
