/*
 * Background service that checks stored exam reminds and posts a notification when one is due.
 * onCreate loads the reminds, prepares a notification builder, starts a daily timer running
 * CheckRemindTask and registers DataChangeReceiver. CheckRemindTask fills matchedReminds and
 * starts a one-second poll timer whose TriggerRemindTask shows the notification and saves the
 * remind; the receiver reloads reminds and restarts the timers. reminds and matchedReminds are
 * shared: the timer threads read them, and the tasks and the receiver change them.
 */
package com.example.examda.module.examinationRemind.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import com.example.examda.R;
import com.example.examda.module.examinationRemind.activity.ER03_RemindTodayActivity;
import com.example.examda.module.examinationRemind.bean.ExamRemindBean;
import com.example.examda.module.examinationRemind.db.ExamRemindDbHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class RemindService extends Service {
    /**
     * Fixed-width 24-hour format, so TriggerRemindTask can compare times as plain strings.
     */
    SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
    Timer dailyTimer;
    Timer pollTimer;
    Context context;
    List reminds;
    List matchedReminds = new ArrayList();

    @Override
    public IBinder onBind(Intent arg0) {
        return null;
    }

    private IBinder binder = new RemindBinder(this);

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        ExamRemindDbHelper dbHelper = ExamRemindDbHelper.getInstance(this);
        reminds = dbHelper.queryAllReminds();

        initNotificationManager();
        buildNotification();
        startDailyTimer();
        registerDataReceiver();
    }

    /**
     * Stops both timers and nulls the fields so the start methods build new ones; called on data
     * change and on destroy.
     */
    final void cancelTimers() {
        if (dailyTimer != null) {
            dailyTimer.cancel();
            dailyTimer = null;
        }

        if (pollTimer != null) {
            pollTimer.cancel();
            pollTimer = null;
        }
    }

    final void startDailyTimer() {
        if (dailyTimer != null) {
            dailyTimer.cancel();
            dailyTimer = null;
        }

        dailyTimer = new Timer();
        CheckRemindTask checkTask = new CheckRemindTask(this);
        // First run after 1000 ms, then every 24 * 3600 * 1000 = 86,400,000 ms, so once a day
        // counted from when the timer started rather than from midnight.
        dailyTimer.schedule(checkTask, 1000, 24 * 3600 * 1000);
    }

    final void startPollTimer() {
        if (pollTimer != null) {
            pollTimer.cancel();
            pollTimer = null;
        }

        // A new TriggerRemindTask is made each time, so its remembered previous time starts empty.
        pollTimer = new Timer();
        TriggerRemindTask triggerTask = new TriggerRemindTask(this);
        pollTimer.schedule(triggerTask, 1000, 1000);
    }

    public NotificationManager notificationManager;
    /**
     * Every remind uses this one id, so a newer notification replaces the one already shown.
     */
    int notificationId = 100;
    private Notification.Builder notificationBuilder;

    private DataChangeReceiver dataReceiver;

    private void buildNotification() {
        notificationBuilder = new Notification.Builder(this);
        notificationBuilder.setContentTitle("").setContentText("")
                .setContentIntent(createPendingIntent(Notification.FLAG_AUTO_CANCEL))
                .setTicker("").setWhen(System.currentTimeMillis())
                .setPriority(Notification.PRIORITY_DEFAULT).setAutoCancel(true)
                .setOngoing(false).setDefaults(Notification.DEFAULT_VIBRATE)
                .setSmallIcon(R.drawable.ic_launcher);
    }

    public void showRemindNotification(ExamRemindBean rb) {
        String timeRange = rb.getTimeRange() + getResources().getString(R.string.str_will_be_kept) + rb.getSubject() + rb.getExamType() + getResources().getString(R.string.str_please_cueing_examine);
        notificationBuilder.setAutoCancel(true)
                .setContentTitle(getResources().getString(R.string.str_schedule_of_day))
                .setContentText(timeRange)
                .setTicker(getResources().getString(R.string.str_do_not_kept_examine));
        Intent dIntent = new Intent(this, ER03_RemindTodayActivity.class);
        dIntent.putExtra("reminddata", rb);
        dIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // FLAG_UPDATE_CURRENT with request code 0 makes the pending intent carry the extras of the
        // latest remind.
        PendingIntent pi = PendingIntent.getActivity(this, 0, dIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        notificationBuilder.setContentIntent(pi);
        notificationManager.notify(notificationId, notificationBuilder.build());
    }

    private void initNotificationManager() {
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
    }

    public PendingIntent createPendingIntent(int flags) {
        Intent notificationIntent = new Intent();
        PendingIntent contentIntent = PendingIntent.getActivity(this, 1,
                notificationIntent, flags);
        return contentIntent;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // dataReceiver was set by registerDataReceiver in onCreate, which runs before onDestroy.
        unregisterReceiver(dataReceiver);
        cancelTimers();
    }

    /**
     * register a receiver to receive the action from others
     */
    private void registerDataReceiver() {
        dataReceiver = new DataChangeReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.test");
        registerReceiver(dataReceiver, filter);
    }

}
