/*
 * Fills a pager page with its question when the pager asks for it, and requests more questions
 * when the last loaded page comes into view. The question comes from filteredQuestions or
 * questions by position. The fields logId, currentPageIndex and currentQuestionId are set to match
 * the page, so other handlers read the page filled last through them. The page view is reused when
 * the container already holds a child.
 */
package com.example.examda.module.newQuesBank.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.example.examda.R;
import com.example.examda.module.newQuesBank.model.Question;
import com.example.examda.module.newQuesBank.model.ReturnInfo;
import com.example.examda.util.PagerController;

class QuestionPagerAdapter2 extends PagerController {

    final NQ09_NewExamActivity activity;

    QuestionPagerAdapter2(NQ09_NewExamActivity activity, ViewPager pager) {
        super(pager);
        this.activity = activity;
    }

    @Override
    protected void populatePage(ViewGroup container, int position) {

        // Nothing is filled until questionAdapter exists.
        if (activity.questionAdapter == null) {
            return;
        }

        // More are requested only when loadThreshold is positive, this is the last page, fewer
        // pages than questionCount exist and isPaused is false; with 20 of 50 pages, position 19
        // requests more and sets pendingPageIndex to 19.
        if (activity.loadThreshold > 0 && position == activity.pagerController.getPageCount() - 1
                && activity.pagerController.getPageCount() < activity.questionCount && !activity.isPaused) {
            activity.pendingPageIndex = activity.pagerController.getPageCount() - 1;
            activity.requestQuestions();
        }

        activity.currentPageIndex = position;

        boolean hasFilteredQuestions = activity.filteredQuestions != null && activity.filteredQuestions.size() > 0;
        Question question = null;

        // The filtered list is used only when useFilteredList is set and it is non-empty; a
        // position past the list's end leaves question null.
        if (activity.useFilteredList && hasFilteredQuestions) {
            if (activity.filteredQuestions != null && position < activity.filteredQuestions.size()) {
                question = activity.filteredQuestions.get(position);
            }
        } else {
            if (activity.questions != null && position < activity.questions.size()) {
                question = activity.questions.get(position);
            }
        }

        // Only the container's first child is reused, so the layout is inflated once per
        // container.
        View pageView = container.getChildCount() > 0 ? container.getChildAt(0) : null;

        if (pageView == null) {
            pageView = View.inflate(activity.activity, R.layout.e07_fragment_question_child, null);
            container.addView(pageView);
        }

        if (question != null && pageView != null) {
            activity.logId = question.getExamId();
            activity.displayQuestion(pageView, question, position);
            RelativeLayout imageLayout = (RelativeLayout) pageView.findViewById(R.id.imagelayout);
            if (imageLayout != null) {
                activity.addQuestionImages(question.getExamId(), imageLayout);
            }
            // Progress is saved for the previous position, so page 3 stores 2 and page 0 stores
            // nothing.
            if (position - 1 >= 0) {
                activity.saveProgressSharedPreference(position - 1);
            }
        }

        ReturnInfo returnInfo = question != null ? question.getQuestionBody() : null;
        String materialText;
        // Material text is preferred over the question text; nothing is loaded when the chosen
        // text is null or empty.
        if (returnInfo != null && returnInfo.getReturnMaterial() != null) {
            materialText = returnInfo.getReturnMaterial();
        } else {
            materialText = returnInfo != null ? returnInfo.getReturnQuestion() : null;
        }

        // currentQuestionId becomes empty when no question exists at this position.
        String questionId = question != null ? question.getExamId() : "";
        activity.currentQuestionId = questionId;

        if (materialText != null && materialText.length() > 0) {
            activity.loadPaperData(materialText, questionId);
        }

        // Runs for every position, even one without a question.
        activity.recordProgress(position);
    }
}
