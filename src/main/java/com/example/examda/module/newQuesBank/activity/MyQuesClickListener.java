/*
 * Click handler that opens the NQ16_MyQuesDbActivity screen with an intent carrying no extras.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.view.View;

/**
 * 我的收藏试题
 */
class MyQuesClickListener implements View.OnClickListener {
  final NQ01_NewQuestionDbActivity activity;

  MyQuesClickListener(NQ01_NewQuestionDbActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    Intent myQuesIntent = new Intent(activity.activity, NQ16_MyQuesDbActivity.class);
    activity.startActivity(myQuesIntent);
  }
}
