/*
 * Touch listener that returns true for every event, so touches stop at the view it is set on and
 * never reach the views behind it.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.MotionEvent;
import android.view.View;

class ConsumeTouchListener implements View.OnTouchListener {
    ConsumeTouchListener(NQ01_NewQuestionDbActivity nQ01NewQuestionDbActivity) {
        this.activity = nQ01NewQuestionDbActivity;
    }

    final NQ01_NewQuestionDbActivity activity;
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // consume all touches
        return true;
    }
}
