/*
 * A plain mutable value; CalendarCard fills it with a month from 1 to 12, and no checks are made.
 */
package com.example.examda.module.own.view;

/**
 * 日历中的一天（年、月、日）
 */
public class CalendarDayInfo {
	public int year;
	public int month;
	public int day;

	public CalendarDayInfo(int year, int month, int day) {
		this.year = year;
		this.month = month;
		this.day = day;
	}
}
