/*
 * Shares the user's exam result report. It builds a report URL from activity.examLogId and the
 * profile's user id. It formats a randomly picked vip_share_result_contents template with the
 * current course name and sets appManager's userAgent and sessionKey. Finally it calls
 * ShareManager.shareToQQ with the title, text, URL and an image URL.
 */
package com.example.examda.module.newQuesBank.vipdbActivity;

import android.view.View;

import com.example.examda.R;
import com.example.examda.wxapi.ShareManager;

/***
   * 分享做题结果
   *
   */
  class QuesResultShareListener implements View.OnClickListener {
    final VA07_QuesResultActivity activity;

    QuesResultShareListener(VA07_QuesResultActivity activity) {
      this.activity = activity;
    }

    @Override
    public void onClick(View v) {
      String userId = activity.appManager.getUserProfile(activity.activity).getUserId();
      String testUrl = "http://m.wx.vipexam.example/Vip/Exam/ShareReport/" + activity.examLogId + "?userId=" + userId;
      String title = activity.getString(R.string.title_ques_result_share);
      String[] testContents = activity.getResources().getStringArray(R.array.vip_share_result_contents);
      // The int cast truncates Math.random() times the array length to an index from 0 to length
      // minus 1. With 4 templates, 0.9 gives 3.6 and index 3.
      String content = String.format(testContents[(int) (Math.random() * testContents.length)], activity.appManager.getCurrentCourse(activity.activity).getName());
      activity.appManager.userAgent = "406";
      activity.appManager.sessionKey = "\u5206\u4eab\u505a\u9898\u7ed3\u679c\u9875";
      ShareManager shareManager = new ShareManager();
      shareManager.shareToQQ(activity.activity, title, content, testUrl, "http://img2.vipexam.example/m/vip/img/VipShare.png");

    }

  }
