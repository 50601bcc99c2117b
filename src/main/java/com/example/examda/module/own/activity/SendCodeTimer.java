/*
 * Counts down on the code button of the bind-modify screen, showing the whole seconds left and
 * keeping both the button and the screen's code request disabled. When it finishes it restores the
 * send text and enables both again.
 */
package com.example.examda.module.own.activity;

import android.os.CountDownTimer;
import android.widget.Button;

import com.example.examda.R;

/**
 * Counts down before another attempt to request is available.
 */
class SendCodeTimer extends CountDownTimer {
  final O18_ModifyBindActivity activity;

  public SendCodeTimer(O18_ModifyBindActivity boundActivityArg, long millisInFutureArg,
      long countDownInterval) {
    super(millisInFutureArg, countDownInterval);
    this.activity = boundActivityArg;
  }

  @Override
  public void onFinish() {
    Button sendCodeButton = (Button) activity.findViewById(R.id.get_code);
    sendCodeButton.setText(R.string.send_code);
    sendCodeButton.setClickable(true);
    activity.setCodeRequestEnabled(true);
  }

  @Override
  public void onTick(long millisUntilFinished) {
    Button button = (Button) activity.findViewById(R.id.get_code);
    // Integer division truncates, so 4999 ms left shows "4S".
    button.setText(millisUntilFinished / 1000 + "S");
    button.setClickable(false);
    activity.setCodeRequestEnabled(false);
  }
}
