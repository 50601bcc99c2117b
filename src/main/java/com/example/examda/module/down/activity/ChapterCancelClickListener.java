/*
 * Pause action for one row of the download list. The button gets the download-look drawable with
 * no text, and the item is marked paused (state 4) and made the current item of the
 * DownloadManager singleton. DownloadService is then started with servicetype 7.
 */
package com.example.examda.module.down.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.example.examda.R;
import com.example.examda.module.down.model.DownloadMovieItem;
import com.example.examda.module.down.service.DownloadManager;
import com.example.examda.module.down.service.DownloadService;

class ChapterCancelClickListener implements OnClickListener {
    /** 将触发点击事件的项 */
    private final DownloadMovieItem item;
    private final ChapterViewHolder holder;
    final DownloadListAdapter adapter;

    ChapterCancelClickListener(DownloadListAdapter adapter,
            ChapterViewHolder holder, DownloadMovieItem cdItem) {
        super();
        this.adapter = adapter;
        this.holder = holder;
        this.item = cdItem;
    }

    @Override
    public void onClick(View v) {
        /* 点击了暂停键 */
        Intent intent = new Intent(adapter.context, DownloadService.class);
    	 holder.downloadButton.setText("");
    	 holder.downloadButton.setBackgroundResource(R.drawable.xml_origin_download);
    	//更为此项目设置为暂停状态
    	item.setDownloadState(4);
    	
    	// The intent carries only servicetype, so the item is put on DownloadManager before
    	// startService is called.
    	DownloadManager.getInstance().setCurrentItem(item);
        intent.putExtra("servicetype", 7);
        adapter.context.startService(intent);
    }

}
