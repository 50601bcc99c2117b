/*
 * Callback passed to b.a().a by CrashApplication. a(String) sets a flag when the message mentions
 * a service that was unable to start and logs any other message. a() then clears that flag or,
 * when it is not set, schedules E01_AccessActivity through AlarmManager one second later; in both
 * cases it starts the SessionManager message handler and kills the process.
 */
package com.example.examda.application;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.util.Log;

import com.example.examda.account.SessionManager;
import com.example.examda.activity.E01_AccessActivity;
import com.ruking.library.handler.c;

class CrashHandlerCallback implements c {
	/**
	 * Set by a(String), read and cleared by a(), so one failed service start suppresses exactly
	 * one restart.
	 */
	private boolean serviceStartFailed;
	final CrashApplication app;
	CrashHandlerCallback(CrashApplication app) {
		this.app = app;
	}
	@Override
	public void a() {
		if (serviceStartFailed) {
			// 清除服务启动失败标识
			serviceStartFailed = false;
		} else {
	       // 重新启动程序,服务启动失败时则不重启
			Intent intent = new Intent(app.getApplicationContext(), E01_AccessActivity.class);
			PendingIntent REstartIntent = PendingIntent.getActivity(app.getApplicationContext(), 0, intent, Intent.FLAG_ACTIVITY_NEW_TASK);
			AlarmManager mgr = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
			// RTC with the current time plus 1000 ms fires one second after this call.
			mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 1000, REstartIntent);
		}
		SessionManager.getInstance().startMessageHandler(app.getApplicationContext());
		Process.killProcess(Process.myPid());
		System.gc();
		System.runFinalization();
		System.exit(0);
	}
	@Override
	public void a(String tmp) {
		if (tmp != null && tmp.contains("Unable to start service")) {
			serviceStartFailed = true;
		} else {
			Log.e("NetworkingService", String.valueOf(tmp));
		}  
	}
}
