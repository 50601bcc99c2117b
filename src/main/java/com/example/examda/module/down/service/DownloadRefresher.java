/*
 * Every 300 ms, republishes the service's taskList as the shared queue and reposts itself until
 * onDestroy removes it.
 */
package com.example.examda.module.down.service;

class DownloadRefresher implements Runnable
{
  final DownloadService service;

  DownloadRefresher(DownloadService service)
  {
    this.service = service;
  }

  public void run()
  {
    DownloadManager.getInstance().setQueue(this.service.taskList);
    this.service.handler.postDelayed(this, 300L);
  }
}
