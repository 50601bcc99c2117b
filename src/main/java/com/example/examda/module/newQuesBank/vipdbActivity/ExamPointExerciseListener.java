/*
 * Starts practice for the current exam point from its detail screen. A user with an empty profile
 * goes to the login screen. Otherwise the detail activity is registered with appManager, and its
 * own incoming intent is pointed at NQ04_NewExActivity with the practice extras. The detail screen
 * finishes right after the launch.
 */
package com.example.examda.module.newQuesBank.vipdbActivity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.example.examda.module.newQuesBank.activity.NQ04_NewExActivity;
import com.example.examda.module.own.activity.O01_UserLoginActivity;

/**
 * 考点开始练习
 */
class ExamPointExerciseListener implements View.OnClickListener {

    final VA06_ExamPointDetailActivity activity;

    ExamPointExerciseListener(VA06_ExamPointDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        /**
         * 逻辑：
         *          检查用户是否登录，未登录转到登录页面
         *          启动练习页面，选项
         */
        if (activity.appManager.isUserProfileEmpty(activity.activity)) {// 用户未登录
            activity.startActivity(new Intent(activity.activity,
                    O01_UserLoginActivity.class));
        } else {// 用户已登录,开始答题
            activity.appManager.addActivity((Activity) activity.activity);
            Intent intent = activity.getIntent();
            if (intent == null) {
                intent = new Intent();
            }
            // 启动答题界面
            intent.setClass(activity.activity, NQ04_NewExActivity.class);
            intent.putExtra("examFlag", 100);
            intent.putExtra("examType", 0);
            intent
                    .putExtra("fromType", 7);
            // typeId carries the exam point's sourceId, while classId carries the activity's class
            // id.
            intent.putExtra("typeId", activity.sourceId);
            intent.putExtra("classId", activity.classId);
            intent.putExtra("vipCount", 20);
            intent.putExtra("vipRedo", false);
            intent.putExtra("isDisplayAnalyze", false);
            // The reused incoming intent keeps any extras it already held next to the ones put
            // above.
            activity.startActivity(intent);
            // Finishing closes the detail screen once practice has started.
            activity.finish();
        }
    }

}
