/*
 * Click listener that calls onBackPressed on its C14_CorePointActivity, giving a view the same
 * effect as the back key.
 */
package com.example.examda.module.consult.activity;

import android.view.View;

class CorePointBackClickListener implements View.OnClickListener {
        final C14_CorePointActivity activity;

        CorePointBackClickListener(final C14_CorePointActivity c14_CorePointActivity) {
            activity = c14_CorePointActivity;
        }

        @Override
        public void onClick(final View v) {
            activity.onBackPressed();
        }
    }
