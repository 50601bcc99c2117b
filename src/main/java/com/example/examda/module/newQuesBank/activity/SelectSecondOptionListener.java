/*
 * Click listener that passes level 1, the middle of the values 0 to 2 used by the sibling
 * listeners, to applyFontSize with all three radio buttons.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;
import android.widget.RadioButton;

class SelectSecondOptionListener implements View.OnClickListener {
    final NQ09_NewExamActivity activity;
    private final RadioButton optionOne;
    private final RadioButton optionTwo;
    private final RadioButton optionThree;

    SelectSecondOptionListener(NQ09_NewExamActivity activity,
                               RadioButton optionOne, RadioButton optionTwo, RadioButton optionThree) {
        this.activity = activity;
        this.optionOne = optionOne;
        this.optionTwo = optionTwo;
        this.optionThree = optionThree;
    }

    public void onClick(View view) {
        activity.applyFontSize(1, optionOne, optionTwo, optionThree);
    }
}
