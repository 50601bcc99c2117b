/*
 * Lets the reader's seek bar scroll the current page: it finds the reader_scroll_view inside the
 * activity's current page view and moves it vertically to the bar's progress.
 */
package com.example.examda.module.eBook.activity;

import android.widget.SeekBar;

import com.example.examda.R;
import com.example.examda.view.owmDefile.ObservableScrollView;

class ScrollProgressListener2 implements SeekBar.OnSeekBarChangeListener {
    final EB03_EbookNewReadActivity activity;

    ScrollProgressListener2(EB03_EbookNewReadActivity activity) {
        this.activity = activity;
    }

    /**
     * Touch start and stop need no action; scrolling is driven entirely by progress changes.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress set from code, with fromUser false, is ignored, so only a drag by the user
        // moves the view.
        if(fromUser) {
            ObservableScrollView view = (ObservableScrollView)this.activity.getCurPageView().findViewById(R.id.reader_scroll_view);
            if(view.getScrollY() < view.getHeight() - view.getPaddingBottom()) {
                // Progress is used directly as the scroll offset in pixels; for example, progress
                // 500 puts the view at y = 500.
                view.scrollTo(0, progress);
            } else {
                view.scrollTo(0, progress);
            }
            view.invalidate();
        }
    }
}
