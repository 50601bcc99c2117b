/*
 * When the wheel it listens to stops after a fling, and exactly two years are offered, loads the
 * months for whichever year is selected. It passes those months to the adapter and asks the popup
 * to refresh its selection. With any other number of years it does nothing.
 */
package com.example.examda.module.own.view;

import com.ruking.library.view.galleryWidget.TosGallery;
import com.ruking.library.view.galleryWidget.TosGallery.OnEndFlingListener;

class WheelFlingListener implements OnEndFlingListener {
    final DatePickerPopup dialog;

    private final WheelAdapter adapter;

    WheelFlingListener(DatePickerPopup dialog, WheelAdapter adapter) {
        this.dialog = dialog;
        this.adapter = adapter;
    }

    @Override
    public void onEndFling(TosGallery parent) {
        if (dialog.yearItems.size() == 2) {
            if (parent.getSelectedItemPosition() == 0) {
                dialog.loadFirstYearMonths();
            } else {
                dialog.loadSecondYearMonths();
            }
            adapter.setItems(dialog.monthItems);
            dialog.updateSelection();
        }
    }

}
