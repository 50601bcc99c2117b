/*
 * Click handler that opens the daily exercise screen from the question bank home with an intent
 * carrying no extras.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.view.View;

/**
 * 每日一练
 */
class DailyExerciseClickListener implements View.OnClickListener {
  final NQ01_NewQuestionDbActivity activity;

  DailyExerciseClickListener(NQ01_NewQuestionDbActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    Intent pExerciseIntent = new Intent(activity.activity, NQ10_DailyExerciseActivity.class);
    activity.startActivity(pExerciseIntent);
  }
}
