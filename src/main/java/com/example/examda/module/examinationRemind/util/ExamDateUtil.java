/*
 * Static date helpers for reminders that work on yyyy-MM-dd strings: comparing two days, mapping
 * an advance label to a day offset, and shifting a day by n days.
 */
package com.example.examda.module.examinationRemind.util;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期比较工具
 */
public class ExamDateUtil {
    public static DateFormat parseFormat = new SimpleDateFormat("yyyy-MM-dd");
    public static DateFormat displayFormat = new SimpleDateFormat("MM月dd日");

    /**
     * Returns 1 when start is later than end, -1 when it is earlier, and 0 when both are equal. A
     * parse failure prints the stack trace and also yields 0.
     */
    public static int compareDate(String start, String end, DateFormat formatter) {
        int result = 0;
        try {
            Date d1 = formatter.parse(start);
            Date d2 = formatter.parse(end);
            if (d1.getTime() > d2.getTime()) {
                result = 1;
            } else if (d1.getTime() < d2.getTime()) {
                result = -1;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Maps each of three fixed labels to -1, -3 or -7 days; any other label gives 0, and a null
     * label throws.
     */
    public static int getAdvanceDays(String advanceString) {
        int advance = 0;
        if (advanceString.equals("提前一天")) {
            advance = -1;
        } else if (advanceString.equals("提前三天")) {
            advance = -3;
        } else if (advanceString.equals("提前一周")) {
            advance = -7;
        }
        return advance;
    }

    /**
     * Parses date and adds n days through Calendar, so months and years roll over; for example,
     * the last day of a month plus 1 gives the first of the next month. Returns null if date
     * cannot be parsed.
     */
    public static String addDays(String date, int n) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String s = null;
        Calendar c = Calendar.getInstance();
        try {
            c.setTime(sdf.parse(date));
            c.add(Calendar.DATE, n);
            s = sdf.format(c.getTime());
        } catch (Exception e) {
        }
        return s;
    }
}
