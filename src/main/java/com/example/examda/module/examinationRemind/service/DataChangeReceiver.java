/*
 * When the registered broadcast arrives, reloads all reminds from the database into the service
 * and restarts its timers, so the next daily check runs one second later against the fresh list.
 */
package com.example.examda.module.examinationRemind.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.example.examda.module.examinationRemind.db.ExamRemindDbHelper;

class DataChangeReceiver extends BroadcastReceiver {

    final RemindService service;

    DataChangeReceiver(RemindService remindService) {
        super();
        service = remindService;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        service.reminds.clear();
        ExamRemindDbHelper dbHelper = ExamRemindDbHelper.getInstance(service);
        // reload the reminds from the database
        service.reminds = dbHelper.queryAllReminds();

        service.cancelTimers();
        service.startDailyTimer();
    }
}
