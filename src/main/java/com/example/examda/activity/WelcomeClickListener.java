/*
 * Click listener that moves the welcome screen on by calling its startNextScreen on each tap.
 */
package com.example.examda.activity;

import android.view.View;

class WelcomeClickListener implements View.OnClickListener {
    final E02_WelcomeActivity activity;
    WelcomeClickListener(E02_WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startNextScreen();
    }
}
