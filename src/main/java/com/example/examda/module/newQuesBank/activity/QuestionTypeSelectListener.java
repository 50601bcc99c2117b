/*
 * Stores the checked button's position in firstOptionIndex; this holds only while the buttons
 * carry ids 1, 2, 3 in order, e.g. id 3 stores 2.
 */
package com.example.examda.module.newQuesBank.activity;

import android.widget.RadioGroup;

/**
 * 选中项变化时记录其索引（选中 id 减一）
 */
class QuestionTypeSelectListener implements RadioGroup.OnCheckedChangeListener {
    final NQ09_NewExamActivity activity;

    QuestionTypeSelectListener(NQ09_NewExamActivity activity) {
        this.activity = activity;
    }

    public void onCheckedChanged(RadioGroup group, int checkedId) {
        int realIndex = checkedId - 1;
        if (realIndex != activity.firstOptionIndex) {
            activity.firstOptionIndex = realIndex;
        }
    }
}
