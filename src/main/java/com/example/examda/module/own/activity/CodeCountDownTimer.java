/*
 * Countdown that locks the verification-code button while it runs. Each tick shows the remaining
 * whole seconds and disables both that button and the activity's next button. Finishing restores
 * the button label and re-enables both.
 */
package com.example.examda.module.own.activity;

import android.os.CountDownTimer;
import android.widget.Button;

import com.example.examda.R;

class CodeCountDownTimer extends CountDownTimer {
    
    final O03_RetrievePasswordActivity activity;
    
    public CodeCountDownTimer(O03_RetrievePasswordActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }
    
    @Override
    public void onFinish() {
        Button sendCode = (Button)activity.findViewById(R.id.code_button);
        sendCode.setText(R.string.get_verification_code);
        sendCode.setClickable(true);
        activity.setNextButtonState(true);
    }
    
    @Override
    public void onTick(long millisUntilFinished) {
        Button sendCode = (Button)activity.findViewById(R.id.code_button);
        // Integer division truncates, so 59,400 ms left shows as 59S and the last tick before
        // finish can show 0S.
        sendCode.setText(millisUntilFinished / 1000 + "S");
        sendCode.setClickable(false);
        activity.setNextButtonState(false);
    }
    
}
