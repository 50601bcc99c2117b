package com.example.examda.module.examinationRemind.service;

import com.example.examda.module.examinationRemind.bean.ExamRemindBean;
import com.example.examda.module.examinationRemind.db.ExamRemindDbHelper;
import com.example.examda.util.DateUtil;

import java.util.TimerTask;

/**
 * Once a second, compares the current "HH:mm:ss" with the remind time plus ":00", so "08:30" fires
 * at "08:30:00". A skipped second means no notification for that day.
 */
class TriggerRemindTask extends TimerTask {
    final RemindService service;

    TriggerRemindTask(RemindService remindservice) {
        super();
        service = remindservice;
    }

    @Override
    public void run() {
        String currentTime = DateUtil.formatCurrentTime(service.timeFormat);

        for (int i = 0; i < service.matchedReminds.size(); i++) {
            String time = ((ExamRemindBean) service.matchedReminds.get(i))
                    .getRemindTime() + ":00";
            if (currentTime.equals(time)) {
                service.showRemindNotification(((ExamRemindBean) service.matchedReminds.get(i)));
                ((ExamRemindBean) service.matchedReminds.get(i)).setOverdue("2");
                ExamRemindDbHelper.getInstance(service.context).updateRemind(
                        ((ExamRemindBean) service.matchedReminds.get(i)),
                        ((ExamRemindBean) service.matchedReminds.get(i)).getRecordId());
            }
        }
    }
}
