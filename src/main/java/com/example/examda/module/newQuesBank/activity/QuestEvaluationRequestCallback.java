/*
 * Background task callback for the evaluation screen. doInBackground maps the loader's type to one
 * ExamApi call, and onResult applies the returned Message to the activity's comments, paging
 * fields, feedback view and list. Types 1 to 3 fetch pages by pageNo, type 4 likes a comment, type
 * 5 posts an answer or reply, and types 6 and 7 delete or edit by examId; a successful 6 or 7
 * reloads from page 1 as type 1, and a successful 5 starts a list refresh. onStart and onFinish
 * pair up the progress view for type 1, a LoadingDialog in popupHolder for types 5 to 7, and the
 * list's indicator for types 2 and 3.
 */
package com.example.examda.module.newQuesBank.activity;

import android.os.Message;
import android.view.View;

import com.example.examda.api.ExamApi;
import com.example.examda.module.newQuesBank.model.Comment;
import com.example.examda.module.newQuesBank.model.ProgressInfo;
import com.example.examda.view.dialog.ConfirmDialog2;
import com.example.examda.view.dialog.LoadingDialog;
import com.ruking.library.core.task.RequestCallback;
import com.ruking.library.core.util.ToastUtil;

import java.util.List;

class QuestEvaluationRequestCallback extends RequestCallback {

    final NQ24_QuestEvaluationActivity activity;

    QuestEvaluationRequestCallback(final NQ24_QuestEvaluationActivity activity) {
        this.activity = activity;
    }

    @Override
    public Message doInBackground() {

        Message progressInfo = null;

        // 1: first load, 2: refresh, 3: load more, 4: praise, 5: add note, 6: delete note, 7: update note
        switch (activity.loader.getType()) {
            case 1:
            case 2:
            case 3:
                // All three page loads use the same call and differ only in pageNo: refresh sets
                // it to 1, and load more increments it.
                progressInfo = new ExamApi().fetchUserAnalysis(activity.activity, activity.examIdText, activity.pageNo, activity.pageSize);
                break;
            case 4:
                // Liking, deleting and editing use examId, while loading and adding use
                // examIdText.
                progressInfo = new ExamApi().diggNote(activity.activity, activity.examId);
                break;
            case 5:
                // A reply, meaning selectedValue is neither "0" nor empty, gets "@" + pagerId +
                // ":" put in front of its text, and the prefixed text is stored back in editText
                // before it is sent.
                if (!activity.selectedValue.equals("0") && !activity.selectedValue.equals("")) {
                    activity.editText = "@" + activity.pagerId + ":" + activity.editText;
                }
                progressInfo = new ExamApi().addNote(activity.activity, activity.examIdText, activity.editText, "1", activity.selectedValue, activity.pagerIdText, activity.rank);
                break;
            case 6:
                progressInfo = new ExamApi().deleteNote(activity.activity, activity.examId);
                break;
            case 7:
                progressInfo = new ExamApi().updateNote(activity.activity, activity.examId, activity.editText, activity.rank);
                break;
        }

        return progressInfo;
    }

    /**
     * For a load, any result other than a non-null object with code 10006 shows the
     * empty-status view; a failed praise, add, delete or update shows its message instead.
     */
    @Override
    public void onResult(final Message message) {

        // Hides the progress view for every type, even though onStart shows it only for type 1.
        activity.hideProgress();

        // Only a result with arg2 10006 and a non-null obj enters the switch; anything else goes
        // to the else branch at the end.
        if (message.arg2 == 10006 && message.obj != null) {
            switch (activity.loader.getType()) {
                case 1:
                    final ProgressInfo progressInfo1 = (ProgressInfo) message.obj;
                    activity.items = (List<Comment>) progressInfo1.getData();
                    // pageNo takes the result's total and childPosition its position, and both
                    // feed the pull-load check after the switch.
                    activity.pageNo = progressInfo1.getTotal();
                    activity.childPosition = progressInfo1.getPosition();
                    if (activity.items.size() > 0) {
                        activity.adapter.notifyDataSetChanged();
                        // Scans for a comment whose isMyNotes is "true"; finding one hides the
                        // feedback view, and otherwise the view is shown.
                        boolean hasComment = false;
                        for (int i = 0; i < activity.items.size(); i++) {
                            if (activity.items.get(i).getIsMyNotes().equals("true")) {
                                hasComment = true;
                                break;
                            }
                        }
                        if (hasComment) {
                            activity.feedbackView.setVisibility(View.GONE);
                        } else {
                            activity.feedbackView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // With no comments, the feedback view is shown alongside the empty-status
                        // view.
                        activity.feedbackView.setVisibility(View.VISIBLE);
                        activity.showStatusMessageWithAction(2130838661, activity.getString(2131165242), activity.loadCallback, false);
                    }
                    break;
                case 2:
                    final ProgressInfo progressInfo3 = (ProgressInfo) message.obj;
                    activity.pageNo = progressInfo3.getTotal();
                    // Refresh replaces the list, so earlier pages are dropped.
                    activity.items = (List<Comment>) progressInfo3.getData();
                    if (activity.items.size() > 0) {
                        activity.adapter.notifyDataSetChanged();
                    } else {
                        activity.showStatusMessageWithAction(2130838661, activity.getString(2131165242), activity.loadCallback, false);
                    }
                    break;
                case 3:
                    final ProgressInfo progressInfo2 = (ProgressInfo) message.obj;
                    activity.pageNo = progressInfo2.getTotal();
                    // Load more appends, so the empty branch below runs only when both the old
                    // list and the new page are empty.
                    activity.items.addAll((List<Comment>) progressInfo2.getData());
                    if (activity.items.size() > 0) {
                        activity.adapter.notifyDataSetChanged();
                    } else {
                        activity.showStatusMessageWithAction(2130837562, activity.getString(2131165241), activity.loadCallback, false);
                    }
                    break;
                case 4:
                    if (message.arg2 == 10006) {
                        activity.markAnswered();
                    } else {
                        ToastUtil.show(activity.activity, "" + message.obj);
                    }
                    break;
                case 5:
                    if (message.arg2 == 10006) {
                        // The feedback view is hidden only after a plain answer, not after a
                        // reply.
                        if (activity.selectedValue.equals("") || activity.selectedValue.equals("0")) {
                            activity.feedbackView.setVisibility(View.GONE);
                        }
                        // Reset to "0" so the next add is not prefixed unless selectedValue is
                        // changed again.
                        activity.selectedValue = "0";
                        activity.listView.startRefresh();
                    } else {
                        ToastUtil.show(activity.activity, "" + message.obj);
                    }
                    break;
                case 6:
                case 7:
                    if (message.arg2 == 10006) {
                        // After a delete or edit, selectedValue is reset and the list is reloaded
                        // from page 1 as a first load, which also re-checks the feedback view.
                        activity.selectedValue = "0";
                        activity.pageNo = 1;
                        activity.loader.load(1, activity.loadCallback);
                    } else {
                        ToastUtil.show(activity.activity, "" + message.obj);
                    }
                    break;
            }
            // Pull-up loading is turned off once pageNo times pageSize exceeds childPosition. With
            // pageSize 10, pageNo 3 and childPosition 25, 30 > 25 turns it off; with childPosition
            // 40 it stays on.
            if (activity.pageNo * activity.pageSize > activity.childPosition) {
                activity.listView.setPullLoadEnable(false);
            } else {
                activity.listView.setPullLoadEnable(true);
            }
        } else {
            // For types 4 to 7, a result other than 10006 only shows its message as a toast and
            // returns, leaving the list and the feedback view as they are.
            if (activity.loader.getType() >= 4 && message.arg2 != 10006) {
                ToastUtil.show(activity.activity, "" + message.obj);
                return;
            }
            // none left (10009, as after deleting the last note): no row stays
            if (activity.loader.getType() == 1 && activity.items != null) {
                activity.items.clear();
                activity.adapter.notifyDataSetChanged();
            }
            // This is reached for types 1 to 3 on any result lacking 10006 and an object, and for
            // types 4 to 7 when 10006 came back with a null obj.
            activity.feedbackView.setVisibility(View.VISIBLE);
            activity.showStatusMessageWithAction(2130837562, activity.getString(2131165241), activity.loadCallback, false);
        }
    }

    @Override
    public void onError(final Message message) {
        // Closes any loading dialog first, since onStart may have opened one for types 5 to 7.
        if (activity.popupHolder != null) {
            activity.popupHolder.close();
        }
        // Undoes the page increment from EvalListListener.onLoadMore, so a retry asks for the same
        // page.
        if (activity.loader.getType() == 3) {
            activity.pageNo--;
        }
        // Only 10001 gets a visible response, a confirm dialog whose confirm button opens login;
        // other errors show nothing here.
        if (message.arg2 == 10001) {
            ConfirmDialog2.show(activity.activity, 2131165226,
                    activity.getString(2131165506),
                    2131165439, 2131165319,
                    new EvalDialogCancelListener(this),
                    new EvalLoginClickListener(this));
        }
    }

    @Override
    public void onStart() {
        // Only the first load uses the full progress view.
        if (activity.loader.getType() == 1) {
            activity.showProgress();
        } else if (activity.loader.getType() == 5 || activity.loader.getType() == 6 || activity.loader.getType() == 7) {
            // Each add, delete or edit stores a new LoadingDialog in popupHolder, which onFinish
            // or onError closes.
            activity.popupHolder = new LoadingDialog(activity.activity, 2131165218, true);
        }
    }

    @Override
    public void onFinish() {
        // Ends the list's refresh or load-more indicator for types 2 and 3.
        if (activity.loader.getType() == 2
                || activity.loader.getType() == 3) {
            activity.listView.onLoad();
        } else if (activity.loader.getType() == 5
                || activity.loader.getType() == 6
                || activity.loader.getType() == 7) {
            if (activity.popupHolder != null) {
                activity.popupHolder.close();
            }
        }
    }
}
