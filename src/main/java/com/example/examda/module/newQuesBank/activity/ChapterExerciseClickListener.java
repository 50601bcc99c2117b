/*
 * Click handler that opens the chapter exercise screen unless the activity's mode is 1, in which
 * case the click does nothing.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.view.View;

/**
 * 章节练习
 */
class ChapterExerciseClickListener implements View.OnClickListener {
  final NQ01_NewQuestionDbActivity activity;

  ChapterExerciseClickListener(NQ01_NewQuestionDbActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    if (activity.mode != 1) {
      Intent cExerciseIntent = new Intent(activity.activity, NQ02_ChapterExerciseActivity.class);
      activity.startActivity(cExerciseIntent);
    }
  }
}
