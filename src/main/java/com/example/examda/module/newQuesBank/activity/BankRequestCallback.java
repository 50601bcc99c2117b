/*
 * Drives a two-step load for the chapter filter fragment: request type 1 fetches the course tree,
 * and on success picks a course and issues request type 2, which fetches the chapter list for the
 * expandable list. The same callback object serves both steps, so every handler branches on the
 * helper's current request type rather than on the message. onRequest builds the network message,
 * onStart switches the view into its loading state, and the outcome handlers write results into
 * the host's fields (chapters, courseId, groups, chapterAdapter), which the adapter and listeners
 * read later. Failures during step 1 use the retry view, and failures during step 2 use the
 * error-state view.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.os.Message;

import com.example.examda.R;
import com.example.examda.api.ExamApi;
import com.example.examda.module.newQuesBank.model.ClassTreeNode;
import com.example.examda.module.newQuesBank.model.Chapter;
import com.example.examda.module.own.activity.O01_UserLoginActivity;
import com.ruking.library.core.task.RequestCallback;

import java.util.List;

class BankRequestCallback extends RequestCallback {

	final ChapterFilterFragment host;

	BankRequestCallback(ChapterFilterFragment host) {
		this.host = host;
	}

	@Override
	public void onSuccess(Message msg) {
		// A null payload is ignored, so no empty or error view replaces what onStart showed.
		if (msg.obj != null) {
			switch (host.requestHelper.getRequestType()) {
			case 1:
				host.showEmpty(host.rootView);
				// Only arg2 10006 with at least one course is treated as a usable result; anything
				// else on request 1 shows the retry view.
				if (msg.arg2 == 10006 && !((List<ClassTreeNode>) msg.obj).isEmpty()) {
					host.chapters = (List<ClassTreeNode>) msg.obj;// 课程
					// Takes the first course by default.
					ClassTreeNode node = this.host.chapters.get(0);
					host.filterView.setText(node.getName());
					host.courseId = node.getId();
					// If the first course has sub-courses, its first child overrides both the
					// label and the id, so request 2 runs for the child's id rather than the
					// parent's.
					if (node.getChildren() != null && !node.getChildren().isEmpty()) {
						host.filterView.setText(node.getChildren().get(0).getName());
						host.courseId = node.getChildren().get(0).getId();
					}
					// courseId must already be set here, because onRequest reads it when it builds
					// the chapter request.
					host.requestHelper.request(2, host.callback);
				} else
					host.showErrorWithRetry(
							R.drawable.icon_load_error,
							host.getString(R.string.error_label_load_error),
							host.callback, false, host.rootView, host.requestHelper);
				break;
			case 2:
				host.showEmpty2(host.rootView);
				// Only 10006 treats the payload as a chapter list; 10009 shows the generic load
				// error, and any other code shows msg.obj itself as the message text.
				if (msg.arg2 == 10006) {
					host.groups = (List<Chapter>) msg.obj;// Chapter
					if ((host.groups == null) || (host.groups.size() == 0)) {
						host.showErrorState(R.drawable.icon_load_error,
								host.getString(R.string.error_label_load_error),
								host.callback, false, host.rootView,
								host.requestHelper);
					} else {
						// The adapter is created once and reads host.groups live, so later loads
						// only need this notify after groups is replaced.
						if (host.chapterAdapter == null) {
							host.chapterAdapter = new ExpandableQuestAdapter(host);
							host.expandList.setAdapter(host.chapterAdapter);
						}
						host.chapterAdapter.notifyDataSetChanged();
					}
				} else if (msg.arg2 == 10009) {
					host.showErrorState(R.drawable.icon_load_error,
							host.getString(R.string.error_label_load_error),
							host.callback, false, host.rootView, host.requestHelper);
				} else {
					host.showErrorState(R.drawable.icon_load_error, msg.obj + "",
							host.callback, true, host.rootView, host.requestHelper);
				}
				break;
			}
		}
	}

	@Override
	public void onNetworkUnavailable(Message msg) {
		// Same split as the other failure handlers: step 1 goes to the retry view and step 2 goes
		// to the error state, both with the offline icon.
		if (host.requestHelper.getRequestType() == 1)
			host.showErrorWithRetry(R.drawable.icon_offline,
					host.getString(R.string.error_label_network_off),
					host.callback, true, host.rootView, host.requestHelper);
		else
			host.showErrorState(R.drawable.icon_offline,
					host.getString(R.string.error_label_network_off),
					host.callback, true, host.rootView, host.requestHelper);
	}

	@Override
	public void onConnectFailed(Message msg) {
		if (host.requestHelper.getRequestType() == 1)
			host.showErrorWithRetry(R.drawable.icon_offline,
					host.getString(R.string.error_label_network_off),
					host.callback, true, host.rootView, host.requestHelper);
		else
			host.showErrorState(R.drawable.icon_offline,
					host.getString(R.string.error_label_network_off),
					host.callback, true, host.rootView, host.requestHelper);
	}

	@Override
	public void onTimeout(Message msg) {
		if (host.requestHelper.getRequestType() == 1)
			host.showErrorWithRetry(R.drawable.icon_network_timeout,
					host.getString(R.string.error_label_timeout),
					host.callback, true, host.rootView, host.requestHelper);
		else
			host.showErrorState(R.drawable.icon_network_timeout,
					host.getString(R.string.error_label_timeout),
					host.callback, true, host.rootView, host.requestHelper);
	}

	@Override
	public void onFailure(Message msg) {
		// Code 10001 opens the login screen instead of showing any error view.
		if (msg.arg2 == 10001) {
			// 需要跳转到登陆页面
			host.startActivity(new Intent(host.getActivity(),
					O01_UserLoginActivity.class));
		} else {
			if (host.requestHelper.getRequestType() == 1)
				host.showErrorWithRetry(R.drawable.icon_error,
						host.getString(R.string.error_label_load_processing),
						host.callback, true, host.rootView, host.requestHelper);
			else
				host.showErrorState(R.drawable.icon_error,
						host.getString(R.string.error_label_load_processing),
						host.callback, true, host.rootView, host.requestHelper);
		}
	}

	@Override
	public Message onRequest() {
		Message msg = null;
		switch (host.requestHelper.getRequestType()) {
		case 1:
			// courseId is sent as a string by concatenation, so it carries whatever value the host
			// holds at this moment.
			msg = new ExamApi().fetchCategory(host.getActivity(), host.courseId + "");
			break;
		case 2:
			// Fetches a single page: page 1 with 30 entries, with the boolean flag sent as the
			// string "false".
			msg = new ExamApi().fetchVipFavList(host.getActivity(), host.courseId + "",
					false + "", 1, 30);
			break;
		}
		return msg;
	}

	@Override
	public void onStart() {
		// Request 1 shows the loading bar (showContent) while loading; request 2 shows the
		// chapter list's loading view.
		if (this.host.requestHelper.getRequestType() == 1)
			this.host.showContent(this.host.rootView);
		else if (this.host.requestHelper.getRequestType() == 2)
			this.host.showLoading(this.host.rootView);
	}
}
