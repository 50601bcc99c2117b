package com.example.examda.module.review.newActivity;

import android.view.View;

/**
 * Attached to group rows by the chapter adapter.
 */
class GroupClickListener implements View.OnClickListener {

        final ChapterListAdapter adapter;

        GroupClickListener(ChapterListAdapter adapter) {
            this.adapter = adapter;
        }

        // Consumes the click so the group is not collapsed.
        @Override
        public void onClick(View view) {
        }
    }
