/*
 * Retry action for a row of the download list, with the same effect as
 * ChapterDownloadClickListener. The button gets the pause drawable, the item gets state 3
 * (downloading) and becomes DownloadManager's current item, and DownloadService is started with
 * servicetype 3.
 */
package com.example.examda.module.down.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.example.examda.R;
import com.example.examda.module.down.model.DownloadMovieItem;
import com.example.examda.module.down.service.DownloadManager;
import com.example.examda.module.down.service.DownloadService;

class ChapterRetryClickListener implements OnClickListener {
    /** 将触发点击事件的项 */
    private final DownloadMovieItem item;
    private final ChapterViewHolder holder;
    final DownloadListAdapter adapter;

    ChapterRetryClickListener(DownloadListAdapter adapter,
            ChapterViewHolder holder, DownloadMovieItem cdItem) {
        super();
        this.adapter = adapter;
        this.holder = holder;
        this.item = cdItem;
    }

    @Override
    public void onClick(View v) {
        /* 点击了再试一次键 */
        Intent intent = new Intent(adapter.context, DownloadService.class);
    	 // Clearing the text leaves the background drawable as the only thing the button shows.
    	 holder.downloadButton.setText("");
       	 holder.downloadButton.setBackgroundResource(R.drawable.xml_origin_pause);
       	//更为此项目设置为下载状态
        item.setDownloadState(3);
        intent.putExtra("servicetype", 3);
        // This must come before startService, because the intent carries no item.
        DownloadManager.getInstance().setCurrentItem(item);
        adapter.context.startService(intent);
    }
}
