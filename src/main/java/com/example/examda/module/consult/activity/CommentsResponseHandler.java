/*
 * Runs the comment screen's network tasks and applies their results, branching each time on the
 * loader's current task type. The types are 1 for a full-screen load, 2 for refresh, 3 for the
 * next page, 4 for support and 5 for posting a reply. doRequest builds the call. Then onStart,
 * onSuccess or a failure callback, and onFinish update the screen's shared comment list, page
 * counter, progress views and dialog. Failures of type 1 replace the screen with a retry message;
 * other types fall through the failure chain to a toast.
 */
package com.example.examda.module.consult.activity;

import android.os.Message;

import com.example.examda.R;
import com.example.examda.api.NewsApi;
import com.example.examda.model.CommentReply;
import com.example.examda.model.PageResult;
import com.example.examda.view.dialog.LoadingDialog;
import com.ruking.library.core.task.RequestCallback;
import com.ruking.library.core.util.ToastUtil;

import java.util.List;

class CommentsResponseHandler extends RequestCallback {
	final C06_MoreComments activity;

	CommentsResponseHandler(C06_MoreComments activity) {
		this.activity = activity;
	}

	@Override
	public void onNetworkError(Message msg) {
		if (activity.loader.getTaskType() == 1) {
			activity.showStatusMessageWithAction(
					Integer.valueOf(R.drawable.img_connect_server_error),
					activity.getString(R.string.connect_server_failedagain),
					activity.responseHandler, true);
		} else {
			onServerError(msg);
		}
	}

	@Override
	public void onServerError(Message msg) {
		if (activity.loader.getTaskType() == 1) {
			activity.showStatusMessageWithAction(
					Integer.valueOf(R.drawable.img_connect_server_error),
					activity.getString(R.string.connect_server_failedagain),
					activity.responseHandler, true);
		} else {
			onRequestFailed(msg);
		}
	}

	@Override
	public void onRequestFailed(Message msg) {
		if (activity.loader.getTaskType() == 1) {
			activity.showStatusMessageWithAction(
					Integer.valueOf(R.drawable.img_request_failed),
					activity.getString(R.string.request_failed),
					activity.responseHandler, true);
		} else {
			onFailure(msg);
		}
	}

	@Override
	public void onFailure(Message msg) {
		if (activity.loader.getTaskType() == 1) {
			activity.showStatusMessageWithAction(
					Integer.valueOf(R.drawable.img_data_exception),
					activity.getString(R.string.data_loading_exception),
					activity.responseHandler, true);
		} else {
			// Type 3 takes back the page increment made in onLoadMore, so the next load-more asks
			// for the same page again. msg.obj must be a String for the toast cast.
			if (activity.loader.getTaskType() == 3) {
				activity.pageIndex--;
			}
			ToastUtil.show(activity.activity, (String) msg.obj);
		}
	}

	@Override
	public void onSuccess(Message msg) {
		if (msg != null) {
			// Types 1 to 3 all return a PageResult. Type 3 appends its rows to the list; types 1
			// and 2 replace the list.
			if (activity.loader.getTaskType() <= 3) {
				PageResult obj = (PageResult) msg.obj;
				if (activity.loader.getTaskType() != 3) {
					activity.comments.clear();
				}
				activity.comments.addAll((List)obj.getList());
				switch (activity.loader.getTaskType()) {
				case 1: {
					activity.hideProgress();
					if (activity.comments.size() > 0) {
						// Only type 1 copies the total count and the server's page number. Refresh
						// and load-more keep the pageIndex that the refresh listener set.
						activity.totalCount = obj.getTotalCount();
						activity.pageIndex = obj.getPage();
						activity.adapter.notifyDataSetChanged();
					} else {
						activity.showStatusMessage(
								Integer.valueOf(R.drawable.img_no_data),
								activity.getString(R.string.did_not_get_data));
					}
				}
					break;
				case 2: {
					activity.hideProgress();
					activity.adapter.notifyDataSetChanged();
					break;

				}
				case 3: {
					activity.adapter.notifyDataSetChanged();
				}
				}
				// Load-more stays enabled while pageIndex is below getPageCount(). For example,
				// with 3 pages it is switched off once page 3 has loaded.
				if (activity.pageIndex < activity.getPageCount()) {
					activity.listView.setPullLoadEnable(true);
				} else {
					activity.listView.setPullLoadEnable(false);
				}
			} else {
				if (activity.loader.getTaskType() == 4) {
					// comments is indexed by position here, so position must be a valid list
					// position.
					CommentReply item = (CommentReply) activity.comments.get(activity.position);
					// The item at position gets status 2. The click listeners start a support
					// request only while the status they check is 0.
					item.setStatus(2);
					if (activity.holder != null) {
						activity.showHiddenView(activity.holder, 1);
					}
					activity.adapter.notifyDataSetChanged();
					return;
				}
				if (activity.loader.getTaskType() == 5) {
					// After a reply is posted, the list reloads from page 1 so the new reply appears.
					// The dialog closes here, as onFinish then sees the reload's type.
					activity.loadingDialog.close();
					activity.pageIndex = 1;
					activity.loader.request(2, activity.responseHandler);
					ToastUtil.show(activity.activity, activity.getString(R.string.no_more_data));
				}
			}
		}

	}

	@Override
	public void onStart() {
		if (activity.loader.getTaskType() == 1) {
			activity.showProgress();
		} else if (activity.loader.getTaskType() == 5) {
			// The dialog is created here for type 5 so that onSuccess and onFinish find it set
			// before they close it.
			activity.loadingDialog = new LoadingDialog(activity.activity,
					"", true);
		}
	}

	@Override
	public void onFinish() {
		if (activity.loader.getTaskType() != 1) {
			// listView.onLoad() ends the list's pull or load indicator for every task type except
			// 1.
			activity.listView.onLoad();
		}

		if (activity.loader.getTaskType() == 5) {
			activity.loadingDialog.close();
		}
	}

	@Override
	public Message doRequest() {
		Message msg = null;
		switch (activity.loader.getTaskType()) {
		// Types 1 to 3 fetch page pageIndex with a page size of 10. The request is keyed by the
		// parent comment's id and by the "domain" and "id" extras of the launching Intent.
		case 1:
		case 2:
		case 3:
			// 话题回复列表
			msg = new NewsApi().replyReview(activity.activity, activity.comment.getId(),
					activity.getIntent().getStringExtra("domain"), activity
							.getIntent().getStringExtra("id"), activity.pageIndex,
					10);
			break;
		case 4:// 点赞
			msg = new NewsApi().diggReview(activity.activity, activity.commentId);
			break;
		case 5:
			// Posts replyContent as the signed-in user's reply to the parent comment, with the
			// comment id passed as an int.
			msg = new NewsApi().addReview(activity.activity, activity.replyContent,
					activity.appManager.getUserProfile(activity.activity).getUserId(),
					Integer.valueOf(activity.comment.getId()).intValue(),
					activity.getIntent().getStringExtra("domain"), activity
							.getIntent().getStringExtra("id"));
			break;
		}
		// A task type outside 1 to 5 leaves msg null.
		return msg;

	}

}
