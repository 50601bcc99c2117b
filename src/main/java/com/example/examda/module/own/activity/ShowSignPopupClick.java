/*
 * Each click builds a new year-month picker, presets it to the calendar's current year and month,
 * keeps it in calendarInfo and shows it centered over the header.
 */
package com.example.examda.module.own.activity;

import android.view.Gravity;
import android.view.View;

class ShowSignPopupClick implements View.OnClickListener {

  @Override
  public void onClick(View v) {
      activity.calendarInfo = new YearMonthPicker(this, activity.activity);
      activity.calendarInfo.setYearMonth(activity.year, activity.month);
      activity.calendarInfo.showAtLocation(activity.headerView, Gravity.CENTER,  0, 0);
  }

  ShowSignPopupClick(O21_QDActivity activity) {
    this.activity = activity;
  }

  final O21_QDActivity activity;
}
