/*
 * Forwards any tap on its view to the exam activity's showSettingsPopup, whichever view fired it.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

class ActionClickListener2 implements View.OnClickListener {
    final NQ09_NewExamActivity activity;

    ActionClickListener2(final NQ09_NewExamActivity activity) {
        this.activity = activity;
    }

    public void onClick(final View view) {
        this.activity.showSettingsPopup();
    }
}
