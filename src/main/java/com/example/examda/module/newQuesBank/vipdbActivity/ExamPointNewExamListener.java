/*
 * Starts a mock exam for the current exam point with the same steps as ExamPointExerciseListener,
 * but targets NQ09_NewExamActivity. Login is checked first. Then the detail activity is registered
 * with appManager, its incoming intent is rewritten and launched, and the detail screen finishes.
 */
package com.example.examda.module.newQuesBank.vipdbActivity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.example.examda.module.newQuesBank.activity.NQ09_NewExamActivity;
import com.example.examda.module.own.activity.O01_UserLoginActivity;

/**
 * 考点新题模拟考
 */
class ExamPointNewExamListener implements View.OnClickListener {

    final VA06_ExamPointDetailActivity activity;

    ExamPointNewExamListener(
            VA06_ExamPointDetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        /**
         * 逻辑：
         * 检查用户是否登录，未登录转到登录页面
         * 启动模拟考试页面，选项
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
            intent.setClass(activity.activity, NQ09_NewExamActivity.class);
            intent.putExtra("examFlag", 100);
            intent.putExtra("examType", 0);
            intent
                    .putExtra("fromType", 7);
            intent.putExtra("typeId", activity.sourceId);
            intent.putExtra("classId", activity.classId);
            intent.putExtra("vipCount", 20);
            // Unlike the practice listener, no isDisplayAnalyze extra is put here, so whatever the
            // incoming intent already held for it is passed on unchanged.
            intent.putExtra("vipRedo", false);
            activity.startActivity(intent);
            activity.finish();
        }
    }

}
