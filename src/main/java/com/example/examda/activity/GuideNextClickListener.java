/*
 * Click listener for the guide's enter button. It leaves the guide through the fragment's
 * navigateHome.
 */
package com.example.examda.activity;

import android.view.View;

class GuideNextClickListener implements View.OnClickListener {
    final WebGuideFragment fragment;
    GuideNextClickListener(WebGuideFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.navigateHome();
    }
}
