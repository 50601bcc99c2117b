/*
 * Background task callback for the note-detail screen. doInBackground picks an ExamApi call from
 * the loader's type, and onResult applies the returned Message to the activity's items, paging
 * fields and list. Types 1 to 3 fetch pages of notes, and types 6 and 7 delete or update the note
 * whose id is in questionId; a delete or update with code 10006 starts the list's refresh. onError
 * shows a login prompt or a status view, or rolls back the page, and onStart and onFinish drive
 * the progress view and the list's loading indicator.
 */
package com.example.examda.module.newQuesBank.activity;

import android.os.Message;

import com.example.examda.api.ExamApi;
import com.example.examda.module.newQuesBank.model.CommentItem;
import com.example.examda.module.newQuesBank.model.ResultHolder;
import com.example.examda.view.dialog.ConfirmDialog2;
import com.ruking.library.core.task.RequestCallback;
import com.ruking.library.core.util.ToastUtil;

import java.util.List;

class NoteDetRequestCallback extends RequestCallback {

    final NQ23_QuestionNoteDetActivity activity;

    NoteDetRequestCallback(final NQ23_QuestionNoteDetActivity activity) {
        this.activity = activity;
    }

    @Override
    public Message doInBackground() {
        // Stays null for any type not listed, and onResult does nothing with a null message.
        Message progressInfo = null;

        // 1: first load, 2: refresh, 3: load more, 6: delete note, 7: update note
        switch (activity.loader.getType()) {
            case 1:
            case 2:
            case 3:
                // One call serves first load, refresh and load more; they differ only in the
                // pageIndex set before the load.
                progressInfo = new ExamApi().fetchMyNoteDetail(activity.activity, activity.examId, activity.pageIndex, activity.pageSize);
                break;
            case 6:
                progressInfo = new ExamApi().deleteNote(activity.activity, activity.questionId);
                break;
            case 7:
                // editText and rank are read from the activity as they stand when the background
                // work runs.
                progressInfo = new ExamApi().updateNote(activity.activity, activity.questionId, activity.editText, activity.rank);
                break;
        }

        return progressInfo;
    }

    @Override
    public void onResult(final Message message) {

        if (message != null) {

            switch (activity.loader.getType()) {
                case 1:

                    // Only the first load hides the progress view, matching onStart, which shows
                    // it only for type 1.
                    activity.hideProgress();

                    if (message.arg2 == 10006) {
                        final ResultHolder resultHolder = (ResultHolder) message.obj;
                        // The paging fields come from the result: pageNo takes the holder's total
                        // and pageIndex its code, and both feed the pull-load check after the
                        // switch.
                        activity.pageNo = resultHolder.getTotal();
                        activity.pageIndex = resultHolder.getCode();
                        activity.items = (List<CommentItem>) resultHolder.getPayload();
                        // An empty page shows the empty-status view with a reload action instead
                        // of an empty list.
                        if (activity.items.size() > 0) {
                            activity.adapter.notifyDataSetChanged();
                        } else {
                            activity.showStatusMessageWithAction(2130837562, activity.getString(2131165241), activity.loadCallback, false);
                        }
                    } else {
                        activity.showStatusMessageWithAction(2130837562, activity.getString(2131165241), activity.loadCallback, false);
                    }
                    break;
                case 2:
                    if (message.arg2 == 10006) {
                        final ResultHolder resultHolder = (ResultHolder) message.obj;
                        activity.pageNo = resultHolder.getTotal();
                        activity.pageIndex = resultHolder.getCode();
                        // Refresh replaces the list outright rather than merging, so earlier pages
                        // are dropped.
                        activity.items = (List<CommentItem>) resultHolder.getPayload();
                        if (activity.items.size() > 0) {
                            activity.adapter.notifyDataSetChanged();
                        } else {
                            activity.showStatusMessageWithAction(2130837562, activity.getString(2131165241), activity.loadCallback, false);
                        }
                    } else {
                        activity.showStatusMessageWithAction(2130837562, activity.getString(2131165241), activity.loadCallback, false);
                    }
                    break;
                case 3:
                    if (message.arg2 == 10006) {
                        final ResultHolder resultHolder = (ResultHolder) message.obj;
                        activity.pageNo = resultHolder.getTotal();
                        activity.pageIndex = resultHolder.getCode();
                        // Load more appends to the existing list, so items must already be
                        // non-null from an earlier load.
                        activity.items.addAll((List<CommentItem>) resultHolder.getPayload());
                        activity.adapter.notifyDataSetChanged();
                    } else {
                        activity.showStatusMessageWithAction(2130837562, activity.getString(2131165241), activity.loadCallback, false);
                    }
                    break;
                case 6:
                case 7:
                    if (message.arg2 == 10006) {
                        // After a delete or update, the list is refreshed instead of being edited
                        // locally.
                        activity.listView.startRefresh();
                    } else {
                        // On failure the message object is shown as text; concatenating it with ""
                        // turns a null into the text "null".
                        ToastUtil.show(activity.activity, "" + message.obj);
                    }
                    break;
            }

            if (activity.loader.getType() != 6 || activity.loader.getType() != 7) {
                // Pull-up loading stays on only while pageNo exceeds pageIndex times 10. With
                // pageNo 25 and pageIndex 2, 25 > 20 enables it; with pageIndex 3, 25 > 30 fails
                // and it is turned off.
                if (activity.pageNo > activity.pageIndex * 10) {
                    activity.listView.setPullLoadEnable(true);
                } else {
                    activity.listView.setPullLoadEnable(false);
                }
            }

        }
    }

    @Override
    public void onError(final Message message) {

        // 10001 raises a confirm dialog whose cancel button does nothing and whose confirm button
        // opens login.
        if (message.arg2 == 10001) {
            ConfirmDialog2.show(activity.activity, 2131165226,
                    activity.getString(2131165506),
                    2131165439, 2131165319,
                    new NoteDialogCancelListener2(this),
                    new NoteLoginClickListener(this));
        } else if (message.arg2 == 10009) {
            // 10009 shows a different status view with a reload action, whatever the load type.
            activity.showStatusMessageWithAction(2130838661, activity.getString(2131165242), activity.loadCallback, true);
        } else {
            // For other codes, only a failed first load shows an error view; a failed refresh,
            // delete or update shows nothing here.
            if (activity.loader.getType() == 1) {
                activity.showStatusMessageWithAction(2130837531, activity.getString(2131165234), activity.loadCallback, true);
            } else if (activity.loader.getType() == 3) {
                // Undoes the increment made in NoteDetListListener.onLoadMore, so the next attempt
                // asks for the same page.
                activity.pageIndex--;
            }
        }
    }

    @Override
    public void onStart() {
        // Only the initial load shows the progress view; refresh and load more rely on the list's
        // own indicator.
        if (activity.loader.getType() == 1) {
            activity.showProgress();
        }
    }

    @Override
    public void onFinish() {
        // Ends the list's pull-to-refresh or load-more indicator once either of those requests
        // finishes.
        if (activity.loader.getType() == 2
                || activity.loader.getType() == 3) {
            activity.listView.onLoad();
        }
    }
}
