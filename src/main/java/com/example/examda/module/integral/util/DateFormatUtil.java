/*
 * Cuts a "yyyy-MM-dd HH:mm:ss" timestamp down to its "yyyy-MM-dd" part. Text that fails to parse,
 * such as a date with no time, gives an empty string.
 */
package com.example.examda.module.integral.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateFormatUtil {
	public static String toDayString(String strDate) {
		String resutl = "";
		try {
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			Date Date = simpleDateFormat.parse(strDate); 
			SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd"); 
			 resutl=formatter.format(Date); 
			 
		} catch (ParseException e) {
		}
		return resutl;
	}

}
