/*
 * Restarts a paper history from the VIP list in NQ09_NewExamActivity with analysis turned off. A
 * user with an empty profile is sent to login. A questionCount other than 1 on the hosting
 * activity shows the VIP tip instead. Otherwise the activity's own incoming intent is pointed at
 * the exam screen and given the paper's extras. Because that intent object is reused, extras from
 * earlier launches stay on it.
 */
package com.example.examda.module.newQuesBank.vipdbActivity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.newQuesBank.activity.NQ09_NewExamActivity;
import com.example.examda.module.newQuesBank.model.PaperHistory;
import com.example.examda.module.own.activity.O01_UserLoginActivity;
import com.example.examda.view.dialog.ConfirmDialog2;

class PointRedoClickListener implements View.OnClickListener {

    private final PaperHistory item;

    final PointQuesAdapter adapter;

    PointRedoClickListener(PointQuesAdapter adapter, PaperHistory item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        /**
         * 逻辑：
         * 检查用户是否登录，未登录转到登录页面
         * 检查用户是否是vip，否则弹出未购买提醒
         * 启动练习页面，使用专项练习方法，
         */
        if (adapter.activity.appManager.isUserProfileEmpty(adapter.activity.activity)) {// 用户未登录
            adapter.activity.startActivity(new Intent(adapter.activity.activity,
                    O01_UserLoginActivity.class));
        } else {// 用户已登录,开始答题
            if (adapter.activity.questionCount != 1) {
                ConfirmDialog2.showVipTip(adapter.activity.activity);
            } else {
                Intent exerciseIntent = adapter.activity.getIntent();
                if (exerciseIntent == null) {
                    exerciseIntent = new Intent();
                }
                // 重新答题需要的数据 paperId
                exerciseIntent.setClass(adapter.activity.activity,
                        NQ09_NewExamActivity.class);
                exerciseIntent.putExtra("vipRedo", true);
                exerciseIntent.putExtra("examType", 0);
                // 105 matches PointAnalyzeClickListener; the spot listeners send 103.
                exerciseIntent.putExtra("examFlag", 105);
                exerciseIntent
                        .putExtra("fromType", 7);

                exerciseIntent.putExtra("paperId", item.getPaperId());

                exerciseIntent.putExtra("classId", adapter.activity.classId + "");
                // This false is the only extra that differs from PointAnalyzeClickListener.
                exerciseIntent.putExtra("isDisplayAnalyze", false);
                // typeId gets classId unconverted, while the classId key above gets it as a
                // String.
                exerciseIntent.putExtra("typeId", adapter.activity.classId);

                // 启动答题界面
                adapter.activity.startActivity(exerciseIntent);
            }
        } // 结束else
    }

}
