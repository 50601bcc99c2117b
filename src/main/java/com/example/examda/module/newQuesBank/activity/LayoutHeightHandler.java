/*
 * Handler that caps the chapter screen's filter popup. On any message it reads the popup layout's
 * height and, if the adjusted height exceeds the popup_max_height dimension, sets that maximum as
 * the layout height.
 */
package com.example.examda.module.newQuesBank.activity;

import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.example.examda.R;
import com.ruking.library.core.util.AppPathProvider;

/**
 * 调整内容区域高度
 */
class LayoutHeightHandler extends Handler {
  private final ViewGroup container;

  final NQ02_ChapterExerciseActivity activity;

  LayoutHeightHandler(NQ02_ChapterExerciseActivity activity, ViewGroup container) {
    this.activity = activity;
    this.container = container;
  }

  @Override
  public void dispatchMessage(Message msg) {
    LinearLayout layout = (LinearLayout) container.findViewById(R.id.nq02_chapter_exercise_activity_popup);
    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) layout.getLayoutParams();
    // The layout's current height is the value compared, so the popup must already be measured
    // when the message arrives.
    if (new AppPathProvider().getAdjustedHeight(activity.activity, layout.getHeight()) > activity.getResources().getDimensionPixelOffset(R.dimen.popup_max_height)) {
      layoutParams.height = activity.getResources().getDimensionPixelOffset(R.dimen.popup_max_height);
    }
  }
}
