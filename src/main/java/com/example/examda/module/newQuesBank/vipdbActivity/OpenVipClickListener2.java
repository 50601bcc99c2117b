/*
 * Opens NQ16_MyQuesDbActivity from the tab activity with the boolean extra isVip set to true.
 */
package com.example.examda.module.newQuesBank.vipdbActivity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.newQuesBank.activity.NQ16_MyQuesDbActivity;

/**
 * 打开VIP题库页面的按钮事件监听。
 */
class OpenVipClickListener2 implements View.OnClickListener {

	final VA03_TabSubjectListActivity activity;

	OpenVipClickListener2(VA03_TabSubjectListActivity tab) {
		activity = tab;
	}

	public void onClick(View v) {
		activity.startActivity(new Intent(activity.activity,NQ16_MyQuesDbActivity.class).putExtra("isVip", true));
	}
}
