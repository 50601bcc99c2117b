/*
 * Request callback for C13_BeginGuide that loads a category list through NewsApi, keyed by the
 * "linkid" intent extra, and fills the guide tabs and web view from the first category. The error
 * callbacks form a chain: network error falls to connect error, then to server error, then to
 * failure. When the loader's type is 1, each of them stops the chain and shows a status message
 * with a retry action built from outer.requestCallback. On success, the selected tag of the first
 * category supplies the help URL loaded into the web view.
 */
package com.example.examda.module.consult.activity;

import android.os.Message;

import com.example.examda.api.NewsApi;
import com.example.examda.model.CourseCategory;
import com.ruking.library.core.task.RequestCallback;
import com.ruking.library.core.util.ToastUtil;

import java.util.List;

class BeginGuideHandler extends RequestCallback {
	final C13_BeginGuide outer;

	BeginGuideHandler(C13_BeginGuide guide) {
		this.outer = guide;
	}

	@Override
	public void onNetworkError(Message message) {
		if(this.outer.loader.getType() == 1) {
			this.outer.showStatusMessageWithAction(Integer.valueOf(2130837587), this.outer.getString(2131165233),
					this.outer.requestCallback, true);
		}
		else {
			// For any loader type other than 1, each handler passes the message one step down the
			// chain, ending in onFailure's toast.
			this.onConnectError(message);
		}
	}

	@Override
	public void onConnectError(Message message) {
		if(this.outer.loader.getType() == 1) {
			this.outer.showStatusMessageWithAction(Integer.valueOf(2130837587), this.outer.getString(2131165233),
					this.outer.requestCallback, true);
		}
		else {
			this.onServerError(message);
		}
	}

	@Override
	public void onServerError(Message message) {
		if(this.outer.loader.getType() == 1) {
			this.outer.showStatusMessageWithAction(Integer.valueOf(2130837584), this.outer.getString(
					2131165232), this.outer.requestCallback, true);
		}
		else {
			this.onFailure(message);
		}
	}

	@Override
	public void onFailure(Message message) {
		if(this.outer.loader.getType() == 1) {
			this.outer.showStatusMessageWithAction(Integer.valueOf(2130837531), this.outer.getString(
					2131165234), this.outer.requestCallback, true);
		}
		else {
			// In the non-type-1 case the message object is cast to a String and shown as a toast.
			ToastUtil.show(this.outer.activity, ((String)message.obj));
		}
	}

	@Override
	public void onSuccess(Message message) {
		this.outer.pageItems.clear();
		this.outer.pageItems = ((List)message.obj);
		this.outer.hideProgress();
		// An empty response, or a first category with no tags, shows a status message and loads
		// nothing. Otherwise the first category's tag list drives both the tab adapter and the
		// page.
		if(this.outer.pageItems.size() <= 0 || ((CourseCategory)this.outer.pageItems.get(0)).getClassTagList().size() <= 0) {
			this.outer.showStatusMessage(Integer.valueOf(2130837562), this.outer.getString(2131165241));
		}
		else {
			this.outer.guideItems.addAll(((CourseCategory)this.outer.pageItems.get(0)).getClassTagList());
			this.outer.guideAdapter.setItems(this.outer.guideItems, this.outer.selectedIndex);
			// selectedIndex must be a valid index into the first category's tag list, or get
			// throws before any URL is loaded.
			this.outer.webView.loadUrl(((CourseCategory)((CourseCategory)this.outer.pageItems.get(0)).getClassTagList()
					.get(this.outer.selectedIndex)).getHelpUrl());
		}
	}

	@Override
	public void onStart() {
		// Only a type-1 load shows the progress view, and onSuccess hides it again.
		if(this.outer.loader.getType() == 1) {
			this.outer.showProgress();
		}
	}

	@Override
	public Message doRequest() {
		return new NewsApi().loadCategoryNav(this.outer.activity, this.outer.getIntent().getStringExtra("linkid"));
	}
}
