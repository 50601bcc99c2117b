/*
 * Sends one add-favorite request for a single examId. On success code 10006 it records the id in
 * savedIds and shows the star icon as done if that question is still the one on screen. When
 * isLive is set, pendingUrls works as a queue: the head is dropped and sendFavorite is called with
 * the next entry, so the requests run one after another. Failures change nothing.
 */
package com.example.examda.module.newQuesBank.activity;

import android.os.Message;

import com.example.examda.R;
import com.example.examda.api.ExamApi;
import com.ruking.library.core.task.RequestCallback;
import com.ruking.library.core.util.ToastUtil;

class FavoriteAsyncTask extends RequestCallback {
    final NQ04_NewExActivity exActivity;
    private final String examId;

    FavoriteAsyncTask(NQ04_NewExActivity exActivity, String examId) {
        this.exActivity = exActivity;
        this.examId = examId;
    }

    @Override
    public void onFailure(Message message) {
    }

    @Override
    public void onSuccess(Message message) {
        // Any other arg2 value leaves the icon, savedIds and the queue unchanged.
        if (message.arg2 == 10006) {
            if (this.examId != null && this.exActivity.savedIds != null) {
                this.exActivity.savedIds.add(this.examId);
            }
            if (this.examId.equals(this.exActivity.currentExamId)) {
                this.exActivity.markIcon.setImageResource(R.drawable.task_ico_stared);
                this.exActivity.markIcon.setEnabled(false);
                this.exActivity.markIcon.setClickable(false);
            }
            if (!this.exActivity.isLive) {
                ToastUtil.show(this.exActivity.activity, this.exActivity.getString(R.string.favorite_add_success));
            } else if (this.exActivity.pendingUrls != null && this.exActivity.pendingUrls.size() > 0) {
                this.exActivity.pendingUrls.remove(0);
                if (this.exActivity.pendingUrls.size() > 0) {
                    this.exActivity.sendFavorite((String) this.exActivity.pendingUrls.get(0));
                }
            }
        }
    }

    @Override
    public Message doRequest() {
        return new ExamApi().addFavorite(this.exActivity.activity, this.examId, 1, 0);
    }
}
