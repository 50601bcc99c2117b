/*
 * Dismiss listener that flips the arrow of the tab whose popup closed. Positions 0 and 1 match the
 * tab listener's calls when the popup opened; other positions do nothing.
 */
package com.example.examda.module.newQuesBank.activity;

import android.widget.PopupWindow;

/**
 * PopupWindow返回监听
 */
class PopupDismissListener implements PopupWindow.OnDismissListener {
  final NQ02_ChapterExerciseActivity activity;
  private final int position;

  PopupDismissListener(NQ02_ChapterExerciseActivity activity, int position) {
    this.activity = activity;
    this.position = position;
  }

  @Override
  public void onDismiss() {
    if (position == 0) {
      activity.toggleArrow(0);
    } else if (position == 1) {
      activity.toggleArrow(1);
    }
  }
}
