/*
 * List adapter for the offline-cache page. reloadData replaces items with the rows from
 * NetSchoolDatabase.getMyClasses, then either shows a no-data status message or hides progress.
 * The check helpers scan the same list, and setAllChecked also refreshes the activity's buttons.
 * getView reads the activity's editing flag to show either a checkbox or an icon in each row.
 */
package com.example.examda.module.down.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.example.examda.R;
import com.example.examda.database.NetSchoolDatabase;
import com.example.examda.module.down.model.SelectableCourseItem;

import java.util.ArrayList;
import java.util.List;

class OfflineCachingAdapter extends BaseAdapter {
    /**
     * A raw list of SelectableCourseItem. reloadData replaces the reference, so a list fetched
     * earlier from getItems is not updated.
     */
    List items;
    private Context context;
    final D01_OfflineCachingActivity activity;

    public OfflineCachingAdapter(D01_OfflineCachingActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
        items = new ArrayList();
    }

    /**
     * Returns false for an empty list, so the select button then reads cancel-select-all.
     */
    public boolean hasUnchecked() {
        for (SelectableCourseItem c : (List<SelectableCourseItem>) items) {
            if (!c.isChecked()) {
                return true;
            }
        }

        return false;
    }

    public List getItems() {
        return items;
    }

    /**
     * Returns false for an empty list, which leaves the batch button disabled.
     */
    public boolean hasChecked() {
        for (SelectableCourseItem c : (List<SelectableCourseItem>) items) {
            if (c.isChecked()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Calls updateButtons before notifyDataSetChanged, so the button labels and the rows refresh
     * together on each bulk change.
     */
    public void setAllChecked(boolean checked) {
        for (SelectableCourseItem c : (List<SelectableCourseItem>) items) {
            c.setChecked(checked);
        }
        activity.updateButtons();
        notifyDataSetChanged();
    }

    public void reloadData() {
        activity.showProgress();
        items = NetSchoolDatabase.getInstance(context).getMyClasses();
        // hideProgress runs only when at least one row comes back; an empty result shows the
        // no-data message instead.
        if (items.size() == 0) {
            activity.showStatusMessage(R.drawable.page_ic_infobox_notwork,
                    activity.getString(R.string.d01_lecture_pk_nodata));
        } else {
            activity.hideProgress();
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CourseItemViewHolder holder;
        if (convertView == null) {
            convertView = ((Activity) context).getLayoutInflater().inflate(
                    R.layout.d01_upgrade_cache_item, null);
            holder = new CourseItemViewHolder(this, convertView);
            convertView.setTag(holder);
        } else {
            holder = (CourseItemViewHolder) convertView.getTag();
        }

        SelectableCourseItem item = (SelectableCourseItem) items.get(position);
        // The checkbox state is copied from the item only in edit mode; outside edit mode the
        // checkbox is hidden.
        if (activity.editing) {
            // 编辑情况下，可以CheckBox
            holder.checkBox.setChecked(item.isChecked());
            holder.checkBox.setVisibility(View.VISIBLE);
            holder.icon.setVisibility(View.GONE);
        } else {
            holder.checkBox.setVisibility(View.GONE);
            holder.icon.setVisibility(View.VISIBLE);
        }
        // The listeners are created anew on each bind, because recycled rows change position.
        holder.checkBox.setOnTouchListener(new CourseCheckTouchListener(
                this, holder, position));
        holder.container.setOnClickListener(new CourseItemClickListener(this,
                holder, position, item));
        holder.titleText.setText(item.getCourseName());
        holder.subtitleText.setText(item.getChapterId());
        holder.sizeText.setText(item.getMyClassId());
        return convertView;
    }

}
