/*
 * Click handler that opens the mock exam screen with flag 0 and the class id of the current
 * course. The practice listener opens the same screen with flag 1.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.view.View;

/**
 * 模拟考试
 */
class MockExamClickListener implements View.OnClickListener {
  final NQ01_NewQuestionDbActivity activity;

  MockExamClickListener(NQ01_NewQuestionDbActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    Intent mExamIntent = new Intent(activity.activity, NQ07_MockExamActivity.class);
    mExamIntent.putExtra("flag", 0);
    mExamIntent.putExtra("classId", activity.appManager.getCurrentCourse(activity.activity).getClassId());
    activity.startActivity(mExamIntent);
  }
}
