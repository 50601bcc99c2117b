/*
 * Request callback that fetches the home status of the current course. It shows the badge view
 * when the result is 1 and hides it for any other value; failures leave the badge unchanged.
 */
package com.example.examda.module.newQuesBank.activity;

import android.os.Message;
import android.view.View;

import com.example.examda.api.ExamApi;
import com.ruking.library.core.task.RequestCallback;

/**
 * 根据接口结果控制视图是否显示
 */
class VisibilityTaskCallback extends RequestCallback {
  final NQ01_NewQuestionDbActivity activity;

  VisibilityTaskCallback(NQ01_NewQuestionDbActivity activity) {
    this.activity = activity;
  }

  @Override
  public Message doRequest() {
    return new ExamApi().updateHomeStatus(activity.activity, activity.appManager.getCurrentCourse(activity.activity).getClassId());
  }

  @Override
  public void onFailure(Message message) {
  }

  @Override
  public void onSuccess(Message message) {
    int state = (Integer) message.obj;
    if (state == 1) {
      activity.badgeView.setVisibility(View.VISIBLE);
    } else {
      activity.badgeView.setVisibility(View.GONE);
    }
  }
}
