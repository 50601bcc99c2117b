/*
 * Runs every request of the more-comments screen and applies the result. The activity's loader
 * supplies the current request code: 1 is the first load, 2 a pull refresh, 3 the next page, 4 a
 * praise, 5 a new reply, 6 a delete and 7 an edit. onStart and onFinish show and clear the
 * matching progress UI, doRequest picks the ExamApi call from the activity's fields, and
 * onComplete or onError write the outcome back to the activity. The paging fields pageNumber and
 * totalCount are shared with PullRefreshListener2, which sets pageNumber before it starts codes 2
 * and 3.
 */
package com.example.examda.module.newQuesBank.activity;

import android.os.Message;

import com.example.examda.R;
import com.example.examda.api.ExamApi;
import com.example.examda.module.newQuesBank.model.Comment;
import com.example.examda.module.newQuesBank.model.ProgressInfo;
import com.example.examda.view.dialog.ConfirmDialog2;
import com.example.examda.view.dialog.LoadingDialog;
import com.ruking.library.core.task.RequestCallback;
import com.ruking.library.core.util.ToastUtil;

import java.util.List;

class MoreCommentsCallback extends RequestCallback {
	final NQ25_MoreComments activity;

	MoreCommentsCallback(NQ25_MoreComments activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
		// Only the first load uses full-page progress. Write actions get a LoadingDialog kept on
		// the activity so onFinish can close it, and refresh and paging rely on the list's own
		// pull indicator.
		if (activity.loader.getRequestCode() == 1) {
			activity.showProgress();
		} else if(activity.loader.getRequestCode() == 5 || activity.loader.getRequestCode() == 6 || activity.loader.getRequestCode() == 7){
			activity.dialog = new LoadingDialog(activity.activity,
					R.string.progress_loading_hint_06, true);
		}
	}

	@Override
	public void onFinish() {
		if (activity.loader.getRequestCode() == 2 || activity.loader.getRequestCode() == 3) {
			// Ends the list's pull state after a refresh or page load, whatever the outcome.
			activity.listView.onLoad();
		} else if(activity.loader.getRequestCode() == 5 || activity.loader.getRequestCode() == 6 || activity.loader.getRequestCode() == 7){
			if (activity.dialog != null) {
				activity.dialog.close();
			}
		}
	}

	@Override
	public Message doRequest() {
		Message message = null;
		switch (activity.loader.getRequestCode()) {
		case 1:
		case 2:
		case 3:
			message = new ExamApi().fetchNoteReplies(activity.activity,
					activity.examId, activity.notesId,
					activity.pageNumber, activity.pageSize);
			break;
		case 4:
			message = new ExamApi().diggNote(activity.activity,
					activity.notesId);
			break;
		case 5:
			// The "@name:" prefix is written back into editText itself before sending, and only
			// when replyTargetId is neither "0" nor empty.
			if (!activity.replyTargetId.equals("0") && !activity.replyTargetId.equals("")) {
				activity.editText = "@" + activity.replyName + ":"
						+ activity.editText;
			}
			message = new ExamApi().addNote(activity.activity,
					activity.examId, activity.editText, "1",
					activity.notesId, activity.parentReplyId,
					activity.rank);
			break;
		case 6:
			message = new ExamApi().deleteNote(activity.activity,
					activity.notesId);
			break;
		case 7:
			message = new ExamApi().updateNote(activity.activity,
					activity.notesId, activity.editText, activity.rank);
			break;
		}
		return message;
	}

	@Override
	public void onComplete(Message message) {
		activity.hideProgress();
		// Result code 10006 with a non-null payload is the only success path; otherwise codes 4
		// to 7 show the server's text and the load codes show the empty-state message.
		if (message.arg2 == 10006 && message.obj != null) {
			switch (activity.loader.getRequestCode()) {
			case 1:
				ProgressInfo progressInfo01 = (ProgressInfo) message.obj;
				@SuppressWarnings("unchecked")
				List<Comment> data01 = (List<Comment>) progressInfo01.getData();
				activity.comments = data01;
				// The payload's total becomes the page number and its position becomes the total
				// count; the paging check below multiplies these values.
				activity.pageNumber = progressInfo01.getTotal();
				activity.totalCount = progressInfo01.getPosition();

				if (activity.comments.size() > 0) {

					activity.adapter.notifyDataSetChanged();
				} else {
					activity.showStatusMessageWithAction(
							R.drawable.select_page_icon_04,
							activity.getString(R.string.status_message_04),
							activity.listener, true);
				}
				break;
			case 2:
				ProgressInfo progressInfo02 = (ProgressInfo) message.obj;
				@SuppressWarnings("unchecked")
				List<Comment> data02 = (List<Comment>) progressInfo02.getData();
				// A refresh replaces the whole list, while code 3 appends the new page to it.
				activity.comments = data02;
				activity.pageNumber = progressInfo02.getTotal();
				activity.totalCount = progressInfo02.getPosition();

				if (activity.comments.size() > 0) {

					activity.adapter.notifyDataSetChanged();
				} else {
					activity.showStatusMessageWithAction(
							R.drawable.select_page_icon_04,
							activity.getString(R.string.status_message_04),
							activity.listener, true);
				}
				break;
			case 3:
				ProgressInfo progressInfo03 = (ProgressInfo) message.obj;
				@SuppressWarnings("unchecked")
				List<Comment> data03 = (List<Comment>) progressInfo03.getData();
				activity.comments.addAll(data03);
				activity.pageNumber = progressInfo03.getTotal();
				activity.totalCount = progressInfo03.getPosition();

				if (activity.comments.size() > 0) {

					activity.adapter.notifyDataSetChanged();
				}
				break;
			case 4:
				if (message.arg2 == 10006) {
					// After a successful praise the list reloads, and isView records that the
					// caller should refresh when BackClickListener6 closes this screen.
					activity.isView=true;
					activity.reloadData();
				} else {
					ToastUtil.show(activity.activity, "" + message.obj);
				}
				break;
			case 5:
				if (message.arg2 == 10006) {
					activity.isView=true;
					// A successful add triggers a pull refresh, which reloads from page 1.
					activity.listView.startRefresh();
				} else {
					ToastUtil.show(activity.activity, "" + message.obj);
				}
				break;
			case 6:
			case 7:
				if (message.arg2 == 10006) {
					activity.isView=true;
					activity.listView.startRefresh();
				} else {
					ToastUtil.show(activity.activity, "" + message.obj);
				}
				break;
			}

			// More pages exist while the fetched rows stay below the total. Page 2 of size 10
			// against 25 comments gives 20 < 25, so pull-to-load stays on; page 3 gives 30 and
			// turns it off.
			if (activity.pageNumber * activity.pageSize < activity.totalCount) {
				activity.listView.setPullLoadEnable(true);
			} else {
				activity.listView.setPullLoadEnable(false);
			}
		} else if (activity.loader.getRequestCode() >= 4) {
			ToastUtil.show(activity.activity, "" + message.obj);
		} else {
			activity.showStatusMessageWithAction(R.drawable.select_page_icon_04,
					activity.getString(R.string.status_message_04), activity.listener, true);
		}
	}

	@Override
	public void onError(Message message) {
		// Undoes the increment PullRefreshListener2 made before loading the next page, so the same
		// page is requested again.
		if (activity.loader.getRequestCode() == 3) {
			activity.pageNumber--;
		}
		switch (message.arg2) {
		// Code 10001 asks the user to log in; other error codes on the first load show the
		// empty-state message with its retry action.
		case 10001:
			ConfirmDialog2.show(activity.activity,
					R.string.dialog_title_login_hint,
					activity.getString(R.string.dialog_msg_login_hint), R.string.btn_login,
					R.string.cancel, new LoginDialogClickListener(this), new EmptyClickListener5(this));
			break;
		default:
			if (activity.loader.getRequestCode() == 1) {
				activity.hideProgress();
				activity.showStatusMessageWithAction(R.drawable.select_page_icon_04,
						activity.getString(R.string.status_message_04), activity.listener, true);
			}
			break;
		}
		
	}
}
