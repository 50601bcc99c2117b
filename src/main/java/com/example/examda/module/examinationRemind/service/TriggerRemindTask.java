/*
 * Per-second checker for today's matched reminds that shows each remind's notification and saves
 * it with overdue "2" once its time has passed.
 */
package com.example.examda.module.examinationRemind.service;

import com.example.examda.module.examinationRemind.bean.ExamRemindBean;
import com.example.examda.module.examinationRemind.db.ExamRemindDbHelper;
import com.example.examda.util.DateUtil;

import java.util.TimerTask;

/**
 * Once a second, checks whether the remind time plus ":00" falls between the previous and the current
 * "HH:mm:ss", so "08:30" fires at the first run at or after "08:30:00".
 */
class TriggerRemindTask extends TimerTask {
    final RemindService service;
    private String previousTime;

    TriggerRemindTask(RemindService remindservice) {
        super();
        service = remindservice;
    }

    @Override
    public void run() {
        String currentTime = DateUtil.formatCurrentTime(service.timeFormat);
        String lastTime = previousTime;
        // Remembers this run's time so the next run checks the whole span since it, catching a
        // remind even if a second was skipped.
        previousTime = currentTime;

        for (int i = 0; i < service.matchedReminds.size(); i++) {
            String time = ((ExamRemindBean) service.matchedReminds.get(i))
                    .getRemindTime() + ":00";
            // On the first run there is no earlier time, so only an exact match fires.
            boolean due = lastTime == null ? currentTime.equals(time) : isDue(time, lastTime, currentTime);
            if (due) {
                service.showRemindNotification(((ExamRemindBean) service.matchedReminds.get(i)));
                ((ExamRemindBean) service.matchedReminds.get(i)).setOverdue("2");
                ExamRemindDbHelper.getInstance(service.context).updateRemind(
                        ((ExamRemindBean) service.matchedReminds.get(i)),
                        ((ExamRemindBean) service.matchedReminds.get(i)).getRecordId());
            }
        }
    }

    /**
     * Times are fixed-width "HH:mm:ss", so string order is time order. Across midnight, from
     * "23:59:59" to "00:00:01", from is greater than to, so a time is due if it is after from or
     * at or before to, e.g. "00:00:00".
     */
    private boolean isDue(String time, String from, String to) {
        if (from.compareTo(to) <= 0) {
            return time.compareTo(from) > 0 && time.compareTo(to) <= 0;
        }
        return time.compareTo(from) > 0 || time.compareTo(to) <= 0;
    }
}
