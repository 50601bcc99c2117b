/*
 * Dispatches clicks from the exam screen's bar and footer by view id: back, previous page, next
 * page, the answer sheet button and the favorite button. The paging buttons move the pager
 * controller one step but stay within 0 and the page count. The answer sheet path copies either
 * the filtered or the full question list into the static sharedList, saves the index and opens the
 * sheet with the activity's current settings. The favorite path reads favLabel's text to choose
 * between add and remove, then refreshes the current page's options and course card.
 */
package com.example.examda.module.newQuesBank.activity;

import android.app.Activity;
import android.view.View;

import com.example.examda.R;
import com.example.examda.module.newQuesBank.constant.ExamType;
import com.example.examda.module.newQuesBank.model.Question;
import com.example.examda.module.newQuesBank.utils.ConnectionUtils;
import com.ruking.library.core.util.ToastUtil;

class NavigationClickListener2 implements View.OnClickListener {
    final NQ04_NewExActivity exActivity;

    NavigationClickListener2(NQ04_NewExActivity exActivity) {
        this.exActivity = exActivity;
    }

    @Override
    public void onClick(View view) {
        // Ids without a case fall to default and do nothing.
        switch (view.getId()) {
            case R.id.titlebr_back /*2131361813*/:
                this.exActivity.onBackPressed();
                return;
            case R.id.previous_layout /*2131362778*/:
                if (this.exActivity.viewPager != null) {
                    // Example: on page 0, previousItem is -1, so nothing happens; on page 3, the
                    // pager moves to page 2.
                    int previousItem = this.exActivity.viewPager.getCurrentItem() - 1;
                    if (previousItem > -1) {
                        this.exActivity.pagerController.setCurrentPage(previousItem);
                        return;
                    }
                    return;
                }
                return;
            case R.id.nqfeedback_button /*2131362780*/:
                boolean useFiltered;
                // An empty but non-null filtered list is rebuilt from questionList by quesFilter
                // before the choice below, so review mode can use it even if it had not been
                // collected yet.
                if (this.exActivity.filteredQuestions != null && this.exActivity.filteredQuestions.size() == 0) {
                    this.exActivity.filteredQuestions = this.exActivity.quesFilter.collectSpecialItems(this.exActivity.activity, this.exActivity.questionList, this.exActivity.filteredQuestions);
                }
                // The filtered list is used only in review mode and only when it has entries;
                // otherwise the whole questionList goes to the sheet.
                if (this.exActivity.reviewMode && this.exActivity.filteredQuestions != null && this.exActivity.filteredQuestions.size() > 0) {
                    useFiltered = true;
                } else {
                    useFiltered = false;
                }
                // sharedList is static, so it is cleared and refilled instead of replaced; if it
                // is null, nothing is copied.
                if (useFiltered && NQ04_NewExActivity.sharedList != null) {
                    NQ04_NewExActivity.sharedList.clear();
                    NQ04_NewExActivity.sharedList.addAll(this.exActivity.filteredQuestions);
                } else if (NQ04_NewExActivity.sharedList != null) {
                    NQ04_NewExActivity.sharedList.clear();
                    NQ04_NewExActivity.sharedList.addAll(this.exActivity.questionList);
                }
                this.exActivity.appManager.prepareReload((Activity) this.exActivity.activity);
                // savedIndex keeps the position from before the sheet opens.
                this.exActivity.savedIndex = this.exActivity.currentIndex;
                this.exActivity.requestPending = true; // the sheet's pick, redo or report comes back to onActivityResult
                // The null and 0L arguments and the saveAnswerType extra (default 0) are passed
                // through to openAnswerSheet unchanged.
                this.exActivity.openAnswerSheet(this.exActivity.activity, false, this.exActivity.hideAnswer, this.exActivity.totalCount, this.exActivity.examFlag, this.exActivity.chapterId, this.exActivity.currentIndex, this.exActivity.currentId, this.exActivity.completed, this.exActivity.errorExamType, this.exActivity.classId, this.exActivity.isDownload, this.exActivity.displayAnalyze, this.exActivity.isLocal, this.exActivity.isAutoDelete, (java.util.LinkedList) this.exActivity.deletedIds, this.exActivity.logId, this.exActivity.paperId, null, 0L, this.exActivity.getIntent().getIntExtra("saveAnswerType", 0), this.exActivity.passRightRate);
                return;
            case R.id.collect_button /*2131362782*/:
                String examId;
                Question question;
                String userAnswer;
                String answer;
                String videoAnalysis;
                String videoCoverUrl;
                View currentView;
                if (this.exActivity.pagerController != null) {
                    currentView = this.exActivity.pagerController.getCurrentView();
                } else {
                    currentView = null;
                }
                // A missing questionList or an out-of-range index gives a null question, and the
                // click then ends with no change.
                if (this.exActivity.questionList == null || this.exActivity.currentIndex >= this.exActivity.questionList.size()) {
                    question = null;
                } else {
                    question = (Question) this.exActivity.questionList.get(this.exActivity.currentIndex);
                }
                // The label text, not a stored flag, gives the current state. The exam_favorite
                // string leads to adding and exam_no_favorite to removing. Any other text skips
                // both and goes straight to the refresh below.
                String favoriteText = this.exActivity.favLabel.getText().toString();
                if (question != null) {
                    examId = question.getExamId();
                } else {
                    examId = "";
                }
                if (question != null) {
                    if (favoriteText.equals(this.exActivity.getString(R.string.exam_favorite))) {
                        // Either Wi-Fi or mobile data must be connected. Without one, a toast is
                        // shown and the click ends before any list or view changes.
                        if (ConnectionUtils.isWifiConnected(this.exActivity.activity) || ConnectionUtils.isMobileConnected(this.exActivity.activity)) {
                            // On the favorites lists the change is only recorded in favIds and
                            // favoriteIds and a flag is set; other exam types call markQuestion right
                            // away.
                            if (this.exActivity.examType == ExamType.FAVEXAMTYPE.code || this.exActivity.examType == ExamType.VIPFAVQUES.code) {
                                // favIds and favoriteIds move in opposite directions. Adding takes
                                // the id out of favIds and puts it into favoriteIds, and removing
                                // does the reverse.
                                if (this.exActivity.favIds != null && this.exActivity.favIds.contains(examId)) {
                                    this.exActivity.favIds.remove(examId);
                                }
                                if (this.exActivity.favoriteIds != null && !this.exActivity.favoriteIds.contains(examId)) {
                                    this.exActivity.favoriteIds.add(examId);
                                }
                                if (this.exActivity.examType == ExamType.FAVEXAMTYPE.code) {
                                    // favoriteFlag and vipFavFlag end false after an add and true
                                    // after a remove, each on its own list type.
                                    this.exActivity.appManager.favoriteFlag = false;
                                } else {
                                    this.exActivity.appManager.vipFavFlag = false;
                                }
                            } else {
                                // Action 0 is the add case; the remove branch below uses -1.
                                this.exActivity.sendMark(examId, 0);
                            }
                        } else {
                            ToastUtil.show(this.exActivity.activity, this.exActivity.getString(R.string.network_not_available));
                            return;
                        }
                    } else if (favoriteText.equals(this.exActivity.getString(R.string.exam_no_favorite))) {
                        if (ConnectionUtils.isWifiConnected(this.exActivity.activity) || ConnectionUtils.isMobileConnected(this.exActivity.activity)) {
                            if (this.exActivity.examType == ExamType.FAVEXAMTYPE.code || this.exActivity.examType == ExamType.VIPFAVQUES.code) {
                                if (!this.exActivity.favIds.contains(examId)) {
                                    this.exActivity.favIds.add(examId);
                                }
                                if (this.exActivity.favoriteIds != null && this.exActivity.favoriteIds.contains(examId)) {
                                    this.exActivity.favoriteIds.remove(examId);
                                }
                                if (this.exActivity.examType == ExamType.FAVEXAMTYPE.code) {
                                    this.exActivity.appManager.favoriteFlag = true;
                                } else {
                                    this.exActivity.appManager.vipFavFlag = true;
                                }
                            } else {
                                this.exActivity.sendMark(examId, -1);
                            }
                        } else {
                            ToastUtil.show(this.exActivity.activity, this.exActivity.getString(R.string.network_not_available));
                            return;
                        }
                    }
                    // correctIds (the revealed questions) gets each examId at most once, whichever
                    // way the favorite state changed.
                    if (this.exActivity.correctIds != null && !this.exActivity.correctIds.contains(examId)) {
                        this.exActivity.correctIds.add(examId);
                    }
                    // Options are redrawn with the last flag true, while the settings listeners
                    // pass false.
                    if (currentView != null) {
                        userAnswer = question.getUserAnswer();
                        answer = question.getAnswer();
                        this.exActivity.refreshOptions(currentView, userAnswer, answer, examId, false, true);
                    }
                    // The course card is rebound with the question's video analysis and cover url
                    // whenever a page view exists.
                    videoAnalysis = question.getVideoAnalysis();
                    videoCoverUrl = question.getVideoCoverUrl();
                    if (currentView != null) {
                        this.exActivity.bindCourseCard(currentView, videoAnalysis, videoCoverUrl);
                        return;
                    }
                    return;
                }
                return;
            case R.id.next_layout /*2131362784*/:
                int pageCount;
                if (this.exActivity.pagerController != null) {
                    // With no controller the count is 0, so the check below fails and no page
                    // change happens.
                    pageCount = this.exActivity.pagerController.getPageCount();
                } else {
                    pageCount = 0;
                }
                int nextItem;
                if (this.exActivity.viewPager != null) {
                    nextItem = this.exActivity.viewPager.getCurrentItem() + 1;
                } else {
                    nextItem = 0;
                }
                // Example: with 10 pages and current item 9, nextItem is 10 and the last page
                // stays shown.
                if (nextItem < pageCount) {
                    this.exActivity.pagerController.setCurrentPage(nextItem);
                    return;
                }
                return;
            default:
                return;
        }
    }
}
