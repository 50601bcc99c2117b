/*
 * Click handler that finishes the registration activity it was built with, closing the screen on
 * any click of the attached view.
 */
package com.example.examda.module.own.activity;

import android.view.View;

class CloseClickListener2 implements View.OnClickListener {

    final O02_UserRegisterActivity activity;

    CloseClickListener2(O02_UserRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
