/*
 * Stop action for a row of the download list, with the same steps as ChapterCancelClickListener:
 * item state 4 (paused), item set as DownloadManager's current item, and DownloadService started
 * with servicetype 7. The one difference is that the button shows the resume drawable instead of
 * the download one.
 */
package com.example.examda.module.down.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.example.examda.R;
import com.example.examda.module.down.model.DownloadMovieItem;
import com.example.examda.module.down.service.DownloadManager;
import com.example.examda.module.down.service.DownloadService;

class ChapterStopClickListener implements OnClickListener {
    /** 将触发点击事件的项 */
    private final DownloadMovieItem item;
    private final ChapterViewHolder holder;
    final DownloadListAdapter adapter;

    ChapterStopClickListener(DownloadListAdapter adapter,ChapterViewHolder holder,
            DownloadMovieItem cdItem) {
        super();
        this.adapter = adapter;
        this.holder = holder;
        this.item = cdItem;
    }

    @Override
    public void onClick(View v) {
    	 Intent intent=new Intent(adapter.context,DownloadService.class);
    	 holder.downloadButton.setText("");
    	 holder.downloadButton.setBackgroundResource(R.drawable.xml_origin_resume);
 		intent.putExtra("servicetype", 7);
 		// The item is marked paused before it becomes the current item and before the service is
 		// started.
 		item.setDownloadState(4);
 		DownloadManager.getInstance().setCurrentItem(item);
 		adapter.context.startService(intent);
    }

}
