/*
 * Feeds the bookmark list from the activity's catalogList, with each DownloadItem's downloaded
 * flag serving as the row's check state in edit mode. hasChecked and hasUnchecked scan that flag
 * so the activity can enable buttons and pick the select-all direction. getView binds each row and
 * attaches fresh touch and click listeners that carry the row's position.
 */
package com.example.examda.module.eBook.activity;

import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.example.examda.R;
import com.example.examda.module.eBook.model.DownloadItem;

class DirMarkAdapter extends BaseAdapter {
    final EB07_EBookDirMarkActivity activity;

    DirMarkAdapter(final EB07_EBookDirMarkActivity activity) {
        this.activity = activity;
    }

    /**
     * Returns true at the first unchecked item and false for an empty list; unlike getCount, it
     * needs catalogList to be non-null.
     */
    public boolean hasUnchecked() {
        for (DownloadItem item : activity.catalogList) {
            if (!item.isDownloaded()) {
                return true;
            }
        }
        return false;
    }

    public boolean hasChecked() {
        for (DownloadItem item : activity.catalogList) {
            if (item.isDownloaded()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Every item gets the same flag; the buttons are refreshed only while edit mode
     * (activity.hasChecked) is on, but the list is redrawn either way.
     */
    public void setAllChecked(boolean isChecked) {
        for (DownloadItem item : activity.catalogList) {
            item.setDownloaded(isChecked);
        }
        if (activity.hasChecked) {
            activity.updateButtons();
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return activity.catalogList != null ? activity.catalogList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return activity.catalogList != null ? activity.catalogList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        DirMarkItemHolder holder;
        // The holder is built once per inflated row and kept in the view's tag, so recycled rows
        // skip the findViewById lookups.
        if (convertView == null) {
            convertView = activity.activity.getLayoutInflater().inflate(R.layout.item_eb07_dir_mark, null);
            holder = new DirMarkItemHolder(this, convertView);
            convertView.setTag(holder);
        } else {
            holder = (DirMarkItemHolder) convertView.getTag();
        }

        // Assumes catalogList is non-null; the list only asks for positions below getCount.
        final DownloadItem item = activity.catalogList.get(position);

        if (item != null) {
            holder.container.setVisibility(View.VISIBLE);
            holder.nameView.setMovementMethod(LinkMovementMethod.getInstance());
            EB07_EBookDirMarkActivity.showContent(activity, holder.nameView, item.getLocalPath());

            // The checked state is set from the item on every bind because a recycled row still
            // shows the previous row's state.
            if (activity.hasChecked) {
                holder.checkBox.setChecked(item.isDownloaded());
                holder.checkBox.setVisibility(View.VISIBLE);
            } else {
                holder.checkBox.setVisibility(View.GONE);
            }

            // Listeners are replaced on each bind so they capture this position, not the one the
            // recycled view was first built for.
            holder.checkBox.setOnTouchListener(new CheckTouchListener(this, holder, position));
            holder.nameView.setOnClickListener(new ItemClickListener(this, holder, position, item));
        }

        return convertView;
    }
}
