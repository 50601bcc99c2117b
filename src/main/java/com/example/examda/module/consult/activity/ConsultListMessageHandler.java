/*
 * Runs news requests for ConsultListFragment and applies their results, branching on the loader's
 * request type. Type 1 is a first or category load, shown with status views over the root view;
 * type 2 is a pull refresh and type 3 a next-page load. For types 2 and 3 the error callbacks fall
 * through onNoNetwork, onNetworkError, onLoadFailed and onError in turn, ending in a toast of the
 * message text.
 */
package com.example.examda.module.consult.activity;

import android.os.Message;

import com.example.examda.R;
import com.example.examda.api.NewsApi;
import com.example.examda.model.CourseCategory;
import com.example.examda.model.PageResult;
import com.ruking.library.core.task.RequestCallback;
import com.ruking.library.core.util.ToastUtil;

import java.util.List;

class ConsultListMessageHandler extends RequestCallback {

	final ConsultListFragment fragment;

	ConsultListMessageHandler(final ConsultListFragment consultListFragment) {
		fragment = consultListFragment;
	}

	@Override
	public void onNoNetwork(final Message message) {
		if (fragment.loader.getRequestType() == 1) {
			fragment.showErrorWithRetry(R.drawable.ic_no_network, fragment
					.getString(R.string.no_network), fragment.messageHandler,
					true, fragment.rootView, fragment.loader);
		} else {
			onNetworkError(message);
		}
	}

	@Override
	public void onNetworkError(final Message message) {
		if (fragment.loader.getRequestType() == 1) {
			fragment.showErrorWithRetry(R.drawable.ic_no_network, fragment
					.getString(R.string.no_network), fragment.messageHandler,
					true, fragment.rootView, fragment.loader);
		} else {
			onLoadFailed(message);
		}
	}

	@Override
	public void onLoadFailed(final Message message) {
		if (fragment.loader.getRequestType() == 1) {
			fragment.showErrorWithRetry(R.drawable.ic_load_failed, fragment
					.getString(R.string.load_failed), fragment.messageHandler,
					true, fragment.rootView, fragment.loader);
		} else {
			onError(message);
		}
	}

	@Override
	public void onError(final Message message) {
		if (fragment.loader.getRequestType() == 1) {
			fragment.showErrorWithRetry(R.drawable.ic_unknown_error, fragment
					.getString(R.string.unknow_error), fragment.messageHandler,
					true, fragment.rootView, fragment.loader);
		} else {
			if (fragment.loader.getRequestType() == 3) {
				// Undoes the currentPage++ from ConsultListRefreshListener.onLoadMore, so the same
				// page is asked for again on the next attempt.
				fragment.currentPage--;
			}
			ToastUtil.show(fragment.getActivity(), (String) message.obj);
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onSuccess(final Message message) {
		if (message != null) {
			@SuppressWarnings("rawtypes")
			PageResult result = (PageResult) message.obj;
			// Types 1 and 2 replace the list; only type 3 appends the new page to it.
			if (fragment.loader.getRequestType() != 3) {
				fragment.newsItems.clear();
			}
			fragment.newsItems.addAll((List) result.getItems());
			switch (fragment.loader.getRequestType()) {

			case 1:
				fragment.showEmpty(fragment.rootView);
				if (fragment.newsItems.size() > 0) {
					// Only type 1 copies totalCount and currentPage from the result; types 2 and 3
					// keep the fragment's current values.
					fragment.totalCount = result.getTotalCount();
					fragment.currentPage = result.getCurrentPage();
					fragment.newsAdapter.notifyDataSetChanged();
					fragment.listView.setSelection(0);
				} else {
					fragment.showError(R.drawable.ic_empty,
							fragment.getString(R.string.empty), fragment.rootView,
							fragment.loader);
				}
				break;

			case 2:
				fragment.newsAdapter.notifyDataSetChanged();
				break;
			case 3:
				fragment.newsAdapter.notifyDataSetChanged();
				break;
			}
			// Pull-up loading stays on only while pages remain. With totalCount 25 there are 3
			// pages, so it is on at page 2 and off at page 3.
			if (fragment.currentPage < fragment.getPageCount())
				fragment.listView.setPullLoadEnable(true);
			else
				fragment.listView.setPullLoadEnable(false);
		}
	}

	@Override
	public void onStart() {
		if (fragment.loader.getRequestType() == 1) {
			fragment.showContent(fragment.rootView);
		}
	}

	@Override
	public void onFinish() {
		// Only types 2 and 3 start from a pull on the list, so only they call listView.onLoad when
		// they finish.
		if (fragment.loader.getRequestType() != 1) {
			fragment.listView.onLoad();
		}
	}

	@Override
	public Message doRequest() {

		Message msg = null;
		// With no tags, the node's own classId is sent with page index "0"; otherwise the selected
		// tag's classId and id are sent. Both ask for page currentPage with 10 items, the page
		// size getPageCount assumes.
		if (fragment.childNode.getClassTagList().size() <= 0) {
			String dispalyMode = "0";
			String pageIndex = "0";
			msg = new NewsApi().loadColumnNews(fragment.getActivity(),
					fragment.childNode.getClassId(), dispalyMode, pageIndex,
					fragment.currentPage, 10);

		} else {
			String dispalyMode = "0";
			msg = new NewsApi().loadColumnNews(fragment.getActivity(),
					((CourseCategory) fragment.childNode.getClassTagList()
							.get(fragment.selectedPosition)).getClassId(), dispalyMode,
					((CourseCategory) fragment.childNode.getClassTagList()
							.get(fragment.selectedPosition)).getId(),
					fragment.currentPage, 10);

		}
	
		return msg;
	}
}
