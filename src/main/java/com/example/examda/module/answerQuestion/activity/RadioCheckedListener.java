/*
 * Forwards every check change in a radio group to the activity's selectRadio, passing the id of
 * the newly checked button.
 */
package com.example.examda.module.answerQuestion.activity;

import android.widget.RadioGroup;

class RadioCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final AQ03_QuestionActivity activity;

    RadioCheckedListener(AQ03_QuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int id) {
        activity.selectRadio(id);
    }
}
