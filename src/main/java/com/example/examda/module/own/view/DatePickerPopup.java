/*
 * The constructor builds the buttons and the two wheels in code, fills the year wheel, loads this
 * year's months, selects this month and dims the activity window. updateSelection recomputes
 * selectedYear and selectedMonth from the wheel positions. It runs after every wheel change and at
 * the end of setYearMonth, which first reloads the month list for the year it selects.
 */
package com.example.examda.module.own.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.example.examda.R;
import com.ruking.library.view.galleryWidget.TosAdapterView;
import com.ruking.library.view.galleryWidget.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 年月选择弹出框：年、月两个滚轮，可选最近12个月（跨年时年滚轮有两项，月份随所选年份变化）。
 * 确定后子类在onDateSelected收到"2016年:3月"形式的文本和月份文本。
 */
public abstract class DatePickerPopup extends PopupWindow implements TosAdapterView.OnItemSelectedListener {
	final Activity activity;
	List yearItems = new ArrayList();
	List monthItems = new ArrayList();
	String selectedYear = "";
	String selectedMonth = "";
	/**
	 * Both are read once at construction, so a popup kept open past a month's end still offers the
	 * earlier range.
	 */
	private final int thisYear = Calendar.getInstance().get(Calendar.YEAR);
	private final int thisMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
	private WheelView yearWheel;
	private WheelView monthWheel;
	private WheelAdapter monthAdapter;

	public DatePickerPopup(Activity activity) {
		super(activity);
		this.activity = activity;
		int wheelHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 160,
				activity.getResources().getDisplayMetrics());
		LinearLayout root = new LinearLayout(activity);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setBackgroundColor(0xffffffff);
		LinearLayout buttons = new LinearLayout(activity);
		Button cancel = new Button(activity);
		cancel.setText(R.string.dialog_cancel);
		cancel.setOnClickListener(new CancelClickListener(this));
		Button confirm = new Button(activity);
		confirm.setText(R.string.dialog_confirm);
		confirm.setOnClickListener(new ConfirmClickListener(this));
		buttons.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		buttons.addView(confirm, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		LinearLayout wheels = new LinearLayout(activity);
		yearWheel = new WheelView(activity, null);
		monthWheel = new WheelView(activity, null);
		wheels.addView(yearWheel, new LinearLayout.LayoutParams(0, wheelHeight, 1));
		wheels.addView(monthWheel, new LinearLayout.LayoutParams(0, wheelHeight, 1));
		root.addView(buttons);
		root.addView(wheels);

		// In December the last 12 months all fall in this year, so only one year is offered. In
		// any other month last year comes first; in March, for example, it offers April to
		// December.
		if (thisMonth < 12) {
			yearItems.add((thisYear - 1) + "年");
		}
		yearItems.add(thisYear + "年");
		WheelAdapter yearAdapter = new WheelAdapter(this, activity);
		monthAdapter = new WheelAdapter(this, activity);
		yearWheel.setAdapter(yearAdapter);
		monthWheel.setAdapter(monthAdapter);
		yearAdapter.setItems(yearItems);
		loadSecondYearMonths();
		monthAdapter.setItems(monthItems);
		yearWheel.setOnEndFlingListener(new WheelFlingListener(this, monthAdapter));
		yearWheel.setOnItemSelectedListener(this);
		monthWheel.setOnItemSelectedListener(this);
		// The last entries of the two lists are this year and this month.
		yearWheel.setSelection(yearItems.size() - 1);
		monthWheel.setSelection(monthItems.size() - 1);
		updateSelection();

		setContentView(root);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		setFocusable(true);
		setBackgroundDrawable(new ColorDrawable(0));
		// 弹出时背景变暗，关闭时恢复
		WindowManager.LayoutParams params = activity.getWindow().getAttributes();
		// Set here in the constructor, so the activity window's alpha is halved as soon as the
		// popup is built.
		params.alpha = .5f;
		activity.getWindow().setAttributes(params);
		setOnDismissListener(new DismissAlphaListener(this));
	}

	/** 跨年时第一年（去年）的月份：今年本月之后的月份 */
	final void loadFirstYearMonths() {
		// With March as this month the loop adds April to December; in December it adds nothing.
		monthItems = new ArrayList();
		for (int i = thisMonth + 1; i <= 12; i++) {
			monthItems.add(i + "月");
		}
	}

	/** 今年的月份：1月到本月 */
	final void loadSecondYearMonths() {
		monthItems = new ArrayList();
		for (int i = 1; i <= thisMonth; i++) {
			monthItems.add(i + "月");
		}
	}

	/** 按两个滚轮的位置记下所选年月 */
	final void updateSelection() {
		// Positions are clamped to the lists, because the month list may just have been swapped
		// for a shorter one: position 8 with three months gives index 2.
		int y = Math.min(yearWheel.getSelectedItemPosition(), yearItems.size() - 1);
		int m = Math.min(monthWheel.getSelectedItemPosition(), monthItems.size() - 1);
		selectedYear = (String) yearItems.get(Math.max(0, y));
		// A negative position leaves the month empty, while the year falls back to the first item.
		selectedMonth = m < 0 ? "" : (String) monthItems.get(m);
	}

	/** 滚轮停在某年某月（不在可选范围内时不动） */
	public void setYearMonth(int year, int month) {
		// Only years shown on the wheel are accepted, so a year outside the offered range changes
		// nothing.
		int y = yearItems.indexOf(year + "年");
		if (y < 0) {
			return;
		}
		yearWheel.setSelection(y);
		// Index 0 means last year only when two years are offered; with one year, index 0 is this
		// year.
		if (y == 0 && yearItems.size() == 2) {
			loadFirstYearMonths();
		} else {
			loadSecondYearMonths();
		}
		monthAdapter.setItems(monthItems);
		// A month not offered for that year leaves the month wheel where it was, and
		// updateSelection then clamps that position into the new list.
		int m = monthItems.indexOf(month + "月");
		if (m >= 0) {
			monthWheel.setSelection(m);
		}
		updateSelection();
	}

	final void onDateConfirmed(String year, String month) {
		onDateSelected(year + ":" + month, month);
	}

	/** 确定所选年月：date如"2016年:3月"，month如"3月" */
	public abstract void onDateSelected(String date, String month);

	@Override
	public void onItemSelected(TosAdapterView parent, View view, int position, long id) {
		updateSelection();
	}

	@Override
	public void onNothingSelected(TosAdapterView parent) {
	}
}
