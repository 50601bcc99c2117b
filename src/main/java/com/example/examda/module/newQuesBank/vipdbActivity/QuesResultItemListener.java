/*
 * Handles a tap on one question row of VA07_QuesResultActivity, with the row's position fixed at
 * construction. After the login check, it returns an Intent through setResult(RESULT_OK) carrying
 * isExamMode, position and isDisplayAnalyze true, then calls setRefreshFlags and finishes. The
 * Intent's class is NQ05_AnswerSheetActivity when the launching intent's action extra is
 * "answersheet". Otherwise it is NQ09_NewExamActivity in exam mode or NQ04_NewExActivity in
 * practice mode.
 */
package com.example.examda.module.newQuesBank.vipdbActivity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.example.examda.module.newQuesBank.activity.NQ04_NewExActivity;
import com.example.examda.module.newQuesBank.activity.NQ05_AnswerSheetActivity;
import com.example.examda.module.newQuesBank.activity.NQ09_NewExamActivity;
import com.example.examda.module.own.activity.O01_UserLoginActivity;

/***
   * ListView item 事件监听
   *
   */
  class QuesResultItemListener implements View.OnClickListener {
    final VA07_QuesResultActivity activity;
    /**
     * The row index is passed back unchanged as the position extra.
     */
    private final int position;

    QuesResultItemListener(VA07_QuesResultActivity activity, int position) {
      this.activity = activity;
      this.position = position;
    }

    @Override
    public void onClick(View v) {
      String anwsersheet = activity.getIntent().getStringExtra("action");
      if (activity.appManager.isUserProfileEmpty(activity.activity)) {
        activity.startActivity(new Intent(activity.activity, O01_UserLoginActivity.class));
      } else {
        Intent intent = new Intent();
        // Both branches put the same three extras, and only the target class differs.
        if (activity.isExamMode) {
          intent.putExtra("isExamMode", activity.isExamMode);
          intent.putExtra("position", position);
          intent.putExtra("isDisplayAnalyze", true); // 显示答案与解析
          if (anwsersheet != null && anwsersheet.equals("answersheet")) {
            intent.setClass(activity.activity, NQ05_AnswerSheetActivity.class);
          } else {
            intent.setClass(activity.activity, NQ09_NewExamActivity.class); // 答题
          }
          activity.setResult(Activity.RESULT_OK, intent);
        } else {
          if (anwsersheet != null && anwsersheet.equals("answersheet")) {
            intent.setClass(activity.activity, NQ05_AnswerSheetActivity.class);
          } else {
            intent.setClass(activity.activity, NQ04_NewExActivity.class);
          }
          intent.putExtra("isExamMode", activity.isExamMode);
          intent.putExtra("isDisplayAnalyze", true);
          intent.putExtra("position", position);
          activity.setResult(Activity.RESULT_OK, intent);
        }
        // Unlike in QuesResultButtonListener, setRefreshFlags runs here after setResult, just
        // before finish.
        activity.setRefreshFlags();
        activity.finish();
      }
    }

  }
