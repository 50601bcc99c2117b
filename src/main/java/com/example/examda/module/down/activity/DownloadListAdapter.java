/*
 * Backs the list of queued downloads. DownloadListPoller hands it the current queue through
 * setItems every 300 ms. getView draws each DownloadMovieItem with a progress bar and either a
 * selection checkbox in edit mode or a button whose look and click action follow the download
 * state. Bulk stop, start and cancel go to DownloadService as intents with a servicetype code. The
 * has methods answer questions over the selected flags and download states.
 */
package com.example.examda.module.down.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.example.examda.R;
import com.example.examda.module.down.model.DownloadMovieItem;
import com.example.examda.module.down.service.DownloadService;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

class DownloadListAdapter extends BaseAdapter {

    Context context;
    List items;
    final D03_DownloadActivity activity;

    public DownloadListAdapter(D03_DownloadActivity activity, Context context) {
        this.activity = activity;
        this.context = context;

        items = new ArrayList();
    }

    /**
     * Takes the list by reference and updates the status area: an empty list shows the
     * no-downloads message, and any other list hides the progress view. It then refreshes either
     * the edit buttons or the normal view state, so both track each poll.
     */
    public void setItems(List items) {
        this.items = items;

        if (items.size() == 0) {
            activity.showStatusMessage(R.drawable.alert_info,
                    activity.getString(R.string.download_no_downloads));
        } else {
            this.activity.hideProgress();
        }

        if (activity.editing) {
            activity.updateButtonState();
        } else {
            activity.updateViewState();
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

    /**
     * The servicetype value picks the service action; stop, start and cancel each use their own
     * code.
     */
    public void stopDownloads() {
        Intent stopIntent = new Intent(context, DownloadService.class);
        stopIntent.putExtra("servicetype", 11);
        context.startService(stopIntent);
    }

    public void startDownloads() {
        Intent startIntent = new Intent(context, DownloadService.class);
        startIntent.putExtra("servicetype", 14);
        context.startService(startIntent);
    }

    public void cancelDownloads() {
        Intent cancelIntent = new Intent(context, DownloadService.class);
        cancelIntent.putExtra("servicetype", 8);
        context.startService(cancelIntent);
    }

    /**
     * Returns true if at least one item is selected, and false for an empty list.
     */
    public boolean hasChecked() {
        for (DownloadMovieItem chapter : (List<DownloadMovieItem>) items) {
            if (chapter.isSelected())
                return true;
        }
        return false;
    }

    /**
     * Sets every item's selected flag; the buttons are refreshed only in edit mode.
     */
    public void checkAll(boolean check) {
        for (DownloadMovieItem chapter : (List<DownloadMovieItem>) items) {
            chapter.setSelected(check);
        }
        if (activity.editing) {
            activity.updateButtonState();
        }
        notifyDataSetChanged();
    }

    /**
     * Returns true if any item is unselected, so an empty list gives false.
     */
    public boolean hasUnchecked() {
        for (DownloadMovieItem chapter : (List<DownloadMovieItem>) items) {
            if (!chapter.isSelected())
                return true;
        }
        return false;
    }

    /**
     * Returns true if any item's state differs from 3, and false for an empty list.
     */
    public boolean hasIncomplete() {
        for (DownloadMovieItem chapter : (List<DownloadMovieItem>) items) {
            if (chapter.getDownloadState() != 3)
                return true;
        }
        return false;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ChapterViewHolder holder;
        if (convertView == null) {
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            convertView = inflater.inflate(R.layout.download_chapter_item, null);
            holder = new ChapterViewHolder(this, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ChapterViewHolder) convertView.getTag();
        }

        // Starts as null so a state the switch does not handle leaves no click action. Setting
        // null below also drops the listener a recycled row carried.
        View.OnClickListener listener = null;

        final DownloadMovieItem chapter = (DownloadMovieItem) items.get(position);

        // In edit mode the row click toggles selection and the download button is hidden.
        if (activity.editing) {
            holder.checkBox.setVisibility(View.VISIBLE);
            holder.downloadButton.setVisibility(View.GONE);
            holder.checkBox.setChecked(chapter.isSelected());
            holder.checkBox.setOnTouchListener(new DownloadItemCheckTouchListener(this, holder, position));
            listener = new DownloadItemClickListener(this, holder, position);
        } else {
            holder.checkBox.setVisibility(View.GONE);
            holder.downloadButton.setVisibility(View.VISIBLE);
            // States 4, 7 and 12 all show retry; state 6 shows the cancel button as state 3 does.
            switch (chapter.getDownloadState()) {
                case 2:
                    holder.downloadButton.setText("");
                    holder.downloadButton.setBackgroundResource(R.drawable.ic_undownload);
                    listener = new ChapterDownloadClickListener(this, holder, chapter);
                    break;
                case 3:
                    holder.downloadButton.setText("");
                    holder.downloadButton.setBackgroundResource(R.drawable.ic_download_cancel);
                    listener = new ChapterCancelClickListener(this, holder, chapter);
                    break;
                case 4:
                case 7:
                case 12:
                    holder.downloadButton.setText("");
                    holder.downloadButton.setBackgroundResource(R.drawable.ic_download_download);
                    listener = new ChapterRetryClickListener(this, holder, chapter);
                    break;
                case 5:
                    // State 5 swaps the icon for a text label, clearing the background with
                    // resource 0.
                    holder.downloadButton.setBackgroundResource(0);
                    holder.downloadButton.setText(R.string.download_stop_text);
                    listener = new ChapterStopClickListener(this, holder, chapter);
                    break;
                case 6:
                    holder.downloadButton.setText("");
                    holder.downloadButton.setBackgroundResource(R.drawable.ic_download_cancel);
                    listener = new ChapterCancelClickListener(this, holder, chapter);
                    break;
            }
        }
        // The row and the button share one listener, so tapping anywhere on the row does what the
        // button does.
        holder.view.setOnClickListener(listener);
        holder.downloadButton.setOnClickListener(listener);
        holder.titleView.setText((position + 1) + ". " + chapter.getCourseName());
        // The status line reads, for example, "1.5M/3M" for 1572864 of 3145728 bytes.
        int total = chapter.getProgressCount().intValue();
        int progress = chapter.getCurrentProgress().intValue();
        holder.progressBar.setMax(total);
        holder.progressBar.setProgress(progress);
        holder.statusView.setText(formatSize(progress) + "/" + formatSize(total));

        return convertView;
    }

    /**
     * Picks the unit by integer division. For 1572864 bytes, 1572864 / 1048576 = 1, so it prints
     * 1.5 with at most two decimals as "1.5M". For 2048 bytes that test fails, but 2048 / 1024 = 2
     * gives "2KB", dropping any remainder.
     */
    private String formatSize(long bytes) {
        long MEGA_BYTE = 1048576;
        long KILO_BYTE = 1024;

        if (bytes / MEGA_BYTE > 0) {
            return new DecimalFormat("#.##").format((float) bytes / MEGA_BYTE) + "M";
        } else if (bytes / KILO_BYTE > 0) {
            return (bytes / KILO_BYTE) + "KB";
        } else
            return bytes + "KB";
    }
    
    

}
