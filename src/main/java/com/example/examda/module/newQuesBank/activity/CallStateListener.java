/*
 * Phone-call listener that pauses the exam activity's audio while a call rings or is in progress,
 * and resumes it when the line goes idle.
 */
package com.example.examda.module.newQuesBank.activity;

import android.telephony.PhoneStateListener;

class CallStateListener extends PhoneStateListener {
    final NQ09_NewExamActivity activity;

    CallStateListener(final NQ09_NewExamActivity activity) {
        this.activity = activity;
    }

    public void onCallStateChanged(final int state, final String incomingNumber) {
        switch (state) {
            // 0 is the telephony idle state; 1 (ringing) and 2 (off-hook) both pause, and any
            // other value changes nothing before the superclass call.
            case 0:
                this.activity.resumeAudio();
                break;
            case 1:
                this.activity.pauseAudio();
                break;
            case 2:
                this.activity.pauseAudio();
                break;
        }
        super.onCallStateChanged(state, incomingNumber);
    }
}
