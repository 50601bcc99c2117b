/*
 * Click listener that calls applyFontSize with level 0 and all three radio buttons, so it differs
 * from the second and third listeners only in the level passed.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;
import android.widget.RadioButton;

/**
 * 点击第一个选项
 */
class SelectFirstOptionListener implements View.OnClickListener {
    final NQ09_NewExamActivity activity;
    private final RadioButton optionOne;
    private final RadioButton optionTwo;
    private final RadioButton optionThree;

    SelectFirstOptionListener(NQ09_NewExamActivity activity,
                              RadioButton optionOne, RadioButton optionTwo, RadioButton optionThree) {
        this.activity = activity;
        this.optionOne = optionOne;
        this.optionTwo = optionTwo;
        this.optionThree = optionThree;
    }

    public void onClick(View view) {
        activity.applyFontSize(0, optionOne, optionTwo, optionThree);
    }
}
