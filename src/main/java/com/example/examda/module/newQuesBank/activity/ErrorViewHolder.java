/*
 * Caches the views of one error-statistics row; ErrorListAdapter3 finds them once when it inflates
 * the row and reuses them through the view tag when the row is recycled.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ruking.library.view.animation.AnimationButton;

class ErrorViewHolder {
    View actionView;
    AnimationButton analyzeButton;
    TextView infoView;
    ProgressBar progressBar;
    TextView titleView;
    TextView percentView;
    final ErrorListAdapter3 adapter;

    ErrorViewHolder(ErrorListAdapter3 this_) {
        this.adapter = this_;
    }
}
