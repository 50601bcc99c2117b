/*
 * Opens the exam screen in analysis mode for a paper row once two checks pass. A user with an
 * empty profile is sent to the login screen. If the hosting activity's questionCount is not
 * exactly 1, the VIP tip is shown instead. Otherwise the activity's own incoming intent is pointed
 * at NQ09_NewExamActivity and given the paper's extras, so any extras already on that intent are
 * passed along too.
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
 * <分析>
 * 
 */

class AnalyzeClickListener implements View.OnClickListener {

	private final ExamPaper item;
	
	final SpotQuesAdapter adapter;
	
	AnalyzeClickListener(SpotQuesAdapter adapter, ExamPaper item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		/**
		 * 逻辑：
		 * 	检查用户是否登录，未登录转到登录页面
		 *  检查用户是否是vip，否则弹出未购买提醒
		 *  智能专项逻辑
		 */
		if (adapter.activity.appManager.isUserProfileEmpty(adapter.activity.activity)) {// 用户未登录
			adapter.activity.startActivity(new Intent(adapter.activity.activity,
					O01_UserLoginActivity.class));
		} else {// 用户已登录,开始答题
			// Any value other than 1, including 0 or 2, ends at the tip dialog.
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
				exerciseIntent.putExtra("examType",
						0);
				exerciseIntent.putExtra("examFlag", 103);
				exerciseIntent
						.putExtra("fromType", 7);
				//是否免费
				int vipType = 0;
				// vipType comes from the row paper's classId string: "0" gives 1, and any other
				// value, such as "12", gives 2.
				if (item.getClassId().equals("0")) {
					vipType  = 1;
				} else {
					vipType  = 2;
				}
				exerciseIntent.putExtra("vipType", vipType);
				// The activity's classId is sent twice, as a String under classId and unconverted
				// under typeId.
				exerciseIntent.putExtra("classId", adapter.activity.classId + "");
				exerciseIntent.putExtra("paperId", item.getPaperId());
				exerciseIntent.putExtra("typeId", adapter.activity.classId);
				// This true is the only difference from RedoClickListener, which sends false with
				// the same other extras.
				exerciseIntent.putExtra("isDisplayAnalyze", true);
				// 启动答题界面
				adapter.activity.startActivity(exerciseIntent);
			}
		} // 结束else
	}

}
