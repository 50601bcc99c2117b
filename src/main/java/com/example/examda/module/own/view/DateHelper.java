/*
 * Does the calendar arithmetic for a month view: month lengths with leap years, the first day of a
 * month and its weekday column, and the year and month currently shown. The shown year, month and
 * chosen day are static fields shared by every instance. getYear and getMonth return today's
 * values while those fields are zero. isCurrentMonth checks a CalendarDayInfo against that shown
 * month.
 */
package com.example.examda.module.own.view;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期帮助类，提供一些获取日期的公共方法
 */
public class DateHelper {

public static int year;

public static int month;

public static int selectedDay;

public static String[] weekDayNames = { "周日", "周一", "周二", "周三", "周四", "周五",
        "周六" };

/**
 * 计算指定年份的月份中的天数
 *
 * @param year
 *            年份
 * @param month
 *            月份
 * @return 天数
 */
public int daysInMonth(int year, int month) {
    // 月份修正
    if (month > 12) {
        // Any month above 12 becomes January of the next year, and any month below 1 becomes
        // December of the previous year. For example, (2023, 13) gives 31 days for January 2024.
        month = 1;
        year += 1;
    } else if (month < 1) {
        month = 12;
        year -= 1;
    }
    int[] arr = { 31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31 };

    // 判断是否为闰年
    if (((year % 4 == 0) && (year % 100 != 0)) || (year % 400 == 0)) {
        // Gregorian leap rule: 2024 and 2000 give February 29 days, while 1900 keeps 28.
        arr[1] = 29;
    }
    try {
        return arr[month - 1];
    } catch (Exception e) {
        e.getStackTrace();
    }
    return 0;

}

/**
 * 获得当前年份
 */
public int getYear() {
    if (year == 0 || year == (Calendar.getInstance()).get(Calendar.YEAR)) {
        return (Calendar.getInstance()).get(Calendar.YEAR);
    } else {
        return year;
    }
}

/**
 * 获得当前月份
 */
public int getMonth() {
    // Calendar.MONTH counts from zero, so one is added to compare with and return a month in the 1
    // to 12 range.
    if (month == 0 || month == (Calendar.getInstance()).get(Calendar.MONTH) + 1) {
        return (Calendar.getInstance()).get(Calendar.MONTH) + 1;
    } else {
        return month;
    }
}

/**
 * 获得正选择的日
 */
public int getDay() {
    return selectedDay;
}

/**
 *
 * 获取当月的最大周数
 */
public int getMaxWeekOfMonth() {
    int count = Calendar.getInstance().getActualMaximum(
            Calendar.WEEK_OF_MONTH);

    return count;
}

/**
 * 获取指定年月的第一个天在星期几
 */
public int getWeekdayIndex(int year, int month) {
    int index = 0;
    Calendar cal = Calendar.getInstance();
    Date date = getFirstDayOfMonth(year, month);
    cal.setTime(date);
    // DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting one gives a column from 0 to 6 that
    // matches weekDayNames.
    index = cal.get(Calendar.DAY_OF_WEEK) - 1;
    if (index < 0) {
        index = 0;
    }

    return index;
}

/**
 * 获取指定年月的第一天
 */
public Date getFirstDayOfMonth(int year, int month) {
    String dateString = "";
    if (month > 9) {
        dateString = year + "-" + month + "-01";
    } else {
        // Pads months below 10, so (2024, 3) becomes "2024-03-01".
        dateString = year + "-" + "0" + month + "-01";
    }

    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    Date date = null;
    try {
        date = sdf.parse(dateString);
    } catch (ParseException e) {
        e.printStackTrace();
    }
    return date;
}

/**
 * 当前日期是否在当前月份
 */
public boolean isCurrentMonth(CalendarDayInfo cdi) {
    if (cdi.year == getYear() && cdi.month == getMonth()) {
        return true;
    } else {
        return false;
    }
}

}
