/*
 * Opens the gender screen from the personal center and waits for its result under request code 5,
 * which is separate from the screen's other request codes.
 */
package com.example.examda.module.own.activity;

import android.content.Intent;
import android.view.View;

class GenderEditClickListener implements View.OnClickListener {
    GenderEditClickListener(O09_PersonalCenterActivity activity){
        this.activity = activity;
    }
    final O09_PersonalCenterActivity activity;
    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity.activity, O11_SetGenderActivity.class);
        activity.startActivityForResult(intent, 5);
    }
}
