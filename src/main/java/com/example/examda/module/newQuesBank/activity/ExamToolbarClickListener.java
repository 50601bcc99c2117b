/*
 * Dispatches every toolbar button of the exam screen by view id. Before the switch it counts
 * answered questions in whichever list is active, filtered or full, and reads the current pager
 * page, because the finish dialogs and the answer sheet need both. Previous moves through
 * viewPager and next through pagerController, and the answer sheet gets its questions through the
 * static sheetQuestions list. The result button's branch is chosen by its current label text, so
 * whatever code sets that label decides what a click does.
 */
package com.example.examda.module.newQuesBank.activity;

import android.app.Activity;
import android.view.View;

import com.example.examda.R;
import com.example.examda.module.newQuesBank.constant.ExamType;
import com.example.examda.module.newQuesBank.utils.ConnectionUtils;
import com.ruking.library.core.util.ToastUtil;

/**
 * Toolbar button click handler for exam navigation: drawer, previous and next question,
 * answer sheet, finish dialog and the result action button.
 */
class ExamToolbarClickListener implements View.OnClickListener {

    final NQ09_NewExamActivity activity;

    ExamToolbarClickListener(NQ09_NewExamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Computed on every click, not only for finish, so countFilled runs on each toolbar tap.
        int answeredCount;
        if (activity.useFilteredList) {
            answeredCount = activity.answerCounter.countFilled(activity.activity, activity.filteredQuestions);
        } else {
            answeredCount = activity.answerCounter.countFilled(activity.activity, activity.questions);
        }
        // For example, 50 questions with 38 filled gives 12, the figure shown in the finish
        // dialogs.
        int unansweredCount = activity.questionCount - answeredCount;

        // Falls back to page 0 when there is no pager; this is also the page handed to the answer
        // sheet.
        int currentPage = activity.viewPager != null ? activity.viewPager.getCurrentItem() : 0;

        int totalPages;
        switch (v.getId()) {
            case R.id.btn_exam_card: // show drawer
                activity.showDrawer();
                break;

            case R.id.btn_previous: // previous question
                if (activity.viewPager != null) {
                    int prevPage = currentPage - 1;
                    // From page 0 prevPage is -1, so the first page never moves back.
                    if (prevPage > -1) {
                        activity.viewPager.setCurrentItem(prevPage);
                    }
                }
                break;

            case R.id.btn_next: // next question
                // The bound is pagerController's page count: with 10 pages, page 9 gives nextPage
                // 10, which is not below 10, so nothing moves; a missing controller gives 0 pages
                // and no move.
                totalPages = activity.pagerController != null ? activity.pagerController.getPageCount() : 0;
                int nextPage = activity.viewPager != null ? activity.viewPager.getCurrentItem() + 1 : 0;
                if (nextPage < totalPages) {
                    activity.pagerController.setCurrentPage(nextPage);
                }
                break;

            case R.id.btn_setting: { // open answer sheet with the current question list
                // The filtered list is used only when it is non-empty, so a null or empty filtered
                // list falls back to the full list even when useFilteredList is set.
                if (activity.useFilteredList && activity.filteredQuestions != null
                        && activity.filteredQuestions.size() > 0) {
                    // sheetQuestions is static and shared, so it is cleared before refilling so
                    // that earlier opens leave no duplicates.
                    NQ09_NewExamActivity.sheetQuestions.clear();
                    NQ09_NewExamActivity.sheetQuestions.addAll(activity.filteredQuestions);
                } else {
                    NQ09_NewExamActivity.sheetQuestions.clear();
                    NQ09_NewExamActivity.sheetQuestions.addAll(activity.questions);
                }
                activity.appManager.addActivity((Activity) activity.activity);
                // The sheet is opened in normal mode unless the exam is the BATTLEWININTEGRAL type
                // or battle history.
                boolean isNormalExam = activity.examType != ExamType.BATTLEWININTEGRAL.code
                        && !activity.isBattleHistory;
                // Battle history is always passed as exam type 6, whatever examType holds.
                int sheetExamType = activity.isBattleHistory ? 6 : activity.examType;
                // saveAnswerType is read from the launching intent and defaults to 0 when absent.
                activity.openAnswerSheet(activity.activity, isNormalExam, activity.paperId, activity.questionCount,
                        sheetExamType, activity.paperName, currentPage, activity.subjectId, activity.chapterId,
                        activity.startTime, activity.usedTime, activity.isDownload, activity.totalScore,
                        activity.autoPlay, false, activity.scoreRecords, activity.battleId, activity.battleUserId,
                        activity.recordType, activity.examRecordId,
                        activity.getIntent().getIntExtra("saveAnswerType", 0), activity.examSource);
                break;
            }

            case R.id.btn_finish: // finish exam
                String elapsedText;
                // BATTLEWININTEGRAL shows elapsed whole minutes by integer division, so 125000 ms
                // gives 2; other types show remainingMinutes.
                if (activity.examType == ExamType.BATTLEWININTEGRAL.code) {
                    elapsedText = activity.getString(R.string.used_time) + " " + (activity.elapsedMillis / 60000) + " ";
                } else {
                    elapsedText = activity.getString(R.string.residue_time) + " " + activity.remainingMinutes + " ";
                }
                // The message has three lines: the unanswered count, the time with its unit, then
                // the submit tip.
                String msg =
                        activity.getString(R.string.unanswercountprefix) + " "
                                + unansweredCount + " " + activity.getString(R.string.unanswercountsuffix) + "\n\t"
                                + elapsedText + activity.getString(R.string.unitcontrol) + "\n"
                                + activity.getString(R.string.unitsubmit) + activity.getString(R.string.unitanswer)
                                + activity.getString(R.string.unittip);
                activity.showResultDialog("", msg, activity.getString(R.string.finish),
                        activity.getString(R.string.cancel), 1);
                break;

            case R.id.btn_retry: // result action button: finish, retry or analyse
                // Starting from an empty label means a missing button or text matches no branch,
                // and the click does nothing.
                String btnText = "";
                if (activity.actionButton != null && activity.actionButton.getText() != null) {
                    btnText = activity.actionButton.getText().toString();
                }
                // With hasNetworkError set, a finish label matches no branch, so the click is
                // ignored.
                if (btnText.equals(activity.getString(R.string.finish)) && !activity.hasNetworkError) {
                    if (activity.examType == ExamType.BATTLEWININTEGRAL.code) {
                        elapsedText = activity.getString(R.string.used_time) + " " + (activity.elapsedMillis / 60000) + " ";
                    } else {
                        elapsedText = activity.getString(R.string.residue_time) + " " + activity.remainingMinutes + " ";
                    }
                    String msg2 =
                            activity.getString(R.string.unanswercountprefix) + " "
                                    + unansweredCount + " " + activity.getString(R.string.unanswercountsuffix) + "\n\t"
                                    + elapsedText + activity.getString(R.string.unitcontrol) + "\n"
                                    + activity.getString(R.string.unitsubmit) + activity.getString(R.string.unitanswer)
                                    + activity.getString(R.string.unittip);
                    activity.showResultDialog("", msg2, activity.getString(R.string.finish),
                            activity.getString(R.string.cancel), 1);
                } else if (btnText.equals(activity.getString(R.string.retry))) {
                    // Retry and analyse both need Wi‑Fi or mobile data; with neither, a toast
                    // replaces the request.
                    if (!ConnectionUtils.isWifiConnected(activity.activity) && !ConnectionUtils.isMobileConnected(activity.activity)) {
                        ToastUtil.show(activity.activity, activity.getString(R.string.could_not_connect));
                    } else {
                        // Retry passes 0 and analyse passes -1 for logId, which
                        // QuestionPagerAdapter2 sets to the exam id of the page it filled last.
                        activity.fetchLogDetailList(activity.logId, 0);
                    }
                } else if (btnText.equals(activity.getString(R.string.analyse_examination))) {
                    if (!ConnectionUtils.isWifiConnected(activity.activity) && !ConnectionUtils.isMobileConnected(activity.activity)) {
                        ToastUtil.show(activity.activity, activity.getString(R.string.could_not_connect));
                    } else {
                        activity.fetchLogDetailList(activity.logId, -1);
                    }
                }
                break;
        }
    }
}
