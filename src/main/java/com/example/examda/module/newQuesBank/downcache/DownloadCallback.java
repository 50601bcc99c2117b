/*
 * Applies download events for one QuestionBankItem, started by DownloadAudioService through
 * DownloadTask, to that item, the database and broadcasts. Progress is written into the item's
 * fields and broadcast as a percentage. Completion saves state 6, removes the item from the
 * service's collections and from DownloadQueue, then calls startPendingDownloads to fill the freed
 * slot. Failure saves state 5 and frees the slot without refilling it.
 */
package com.example.examda.module.newQuesBank.downcache;

import android.content.Intent;
import android.os.SystemClock;

import com.example.examda.account.SessionManager;
import com.example.examda.module.newQuesBank.model.QuestionBankItem;

import java.io.File;
import java.util.List;

import net.tsz.afinal.d.a_2;

class DownloadCallback extends a_2 {

	/**
	 * The same object held in the service's downloadQueue and runningTasks, so changes here show
	 * there.
	 */
	private final QuestionBankItem audioItem;
	final DownloadAudioService service;
	
	DownloadCallback(DownloadAudioService service, QuestionBankItem plus){
		this.service = service;
		audioItem = plus;
	}

	@Override
	public void a(Object obj){
		// The result must be a File; any other type throws ClassCastException.
		onDownloadComplete((File)obj);
	}
	
	@Override
	public void a() {
		audioItem.setQuestionCount(2);// 2为正在下载中 3为停止 4和12为等待下载 5为下载失败 6为下载完成
		// 查询全部记录
		List list = DownloadDbHelper.getInstance(service).queryAll();
		if (list == null || list.size() == 0) {
			DownloadDbHelper.getInstance(service).insertIfMissing(
					audioItem);
		} else {
			// insertIfMissing is called once for each stored row whose key differs from this item;
			// since it skips an examId that already exists, at most one row is added.
			int position = list.size() - 1;
			list.get(position);//最后位置
			for (int i = 0; i < list.size(); i++) {
				if (!(list.get(i) != null&&((QuestionBankItem)list.get(i)).getKey().equals(audioItem.getKey()))) {
					DownloadDbHelper.getInstance(service).insertIfMissing(
							audioItem);
				}
			}
		}
	}

	@Override
	public void a(long total, long current){
				// The total is kept in startTime and the current amount in endTime, which
				// DownloadDbHelper saves as progressCount and currentProgress.
				audioItem.setStartTime(total);
				audioItem.setEndTime(current);
				if (total != 0) {
					// Long arithmetic, so large byte counts do not overflow; 2,500,000 of
					// 10,000,000 gives 25 and "25%". The zero check above avoids division by zero.
					int percent = (int) (100 * current / total);
					audioItem.setResultId(percent + "%");// 下载进度
					// 发送下载进度广播
					Intent videoData = new Intent();
					videoData
							.setAction("com.example.examda.download.success");
					videoData.putExtra("percent", percent);
					service.sendBroadcast(videoData);
				} else {
					audioItem.setResultId("0%");// 下载进度
				}

				audioItem.setQuestionCount(2);// 2为正在下载中

	}

	/**
	 * Marks the item done (6), removes it from both lists and the running map, then fills the
	 * freed slot. updateItem saves state 6 to the row stored at start.
	 */
	public void onDownloadComplete(File file){
		audioItem.setQuestionCount(6);
		DownloadDbHelper
				.getInstance(service).updateItem(audioItem);
		service.downloadQueue.remove(audioItem);
		service.runningTasks.remove(audioItem.getKey());
		// 删除DownloadQueue的数据
		DownloadQueue.getInstance().getItems()
				.remove(audioItem);
		// Called after the key leaves runningTasks so the freed slot is counted.
		service.startPendingDownloads(null);

		SessionManager.getInstance().sendMessageBroadcast(
				service.getApplicationContext(), 5);
		// 发送下载完成广播
		Intent videoData = new Intent();
		videoData.setAction("com.example.examda.download.success");
		videoData.putExtra("examId", audioItem.getClassId());
		videoData.putExtra("paperId", audioItem.getPaperId());

		service.sendBroadcast(videoData);

	}

	@Override
	public void a(Throwable throwable, String message){
		audioItem.setQuestionCount(5);
		throwable.printStackTrace();
		// The slot is freed here, but waiting items start only on a later scheduler call.
		service.runningTasks.remove(audioItem.getKey());
		SystemClock.sleep(1000);												
		// 将数据存储到数据库中
		DownloadDbHelper
				.getInstance(service).updateItem(audioItem);// 保存下载有的数据
		// 发送下载失败广播
					Intent videoData = new Intent();
					videoData.setAction("com.example.examda.download.failed");
					videoData.putExtra("examId", audioItem.getClassId());
					service.sendBroadcast(videoData);

	}

}
