/*
 * Click handler that empties the nickname field, moves its cursor to the start and hides the clear
 * button it was given.
 */
package com.example.examda.module.own.activity;

import android.view.View;
import android.widget.ImageView;

class ClearTextClick implements View.OnClickListener {

  @Override
  public void onClick(View v) {
    activity.nicknameEdit.setText("");
    activity.nicknameEdit.setSelection(0);
    clearButton.setVisibility(View.GONE);
  }

  ClearTextClick(O20_CompleteInfoActivity activity, ImageView clearButton) {
    this.activity = activity;
    this.clearButton = clearButton;
  }

  private final ImageView clearButton;
  final O20_CompleteInfoActivity activity;
}
