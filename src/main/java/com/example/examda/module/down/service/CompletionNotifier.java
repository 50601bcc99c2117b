/*
 * Reports a finished download by calling MyClassApi.addDownLog with the service as context and the
 * item's course and class ids; DownloadCallback runs it on a new thread.
 */
package com.example.examda.module.down.service;

import com.example.examda.module.down.model.DownloadMovieItem;
import com.example.examda.module.review.myclass.MyClassApi;

class CompletionNotifier implements Runnable
{
  final DownloadCallback callback;
  private final DownloadMovieItem item;

  CompletionNotifier(DownloadCallback callback, DownloadMovieItem item)
  {
    this.callback = callback;
    this.item = item;
  }

  public void run()
  {
    new MyClassApi().addDownLog(this.callback.service, this.item.getCourseId(), this.item.getMyClassId());
  }
}
