/*
 * Runs audio downloads for QuestionBankItem entries, driven by the integer "servicetype" extra on
 * each start intent. downloadQueue holds every known item and runningTasks holds those currently
 * downloading, keyed by getKey(), at most 3 at a time. startPendingDownloads is the scheduler:
 * adding, resuming, stopping one item and starting all of them each end by calling it.
 * DownloadCallback, given this service, edits both collections and calls it again when a download
 * finishes. Item state lives in getQuestionCount() and is saved through DownloadDbHelper by
 * getClassId(); case 10 reloads saved items into the DownloadQueue singleton.
 */
package com.example.examda.module.newQuesBank.downcache;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;

import com.example.examda.account.AppPreferences;
import com.example.examda.module.down.service.DownloadTask;
import com.example.examda.module.newQuesBank.model.QuestionBankItem;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

// 下载音频文件
public class DownloadAudioService extends Service {

	/**
	 * After case 999 or case 10 this is the same list object as DownloadQueue's items, so removals
	 * here also show there.
	 */
	List downloadQueue = new ArrayList();// 所有的下载项目的集合
	/**
	 * Read and edited directly by DownloadCallback, which frees a slot here on completion or
	 * failure.
	 */
	Map runningTasks = new HashMap();// 正在进行中的任务集合
	Handler handler = new Handler();
	
	/**
	 * Posted 300 ms after cases 99 and 999, and removed again in onDestroy.
	 */
	private Runnable pollTask = new PollTask(this);

	@Override
	public IBinder onBind(Intent intent) {
		// Returning null means clients cannot bind, so all control arrives through onStart
		// intents.
		return null;
	}

	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
		if (intent != null) {
			// A missing extra yields -1, which falls through to default and does nothing.
			int controlNo = intent.getIntExtra("servicetype", -1);
			// 音频文件路径
			File audioFile = new File(
					AppPreferences.getInstance(DownloadAudioService.this)
							.getAudioRoad());
			// The directory is created on every start so that files written under getAudioRoad()
			// have a parent.
			if (!audioFile.exists()) {
				audioFile.mkdirs();
			}
			switch (controlNo) {
			case 99:// 添加下载参数//加入下载序列紧接着进行下载
				// The item is scheduled only if it arrives in state 4 or 12; if all 3 slots are
				// busy, startPendingDownloads marks it 12 and saves it instead.
				QuestionBankItem questionBankItem = (QuestionBankItem) intent
						.getSerializableExtra("downloadurl");
				downloadQueue.add(questionBankItem);
				startPendingDownloads(questionBankItem);
				handler.postDelayed(pollTask, 300);
				break;
			case 999:// 直接开始下载
				// Adopts the singleton's list itself rather than a copy.
				downloadQueue = DownloadQueue.getInstance().getItems();
				startPendingDownloads(null);
				handler.postDelayed(pollTask, 300);

				break;
			// Sets every item to waiting (4) and starts up to 3 of them.
			case 14:// 全部开始下载
				startAllDownloads();
				break;
			case 7:// 单个开始下载
				// Only acts when DownloadQueue holds a current item; pauseDownload then sets it to
				// waiting and lets the scheduler start it.
				QuestionBankItem queueBankItem = DownloadQueue.getInstance()
						.getCurrentItem();
				if (queueBankItem != null)
					pauseDownload(queueBankItem);
				break;
			case 8:// 删除音频
				// A copy is iterated because deleteDownload removes from downloadQueue, which may
				// be this very list.
				List list = new ArrayList();
				list.addAll(DownloadQueue.getInstance().getItems());
				for (Iterator iterator = list.iterator(); iterator.hasNext();) {
					QuestionBankItem item = (QuestionBankItem) iterator.next();
					if (item.isDownloaded())
						deleteDownload(item, false);
				}
				break;
			case 9:// 删除全部下载
				removeAllDownloads();
				break;
			case 3:// 停止单个下载
				QuestionBankItem queueBankItem2 = DownloadQueue.getInstance()
						.getCurrentItem();
				if (queueBankItem2 != null) {
					stopDownload(queueBankItem2, false);

				}
				break;
			case 11:// 停止全部下载
				stopAllDownloads();
				break;
			case 10:
				//防止重复添加
				if (downloadQueue==null||downloadQueue.size()<=0) {
					// 所有的下载项目的集合	
					downloadQueue = DownloadDbHelper.getInstance(
							DownloadAudioService.this).queryAll();
					if(downloadQueue!=null&&downloadQueue.size()!=0){
						for (int i = 0; i < downloadQueue.size(); i++) {
							// Any stored state other than done becomes stopped, so a row saved as
							// 2 (downloading) comes back as 3 rather than as running.
							if(((QuestionBankItem) downloadQueue.get(i)).getQuestionCount()!=6){
								((QuestionBankItem) downloadQueue.get(i)).setQuestionCount(3);
							}
						}
					}
					DownloadQueue.getInstance().setItems(downloadQueue);
				}
				break;
			default:
				break;
			}
		}
	}

	// 开始下载项目
	final void startPendingDownloads(QuestionBankItem item2) {
		int itemSize = downloadQueue.size();
		for (int itemIdx = 0; itemIdx < itemSize; itemIdx++) {
			if (((((QuestionBankItem) downloadQueue.get(itemIdx))
					.getQuestionCount() == 4) || ((QuestionBankItem) downloadQueue
					.get(itemIdx)).getQuestionCount() == 12)) {// 状态为4或12时开始下载
				// 如果小于3个任务，开始下载
				if (runningTasks.size() < 3) {
					QuestionBankItem item1 = (QuestionBankItem) downloadQueue
							.get(itemIdx);
					// An empty, null or literal "null" local path defaults to
					// <audioRoad>/<key>.mp3.
					if (item1.getChapterName() == null
							|| item1.getChapterName().equals("null")
							|| TextUtils.isEmpty(item1.getChapterName())) {
						// 本地保存路径
						File file = new File(AppPreferences.getInstance(
								DownloadAudioService.this).getAudioRoad(),
								item1.getKey() + ".mp3");
						item1.setChapterName(file.getAbsolutePath());
					}
					item1.setQuestionCount(2);// 2为正在下载中 3为停止 4和12为等待下载 5为下载失败 6为下载完成
					// Added before the task starts so the next loop pass already counts this slot.
					runningTasks.put(item1.getKey(), item1);

					// 下载项目
					item1.setDownloadTask(new DownloadTask()
							.start(item1.getTitle(), item1.getChapterName(),
									new DownloadCallback(
											DownloadAudioService.this, item1)));
				} else if (item2 != null) {
					item2.setQuestionCount(12);// 添加的队列 没有启动下载
					// Inserts a row first; if one already exists for this examId, it is updated
					// instead.
					if (!DownloadDbHelper.getInstance(DownloadAudioService.this)
							.insertIfMissing(item2)) {
						// 已有记录则更新
						DownloadDbHelper.getInstance(DownloadAudioService.this)
								.updateItem(item2);
					}
				}
			}
		}
	}

	/**
	 * Only items found in runningTasks are touched. batchMode skips the database save and the
	 * refill; deleteDownload uses it and then removes the item itself.
	 */
	private void stopDownload(QuestionBankItem item, boolean batchMode) {
		QuestionBankItem item1 = (QuestionBankItem) runningTasks.get(item
				.getKey());
		if (item1 != null) {
			item1.setQuestionCount(3);// 停止
			if (item1.getDownloadTask() != null)
				item1.getDownloadTask().cancel();// 停止
			runningTasks.remove(item.getKey());
			if (!batchMode) {
				DownloadDbHelper.getInstance(DownloadAudioService.this)
						.updateItem(item1);
				startPendingDownloads(null);
			}
		}
	}

	// 将单个项目设为等待下载并开始下载
	private void pauseDownload(QuestionBankItem item) {
		// Every item with a matching key is set to 4, saved and passed to the scheduler.
		for (int i = 0; i < downloadQueue.size(); i++) {
			if (item.getKey().equals(
					((QuestionBankItem) downloadQueue.get(i)).getKey())) {
				((QuestionBankItem) downloadQueue.get(i)).setQuestionCount(4);

				DownloadDbHelper.getInstance(DownloadAudioService.this)
						.updateItem((QuestionBankItem) downloadQueue.get(i));
				startPendingDownloads((QuestionBankItem) downloadQueue.get(i));
			}
		}

	}

	// 删除单个下载
	private void deleteDownload(QuestionBankItem item, boolean batchMode) {
		// Stopped in batch mode so deleting does not start another waiting download.
		stopDownload(item, true);
		String filepath = item.getChapterName();
		// Uses the same default path that startPendingDownloads would have assigned.
		if (item.getChapterName() == null
				|| item.getChapterName().equals("null")
				|| TextUtils.isEmpty(item.getChapterName())) {
			filepath = AppPreferences.getInstance(DownloadAudioService.this)
					.getAudioRoad()
					+ "/"
					+ item.getKey()
					+ ".mp3";

		}

		File file = new File(filepath);
		if (file != null && file.delete()) {
			if (item.getDownloadTask() != null)
				item.getDownloadTask().cancel();// 停止

			downloadQueue.remove(item);// 删除下载项目
			runningTasks.remove(item.getKey());
			// On a successful file delete the row is removed only when not in batch mode; if the
			// delete fails, the row is removed regardless.
			if (!batchMode) {
				DownloadDbHelper.getInstance(DownloadAudioService.this)
						.deleteByExamId(item.getClassId());
			}

		} else {
			// 文件删除失败时也移除下载项目及数据库记录
			downloadQueue.remove(item);
			DownloadDbHelper.getInstance(DownloadAudioService.this)
					.deleteByExamId(item.getClassId());

		}

	}

	// 删除全部
	private void removeAllDownloads() {
		// Each row is deleted, its task cancelled and its file removed, but only when a local path
		// is set; no default path is tried here.
		for (int i = 0; i < downloadQueue.size(); i++) {
			// 删除数据库记录
			DownloadDbHelper.getInstance(DownloadAudioService.this)
					.deleteByExamId(
							((QuestionBankItem) downloadQueue.get(i))
									.getClassId());

			if (((QuestionBankItem) downloadQueue.get(i)).getDownloadTask() != null)
				((QuestionBankItem) downloadQueue.get(i)).getDownloadTask()
						.cancel();
			// 删除本地文件
			if ((((QuestionBankItem) downloadQueue.get(i)).getChapterName() != null
					&& !((QuestionBankItem) downloadQueue.get(i))
							.getChapterName().equals("null") && !TextUtils
						.isEmpty(((QuestionBankItem) downloadQueue.get(i))
								.getChapterName()))) {
				new File(
						((QuestionBankItem) downloadQueue.get(i))
								.getChapterName()).delete();
			}

		}
		downloadQueue.clear();
		runningTasks.clear();
		// When the lists are shared, this clears a list that is already empty.
		DownloadQueue.getInstance().getItems().clear();
	}

	// 停止全部
	private void stopAllDownloads() {
		// Every item not yet done (6) is saved as stopped (3), including items that were not running.
		for (Iterator iterator = downloadQueue.iterator(); iterator.hasNext();) {
			QuestionBankItem item = (QuestionBankItem) iterator.next();
			QuestionBankItem item1 = (QuestionBankItem) runningTasks.get(item
					.getKey());
			if (item1 != null) {
				item1.setQuestionCount(3);
				if (item1.getDownloadTask() != null)
					item1.getDownloadTask().cancel();
				runningTasks.remove(item.getKey());
			}
			if (item.getQuestionCount() != 6)
				item.setQuestionCount(3);
			// Every item is saved, including completed ones whose state stays 6.
			DownloadDbHelper.getInstance(DownloadAudioService.this)
					.updateItem(item);
		}

	}

	// 全部设为等待下载并开始下载
	private void startAllDownloads() {

		for (int i = 0; i < downloadQueue.size(); i++) {
			((QuestionBankItem) downloadQueue.get(i)).setQuestionCount(4);
			DownloadDbHelper.getInstance(DownloadAudioService.this)
					.updateItem((QuestionBankItem) downloadQueue.get(i));
		}

		// One scan after all rows are saved fills up to 3 slots; the rest stay in 4 until a
		// finished download frees one.
		startPendingDownloads(null);
	};

	@Override
	public void onDestroy() {
		// Removing the posted runnable keeps it from running after the service is gone.
		handler.removeCallbacks(pollTask);
		super.onDestroy();
	}
}
