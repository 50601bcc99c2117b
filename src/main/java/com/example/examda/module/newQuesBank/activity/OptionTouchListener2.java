/*
 * Touch handler for one option that makes the same toggle as OptionToggleClickListener, once per
 * press.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;

class OptionTouchListener2 implements View.OnTouchListener {
    final NQ09_NewExamActivity activity;
    private final View itemView;
    private final CheckBox checkBox;
    private final String questionId;
    private final String optionKey;

    OptionTouchListener2(final NQ09_NewExamActivity activity_, final View itemView_, final CheckBox checkBox_, final String questionId_, final String optionKey_) {
        this.activity = activity_;
        this.itemView = itemView_;
        this.checkBox = checkBox_;
        this.questionId = questionId_;
        this.optionKey = optionKey_;
    }

    @Override
    public boolean onTouch(final View view, final MotionEvent motionEvent) {
        // Only action 0, ACTION_DOWN, toggles; the activity is told before the CheckBox flips, so
        // it sees the old state.
        switch (motionEvent.getAction()) {
            case 0: {
                activity.onCheckBoxToggled(itemView, checkBox, questionId, optionKey);
                checkBox.setChecked(!checkBox.isChecked());
                break;
            }
        }
        // Returning true for every event consumes the gesture, so the view's own touch handling,
        // including any click listener, does not run.
        return true;
    }
}
