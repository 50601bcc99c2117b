/*
 * Opens E11_SelectCityActivity from the calendar screen when the attached view is clicked, passing
 * an integer extra "type" of 1; the calendar field supplies both the context and the launcher.
 */
package com.example.examda.module.consult.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.activity.E11_SelectCityActivity;

/**
 * 日历的城市选择点击监听器
 * 
 */
class CalendarCitySelectListener implements View.OnClickListener {
    final C09_ExamCalend calendar;
    
    CalendarCitySelectListener(C09_ExamCalend c09examcalend) {
        calendar = c09examcalend;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(calendar.activity, E11_SelectCityActivity.class);
        intent.putExtra("type", 1);
        calendar.startActivity(intent);
    }
    
}
