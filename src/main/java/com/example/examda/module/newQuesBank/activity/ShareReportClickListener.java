/*
 * On click, copies the study report's statistics into the share activity and opens a share dialog.
 * The dialog gets the given title, one randomly picked description, a link built from the report's
 * user id and class id, and the value of the activity's getLoc.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

import com.example.examda.module.newQuesBank.model.StudyReport;
import com.example.examda.wxapi.ShareManager;

class ShareReportClickListener implements View.OnClickListener {
    ShareReportClickListener(Q27_AssesShareActivity assesShareActivity, StudyReport report, String title, String[] shareTextList) {
        this.activity = assesShareActivity;
        this.reportModel = report;
        this.title = title;
        this.descriptions = shareTextList;
    }

    final Q27_AssesShareActivity activity;
    private final StudyReport reportModel;
    private final String title;
    private final String[] descriptions;

    @Override
    public void onClick(View v) {
        // These two fields are set before the null check, so they change even when no dialog
        // opens.
        activity.appManager.userAgent = "407";
        activity.appManager.sessionKey = "晒评估报告";
        // Report statistics are copied only when a report exists; without one no share dialog
        // is opened.
        if(reportModel!=null){
            activity.examSum = reportModel.getExamSum();
            activity.rightRate = reportModel.getRightRate()+"";
            activity.topAverage = reportModel.getUserExamTopAvg();
        } else {
            return;
        }
        ShareManager share = new ShareManager();
        // (int)(10*Math.random()) gives 0 to 9, which is then taken modulo the array length. With
        // three texts, 0, 3, 6 and 9 pick the first one. An empty array makes the modulo divide by
        // zero.
        share.showShareDialog(activity.mContext, title, descriptions[(int) (10 * Math.random()) % descriptions.length], "http://m.wx.exam-share.example/tiku/Exam/ShareReport?userid="+ reportModel.getUserId() + "&classid=" + reportModel.getClassId(), activity.getLoc(reportModel));
    }
}
