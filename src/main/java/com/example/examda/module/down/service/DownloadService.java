/*
 * Runs the download queue as an Android service. onStart reads an integer servicetype extra and
 * then enqueues, pauses, resumes, deletes, clears, reloads, starts or stops items. taskList is the
 * working queue, usually the same list object as DownloadManager's queue. activeTasks maps cache
 * keys to items that have a running DownloadTask. startNextTasks is the scheduler, and finishes,
 * failures, pauses and resumes all call it again.
 */
package com.example.examda.module.down.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;

import com.example.examda.account.AppPreferences;
import com.example.examda.database.NetSchoolDatabase;
import com.example.examda.module.down.model.DownloadMovieItem;
import com.ruking.library.core.util.AppPathProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class DownloadService extends Service {

	/**
	 * Becomes the same object as DownloadManager's queue after case 999, case 10 or any
	 * DownloadRefresher run, because the list reference itself is handed over.
	 */
	List taskList = new ArrayList();
	/**
	 * startNextTasks adds an entry only while the map holds fewer than two, so at most two
	 * downloads run.
	 */
	Map activeTasks = new HashMap();
	
	Handler handler = new Handler();
	
	private Runnable refreshTask = new DownloadRefresher(this);

	/**
	 * Only items for which addDownloadMovie returns true join the shared queue. The service then
	 * adopts that list through type 999.
	 */
	public static void enqueue(Context context, List urls) {
		List oldUrls = DownloadManager.getInstance().getQueue();
		for (Iterator i = urls.iterator(); i.hasNext();) {
			DownloadMovieItem item = (DownloadMovieItem) i.next();
			if (NetSchoolDatabase.getInstance(context).addDownloadMovie(item)) {
				oldUrls.add(item);
			}
		}

		DownloadManager.getInstance().setQueue(oldUrls);
		
		Intent service = new Intent(context, DownloadService.class);
		service.putExtra("servicetype", 999);
		context.startService(service);
	}

	public void onDestroy() {
		handler.removeCallbacks(refreshTask);
		super.onDestroy();
	}

	public IBinder onBind(Intent intent) {
		return null;
	}

	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
		if (intent == null)
			return;
		
		int servicetype = intent.getIntExtra("servicetype", -1);
		
		AppPreferences perference = AppPreferences.getInstance(DownloadService.this);
		// The video folder is created before any request is handled, so downloads have a target
		// directory.
		File path = new File(perference.getVideoRoad());
		if (!path.exists()) {
			path.mkdirs();
		}
		
		int i = 0;
		DownloadMovieItem item;
		switch (servicetype) {
		case 99:
			// start a single download
			item = (DownloadMovieItem) intent.getSerializableExtra("downloadurl");
			taskList.add(item);
			startNextTasks(item);
			handler.postDelayed(refreshTask, 300L);
			break;
		case 999:
			// take over the shared queue
			taskList = DownloadManager.getInstance().getQueue();
			
			startNextTasks(null);
			handler.postDelayed(refreshTask, 300L);
			break;
		case 3:
			// Pause and resume act on DownloadManager's current item, which the caller sets before
			// sending type 3 or 7.
			item = DownloadManager.getInstance().getCurrentItem();
			if (item != null) {
				pauseTask(item,false);
			}
			break;
		case 7:
			item = DownloadManager.getInstance().getCurrentItem();
			if (item != null) {
				resumeTask(item);
			}
			break;
		case 8:
			// delete the selected items
			List tmp = new ArrayList();
			tmp.addAll(DownloadManager.getInstance().getQueue());
			
			// Iterates a copy because deleteTask removes from taskList, which may be this same
			// list. Removing while iterating it would throw ConcurrentModificationException.
			for (Iterator it = tmp.iterator(); it.hasNext();) {
				DownloadMovieItem deleteItem = (DownloadMovieItem) it.next();
				if (deleteItem.isSelected()) {
					deleteTask(deleteItem,false);
				}
			}
			break;
		case 9:
			clearAll();
			break;
		case 10:
			// reload the queue from the database if nothing is loaded yet
			if (taskList != null && taskList.size() > 0) {
				break;
			}
			List lists = NetSchoolDatabase.getInstance(this).getDownloadMovies();
			taskList = lists;
			if (taskList != null && taskList.size() != 0) {
				
				for (i = 0; i < taskList.size(); i++) {
					// Items left in state 5 by RetryHandler go back to state 4, so startNextTasks
					// picks them up again.
					if ( ((DownloadMovieItem)taskList.get(i)).getDownloadState() != 6 && ((DownloadMovieItem)taskList.get(i)).getDownloadState() == 5) {
						((DownloadMovieItem)taskList.get(i)).setDownloadState(4);
					}
				}
			}
			
			DownloadManager.getInstance().setQueue(taskList);
			
			startNextTasks(null);
			break;
		case 14:
			startAll();
			break;
		case 11:
			stopAll();
			break;
		default:
			break;
		}
	}
	/**
	 * Cancels each running task and marks every queued item with state 3, both in memory and in
	 * the database.
	 */
	private void stopAll() {
		
		for (Iterator i = taskList.iterator(); i.hasNext();) {
			DownloadMovieItem item = (DownloadMovieItem) i.next();
			DownloadMovieItem tmpItem = (DownloadMovieItem) activeTasks.get(item.buildCacheKey());
			if (tmpItem != null) {
				
				tmpItem.setDownloadState(3);
				if (tmpItem.getTask() != null) {
					tmpItem.getTask().cancel();
				}
				activeTasks.remove(item.buildCacheKey());
			}
			item.setDownloadState(3);
			NetSchoolDatabase.getInstance(
					this).updateDownloadMovie(item);
		}
	}
	
	private void startAll() {
		int size = taskList.size();
		for (int i = 0; i < size; i++) {
				// A running item keeps its task, so startNextTasks does not start it twice.
				if (activeTasks.containsKey(((DownloadMovieItem) taskList.get(i)).buildCacheKey()))
					continue;
				((DownloadMovieItem) taskList.get(i)).setDownloadState(4);
				NetSchoolDatabase.getInstance(
						this).updateDownloadMovie(
								(DownloadMovieItem) taskList.get(i));
		}
		// The waiting items are now in state 4, so this starts up to two of them.
		startNextTasks(null);
	}

	/**
	 * Deletes database rows, cancels tasks and removes files whose path is set, then empties
	 * taskList, activeTasks and the shared queue. A path of null, "null" or empty is skipped.
	 */
	private void clearAll() {
		for (int i = 0; i < taskList.size(); ++i) {

			NetSchoolDatabase.getInstance(this).deleteDownloadMovie((DownloadMovieItem) taskList.get(i));
			if (((DownloadMovieItem) taskList.get(i)).getTask() != null) {
				((DownloadMovieItem) taskList.get(i)).getTask().cancel();
			}
			if (((DownloadMovieItem) taskList.get(i)).getOrderId() != null && !((DownloadMovieItem) taskList.get(i)).getOrderId().equals("null")&& !TextUtils.isEmpty(((DownloadMovieItem) taskList.get(i)).getOrderId())) {
				File file = new File(((DownloadMovieItem) taskList.get(i)).getOrderId());
				file.delete();
			}
		}

		taskList.clear();
		activeTasks.clear();
		DownloadManager.getInstance().getQueue().clear();
	}

	/**
	 * pauseTask with true cancels a running task without saving it or starting another, because
	 * the item is about to be removed.
	 */
	private void deleteTask(DownloadMovieItem item,boolean isdelete) {
		
		pauseTask(item,true);

		String path = item.getOrderId();
		if (item.getOrderId() == null || item.getOrderId().equals("null") || TextUtils.isEmpty(item.getOrderId())) {
			AppPreferences perference = AppPreferences.getInstance(DownloadService.this);
			path = perference.getVideoRoad() +"/"+ item.buildCacheKey() +".mp4";
		}
		File file = new File(path);

		if (file != null && file.delete()) {
			if (item.getTask() != null) {
				item.getTask().cancel();
			}
			taskList.remove(item);
			activeTasks.remove(item.buildCacheKey());
			if(!isdelete) {
				NetSchoolDatabase.getInstance(
						this).deleteDownloadMovie(item);
			}
		} else {
			// If the file cannot be deleted, for example because it was never created, the item
			// still leaves the queue and the database.
			taskList.remove(item);
			NetSchoolDatabase.getInstance(
					this).deleteDownloadMovie(item);
		}
	}

	/**
	 * Matches by cache key rather than identity, so a different object describing the same item
	 * still resumes the queued one.
	 */
	private void resumeTask(DownloadMovieItem item) {
		for (int i = 0; i < taskList.size(); ++i) {
			if (item.buildCacheKey().equals(
					((DownloadMovieItem) taskList.get(i)).buildCacheKey())) {
				
				((DownloadMovieItem) taskList.get(i)).setDownloadState(4);
				NetSchoolDatabase.getInstance(
						this).updateDownloadMovie(
								(DownloadMovieItem) taskList.get(i));
				startNextTasks((DownloadMovieItem) taskList.get(i));
			}
		}
	}

	/**
	 * Acts only on items with a running task. With isdelete false it saves state 3 and lets
	 * startNextTasks fill the freed slot.
	 */
	private void pauseTask(DownloadMovieItem item,boolean isdelete) {
		
		DownloadMovieItem tmpItem = (DownloadMovieItem) activeTasks.get(item.buildCacheKey());
		if (tmpItem != null) {
			tmpItem.setDownloadState(3);
			if (tmpItem.getTask() != null) {
				tmpItem.getTask().cancel();
			}
			activeTasks.remove(item.buildCacheKey());
			if (!isdelete) {
				NetSchoolDatabase.getInstance(
						this).updateDownloadMovie(
								tmpItem);
				startNextTasks(null);
			}
		}
	}
	/**
	 * Returns true only when an active network exists and is WiFi. No active network gives false.
	 */
	private boolean isWifiConnected(Context context) {
		ConnectivityManager conn = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netinfo = conn.getActiveNetworkInfo();
		if (netinfo != null && netinfo.getType() == ConnectivityManager.TYPE_WIFI) {
			return true;
		}
		return false;
	}
	/**
	 * For each item in state 4 or 12, one of three things happens. If AppPathProvider reports a
	 * connection that is not WiFi and isWifiOr3g is false, the item is stopped. If fewer than two
	 * tasks are active, it is started. Otherwise the passed item is stored as state 12. A started
	 * item enters activeTasks before its task is created, so the next check counts it.
	 */
	final void startNextTasks(DownloadMovieItem item) {
		
		int size = taskList.size();
		for (int i = 0; i < size; ++i) {

			if ( ((DownloadMovieItem)taskList.get(i)).getDownloadState() == 4
					|| ((DownloadMovieItem)taskList.get(i)).getDownloadState() == 12) {

				boolean Only3GState__small = new AppPathProvider().isNetworkConnected
				(getApplicationContext());

				// off wifi and mobile downloads not allowed: stop this task
				final boolean Only3GState = Only3GState__small
						&& !isWifiConnected(getApplicationContext())
						&& !AppPreferences.getInstance(getApplicationContext()).isWifiOr3g();

				if (Only3GState) {

					DownloadMovieItem downitem =	(DownloadMovieItem) taskList
							.get(i);
					DownloadMovieItem tmpItem = (DownloadMovieItem) activeTasks.get(downitem.buildCacheKey());
					if (tmpItem != null) {
						tmpItem.setDownloadState(3);
						if (tmpItem.getTask() != null) {
							tmpItem.getTask().cancel();
						}
						activeTasks.remove(downitem.buildCacheKey());
					}
					downitem.setDownloadState(3);
					NetSchoolDatabase.getInstance(
							this).updateDownloadMovie(
									downitem);
					
					
				}else if (activeTasks.size() < 2) {
					
					DownloadMovieItem downitem =	(DownloadMovieItem) taskList.get(i);
					// A missing path (null, "null" or empty) is filled in here. An existing path
					// is reused, so a restarted item writes to the same file.
					if (downitem.getOrderId() == null || downitem.getOrderId().equals("null") || TextUtils.isEmpty(downitem.getOrderId())) {

						// probe whether the video folder is writable
						String sdStatus = AppPreferences.getInstance(this).getVideoRoad();
						// Example: videoRoad "/sdcard/v" probes "/sdcard/v/demo", and "/sdcard/v/"
						// gives the same probe without a double slash.
						if (sdStatus.length() >= 1) {
							if (sdStatus.substring(sdStatus.length()-1).equals("/")) {

								sdStatus += "demo";
							}else {

								sdStatus += "/demo";
							}
						}
						File demo = new File(sdStatus);
						// If the probe directory can be made, the folder is usable and the probe
						// is removed. Otherwise the preference switches to a folder on external
						// storage.
						if (demo.mkdir()) {

							demo.delete();
						}else {


							sdStatus = Environment.getExternalStorageDirectory().getPath() + "/.233/233/MP4";
							if (!android.os.Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
								
								sdStatus = Environment.getExternalStorageDirectory().getPath() + "/.233/233/MP4";
							}
							AppPreferences.getInstance(this).setVideoRoad(sdStatus);
						}

						File vfile = new File(AppPreferences.getInstance(this).getVideoRoad(), downitem.buildCacheKey() + ".mp4");
						downitem.setOrderId(vfile.getAbsolutePath());
					}
					downitem.setDownloadState(2);
					activeTasks.put( downitem.buildCacheKey(),
							(DownloadMovieItem) downitem);

					// Only3GState is always false on this branch, so the callback never calls
					// startNextTasks from progress updates.
					downitem.setTask(new DownloadTask().start(
							downitem.getDownloadUrl(), downitem.getOrderId(),
							new DownloadCallback(this, downitem,Only3GState)));
				}else {
					
					// With both slots taken, only the item passed in is marked 12 and stored. It
					// is added, or updated when addDownloadMovie returns false.
					if (item != null) {
						
						item.setDownloadState(12);
						if (!NetSchoolDatabase.getInstance(this).addDownloadMovie(item)) {
							
							NetSchoolDatabase.getInstance(this).updateDownloadMovie(item);
						}
					}
				}
			}
		}
	}
}
