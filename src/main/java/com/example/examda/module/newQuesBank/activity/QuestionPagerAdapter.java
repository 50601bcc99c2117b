/*
 * Fills each ViewPager page of NQ04_NewExActivity with the question at that position and keeps the
 * activity's paging state in step. When the last loaded page is reached and more questions remain,
 * it asks the activity for the next batch. A page that has a question is bound, gets its favourite
 * label and audio, and calls commitAnswerAt for the previous position. currentIndex,
 * currentExamId, the favourite button and the navigation buttons then follow the page.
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

/**
 * ViewPager 适配器，负责题目页面的填充和导航
 */
class QuestionPagerAdapter extends PagerController {
    final NQ04_NewExActivity activity;

    QuestionPagerAdapter(NQ04_NewExActivity activity, ViewPager viewPager) {
        super(viewPager);
        this.activity = activity;
    }

    @Override
    protected void populatePage(ViewGroup container, int position) {
        // Nothing is drawn until onSuccess has set examLog.
        if (activity.examLog != null) {
            //支持无限加载
            if (activity.requestCount > 0) {
                // Asks for the next batch when the last loaded page is shown, fewer pages exist
                // than totalCount and requestSent is clear. For example, with 10 pages and
                // totalCount 35, showing position 9 sets pendingPage to 9. request() sets
                // requestSent only for types 2, 4 and 6.
                if (position == activity.pagerController.getPageCount() - 1 && activity.pagerController.getPageCount() < activity.totalCount && !activity.requestSent) {
                    activity.pendingPage = activity.pagerController.getPageCount() - 1;
                    activity.requestNextBatch();
                }
            }
            activity.currentIndex = position;
            // The random list is used only when useRandomList is set and that list holds
            // questions; a position past the end of the chosen list gives no question, and the
            // page body is skipped.
            boolean flag = activity.randomQuestionList != null && activity.randomQuestionList.size() > 0;
            Question correctQuestion;
            if (activity.useRandomList && flag)
                correctQuestion = activity.randomQuestionList != null && position < activity.randomQuestionList.size() ? (Question) activity.randomQuestionList.get(position) : null;
            else
                correctQuestion = activity.questionList != null && position < activity.questionList.size() ? (Question) activity.questionList.get(position) : null;
            if (correctQuestion != null) {
                // Reuses the container's first child and inflates the exercise cell only into an
                // empty container.
                View v = container.getChildCount() > 0 ? container.getChildAt(0) : null;
                if (v == null) {
                    v = View.inflate(activity.activity, R.layout.view_exercise_cell, null);
                    container.addView(v);
                }
                if (v != null) {
                    activity.bindPage(v, correctQuestion, position);
                    RelativeLayout langExerciseView = (RelativeLayout) v.findViewById(R.id.exercise_event_media);
                    if (langExerciseView != null)
                        activity.updateFavoriteLabel(correctQuestion.getExamId(), langExerciseView);
                    int lastPosition = position - 1;
                    // The answer of the page left (the previous one) is handed on; position 0 has none.
                    if (lastPosition >= 0)
                        activity.commitAnswerAt(lastPosition);
                }
                // The audio source prefers the material text over the question text and is
                // prepared only when it is non-empty.
                ReturnInfo questionBody = correctQuestion != null ? correctQuestion.getQuestionBody() : null;
                String returnInfo = null;
                if (questionBody != null && questionBody.getReturnMaterial() != null)
                    returnInfo = questionBody.getReturnMaterial();
                else if (questionBody != null)
                    returnInfo = questionBody.getReturnQuestion();
                String saveId = correctQuestion != null ? correctQuestion.getExamId() : "";
                activity.currentExamId = saveId;
                if (returnInfo != null && returnInfo.length() > 0)
                    activity.prepareAudio(returnInfo, saveId);
                // A question already in favoriteIds shows the collected icon with the button
                // disabled; any other question re-enables it.
                if (activity.favoriteIds != null && activity.favoriteIds.contains(saveId)) {
                    activity.favoriteButton.setImageResource(R.drawable.btn_collected);
                    activity.favoriteButton.setEnabled(false);
                    activity.favoriteButton.setClickable(false);
                } else {
                    activity.favoriteButton.setImageResource(R.drawable.btn_collect);
                    activity.favoriteButton.setEnabled(true);
                    activity.favoriteButton.setClickable(true);
                }
            }
            // The navigation buttons follow the page on screen, even when no question exists at the position.
            activity.updateNavButtons(position);
        }
    }
}
