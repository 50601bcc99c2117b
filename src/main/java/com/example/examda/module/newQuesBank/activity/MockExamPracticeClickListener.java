/*
 * Click handler that opens the same mock exam screen as the mock exam button, but with flag 1. It
 * passes the class id of the course currently selected in the app manager.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.view.View;

/**
 * 考情模考
 */
class MockExamPracticeClickListener implements View.OnClickListener {
  final NQ01_NewQuestionDbActivity activity;

  MockExamPracticeClickListener(NQ01_NewQuestionDbActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    Intent mExamPIntent = new Intent(activity.activity, NQ07_MockExamActivity.class);
    mExamPIntent.putExtra("classId", activity.appManager.getCurrentCourse(activity.activity).getClassId());
    mExamPIntent.putExtra("flag", 1);
    activity.startActivity(mExamPIntent);
  }
}
