package com.example.examda.module.newQuesBank.activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener that returns true for every event, consuming all touches on its view.
 */
class SecondConsumeTouchListener implements View.OnTouchListener {
    SecondConsumeTouchListener(NQ01_NewQuestionDbActivity nQ01NewQuestionDbActivity) {
        this.activity = nQ01NewQuestionDbActivity;
    }

    final NQ01_NewQuestionDbActivity activity;
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
