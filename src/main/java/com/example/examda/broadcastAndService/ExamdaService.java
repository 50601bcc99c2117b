/*
 * Background service that, on creation, starts push when the preference allows it, starts
 * DownloadService and schedules a repeating HeartbeatTask. On destruction it marks itself stopped,
 * cancels the timer and broadcasts an alarm action. The stopped and reporting flags are shared
 * with HeartbeatTask, ReportThread and ServiceHandler, which all reach them through this instance.
 */
package com.example.examda.broadcastAndService;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.example.examda.account.AppPreferences;
import com.example.examda.module.down.service.DownloadService;
import com.igexin.sdk.PushManager;
import com.ruking.library.core.task.RequestCallback;

import java.util.Timer;

public class ExamdaService extends Service {
	
	private Timer timer;
	boolean stopped;
	boolean reporting;
	RequestCallback handler = new ServiceHandler(this);
	
	@Override
	public IBinder onBind(Intent paramIntent) {
		return null;
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		AppPreferences prefs = AppPreferences.getInstance(this);
		if (prefs.isExtEnabled()) {
			PushManager.getInstance().initialize(this);
		}

		// 初始化下载控制
        Intent intent = new Intent(this, DownloadService.class);
        intent.putExtra("servicetype", 10);
        startService(intent);
		
		timer = new Timer();
        // The first heartbeat runs after 3 seconds, then every 180000 ms, which is 3 minutes.
        timer.schedule(new HeartbeatTask(this), 3000, 180000);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		stopped = true;
		timer.cancel();
		Intent alarmIntent = new Intent("examda.arui.alarm.action");
		sendBroadcast(alarmIntent);
	}
}
