/*
 * Drives the resend countdown on the registration send-code button; RegisterTaskCallback starts it
 * after the code is sent. Each tick shows the whole seconds left and keeps both the send button
 * and the activity's next button disabled. On finish the button text is restored and both become
 * usable again.
 */
package com.example.examda.module.own.activity;

import android.os.CountDownTimer;
import android.widget.Button;

import com.example.examda.R;

class RegisterCountDownTimer extends CountDownTimer {
    final O02_UserRegisterActivity activity;

    public RegisterCountDownTimer(O02_UserRegisterActivity activity, long millisInFuture,
                                  long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        Button _sendButton =
                (Button) activity.findViewById(R.id.user_register_send_code);
        _sendButton.setText(R.string.user_forget_password_send_code);
        _sendButton.setClickable(true);
        activity.setNextButtonState(true);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        Button _sendButton =
                (Button) activity.findViewById(R.id.user_register_send_code);
        // Integer division truncates, e.g. 59,500 ms left shows "59S".
        _sendButton.setText((millisUntilFinished / 1000) + "S");
        _sendButton.setClickable(false);
        activity.setNextButtonState(false);
    }

}
