/*
 * Click listener with an empty onClick, so a view given it becomes clickable yet nothing happens.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

class EmptyClickListener3 implements View.OnClickListener {
    final NQ09_NewExamActivity activity;

    EmptyClickListener3(NQ09_NewExamActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) { }
}
