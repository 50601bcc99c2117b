/*
 * Click handler for the two filter tabs of the chapter screen. The category tab opens popup 0 and
 * the year tab opens popup 1, both anchored to the header view, and each click flips the matching
 * arrow.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

import com.example.examda.R;

/**
 * Tab点击
 */
class TabClickListener implements View.OnClickListener {
  final NQ02_ChapterExerciseActivity activity;

  TabClickListener(NQ02_ChapterExerciseActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    // Clicks from any other view id are ignored.
    switch (v.getId()) {
      case R.id.nq02_chapter_exercise_activity_category_name:
        activity.showFilterPopup(activity.headerView, 0);
        activity.toggleArrow(0);
        break;
      case R.id.nq02_chapter_exercise_activity_year_name:
        activity.showFilterPopup(activity.headerView, 1);
        activity.toggleArrow(1);
        break;
    }
  }
}
