/*
 * Callback shared by every request of the comments screen; each step switches on the loader's
 * current load type. buildRequest picks the StudyApi call, and onStart and onFinish show and hide
 * progress. Errors cascade from no network to timeout to server error to failure. Only a first
 * load (type 1) shows a full-screen status with the retry listener; the other types end in a
 * toast. onSuccess merges comment pages, raises the agree count, or reloads the list after a
 * reply.
 */
package com.example.examda.module.review.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.example.examda.api.StudyApi;
import com.example.examda.model.PageResult;
import com.example.examda.view.dialog.LoadingDialog;
import com.ruking.library.core.task.RequestCallback;
import com.ruking.library.core.util.ToastUtil;

import java.util.List;

class MoreCommentsHandler extends RequestCallback {
	final R22_MoreComments activity;
	MoreCommentsHandler(R22_MoreComments r22_morecomments) {
		activity = r22_morecomments;
	}

	@Override
	public void onNoNetwork(Message message) {
		// No network and timeout show the same image and text for a first load; any other type is
		// passed down the chain.
		if (activity.loader.getLoadType() == 1) {
			activity.showStatusMessageWithAction(
					Integer.valueOf(2130837587), activity
							.getString(2131165233), activity.dataListener,
					true);
		} else {
			onTimeout(message);
		}
	}

	@Override
	public void onTimeout(Message message) {
		if (activity.loader.getLoadType() == 1) {
			activity.showStatusMessageWithAction(
					Integer.valueOf(2130837587), activity
							.getString(2131165233), activity.dataListener,
					true);
		} else {
			onServerError(message);
		}
	}

	@Override
	public void onServerError(Message message) {
		if (activity.loader.getLoadType() == 1) {
			activity.showStatusMessageWithAction(
					Integer.valueOf(2130837584), activity
							.getString(2131165232), activity.dataListener,
					true);
		} else {
			// Types other than 1 keep cascading until onFailure, where they end in a toast.
			onFailure(message);
		}
	}

	@Override
	public void onFailure(Message message) {
		if (activity.loader.getLoadType() == 1) {
			activity.showStatusMessageWithAction(
					Integer.valueOf(2130837531), activity
							.getString(2131165234), activity.dataListener,
					true);
		} else {
			if (activity.loader.getLoadType() == 3) {
				// A failed load-more (type 3) lowers currentPage by one, so the next attempt asks
				// for the same page again. message.obj must hold a String here, or the cast fails.
				activity.currentPage--;
			}
			ToastUtil.show(activity.activity, (String) message.obj);
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onSuccess(Message message) {
		// A null message is ignored, so nothing is updated.
		if (message != null) {
			// types 1-3 load the list, 4 agrees with the comment, 5 posts a reply
			if (activity.loader.getLoadType() <= 3) {
				PageResult pageresult = (PageResult) message.obj;
				// Type 3 appends the fetched page to the existing comments; types 1 and 2 replace
				// the list.
				if (activity.loader.getLoadType() != 3) {
					activity.comments.clear();
				}
				activity.comments.addAll((List) pageresult.getList());
				switch (activity.loader.getLoadType()) {
				case 1:
					activity.hideProgress();
					if (activity.comments.size() > 0) {
						// Only a first load copies totalCount and currentPage from the result.
						// When it returns no items, an empty-state message is shown instead.
						activity.totalCount = pageresult.getTotalCount();
						activity.currentPage = pageresult.getCurrentPage();
						activity.commentAdapter.notifyDataSetChanged();
					} else {
						activity.showStatusMessage(
								Integer.valueOf(2130837562), activity
										.getString(2131165241));
					}
					break;

				case 2:
					activity.hideProgress();
					activity.commentAdapter.notifyDataSetChanged();
					break;

				case 3:
					activity.commentAdapter.notifyDataSetChanged();
					break;
				default: break;
				}
				// Pull-to-load stays enabled while currentPage is below getPageCount(). For
				// example, page 2 of 3 keeps it on, and page 3 of 3 turns it off.
				if (activity.currentPage < activity.getPageCount()) {
					activity.listView.setPullLoadEnable(true);
				} else {
					activity.listView.setPullLoadEnable(false);
				}
			} else if (activity.loader.getLoadType() == 4) {
				activity.isLoading = true;
				activity.statusText.setVisibility(View.VISIBLE);
				activity.statusText.startAnimation(activity.animation);
				(new Handler()).postDelayed(new HideAnimationRunnable(this),1000L);
				// countText must hold a plain integer, because its text is parsed and incremented
				// (7 becomes 8); any other text throws NumberFormatException.
				activity.countText
						.setText((new StringBuilder(
								String.valueOf(Integer
										.parseInt(activity.countText
												.getText().toString()) + 1)))
								.toString());
				activity.bannerImage.setImageResource(2130838171);
			} else if (activity.loader.getLoadType() == 5) {
				// After a reply, currentPage is reset to 1 and the list is requested again as a
				// refresh (type 2), then a toast is shown.
				activity.currentPage = 1;
				activity.loader.load(2,
						activity.dataListener);
				ToastUtil.show(activity.activity,
						2131165691);
			}
		}
	}

	@Override
	public void onStart() {
		if (activity.loader.getLoadType() == 1) {
			activity.showProgress();
		} else if (activity.loader.getLoadType() > 4) {
			activity.loadingDialog = new LoadingDialog(activity.activity,
					2131165218, true);
		}
	}

	@Override
	public void onFinish() {
		if (activity.loader.getLoadType() != 1) {
			activity.listView.onLoad();
		}
		// onFinish dismisses the LoadingDialog that onStart created for the same type, so the two
		// must agree on which types use it.
		if (activity.loader.getLoadType() > 4) {
			activity.loadingDialog.dismiss();
		}
	}

	@Override
	public Message buildRequest() {
		// List loads ask for 10 comments of the current page; any type outside 1 to 5 returns
		// null.
		Message message = null;
		switch (activity.loader.getLoadType()) {
		case 4:
			message = (new StudyApi()).agreeComment(activity.activity,
					activity.consult.getId());
			break;
		case 1:
		case 2:
		case 3:
			message = (new StudyApi()).getReviewList(activity.activity,
					activity.consult.getId(), activity.currentPage, 10);
			break;
		case 5:
			message = (new StudyApi()).replyComment(activity.activity,
					activity.consult.getId(), activity.lastText,
					activity.replyText, 1);
			break;
		default:
			break;
		}
		return message;
	}
}
