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
    // Both tabs share one popup container; index 0 is category, 1 is year.
    switch (v.getId()) {
      case R.id.nq02_chapter_exercise_activity_category_name:
        activity.showTabPopupWithAnim(activity.tabContainer, 0);
        activity.changeDrawableIcon(0);
        break;
      case R.id.nq02_chapter_exercise_activity_year_name:
        activity.showTabPopupWithAnim(activity.tabContainer, 1);
        activity.changeDrawableIcon(1);
        break;
    }
  }
}
