/*
 * Bottom popup with two wheel pickers, hour 00–23 and minute 00–59, that reports the chosen time
 * through an abstract callback. The constructor builds both lists, attaches a WheelAdapter to each
 * wheel, preselects 08:00 and wires a shared selection listener that calls updateSelection, which
 * recomputes timeText and fullTimeText from the wheels' positions. The confirm listener passes
 * those two strings to onTimeSelected, and both buttons dismiss the popup. The activity window is
 * dimmed when the dialog is constructed, not when it is shown, and the dismiss listener restores
 * it.
 */
package com.example.examda.module.examinationRemind.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.format.Time;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.ViewFlipper;

import com.example.examda.R;
import com.ruking.library.view.galleryWidget.TosAdapterView;
import com.ruking.library.view.galleryWidget.WheelTextView;
import com.ruking.library.view.galleryWidget.WheelView;

import java.util.ArrayList;
import java.util.List;

public abstract class TimeSelectDialog extends PopupWindow {

    private Button confirmButton;
    private Button cancelButton;
    private WheelView hourWheel = null;
    private WheelView minuteWheel = null;
    private WheelAdapter minuteAdapter;

    private TosAdapterView.OnItemSelectedListener itemSelectedListener = new WheelItemSelectedListener(
            this);

    private List hours;
    private List minutes;

    /**
     * Package-visible so the dismiss listener can reach the window to restore its alpha.
     */
    Activity activity;

    private String[] weekdayNames = {"天", "一", "二", "三", "四", "五", "六"};

    private List hourLabels;
    private List minuteLabels;

    private ViewFlipper flipper;
    /**
     * Default wheel positions; the hour list is indexed 0–23, so index 8 shows "08" and a new
     * dialog opens at 08:00.
     */
    private int selectedHour = 8;
    private int selectedMinute = 0;
    /**
     * Written by updateSelection and read by the confirm listener; timeText looks like "08:30",
     * fullTimeText like "08 30:00".
     */
    String timeText;
    String fullTimeText;

    @SuppressWarnings("unchecked")
    public TimeSelectDialog(final Activity activity) {
        super(activity);
        this.activity = activity;
        LayoutInflater inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.select_appointment_time,
                null);

        flipper = new ViewFlipper(activity);
        ViewGroup.LayoutParams flipperParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        flipper.setLayoutParams(flipperParams);
        hourWheel = (WheelView) contentView.findViewById(R.id.hour_wheel);
        minuteWheel = (WheelView) contentView.findViewById(R.id.minute_wheel);

        hourWheel.setScrollCycle(false);
        minuteWheel.setScrollCycle(false);
        final WheelAdapter hourAdapter = new WheelAdapter(this, activity);
        minuteAdapter = new WheelAdapter(this, activity);
        hourWheel.setAdapter(hourAdapter);
        minuteWheel.setAdapter(minuteAdapter);

        initHours();
        initMinutes();

        hourAdapter.setItems(hours);
        Time time = new Time();
        time.setToNow();
        hourWheel.setSelection(selectedHour, true);

        // initMinutes has just filled 60 labels, so this takes the else branch and selects index
        // selectedMinute.
        if (minuteLabels.size() == 0) {
            minuteAdapter.setItems(minutes);
            minuteWheel.setSelection(minutes.size() / 2, true);
        } else {
            minuteAdapter.setItems(minuteLabels);
            minuteWheel.setSelection(selectedMinute, true);
        }

        hourWheel.setOnItemSelectedListener(itemSelectedListener);
        minuteWheel.setOnItemSelectedListener(itemSelectedListener);

        hourWheel.setUnselectedAlpha(0.7f);
        minuteWheel.setUnselectedAlpha(0.7f);

        // The selected row is enlarged to 24 while other rows keep the adapter's 20; the null
        // checks skip this when no selected view exists yet.
        if (hourWheel.getSelectedView() != null)
            ((WheelTextView) hourWheel.getSelectedView()).setTextSize(24);
        if (minuteWheel.getSelectedView() != null)
            ((WheelTextView) minuteWheel.getSelectedView()).setTextSize(24);
        // Computes the initial strings so confirming without touching the wheels reports the
        // preselected time.
        updateSelection();

        confirmButton = (Button) contentView
                .findViewById(R.id.btn_set_appointment_time);
        cancelButton = (Button) contentView
                .findViewById(R.id.btn_cancel_appointment_time);

        confirmButton.setOnClickListener(new ConfirmClickListener(this));
        cancelButton.setOnClickListener(new CancelClickListener(this));

        flipper.addView(contentView);
        // 6000 * 1000 ms is 6,000,000 ms, or 100 minutes between flips; flipping only starts in
        // showAtLocation.
        flipper.setFlipInterval(6000 * 1000);
        setContentView(flipper);

        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setAnimationStyle(R.style.popupWindowAnimBottom);
        this.setBackgroundDrawable(new BitmapDrawable());
        WindowManager.LayoutParams params = activity.getWindow()
                .getAttributes();
        // Dims the activity behind the popup; PopupDismissListener sets alpha back to 1.
        params.alpha = .5f;
        activity.getWindow().setAttributes(params);
        setOnDismissListener(new PopupDismissListener(this));
        this.update();
    }

    private void initHours() {
        hourLabels = new ArrayList();
        hours = new ArrayList();
        for (int i = 0; i < 24; ++i) {
            // Pads to two digits: 7 becomes "07", 15 stays "15", so each label's list index equals
            // its numeric value.
            String text = i < 10 ? "0" + i : i + "";

            hourLabels.add(text);

            hours.add(text);
        }
    }

    /**
     * Expects "HH:mm" with at least five characters: "07:45" gives hour 7 and minute 45; a shorter
     * string throws StringIndexOutOfBoundsException and non-digits throw NumberFormatException.
     * This method does not call updateSelection itself.
     */
    public void setSelectedTime(String time) {
        int hour = Integer.parseInt(time.substring(0, 2));
        int minute = Integer.parseInt(time.substring(3, 5));
        selectedHour = hour;
        selectedMinute = minute;

        hourWheel.setSelection(selectedHour, true);
        if (minuteLabels.size() == 0) {
            minuteAdapter.setItems(minutes);
            minuteWheel.setSelection(minutes.size() / 2, true);
        } else {
            minuteAdapter.setItems(minuteLabels);
            minuteWheel.setSelection(selectedMinute, true);
        }
    }

    private void initMinutes() {
        minutes = new ArrayList();
        minuteLabels = new ArrayList();
        for (int i = 0; i < 60; ++i) {
            String text = i < 10 ? "0" + i : i + "";

            minutes.add(text);

            minuteLabels.add(text);
        }
    }

    /**
     * Reads both wheel positions and builds the output strings; hour index 8 and minute index 30
     * give timeText "08:30" and fullTimeText "08 30:00".
     */
    final void updateSelection() {
        final int hidx = hourWheel.getSelectedItemPosition();
        int midx = minuteWheel.getSelectedItemPosition();

        final String hour = (String) hours.get(hidx);
        String minute;

        // Both minute lists hold the same 60 labels, so the branches yield the same strings; the
        // first is taken only for hour index 0.
        if (hidx == 0 && minuteLabels.size() != 0) {
            minuteAdapter.setItems(minuteLabels);
            // Clamps a minute position past the end of the list to the last entry before reading
            // it.
            if (midx >= minuteLabels.size()) {
                minuteWheel.setSelection(minuteLabels.size() - 1, true);
                midx = minuteWheel.getSelectedItemPosition();
            }
            minute = (String) minuteLabels.get(midx);
            timeText = hour + ":" + minute;
            fullTimeText = hourLabels.get(hidx) + " " + minuteLabels.get(midx)
                    + ":00";
        } else {
            minuteAdapter.setItems(minutes);
            minute = (String) minutes.get(midx);
            timeText = hour + ":" + minute;
            fullTimeText = hourLabels.get(hidx) + " " + minutes.get(midx)
                    + ":00";
        }
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // The flipper's timer starts only once the popup is actually shown.
        flipper.startFlipping();
    }

    /**
     * Implemented by the caller; receives timeText and fullTimeText when confirm is tapped.
     */
    public abstract void onTimeSelected(String time, String fullTime);
}
