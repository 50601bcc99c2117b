/*
 * Sends one answered question to the server, or in offline mode fakes a successful response and
 * stores the answer in the local database. doRequest picks the path from activity.isOffline;
 * online, it calls saveUserAnswer for VIP exam types and saveAnswer for all others. onSuccess
 * writes to the database only in offline mode, and onFailure opens the login screen when arg2 is
 * 10001.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.os.Message;

import com.example.examda.api.ExamApi;
import com.example.examda.database.NetSchoolDatabaseHelper;
import com.example.examda.module.newQuesBank.constant.ExamType;
import com.example.examda.module.own.activity.O01_UserLoginActivity;
import com.ruking.library.core.task.RequestCallback;

/**
 * uploads one answer; in offline mode the answer is saved to the local database instead
 */
class QuesBankRequestCallback extends RequestCallback {
    final NQ_BaseActivity activity;
    private final String id;
    private final String answer;
    private final int index;

    QuesBankRequestCallback(final NQ_BaseActivity activity, final String id, final String answer, final int index) {
        super();
        this.activity = activity;
        this.id = id;
        this.answer = answer;
        this.index = index;
    }

    @Override
    public void onFailure(final Message message) {
        //if requires login the jump to login activity
        if (message.arg2 == 10001) {
            this.activity.startActivity(new Intent(this.activity.mContext, O01_UserLoginActivity.class));
        }
    }

    @Override
    public void onSuccess(final Message message) {
        //in offline mode the answer is saved to the local database
        if (activity.isOffline) {
            // Online successes store nothing locally; only offline answers reach the database
            // here.
            NetSchoolDatabaseHelper.getInstance(this.activity.mContext).saveQuestionAnswer(this.id, activity.chapterId, this.answer, String.valueOf(this.index));
        }
    }

    @Override
    public Message doRequest() {
        Message message;
        //offline: report success without a network request
        if (activity.isOffline) {
            message = new Message();
            message.what = 151585172;
            // arg2 10006 is the same code TabRequestCallback.onSuccess checks for a good result,
            // and no server call happens on this path.
            message.arg2 = 10006;
        } else {
            // The record format is id[-]answer[-]index[|]; for example id "q5", answer "A" and
            // index 2 give "q5[-]A[-]2[|]".
            final StringBuilder record = (new StringBuilder(String.valueOf(this.id))).append("[-]").append(this.answer).append("[-]").append(this.index).append("[|]");
            if (this.activity.isVipExamType()) {
                // Exam types 100 and 104 map to 7, 101 maps to 8 and 102 maps to 9; any other VIP
                // type sends 0.
                int type = 0;
                if (activity.examType == 100 || activity.examType == 104) {
                    type = 7;
                } else if (activity.examType == 101) {
                    type = 8;
                } else if (activity.examType == 102) {
                    type = 9;
                }
                message = (new ExamApi()).saveUserAnswer(this.activity.mContext,
                        this.activity.paperId, type, 1, record.toString());
            } else {
                String phaseid = "";
                //fall back to the paper id when the phase id is empty
                if ((activity.chapterId != null) && (activity.chapterId.length() > 0)) {
                    phaseid = activity.chapterId;
                } else {
                    phaseid = activity.paperId;
                }
                // usedtime comes from the intent extra "saveAnswerType" (default 0) for exercise
                // history, is 1 for mock exams, and otherwise carries the exam type code itself.
                int usedtime=0;
                if (activity.examType== ExamType.EXERCISEHISTORY.code)
                {
                    usedtime=activity.getIntent().getIntExtra("saveAnswerType",0);
                }
                else  if (activity.isMockExamType()) {
                    usedtime = 1;
                } else {
                    usedtime = activity.examType;
                }
                message = (new ExamApi()).saveAnswer(this.activity.mContext, phaseid, 1, record.toString(), usedtime);
            }
        }

        return message;
    }


}
