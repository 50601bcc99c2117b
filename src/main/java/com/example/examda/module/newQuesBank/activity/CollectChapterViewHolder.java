/*
 * Caches the three views of one class row so that CollectChapterAdapter can rebind a recycled row
 * without calling findViewById again.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;
import android.widget.TextView;

class CollectChapterViewHolder {
    TextView countView;
    View itemView;
    TextView titleView;
    final CollectChapterAdapter adapter;

    CollectChapterViewHolder(CollectChapterAdapter this_) {
        this.adapter = this_;
    }
}
