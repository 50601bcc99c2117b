/*
 * Loads the user's comments for C23_MyComments, 10 per page, and applies the result by loader
 * mode. Mode 1 is the first load with a progress display, mode 2 a refresh and mode 3 an append.
 * Outside mode 1, the error callbacks fall through in turn: onEmpty to onNoResult, then
 * onDataError, then onFailure. That chain ends in a network status message, or in a toast in mode
 * 4.
 */
package com.example.examda.module.consult.activity;

import android.os.Message;

import com.example.examda.R;
import com.example.examda.api.NewsApi;
import com.example.examda.model.NewsComment;
import com.example.examda.model.PageResult;
import com.ruking.library.core.task.RequestCallback;
import com.ruking.library.core.util.ToastUtil;

import java.util.List;

class CommentsLoadHandler extends RequestCallback {

	final C23_MyComments owner;

	CommentsLoadHandler(C23_MyComments owner) {
		this.owner = owner;
	}

	@Override
	public void onStart() {
		// Only mode 1 shows the progress view. Other modes rely on the list's own indicator, which
		// onFinish stops through listView.onLoad.
		if (owner.loader.getMode() == 1) {
			owner.showProgress();
		}
	}

	@Override
	public void onFinish() {
		if (owner.loader.getMode() != 1) {
			owner.listView.onLoad();
		}
		owner.hideProgress();
	}

	@Override
	public Message doRequest() {
		// Requests page owner.pageNum. The refresh and load-more listeners set that field before
		// they start the loader.
		return new NewsApi().loadMyReviews(owner.activity, owner.pageNum, 10);
	}

	@Override
	public void onSuccess(Message msg) {
		// Every mode except 3 replaces the list. Mode 3 appends, so 10 loaded comments plus a page
		// of 10 give 20.
		if (owner.loader.getMode() != 3) {
			owner.comments.clear();
		}
		PageResult page = (PageResult) msg.obj;
		List<NewsComment> list = (List<NewsComment>) page.getList();
		owner.comments.addAll(list);
		// If the list is still empty after merging, a no-message status is shown with
		// eventListener as its action.
		if (owner.comments.size() <= 0) {
			owner.showStatusMessageWithAction(Integer.valueOf(2130837562),
					owner.getString(R.string.settings_no_msg), owner.eventListener, true);
		}
		switch (owner.loader.getMode()) {
		case 1:
			// Only mode 1 copies pageIndex and pageNum from the server page, and only when
			// comments exist. Modes 2 and 3 keep the pageNum that was set locally.
			if (owner.comments.size() > 0) {
				owner.pageIndex = page.getPageIndex();
				owner.pageNum = page.getPageNum();
				owner.adapter.notifyDataSetChanged();
			}
			break;
		case 2:
			owner.adapter.notifyDataSetChanged();
			break;
		case 3:
			owner.adapter.notifyDataSetChanged();
			break;
		default:
			break;
		}
		// 判断是否还有下一页
		if (owner.pageNum < owner.getPageCount()) {
			// Load-more stays enabled while pageNum is below getPageCount(). For example, page 2
			// of 3 enables it and page 3 of 3 disables it.
			owner.listView.setPullLoadEnable(true);
		} else {
			owner.listView.setPullLoadEnable(false);
		}
	}

	@Override
	public void onEmpty(Message msg) {
		// Mode 1 shows a full status message; other modes defer to onNoResult.
		if (owner.loader.getMode() == 1) {
			owner.showStatusMessageWithAction(Integer.valueOf(2130837587),
					owner.getString(R.string.newscate_null), owner.eventListener, true);
		} else {
			onNoResult(msg);
		}
	}

	@Override
	public void onNoResult(Message msg) {
		if (owner.loader.getMode() == 1) {
			owner.showStatusMessageWithAction(Integer.valueOf(2130837587),
					owner.getString(R.string.newscate_null), owner.eventListener, true);
		} else {
			onDataError(msg);
		}
	}

	@Override
	public void onDataError(Message msg) {
		// Mode 1 shows the data-issue status; other modes continue to onFailure.
		if (owner.loader.getMode() == 1) {
			owner.showStatusMessageWithAction(Integer.valueOf(2130837584),
					owner.getString(R.string.newscate_dataissue), owner.eventListener, true);
		} else {
			onFailure(msg);
		}
	}

	@Override
	public void onFailure(Message msg) {
		// Every mode except 4 shows the network status. Mode 4 toasts msg.obj cast to String, so
		// that message must carry a String.
		if (owner.loader.getMode() != 4) {
			owner.showStatusMessageWithAction(Integer.valueOf(2130837531),
					owner.getString(R.string.newscate_detail_network), owner.eventListener,
					true);
		} else {
			ToastUtil.show(owner.activity, (String) msg.obj);
		}
	}
}
