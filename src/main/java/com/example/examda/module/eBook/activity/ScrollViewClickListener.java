/*
 * Forwards a click on the reader to the activity, passing along the scroll view given at
 * construction so the activity can set its settings bar visibility for that page.
 */
package com.example.examda.module.eBook.activity;

import android.view.View;

import com.example.examda.view.owmDefile.ObservableScrollView;

class ScrollViewClickListener implements View.OnClickListener {
    private final ObservableScrollView scrollView;
    final EB03_EbookNewReadActivity activity;

    ScrollViewClickListener(EB03_EbookNewReadActivity activity, ObservableScrollView scrollView) {
        this.activity = activity;
        this.scrollView = scrollView;
    }

    @Override
    public void onClick(View v) {
        this.activity.setSettingsBarVisibility(scrollView);
    }
}
