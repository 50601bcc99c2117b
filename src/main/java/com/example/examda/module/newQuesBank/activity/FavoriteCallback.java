/*
 * Request callback that adds a question to the favourites or removes it, then keeps the activity's
 * favoriteIds list and the current page's favourite button in step. The request built by a() sends
 * questionId. c() and d() create and dismiss the loading dialog held in favoriteDialog. a(Message)
 * toasts the message text, and b(Message) updates local state only when arg2 is 10006.
 */
package com.example.examda.module.newQuesBank.activity;

import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;

import com.example.examda.R;
import com.example.examda.module.newQuesBank.model.Question;
import com.example.examda.module.newQuesBank.constant.ExamType;
import com.example.examda.api.ExamApi;
import com.example.examda.view.dialog.LoadingDialog;
import com.ruking.library.core.task.RequestCallback;
import com.ruking.library.core.util.ToastUtil;

/**
 * 收藏/取消收藏回调
 */
class FavoriteCallback extends RequestCallback {
    final NQ09_NewExamActivity activity;
    /**
     * 0 means add; every other value is treated as cancel.
     */
    private final int mode;
    private final String questionId;

    FavoriteCallback(NQ09_NewExamActivity activity, int mode, String questionId) {
        super();
        this.activity = activity;
        this.mode = mode;
        this.questionId = questionId;
    }

    public void c() {
        if (mode == 0) {
            activity.favoriteDialog = new LoadingDialog(activity.activity, R.string.exam_adding_favorite, false);
        } else {
            activity.favoriteDialog = new LoadingDialog(activity.activity, R.string.exam_canceling_favorite, false);
        }
    }

    public void d() {
        if (activity.favoriteDialog != null) {
            activity.favoriteDialog.dismiss();
        }
    }

    /**
     * message.obj is cast to String, so it must hold a String or null.
     */
    public void a(Message message) {
        ToastUtil.show(activity.activity, (String) message.obj);
    }

    public void b(Message message) {
        if (message.arg2 == 10006) {
            View currentView = null;
            // Without an adapter or a current view no button is found; favoriteIds is still
            // updated, but nothing is redrawn.
            if (activity.questionAdapter != null) {
                currentView = activity.questionAdapter.getCurrentView();
            }
            RelativeLayout btnFav = null;
            if (currentView != null) {
                btnFav = (RelativeLayout) currentView.findViewById(R.id.btn_ques_fav);
            }

            Question q = null;
            if (activity.currentQuestions != null && activity.questionIndex < activity.currentQuestions.size()) {
                q = activity.currentQuestions.get(activity.questionIndex);
            }

            String targetId;
            // In the favourites-list type the local id is the current question's exam id, or ""
            // when questionIndex is out of range; other types use the id sent with the request.
            if (activity.questionType != ExamType.FAVEXAMTYPE.code) {
                targetId = questionId;
            } else {
                targetId = q != null ? q.getExamId() : "";
            }

            if (mode == 0) {
                ToastUtil.show(activity.activity, message.obj.toString());
                // The contains check keeps an id from being added twice.
                if (!activity.favoriteIds.contains(targetId)) {
                    activity.favoriteIds.add(targetId);
                }
                if (btnFav != null) {
                    activity.updateFavButton(targetId, btnFav);
                }
            } else {
                ToastUtil.show(activity.activity, message.obj.toString());
                if (activity.favoriteIds.contains(targetId)) {
                    activity.favoriteIds.remove(targetId);
                }
                if (btnFav != null) {
                    activity.updateFavButton(targetId, btnFav);
                }
            }
        }
    }

    public Message a() {
        // Sends 0 to add and -1 to cancel, along with questionId and a fixed 1.
        int favFlag = (mode == 0) ? 0 : -1;
        return new ExamApi().toggleFavorite(activity.activity, questionId, 1, favFlag);
    }
}
