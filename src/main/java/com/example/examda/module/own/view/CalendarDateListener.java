/*
 * Both calls carry a CalendarDayInfo whose month runs from 1 to 12.
 */
package com.example.examda.module.own.view;

/**
 * 日历回调：点击某天、切换月份
 */
public interface CalendarDateListener {
	void onClickDate(CalendarDayInfo date);

	void onChangeDate(CalendarDayInfo date);
}
