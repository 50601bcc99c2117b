/*
 * Action-button handler for the daily-task header rows built by TaskHandler. It maps the task's
 * integral id to the screen that completes that task and starts it through I03_integralTask. Ids 6
 * and 7 both open O18_ModifyBindActivity and differ only in the operateType code they pass.
 */
package com.example.examda.module.integral.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.model.IntegralTask;
import com.example.examda.module.own.account.AccountAction;
import com.example.examda.module.own.activity.O02_UserRegisterActivity;
import com.example.examda.module.own.activity.O06_FeedbackActivity;
import com.example.examda.module.own.activity.O09_PersonalCenterActivity;
import com.example.examda.module.own.activity.O10_ChangeNicknameActivity;
import com.example.examda.module.own.activity.O18_ModifyBindActivity;
import com.example.examda.module.own.activity.O21_QDActivity;
import com.example.examda.module.own.activity.O22_InviteFriendsActivity;
import com.example.examda.module.review.newActivity.NR01_CourseHomeActivity;

/**
 * 目标点击监听器
 */
class TaskTargetListener implements View.OnClickListener {

	final TaskHandler		handler;

	private final IntegralTask item;

	TaskTargetListener(TaskHandler handler, IntegralTask item) {
		this.handler = handler;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		// Set before the id is checked, so an id with no branch below, such as 9, still sets the
		// state to 1 but opens nothing.
		handler.activity.state = 1;
		/** 跳转活动 */
		if( item.getIntegralId() == 1 ) {
			/** 跳转选课 */
			Intent intent = new Intent( handler.activity.activity, NR01_CourseHomeActivity.class );
			// Id 1 opens the course home screen with type 1, the same screen and extra that
			// ChildTargetListener uses for a zero operation id.
			intent.putExtra( "type", 1 );
			handler.activity.startActivity( intent );
		}
		else if( item.getIntegralId() == 3 ) {
			/** 注册 */
			handler.activity.startActivity( new Intent( handler.activity.activity, O02_UserRegisterActivity.class ) );
		}
		else if( item.getIntegralId() == 4 ) {
			/** 个人中心 */
			handler.activity.startActivity( new Intent( handler.activity.activity, O09_PersonalCenterActivity.class ) );
		}
		else if( item.getIntegralId() == 5 ) {
			/** 更改昵称 */
			handler.activity.startActivity( new Intent( handler.activity.activity, O10_ChangeNicknameActivity.class ) );
		}
		else if( item.getIntegralId() == 6 ) {
			/** 绑定手机 */
			handler.activity.startActivity( new Intent( handler.activity.activity, O18_ModifyBindActivity.class ).putExtra( "operateType", AccountAction.BINDTEL.code ) );
		}
		else if( item.getIntegralId() == 7 ) {
			/** 绑定邮箱 */
			handler.activity.startActivity( new Intent( handler.activity.activity, O18_ModifyBindActivity.class ).putExtra( "operateType", AccountAction.BINDEMAIL.code ) );
		}
		else if( item.getIntegralId() == 8 ) {
			/** 签到 */
			handler.activity.startActivity( new Intent( handler.activity.activity, O21_QDActivity.class ) );
		}
		else if( item.getIntegralId() == 351 ) {
			/** 反馈 */
			handler.activity.startActivity( new Intent( handler.activity.activity, O06_FeedbackActivity.class ) );
		}
		else if( item.getIntegralId() == 752 ) {
			/** 邀请好友 */
			handler.activity.startActivity( new Intent( handler.activity.activity, O22_InviteFriendsActivity.class ) );
		}
	}
}
