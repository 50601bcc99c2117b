/*
 * Opens the exam screen in analysis mode for a paper history row of the VIP list. It checks login
 * first, then requires the hosting activity's questionCount to be exactly 1, and shows the VIP tip
 * otherwise. When both checks pass, the activity's own incoming intent is pointed at
 * NQ09_NewExamActivity and given the history's paper extras. That same intent object is reused on
 * every click, so extras set by earlier clicks, such as a vipType from a spot row, are still
 * present.
 */
package com.example.examda.module.newQuesBank.vipdbActivity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.newQuesBank.activity.NQ09_NewExamActivity;
import com.example.examda.module.newQuesBank.model.PaperHistory;
import com.example.examda.module.own.activity.O01_UserLoginActivity;
import com.example.examda.view.dialog.ConfirmDialog2;

class PointAnalyzeClickListener implements View.OnClickListener {

    private final PaperHistory item;

    final PointQuesAdapter adapter;

    PointAnalyzeClickListener(PointQuesAdapter adapter, PaperHistory item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        /**
         * 逻辑：
         * 检查用户是否登录，未登录转到登录页面
         * 检查用户是否是vip，否则弹出未购买提醒
         * 智能专项逻辑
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
                exerciseIntent.putExtra("examType",
                        0);
                // Both point listeners send 105; the spot listeners send 103.
                exerciseIntent.putExtra("examFlag", 105);
                exerciseIntent
                        .putExtra("fromType", 7);
                // classId is sent twice, as a String here and unconverted as typeId below.
                exerciseIntent.putExtra("classId", adapter.activity.classId + "");
                exerciseIntent.putExtra("paperId", item.getPaperId());
                exerciseIntent.putExtra("typeId", adapter.activity.classId);
                // No vipType is put here, unlike AnalyzeClickListener; this true is the only
                // difference from PointRedoClickListener.
                exerciseIntent.putExtra("isDisplayAnalyze", true);
                // 启动答题界面
                adapter.activity.startActivity(exerciseIntent);
            }
        } // 结束else
    }

}
