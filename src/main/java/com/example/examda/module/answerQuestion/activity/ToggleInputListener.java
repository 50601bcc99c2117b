/*
 * Click handler that switches the reply bar between text and voice input by flipping inputVisible.
 * Text mode shows the send button, edit box and submit_back and hides submit, voice mode does the
 * reverse, and each mode sets its own image on the voice button.
 */
package com.example.examda.module.answerQuestion.activity;

import android.view.View;

import com.example.examda.R;

class ToggleInputListener implements View.OnClickListener {
    final AQ05_Ask_Details details;

    ToggleInputListener(AQ05_Ask_Details details) {
        this.details = details;
    }

    public void onClick(View v) {
        if (details.inputVisible) {
            details.inputVisible = false;
            details.findViewById(R.id.btn_send).setVisibility(View.GONE);
            details.voiceButton.setImageResource(R.drawable.question_voice);
            details.inputEdit.setVisibility(View.GONE);
            details.findViewById(R.id.submit_back).setVisibility(View.GONE);
            details.findViewById(R.id.submit).setVisibility(View.VISIBLE);
            // Both branches end by posting handler message 2 after 100 ms, the same in either
            // mode.
            details.handler.sendMessageDelayed(details.handler.obtainMessage(2), 100);
        } else {
            details.inputVisible = true;
            details.findViewById(R.id.btn_send).setVisibility(View.VISIBLE);
            details.voiceButton.setImageResource(R.drawable.question_input2);
            details.findViewById(R.id.submit_back).setVisibility(View.VISIBLE);
            details.inputEdit.setVisibility(View.VISIBLE);
            details.findViewById(R.id.submit).setVisibility(View.GONE);
            details.handler.sendMessageDelayed(details.handler.obtainMessage(2), 100);
        }
    }
}
