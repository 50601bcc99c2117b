/*
 * Supplies the text rows of a wheel gallery in the date picker. Each item is shown as a centered
 * WheelTextView of fixed height. setItems swaps the list and notifies the wheel so it redraws.
 * getItem returns a newly built view rather than the stored string, and item ids are just
 * positions.
 */
package com.example.examda.module.own.view;

import android.app.Activity;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ruking.library.view.galleryWidget.TosGallery.LayoutParams;
import com.ruking.library.view.galleryWidget.WheelTextView;

import java.util.ArrayList;
import java.util.List;

// 滚轮适配器
class WheelAdapter extends BaseAdapter {
    final DatePickerPopup dialog;
    private Activity activity;

    private List items;

    public Object getItem(int i) {
        return getItemView(i);
    }

    /**
     * Starts as a dp value and is replaced with a pixel value in the constructor.
     */
    private int itemHeight = 40;

    public WheelAdapter(DatePickerPopup dialog,Activity activity) {
        this.dialog = dialog;
        this.activity = activity;
        this.items = new ArrayList();
        // Converted once using the display density; for example, a density of 2.0 turns 40dp into
        // 80 pixels.
        itemHeight = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, itemHeight, activity
                        .getResources().getDisplayMetrics());
    }

    /**
     * 设置项目
     * @param items
     */
    public void setItems(List items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    public View getItemView(int position) {
        // No recycled view is passed in, so every call builds a new WheelTextView.
        return getView(position, null, null);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        WheelTextView textView = null;
        // 为滑轮项目选定合适的布局
        if (convertView == null) {
            convertView = new WheelTextView(activity);

            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,
                    itemHeight);
            convertView.setLayoutParams(params);

            textView = (WheelTextView) convertView;
            textView.setTextColor(activity.getResources().getColor(2131296299));
            textView.setTextSize(14);
            textView.setGravity(Gravity.CENTER);
        } else {
            textView = (WheelTextView) convertView;
        }

        // 改变项目文本
        String month = (String) items.get(position);
        textView.setText(month);

        return convertView;
    }
}
