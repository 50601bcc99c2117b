/*
 * Start-download action for one row of the download list. The button gets the pause drawable and
 * empty text, and the item is marked downloading (state 3) and set as the DownloadManager current
 * item. DownloadService is then started with servicetype 3.
 */
package com.example.examda.module.down.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.example.examda.R;
import com.example.examda.module.down.model.DownloadMovieItem;
import com.example.examda.module.down.service.DownloadManager;
import com.example.examda.module.down.service.DownloadService;

class ChapterDownloadClickListener implements OnClickListener {
    /** 将触发点击事件的项 */
    private final DownloadMovieItem item;
    private final ChapterViewHolder holder;
    final DownloadListAdapter adapter;

    ChapterDownloadClickListener(DownloadListAdapter adapter,
            ChapterViewHolder holder, DownloadMovieItem cdItem) {
        super();
        this.adapter = adapter;
        this.holder = holder;
        this.item = cdItem;
    }

    @Override
    public void onClick(View v) {
        /* 点击了播放键 */
        Intent intent = new Intent(adapter.context, DownloadService.class);
    	 holder.downloadButton.setText("");
    	 holder.downloadButton.setBackgroundResource(R.drawable.xml_origin_pause);
    	 //更为此项目设置为下载状态
         item.setDownloadState(3);
         
        intent.putExtra("servicetype", 3);
        // The state and the current item are set before the service starts, in the same order as
        // the other row listeners, because the intent itself names no item.
        DownloadManager.getInstance().setCurrentItem(item);
        adapter.context.startService(intent);
    }
}
