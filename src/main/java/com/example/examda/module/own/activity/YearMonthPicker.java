/*
 * Parses the year and month picked in the popup. The sign-in calendar is reloaded with load type 2
 * only when they differ from the ones shown.
 */
package com.example.examda.module.own.activity;

import android.app.Activity;

import com.example.examda.module.own.view.DatePickerPopup;

class YearMonthPicker extends DatePickerPopup {
    final ShowSignPopupClick owner;

    YearMonthPicker(ShowSignPopupClick showsignpopupclick, Activity activity1) {
        super(activity1);
        owner = showsignpopupclick;
    }

    @Override
    public void onDateSelected(String s, String s1) {
        String as[] = s.split("\u5E74:");
        int i = Integer.parseInt(as[0]);
        int j = Integer.parseInt(as[1].replace("\u6708", ""));
        // Picking the month already shown starts no request.
        if (i != owner.activity.year || j != owner.activity.month)
        {
            owner.activity.year = i;
            owner.activity.month = j;
            owner.activity.loader.execute(2, owner.activity.refreshHandler);
        }
    }
}
