/*
 * Receives download events for one item and keeps its state, progress and database rows in step
 * with the service. Completion records the offline course, frees the item's place in taskList and
 * activeTasks and starts waiting items. Failure either drops an unresumable partial file or hands
 * the item to RetryHandler. Each path that ends a download calls service.startNextTasks, which
 * keeps the queue moving.
 */
package com.example.examda.module.down.service;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.List;

import com.example.examda.account.SessionManager;
import com.example.examda.database.NetSchoolDatabase;
import com.example.examda.module.down.model.DownloadMovieItem;
import com.example.examda.util.FileHeaderCipher;

import net.tsz.afinal.d.a_2;

class DownloadCallback extends a_2
{
  private final DownloadMovieItem item;
  /**
   * When true, each progress update calls startNextTasks. startNextTasks passes its Only3GState,
   * which is false on the branch that creates callbacks.
   */
  private final boolean notifyProgress;
  final DownloadService service;

  DownloadCallback(DownloadService service, DownloadMovieItem item, boolean notifyProgress)
  {
    this.service = service;
    this.item = item;
    this.notifyProgress = notifyProgress;
  }

  /**
   * Sets state 2 and records the item through addDownloadMovie.
   */
  public void a()
  {
    this.item.setDownloadState(Integer.valueOf(2));
    List movies = NetSchoolDatabase.getInstance(this.service).getDownloadMovies();
    if ((movies != null) && (movies.size() != 0))
    {
      movies.get(movies.size() - 1);
      for (int i = 0; i < movies.size(); i++)
        if ((movies.get(i) == null) || (!((DownloadMovieItem)movies.get(i)).buildCacheKey().equals(this.item.buildCacheKey())))
          NetSchoolDatabase.getInstance(this.service).addDownloadMovie(this.item);
      return;
    }
    NetSchoolDatabase.getInstance(this.service).addDownloadMovie(this.item);
  }

  public void a(long total, long current)
  {
    this.item.setProgressCount(Long.valueOf(total));
    this.item.setCurrentProgress(Long.valueOf(current));
    // A zero total stores 0% instead of dividing by zero.
    if (total != 0L)
    {
      // Example: total 2000 and current 500 give 100*500/2000 = 25, stored as "25%".
      int percent = (int)(100L * current / total);
      // For paths containing the marker, the header is scrambled once the download reaches 10%. A
      // failure here leaves the download running.
      if ((this.item.getOrderId().contains("new233")) && (percent >= 10))
        try
        {
          new FileHeaderCipher().scrambleHeader(this.item.getOrderId());
        }
        catch (Exception e)
        {
          // header scrambling failures are ignored
        }
      this.item.setPercentage(percent + "%");
    }
    else
    {
      this.item.setPercentage("0%");
    }
    this.item.setDownloadState(Integer.valueOf(2));
    if (this.notifyProgress)
      this.service.startNextTasks(null);
  }

  public void a(Object result)
  {
    onFileSaved((File)result);
  }

  public void a(Throwable error, String message)
  {
    if (error != null)
    {
      StringBuffer trace = new StringBuffer();
      StringWriter stringWriter = new StringWriter();
      PrintWriter printWriter = new PrintWriter(stringWriter);
      error.printStackTrace(printWriter);
      // Each cause in the chain is printed too, so the range message is found even inside a nested
      // exception.
      for (Throwable cause = error.getCause(); cause != null; cause = cause.getCause())
        cause.printStackTrace(printWriter);
      printWriter.close();
      trace.append(stringWriter.toString());
      // the partial file is unusable for resuming: drop it and move on
      if (trace.toString().contains("Requested Range Not Satisfiable"))
      {
        File file = new File(this.item.getOrderId());
        if (file != null)
          if (file.exists())
            file.delete();
        this.service.activeTasks.remove(this.item.buildCacheKey());
        this.service.startNextTasks(null);
        return;
      }
    }
    // Any other failure, or a null error, goes to RetryHandler after a 4000 ms delay.
    new RetryHandler(this, this.item).sendEmptyMessageDelayed(1, 4000L);
  }

  public void onFileSaved(File file)
  {
    this.item.setDownloadState(Integer.valueOf(6));
    NetSchoolDatabase.getInstance(this.service).saveOfflineCourse(this.item.getCourseId(), this.item.getCourseName(), this.item.getChapterName(), this.item.getChapterId(), this.item.getMyClassId(), this.item.getMyClassName(), this.item.getTeacherId(), this.item.getTeacherName(), this.item.getYearTf(), this.item.getOrderId(), this.item.getExpireDate());
    // Paths without the marker get the scrambled header written only now, after the whole file is
    // saved.
    if (!this.item.getOrderId().contains("new233"))
      try
      {
        new FileHeaderCipher().writeScrambledHeader(this.item.getOrderId());
      }
      catch (Exception e)
      {
        // header scrambling failures are ignored
      }
    // The item leaves taskList and activeTasks before startNextTasks runs. That way the freed slot
    // goes to a waiting item and the finished one is not picked again.
    this.service.taskList.remove(this.item);
    this.service.activeTasks.remove(this.item.buildCacheKey());
    NetSchoolDatabase.getInstance(this.service).deleteDownloadMovie(this.item);
    this.service.startNextTasks(null);
    SessionManager.getInstance().sendMessageBroadcast(this.service.getApplicationContext(), 5);
    // The log call runs on its own thread, off the thread that delivered the completion.
    new Thread(new CompletionNotifier(this, this.item)).start();
  }
}
