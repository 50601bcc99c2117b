/*
 * Holds the child views of one download-list row, each found once by id in the row view passed to
 * the constructor. The chapter click listeners change its downloadButton's text and background.
 */
package com.example.examda.module.down.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.examda.R;

class ChapterViewHolder {
    public View view;// 列表项的外框布局
    public TextView titleView;
    public TextView statusView;
    public ProgressBar progressBar;
    public Button downloadButton;
    public CheckBox checkBox;
    final DownloadListAdapter adapter;

    public ChapterViewHolder(DownloadListAdapter adapter, View view) {
        this.adapter = adapter;
        this.downloadButton = (Button) view.findViewById(R.id.down_btn_download);
        this.progressBar = (ProgressBar) view.findViewById(R.id.down_progressBar_download);
        // view is the inner element with id d01_lecture_list_row, not the row passed in. It is
        // null if the layout has no view with that id.
        this.view = view.findViewById(R.id.d01_lecture_list_row);
        this.titleView = (TextView) view.findViewById(R.id.down_download_title);
        this.statusView = (TextView) view.findViewById(R.id.down_download_status);
        this.checkBox=(CheckBox)view.findViewById(R.id.down_checkBox_select);
    }

}
