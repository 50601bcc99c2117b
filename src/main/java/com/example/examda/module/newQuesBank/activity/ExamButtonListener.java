/*
 * Starts an exam from the paper detail screen, taking either a local path or a remote path. For a
 * local paper it checks storage availability and sends users with an empty profile to the login
 * screen. When lastRecordId is non-empty it then shows a two-button dialog, whose listeners either
 * open the exam with false or start loader task 4. For a remote paper it works out hasRecord from
 * the button text. It opens the exam at once when completeState and paperMode already fit the
 * button, and otherwise sets paperMode and starts loader task 2.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.R;
import com.example.examda.module.own.activity.O01_UserLoginActivity;
import com.example.examda.view.dialog.TwoButtonDialog;

/**
 * Handles the two start buttons on the paper detail screen: yp_button_go uses paperType 1 and paper
 * mode 2, yp_button_exam uses paperType 2 and paper mode 0.
 */
class ExamButtonListener implements View.OnClickListener {
    /**
     * The dialog listeners this class creates reach the detail screen through this field.
     */
    final NQ08_ExamPaperDetailActivity activity;

    ExamButtonListener(NQ08_ExamPaperDetailActivity detailActivity) {
        activity = detailActivity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.yp_button_go:
                // paperType is set before any check, so it keeps its new value even when the user
                // is sent to login.
                activity.paperType = 1;
                if (activity.isLocal) {
                    // When the storage check fails the exam opens with false, and the login and
                    // record checks are skipped.
                    if (new com.ruking.library.core.util.AppPathProvider().isAvailable(activity.mContext)) {
                        // With an empty profile the login screen opens and the method returns
                        // without starting the exam.
                        if (activity.appManager
                                .isUserProfileEmpty(activity.mContext)) {
                            activity.startActivity(new Intent(
                                    activity.mContext,
                                    O01_UserLoginActivity.class));
                            return;
                        }
                        // ExamDialogCancelListener calls goToExam(false) and
                        // ExamDialogRetryListener starts loader task 4; an empty lastRecordId
                        // skips the dialog and calls goToExam(false) directly.
                        if (!activity.lastRecordId.equals(""))
                            TwoButtonDialog.show(activity.mContext, activity
                                            .getString(2131165511), activity
                                            .getString(2131165512), activity
                                            .getString(2131165513), activity
                                            .getString(2131165514),
                                    new ExamDialogCancelListener(this), new ExamDialogRetryListener(this));
                        else
                            activity.goToExam(false);
                    } else {
                        activity.goToExam(false);
                    }
                } else {
                    if (activity.appManager
                            .isUserProfileEmpty(activity.mContext)) {
                        activity.startActivity(new Intent(
                                activity.mContext,
                                O01_UserLoginActivity.class));
                        return;
                    }
                    // hasRecord is worked out again on each click, and it is true only when
                    // continueButton shows exactly that string.
                    if (activity.continueButton.getText()
                            .equals(activity.getString(2131165529)))
                        activity.hasRecord = true;
                    else
                        activity.hasRecord = false;
                    // The exam opens here only when completeState is not -1 and paperMode is
                    // already 2. For example, completeState 1 always passes true, while
                    // completeState 0 passes hasRecord.
                    if (activity.completeState != -1
                            && activity.paperMode == 2) {
                        if (activity.completeState == 1) {
                            activity.goToExam(true);
                        } else {
                            boolean flag = activity.hasRecord;
                            activity.goToExam(flag);
                        }
                    } else {
                        // paperMode is switched to 2 before loader task 2 starts, so the task and
                        // any later click see the new mode.
                        activity.paperMode = 2;
                        activity.loader.startTask(2, activity.taskListener);
                    }
                }
                break;
            case R.id.yp_button_exam:
                // Same flow as yp_button_go, but with paperType 2, examButton's text, paperMode 0
                // and the Login dialog listeners.
                activity.paperType = 2;
                if (activity.isLocal) {
                    if (new com.ruking.library.core.util.AppPathProvider().isAvailable(activity.mContext)) {
                        if (activity.appManager
                                .isUserProfileEmpty(activity.mContext)) {
                            activity.startActivity(new Intent(
                                    activity.mContext,
                                    O01_UserLoginActivity.class));
                            return;
                        }
                        if (!activity.lastRecordId.equals(""))
                            TwoButtonDialog.show(activity.mContext, activity
                                            .getString(2131165511), activity
                                            .getString(2131165512), activity
                                            .getString(2131165513), activity
                                            .getString(2131165514),
                                    new LoginDialogCancelListener(this), new LoginDialogRetryListener(this));
                        else
                            activity.goToExam(false);
                    } else {
                        activity.goToExam(false);
                    }
                } else {
                    if (activity.appManager
                            .isUserProfileEmpty(activity.mContext)) {
                        activity.startActivity(new Intent(
                                activity.mContext,
                                O01_UserLoginActivity.class));
                        return;
                    }
                    // The text of examButton is compared with a different string from the one the
                    // yp_button_go branch uses.
                    if (activity.examButton.getText().equals(
                            activity.getString(2131165528)))
                        activity.hasRecord = true;
                    else
                        activity.hasRecord = false;
                    // Example: completeState 0 with paperMode 0 opens the exam with hasRecord,
                    // while paperMode 2 is switched to 0 and goes through loader task 2.
                    if (activity.completeState != -1
                            && activity.paperMode == 0) {
                        if (activity.completeState == 1) {
                            activity.goToExam(true);
                        } else {
                            boolean flag1 = activity.hasRecord;
                            activity.goToExam(flag1);
                        }
                    } else {
                        activity.paperMode = 0;
                        activity.loader.startTask(2, activity.taskListener);
                    }
                }
                break;
            // Clicks on any other view are ignored.
            default:
                break;
        }
    }
}
