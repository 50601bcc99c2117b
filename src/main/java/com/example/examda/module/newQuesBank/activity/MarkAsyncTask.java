/*
 * Adds or removes a favorite for one question through ExamApi.toggleFavorite; action 0 means add
 * and any other value means remove. A loading dialog stored on the activity covers the request
 * from onStart to onFinish, and a failure shows the server message as a toast. On success code
 * 10006 it updates favoriteIds and redraws the favorite label inside the current page's analysis
 * layout.
 */
package com.example.examda.module.newQuesBank.activity;

import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;

import com.example.examda.R;
import com.example.examda.api.ExamApi;
import com.example.examda.module.newQuesBank.constant.ExamType;
import com.example.examda.module.newQuesBank.model.Question;
import com.example.examda.view.dialog.LoadingDialog;
import com.ruking.library.core.task.RequestCallback;
import com.ruking.library.core.util.ToastUtil;

class MarkAsyncTask extends RequestCallback {
    final NQ04_NewExActivity exActivity;
    private final int action;
    private final String examId;

    MarkAsyncTask(NQ04_NewExActivity exActivity, int action, String examId) {
        this.exActivity = exActivity;
        this.action = action;
        this.examId = examId;
    }

    @Override
    public void onStart() {
        // Only the dialog text differs between add and remove. The dialog is kept on the activity
        // so onFinish can dismiss it.
        if (this.action == 0) {
            this.exActivity.loadingDialog = new LoadingDialog(this.exActivity.activity, R.string.tip_favorite_adding, false);
        } else {
            this.exActivity.loadingDialog = new LoadingDialog(this.exActivity.activity, R.string.tip_favorite_removing, false);
        }
    }

    @Override
    public void onFinish() {
        if (this.exActivity.loadingDialog != null) {
            this.exActivity.loadingDialog.dismiss();
        }
    }

    @Override
    public void onFailure(Message message) {
        ToastUtil.show(this.exActivity.activity, (String) message.obj);
    }

    @Override
    public void onSuccess(Message message) {
        // Both the success code and a non-null message are required, because the message text is
        // shown as the toast.
        if (message.arg2 == 10006 && message.obj != null) {
            RelativeLayout relativeLayout;
            Question question;
            View view = null;
            if (this.exActivity.pagerController != null) {
                view = this.exActivity.pagerController.getCurrentView();
            }
            if (view != null) {
                relativeLayout = (RelativeLayout) view.findViewById(R.id.analysis_layout);
            } else {
                relativeLayout = null;
            }
            if (this.exActivity.questionList == null || this.exActivity.currentIndex >= this.exActivity.questionList.size()) {
                question = null;
            } else {
                question = (Question) this.exActivity.questionList.get(this.exActivity.currentIndex);
            }
            // On the favorites list the id is taken from the question at currentIndex, with an
            // empty string as fallback. Other exam types use the id the task was built with.
            String targetId = this.exActivity.examType != ExamType.FAVEXAMTYPE.code ? this.examId : question != null ? question.getExamId() : "";
            // Adding a favorite puts the id into favoriteIds, the list the label is drawn from,
            // and removing one takes it out.
            if (this.action == 0) {
                ToastUtil.show(this.exActivity.activity, message.obj.toString());
                // The contains check keeps an id from being listed twice when the same add
                // succeeds again.
                if (this.exActivity.favoriteIds != null && !this.exActivity.favoriteIds.contains(targetId)) {
                    this.exActivity.favoriteIds.add(targetId);
                }
                if (relativeLayout != null) {
                    this.exActivity.updateFavoriteLabel(targetId, relativeLayout);
                }
            } else {
                ToastUtil.show(this.exActivity.activity, message.obj.toString());
                if (this.exActivity.favoriteIds != null && this.exActivity.favoriteIds.contains(targetId)) {
                    this.exActivity.favoriteIds.remove(targetId);
                }
                if (relativeLayout != null) {
                    this.exActivity.updateFavoriteLabel(targetId, relativeLayout);
                }
            }
        }
    }

    @Override
    public Message doRequest() {
        int i;
        // Maps action to the last argument of toggleFavorite: 0 for add and -1 for remove.
        if (this.action == 0) {
            i = 0;
        } else {
            i = -1;
        }
        ExamApi examApi = new ExamApi();
        return examApi.toggleFavorite(this.exActivity.activity, this.examId, 1, i);
    }
}
