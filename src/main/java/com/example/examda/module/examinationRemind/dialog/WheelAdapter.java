/*
 * Supplies a wheel with WheelTextView rows built from a list of strings, each full width, of fixed
 * height, with centred size-20 text. The dialog swaps the list through setItems, which tells the
 * wheel to redraw.
 */
package com.example.examda.module.examinationRemind.dialog;

import android.app.Activity;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.example.examda.R;
import com.ruking.library.view.galleryWidget.TosGallery;
import com.ruking.library.view.galleryWidget.WheelTextView;

import java.util.ArrayList;
import java.util.List;

class WheelAdapter extends BaseAdapter {

    @Override
    public Object getItem(int position) {
        // Returns a freshly built row view for the position, not the string from the list.
        return createItemView(position);
    }

    final TimeSelectDialog dialog;

    /**
     * 50 is in dp; the constructor converts it to pixels, e.g. 100 px on a screen with density
     * 2.0.
     */
    private int itemHeight = 50;
    private Activity activity;

    public WheelAdapter(TimeSelectDialog timeselectdialog, Activity activity) {
        super();
        dialog = timeselectdialog;
        this.activity = activity;
        // Starts empty so getCount is 0 until setItems is called.
        items = new ArrayList();
        this.itemHeight = (int)(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, itemHeight,
                this.activity.getResources().getDisplayMetrics()));
    }

    private List items;

    public void setItems(List items) {
        // Keeps the caller's list itself, so later changes to that list appear after the next
        // notifyDataSetChanged.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    public View createItemView(int position) {
        return getView(position, null, null);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        WheelTextView itemView = null;

        // A recycled view is reused as is and only its text is replaced; new views get the fixed
        // style once.
        if (convertView == null) {
            itemView = new WheelTextView(activity);

            itemView.setLayoutParams(new TosGallery.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, itemHeight));
            itemView.setTextColor(activity.getResources().getColor(R.color.text_deep_gray));
            itemView.setTextSize(20);
            itemView.setGravity(Gravity.CENTER_HORIZONTAL
                    | Gravity.CENTER_VERTICAL);
        } else {
            itemView = (WheelTextView) convertView;
        }
        String text = (String) items.get(position);
        itemView = itemView == null ? ((WheelTextView) convertView) : itemView;
        itemView.setText(text);
        return itemView;
    }
}
