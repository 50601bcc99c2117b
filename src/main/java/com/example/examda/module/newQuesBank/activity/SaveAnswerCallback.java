/*
 * Request callback that saves one answer value and tracks the outcome in the pendingAnswers and
 * viewedQuestions maps. a() picks the endpoint and type. a(Message), also reached from d(Message)
 * and e(Message), queues the answer unless arg2 is 10001, which opens the login screen. b(Message)
 * with arg2 10006 records the answer as viewed and removes it from the queue.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.os.Message;

import com.example.examda.R;
import com.example.examda.module.newQuesBank.constant.ExamType;
import com.example.examda.module.newQuesBank.utils.ConnectionUtils;
import com.example.examda.module.own.activity.O01_UserLoginActivity;
import com.example.examda.api.ExamApi;
import com.example.examda.view.dialog.LoadingDialog;
import com.ruking.library.core.task.RequestCallback;

import java.util.HashMap;

/**
 * 保存用户答案回调
 */
class SaveAnswerCallback extends RequestCallback {
    final NQ09_NewExamActivity activity;
    private final String key;
    private final String value;

    SaveAnswerCallback(NQ09_NewExamActivity activity, String key, String value) {
        super();
        this.activity = activity;
        this.key = key;
        this.value = value;
    }

    public void c() {
        // The dialog is created only while the field is still null, only when online, and only
        // when examStatus is 1 or -5.
        if (activity.answerSubmitDialog == null && !activity.isOffline
                && (activity.examStatus == 1 || activity.examStatus == -5)) {
            activity.answerSubmitDialog = new LoadingDialog(activity.activity, R.string.hold_answer_submited, false);
        }
    }

    public void d() {
    }

    public void d(Message message) {
        a(message);
    }

    public void e(Message message) {
        a(message);
    }

    public void a(Message message) {
        // Clears the flag that the refresh and reload listeners set.
        activity.hasNetworkError = false;
        if (message.arg2 == 10001) {
            activity.startActivity(new Intent(activity.activity, O01_UserLoginActivity.class));
        } else {
            if (activity.pendingAnswers == null) {
                activity.pendingAnswers = new HashMap<>();
            }
            // The newest answer for this key replaces any earlier one still queued.
            activity.pendingAnswers.put(key, value);
        }
    }

    public void b(Message message) {
        if (message.arg2 == 10006) {
            // An answer already recorded for this key is kept, so the first successful value
            // stays.
            if (activity.viewedQuestions != null && !activity.viewedQuestions.containsKey(key)) {
                activity.viewedQuestions.put(key, value);
            }
            if (activity.pendingAnswers != null && activity.pendingAnswers.containsKey(key)) {
                activity.pendingAnswers.remove(key);
            }
        }
    }

    public Message a() {
        boolean isNetAvai = ConnectionUtils.isWifiConnected(activity.activity)
                || ConnectionUtils.isMobileConnected(activity.activity);
        Message msg = null;
        if (isNetAvai) {
            // VIP types map to 7 for the four listed kinds, 8 for VIPERRORQUES, 9 for VIPFAVQUES
            // and 0 otherwise.
            if (activity.isVipMode) {
                int type = 0;
                if (activity.questionType == ExamType.VIPQUES.code
                        || activity.questionType == ExamType.VIPSPOTQUES.code
                        || activity.questionType == ExamType.VIPHISTORYQUES.code
                        || activity.questionType == ExamType.VIPZHENTI.code) {
                    type = 7;
                } else if (activity.questionType == ExamType.VIPERRORQUES.code) {
                    type = 8;
                } else if (activity.questionType == ExamType.VIPFAVQUES.code) {
                    type = 9;
                }
                msg = new ExamApi().saveUserAnswer(activity.activity, activity.paperId, type, 1, value);
            } else {
                // History exercises take the saveAnswerType extra (0 when absent); special papers
                // use type 1 and send chapterId instead of paperId.
                int saveType = activity.questionType;
                if (activity.questionType == ExamType.EXERCISEHISTORY.code) {
                    saveType = activity.getIntent().getIntExtra("saveAnswerType", 0);
                } else if (activity.isSpecialPaper()) {
                    saveType = 1;
                }
                if (activity.isSpecialPaper()) {
                    msg = new ExamApi().saveAnswer(activity.activity, activity.chapterId,
                            1, value, saveType);
                } else {
                    msg = new ExamApi().saveAnswer(activity.activity, activity.paperId,
                            1, value, saveType);
                }
            }
        } else if (activity.isOffline) {
            msg = new Message();
            msg.what = 151585172;
            msg.arg2 = 10006;
        }
        return msg;
    }
}
