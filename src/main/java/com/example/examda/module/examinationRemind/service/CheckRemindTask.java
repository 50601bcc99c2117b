/*
 * Daily pass over the service's reminds that decides which fire today. For each remind it adds the
 * advance days derived from its time type to its official date and keeps the remind in
 * matchedReminds when that date equals today; when compareDate returns 1 for today against that
 * date it marks the remind overdue "1" and saves it. If any remind matched, it restarts the
 * one-second poll timer that shows the notifications.
 */
package com.example.examda.module.examinationRemind.service;

import com.example.examda.R;
import com.example.examda.module.examinationRemind.bean.ExamRemindBean;
import com.example.examda.module.examinationRemind.db.ExamRemindDbHelper;
import com.example.examda.module.examinationRemind.util.ExamDateUtil;
import com.example.examda.util.DateUtil;

import java.util.TimerTask;

class CheckRemindTask extends TimerTask {
    final RemindService service;

    CheckRemindTask(RemindService remindservice) {
        super();
        service = remindservice;
    }

    @Override
    public void run() {
        String currentDate = DateUtil.getCurrentDate();

        // Cleared first so each daily run rebuilds the match list; with no matches an already
        // running poll timer is left running over the emptied list.
        service.matchedReminds.clear();
        for (int i = 0; i < service.reminds.size(); i++) {
            String timeTypeDay = ((ExamRemindBean) service.reminds.get(i))
                    .getTimeTypeDay();
            int days = ExamDateUtil.getAdvanceDays(timeTypeDay);
            String examDate = ((ExamRemindBean) service.reminds.get(i))
                    .getOfficialTime();

            String dateString = "";
            if (!"".contains(service.getResources().getString(R.string.str_do_not_reminded_periodic))) {
                try {
                    dateString = ExamDateUtil.addDays(examDate, days);
                    if (currentDate.equals(dateString)) {
                        service.matchedReminds.add(service.reminds.get(i));
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                try {
                    if (ExamDateUtil.compareDate(currentDate, dateString, DateUtil.dateFormat) == 1) {
                        ((ExamRemindBean) service.reminds.get(i)).setOverdue("1");
                        ExamRemindDbHelper.getInstance(service.context).updateRemind(
                                ((ExamRemindBean) service.reminds.get(i)),
                                ((ExamRemindBean) service.reminds.get(i)).getRecordId());
                    }
                } catch (Exception e) {
                }
            }

        }

        if (service.matchedReminds.size() > 0) {
            service.startPollTimer();
        }
    }
}
