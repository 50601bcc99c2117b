/*
 * Runs each check for the selected tab in order and starts task 1 with the screen's update
 * callback only when all of them pass. The first failing check shows one toast and returns, so the
 * order of the checks decides which message the user sees.
 */
package com.example.examda.module.own.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import com.example.examda.R;
import com.example.examda.util.StringUtils;
import com.ruking.library.core.util.ToastUtil;

/**
 * Validate the form of the selected tab and submit it to server
 */
class SubmitClick implements View.OnClickListener {

  @Override
  public void onClick(View v) {
    // Validate user inputs based on selected tab
    Editable nickname = activity.nicknameEdit.getText();
    Editable age = activity.ageEdit.getText();
    Editable phone = activity.phoneEdit.getText();
    Editable email = activity.emailEdit.getText();
    Editable address = activity.addressEdit.getText();
    // Tab 1 requires nickname, age and phone to be filled, then checks the StringUtils formats,
    // and finally requires phone to equal age; any other tab checks only that email and address
    // are filled, with no format check.
    if (activity.selectedTab == 1) {
      if (TextUtils.isEmpty(nickname)) {
        ToastUtil.showText(activity.activity, activity.nicknameEdit.getHint().toString());
        return;
      }
      if (TextUtils.isEmpty(age)) {
        ToastUtil.showText(activity.activity, activity.ageEdit.getHint().toString());
        return;
      }
      if (TextUtils.isEmpty(phone)) {
        ToastUtil.showText(activity.activity, activity.phoneEdit.getHint().toString());
        return;
      }
      // Validate information
      if (!StringUtils.isValidNickname(nickname.toString())) {
        ToastUtil.showText(activity.activity, activity.getString(R.string.nickname_format_error));
        return;
      }
      if (!StringUtils.isValidStudentId(age.toString())) {
        ToastUtil.showText(activity.activity, activity.getString(R.string.student_id_format_error));
        return;
      }
      // The comparison is on the exact strings, so "0123" and "123" do not match.
      if (!phone.toString().equals(age.toString())) {
        ToastUtil.showText(activity.activity, activity.getString(R.string.phone_must_equal_to_stu_id));
        return;
      }
    } else {
      if (TextUtils.isEmpty(email)) {
          ToastUtil.showText(activity.activity, activity.emailEdit.getHint().toString());
        return;
      }
      if (TextUtils.isEmpty(address)) {
          ToastUtil.showText(activity.activity, activity.addressEdit.getHint().toString());
        return;
      }
    }
    activity.loader.startTask(1, activity.updateCallback);
  }

  SubmitClick(O20_CompleteInfoActivity activity) {
    this.activity = activity;
  }

  final O20_CompleteInfoActivity activity;
}
