/*
 * Enlarges the newly selected wheel row to text size 24, shrinks its neighbours back to 20, then
 * has the dialog recompute its time strings.
 */
package com.example.examda.module.examinationRemind.dialog;

import android.view.View;

import com.ruking.library.view.galleryWidget.TosAdapterView;
import com.ruking.library.view.galleryWidget.WheelTextView;

class WheelItemSelectedListener implements TosAdapterView.OnItemSelectedListener {
    final TimeSelectDialog dialog;

    @Override
    public void onItemSelected(TosAdapterView parent, View selectedView,
                               int position, long id) {
        ((WheelTextView) selectedView).setTextSize(24);

        // The selected view's tag must be an integer string; it is used as an index among the
        // parent's child views, and a missing or non-numeric tag throws.
        int pos = Integer.parseInt(selectedView.getTag().toString());

        if (pos < parent.getChildCount() - 1)
            ((WheelTextView) parent.getChildAt(pos + 1)).setTextSize(20);

        if (pos > 0)
            ((WheelTextView) parent.getChildAt(pos - 1)).setTextSize(20);

        dialog.updateSelection();
    }

    @Override
    public void onNothingSelected(TosAdapterView parent) {
    }

    WheelItemSelectedListener(TimeSelectDialog timeselectdialog) {
        super();
        dialog = timeselectdialog;
    }
}
