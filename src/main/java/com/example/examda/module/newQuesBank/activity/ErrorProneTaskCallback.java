/*
 * Runs the two network requests of the error-prone screen and turns their results into state on
 * NQ14_ErrorProneActivity. The loader's request code chooses the work: 1 fetches the category tree
 * for the current course's exam, and 2 fetches the error-prone list for activity.keyword. A usable
 * category result resolves keyword to a category and then issues request 2 itself, so the list
 * load follows the category load. Failures and empty results show a status screen for code 1 and
 * an error view for code 2, each with loadCallback as the retry.
 */
package com.example.examda.module.newQuesBank.activity;

import android.os.Message;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.api.ExamApi;
import com.example.examda.module.newQuesBank.model.ClassTreeNode;
import com.example.examda.module.newQuesBank.model.QuestionGroup;
import com.example.examda.view.dialog.ConfirmDialog2;
import com.ruking.library.core.task.RequestCallback;

import java.util.List;

class ErrorProneTaskCallback extends RequestCallback {
	final NQ14_ErrorProneActivity activity;

	ErrorProneTaskCallback(NQ14_ErrorProneActivity activity) {
		this.activity = activity;
	}

	@Override
	public Message doRequest() {
		// Stays null for any request code other than 1 or 2.
		Message message = null;
		ExamApi api;
		switch (activity.loader.getRequestCode()) {
		case 1:
			api = new ExamApi();
			message = api.fetchCategory(activity.activity, activity.appManager
					.getCurrentCourse(activity.activity).getExamId());
			break;
		case 2:
			api = new ExamApi();
			message = api
					.fetchEasyErrorList(activity.activity, activity.keyword);
			break;
		}
		return message;
	}

	@Override
	public void onSuccess(Message message) {
		// A null payload changes nothing for either code, so the progress shown for code 1 is not
		// hidden either.
		if (message.obj != null) {
			switch (activity.loader.getRequestCode()) {
			case 1:
				activity.hideProgress();
				// Only arg2 10006 with a List payload is used; any other result shows the
				// fetch-failure status.
				if (message.arg2 == 10006
						&& message.obj instanceof List) {
					activity.categories = (List<ClassTreeNode>) message.obj;
					// With no keyword yet (null, empty or "0"), the first category is chosen, or
					// its first child if it has children. For example, a first category with
					// children A and B selects A. get(0) needs a non-empty list.
					if (activity.keyword == null || activity.keyword.equals("")
							|| activity.keyword.equals("0")) {
						ClassTreeNode item = (ClassTreeNode) activity.categories.get(0);
						String name = item.getName();
						activity.keyword = item.getId();
						if (item.getChildren() != null && item.getChildren().size() > 0) {
							name = ((ClassTreeNode) item.getChildren().get(0)).getName();
							activity.keyword = ((ClassTreeNode) item.getChildren().get(0)).getId();
						}
						activity.titleView.setText(name);
					} else {
						// Otherwise the saved keyword is searched among top-level ids and then
						// their children. If nothing matches, name stays empty and the title is
						// blank.
						String name = "";
						List<ClassTreeNode> subList;
						int index = 0;
						for (ClassTreeNode item : (List<ClassTreeNode>) activity.categories) {
							subList = null;
							if (item.getChildren() != null && item.getChildren().size() > 0)
								subList = item.getChildren();
							if (item.getId().equals(activity.keyword)) {
								name = item.getName();
								// A top-level match switches the keyword to its first child when it
								// has children.
								if (subList != null)
									activity.keyword = subList.get(0).getId();
								// A top-level match sets only bankName and leaves categoryIndex,
								// subIndex and bankId unchanged.
								activity.bankName = name;
								break;
							}
							if (subList != null) {
								for (ClassTreeNode node : subList) {
									// A child match records the parent's name as bankName, the
									// child's name as bankId and the parent's position as
									// categoryIndex. subIndex -1 leaves ChapterListAdapter to
									// highlight by name. This break exits only the inner loop, so
									// the outer loop goes on.
									if (node.getId().equals(activity.keyword)) {
										activity.bankName = item.getName();
										activity.keyword = node.getId();
										name = node.getName();
										activity.bankId = name;
										activity.categoryIndex = index;
										activity.subIndex = -1;
										break;
									}
								}
							}
							// Counts top-level categories, so categoryIndex is the parent's
							// position in categories.
							index++;
						}
						activity.titleView.setText(name);
					}
					activity.loader.request(2, activity.loadCallback);
				} else {
					activity.showStatusMessageWithAction(
							R.drawable.main_error_icon,
							activity.getString(R.string.fetch_error_prone_fail),
							activity.loadCallback, false);
				}
				break;
			case 2:
				// Runs for every non-null code 2 result, before arg2 is checked.
				activity.showEmptyState();
				if (message.arg2 == 10006) {
					QuestionGroup group = (QuestionGroup) message.obj;
					((TextView) activity.findViewById(R.id.nq_14_tv_count))
							.setText(group.getTotalCount());
					TextView category = (TextView) activity
							.findViewById(R.id.nq_14_tv_class);
					category.setText(group.getCompletedCount());
					// A null or empty item list leaves resultList and the adapter as they were.
					if (group.getItems() != null && group.getItems().size() > 0) {
						activity.resultList.clear();
						activity.resultList.addAll(group.getItems());
						activity.expandAdapter.refresh();
					}
				} else {
					activity.showError(R.drawable.main_error_icon,
							activity.getString(R.string.fetch_error_prone_fail),
							activity.loadCallback, false);
				}
				break;
			}
		}
	}

	@Override
	public void onFailure(Message message) {
		// arg2 10001 offers the login dialog whatever the request code. LoginClickListener5 opens
		// login, and NoOpClickListener2 does nothing.
		if (message.arg2 == 10001)
			ConfirmDialog2.show(
					activity.activity,
					R.string.app_alert_dialog_title,
					activity.getString(R.string.private_login_info_invalid_label),
					R.string.ok, R.string.cancel,
					new LoginClickListener5(this),
					new NoOpClickListener2(this));
		else if (activity.loader.getRequestCode() == 1) {
			// Code 1 failures use the status screen. For code 2, only arg2 10007 does; other
			// values use showError.
			activity.showStatusMessageWithAction(R.drawable.main_wifi_icon,
					activity.getString(R.string.loading_network_error),
					activity.loadCallback, true);
		} else if (message.arg2 == 10007) {
			activity.showStatusMessageWithAction(R.drawable.main_wifi_icon,
					activity.getString(R.string.loading_network_error),
					activity.loadCallback, true);
		} else {
			activity.showError(R.drawable.main_wifi_icon,
					activity.getString(R.string.loading_network_error),
					activity.loadCallback, true);
		}
	}

	@Override
	public void onStart() {
		// Only the category load shows progress, which onSuccess hides for code 1; the list load
		// shows the content at once.
		if (activity.loader.getRequestCode() == 1) {
			activity.showProgress();
		} else {
			activity.showContent();
		}
	}

	@Override
	public void onNoData(Message message) {
		// Same split as onFailure: code 1 uses the status screen and code 2 the error view.
		// onEmptyData below does exactly the same.
		if (activity.loader.getRequestCode() == 1) {
			activity.showStatusMessageWithAction(R.drawable.main_nodata_icon,
					activity.getString(R.string.no_data), activity.loadCallback,
					true);
		} else {
			activity.showError(R.drawable.main_nodata_icon,
					activity.getString(R.string.no_data), activity.loadCallback,
					true);
		}
	}

	@Override
	public void onEmptyData(Message message) {
		if (activity.loader.getRequestCode() == 1) {
			activity.showStatusMessageWithAction(R.drawable.main_nodata_icon,
					activity.getString(R.string.no_data), activity.loadCallback,
					true);
		} else {
			activity.showError(R.drawable.main_nodata_icon,
					activity.getString(R.string.no_data), activity.loadCallback,
					true);
		}
	}

	@Override
	public void onServerError(Message message) {
		if (activity.loader.getRequestCode() == 1) {
			activity.showStatusMessageWithAction(R.drawable.main_noserver_icon,
					activity.getString(R.string.loading_server_error),
					activity.loadCallback, true);
		} else {
			activity.showError(R.drawable.main_noserver_icon,
					activity.getString(R.string.loading_server_error),
					activity.loadCallback, true);
		}
	}
}
