/*
 * The sign list is static, so every card shows the same sign states whatever month it displays.
 * onDraw and onTouchEvent use one grid, with each cell a seventh of the view's width and the first
 * day shifted by DateHelper's weekday index, so a touch maps back to the day drawn there.
 */
package com.example.examda.module.own.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 签到日历卡：一个月的日期按星期排成7列，已签到的日子画圆标出，今天的数字标红
 */
public class CalendarCard extends View {
	/** 当月每天的签到状态（第1天在下标0，非0为已签到） */
	private static List signList = new ArrayList();

	private final CalendarDateListener listener;
	private final DateHelper dateHelper = new DateHelper();
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private int year;
	private int month;

	public CalendarCard(Context context, CalendarDateListener listener) {
		super(context);
		this.listener = listener;
		year = dateHelper.getYear();
		month = dateHelper.getMonth();
		paint.setTextAlign(Paint.Align.CENTER);
	}

	public static void setSignList(List list) {
		// null becomes an empty list, so isSigned can always call size().
		signList = list == null ? new ArrayList() : list;
	}

	/** 显示某年某月 */
	public void showMonth(int year, int month) {
		this.year = year;
		this.month = month;
		invalidate();
		if (listener != null) {
			// The listener always gets day 1 of the newly shown month.
			listener.onChangeDate(new CalendarDayInfo(year, month, 1));
		}
	}

	public void showPreviousMonth() {
		// January steps back to December of the year before; for any other month only the month
		// decreases.
		if (month == 1) {
			showMonth(year - 1, 12);
		} else {
			showMonth(year, month - 1);
		}
	}

	public void showNextMonth() {
		if (month == 12) {
			showMonth(year + 1, 1);
		} else {
			showMonth(year, month + 1);
		}
	}

	/** 向左滑：上个月 */
	public void slideLeft() {
		showPreviousMonth();
	}

	/** 向右滑：下个月 */
	public void slideRight() {
		showNextMonth();
	}

	private boolean isSigned(int day) {
		// Days past the end of the list count as unsigned, so a short or empty list leaves the
		// later days unmarked.
		if (day > signList.size()) {
			return false;
		}
		Object state = signList.get(day - 1);
		return state instanceof Number && ((Number) state).intValue() != 0;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float cell = getWidth() / 7f;
		int first = dateHelper.getWeekdayIndex(year, month);
		int days = dateHelper.daysInMonth(year, month);
		boolean thisMonth = year == dateHelper.getYear() && month == dateHelper.getMonth();
		paint.setTextSize(cell / 3);
		for (int day = 1; day <= days; day++) {
			// With the first day at weekday index 3, day 1 lands at index 3 (row 0, column 3) and
			// day 5 at index 7 (row 1, column 0).
			int index = first + day - 1;
			float x = (index % 7 + 0.5f) * cell;
			float y = (index / 7 + 0.5f) * cell;
			if (isSigned(day)) {
				paint.setColor(Color.parseColor("#f5a623"));
				canvas.drawCircle(x, y, cell * 0.4f, paint);
				paint.setColor(Color.WHITE);
			} else if (thisMonth && day == dateHelper.getDay()) {
				paint.setColor(Color.parseColor("#e13b29"));
			} else {
				paint.setColor(Color.parseColor("#555555"));
			}
			// Shifting by half of descent plus ascent centres the digits vertically on the cell
			// centre y.
			canvas.drawText(String.valueOf(day), x, y - (paint.descent() + paint.ascent()) / 2, paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP && listener != null && getWidth() > 0) {
			float cell = getWidth() / 7f;
			// Row times 7 plus column gives the cell index. A touch on a blank cell before day 1
			// or after the last day gives a day out of range, so no callback is made.
			int index = (int) (event.getY() / cell) * 7 + (int) (event.getX() / cell);
			int day = index - dateHelper.getWeekdayIndex(year, month) + 1;
			if (day >= 1 && day <= dateHelper.daysInMonth(year, month)) {
				listener.onClickDate(new CalendarDayInfo(year, month, day));
			}
		}
		// Returns true for every event, so the card keeps receiving the gesture through ACTION_UP.
		return true;
	}
}
