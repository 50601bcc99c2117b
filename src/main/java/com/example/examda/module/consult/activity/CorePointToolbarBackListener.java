/*
 * Toolbar click listener that calls onBackPressed on its C14_CorePointActivity, matching
 * CorePointBackClickListener.
 */
package com.example.examda.module.consult.activity;

import android.view.View;

class CorePointToolbarBackListener implements View.OnClickListener{
        final C14_CorePointActivity activity;

        CorePointToolbarBackListener(C14_CorePointActivity c14_CorePointActivity) {
            activity = c14_CorePointActivity;
        }

        @Override
        public void onClick(View v) {
            activity.onBackPressed();
        }
    }
