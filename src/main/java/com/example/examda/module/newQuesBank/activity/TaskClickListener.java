/*
 * Click handler that repeats a loader request in state 2 with the callback it was given, skipping
 * the state 1 stage.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

import com.ruking.library.core.task.RequestCallback;

/**
 * 重试
 */
class TaskClickListener implements View.OnClickListener {
  private final RequestCallback task;

  final NQ02_ChapterExerciseActivity activity;

  TaskClickListener(NQ02_ChapterExerciseActivity activity, RequestCallback task) {
    this.activity = activity;
    this.task = task;
  }

  @Override
  public void onClick(View v) {
    activity.loader.request(2, task);
  }
}
