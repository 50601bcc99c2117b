package com.example.examda.module.review.newActivity;

import android.view.View;

/**
 * Attached to year header rows by the screen adapter.
 */
class HeaderClickListener implements View.OnClickListener {

        final ScreenListAdapter adapter;

        HeaderClickListener(ScreenListAdapter adapter) {
            this.adapter = adapter;
        }

        // Consumes the click so the group is not collapsed.
        @Override
        public void onClick(View view) {
        }
    }
