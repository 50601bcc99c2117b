/*
 * Handles a failed download after DownloadCallback's delay. Any message marks the item with state
 * 5, frees its slot, starts waiting items and saves the item.
 */
package com.example.examda.module.down.service;

import android.os.Handler;
import android.os.Message;

import com.example.examda.database.NetSchoolDatabase;
import com.example.examda.module.down.model.DownloadMovieItem;

class RetryHandler extends Handler
{
  final DownloadCallback callback;
  private final DownloadMovieItem item;

  RetryHandler(DownloadCallback callback, DownloadMovieItem item)
  {
    this.callback = callback;
    this.item = item;
  }

  public void dispatchMessage(Message message)
  {
    // startNextTasks picks only states 4 and 12, so the failed item waits until case 10 turns 5
    // back into 4.
    this.item.setDownloadState(Integer.valueOf(5));
    this.callback.service.activeTasks.remove(this.item.buildCacheKey());
    this.callback.service.startNextTasks(null);
    NetSchoolDatabase.getInstance(this.callback.service).updateDownloadMovie(this.item);
    super.dispatchMessage(message);
  }
}
