/*
 * Restarts a paper row from the VA05 spot list in NQ09_NewExamActivity with analysis turned off. A
 * user with an empty profile goes to the login screen. A questionCount other than exactly 1 on the
 * hosting activity shows the VIP tip. Otherwise the activity's own incoming intent is pointed at
 * the exam screen and given the paper's extras, and any extras that intent already held go along
 * too.
 */
package com.example.examda.module.newQuesBank.vipdbActivity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.newQuesBank.activity.NQ09_NewExamActivity;
import com.example.examda.module.newQuesBank.model.ExamPaper;
import com.example.examda.module.own.activity.O01_UserLoginActivity;
import com.example.examda.view.dialog.ConfirmDialog2;

/**
 *
 * 功能介绍：智能专项
 * 
 * <重做>
 * 
 */

class RedoClickListener implements View.OnClickListener {

	private final ExamPaper item;
	
	final SpotQuesAdapter adapter;
	
	RedoClickListener(SpotQuesAdapter adapter, ExamPaper item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		/**
		 * 逻辑：
		 * 	检查用户是否登录，未登录转到登录页面
		 *  检查用户是否是vip，否则弹出未购买提醒
		 *  启动练习页面，使用专项练习方法，
		 */
		if (adapter.activity.appManager.isUserProfileEmpty(adapter.activity.activity)) {// 用户未登录
			adapter.activity.startActivity(new Intent(adapter.activity.activity,
					O01_UserLoginActivity.class));
		} else {// 用户已登录,开始答题
			if(adapter.activity.questionCount != 1) {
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
				exerciseIntent.putExtra("examFlag", 103);
				exerciseIntent
						.putExtra("fromType", 7);
				
				exerciseIntent.putExtra("paperId", item.getPaperId());
				
				//是否免费
				int vipType = 0;
				// The row paper's classId decides here: "0" maps to vipType 1 and anything else,
				// such as "5", to 2. The classId and typeId extras below come from the activity
				// instead.
				if (item.getClassId().equals("0")) {
					vipType  = 1;
				} else {
					vipType  = 2;
				}
				exerciseIntent.putExtra("vipType", vipType);
				exerciseIntent.putExtra("classId", adapter.activity.classId + "");
				// This false is the only difference from AnalyzeClickListener.
				exerciseIntent.putExtra("isDisplayAnalyze", false);
				exerciseIntent.putExtra("typeId", adapter.activity.classId);
				
				// 启动答题界面
				adapter.activity.startActivity(exerciseIntent);
			}
		} // 结束else
	}

}
