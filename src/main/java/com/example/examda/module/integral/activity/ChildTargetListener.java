/*
 * Handles the action button on an extra-task row. It picks a screen from the group's type name
 * and, for the 课程 type, from the child's operation id, then starts that screen.
 */
package com.example.examda.module.integral.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.activity.E12_InformationActivity;
import com.example.examda.model.IntegralTask;
import com.example.examda.module.newQuesBank.activity.NQ01_NewQuestionDbActivity;
import com.example.examda.module.own.activity.O01_UserLoginActivity;
import com.example.examda.module.review.newActivity.NR01_CourseHomeActivity;
import com.example.examda.module.review.newActivity.NR02_MyCourseActivity;
import com.example.examda.module.review.newActivity.NR10_CourseDetailsActivity;

/**
 * 目标点击监听器
 */
class ChildTargetListener implements View.OnClickListener {

	final TaskExpandableAdapter		adapter;

	private final int				position;
	private final IntegralTask		item;

	ChildTargetListener(final TaskExpandableAdapter adapter,int position, IntegralTask item) {
		this.adapter = adapter;
		this.position = position;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		// Set before any branch is tested, so a click whose type name matches none of the three
		// labels still changes the state but opens nothing.
		adapter.activity.state = 1;
		/** 跳转活动 */
		if( adapter.activity.extraTasks.get( position ).getTypeName().equals( "资讯" ) ) {
			/** 资讯 */
			Intent intent = new Intent(adapter.activity.activity, E12_InformationActivity.class);
			intent.putExtra("type", 1);
			adapter.activity.startActivity(intent);
		}
		else if( adapter.activity.extraTasks.get( position ).getTypeName().equals( "题库" ) ) {
			/** 题库 */
			Intent intent = new Intent( adapter.activity.activity, NQ01_NewQuestionDbActivity.class );
			intent.putExtra( "type", 1 );
			adapter.activity.startActivity( intent );
		}
		else if( adapter.activity.extraTasks.get( position ).getTypeName().equals( "课程" ) ) {
			/** 课程 */
			if( item.getOperationId() > 0 ) {
				/** 课程详情 */
				Intent intent = new Intent( adapter.activity.activity, NR10_CourseDetailsActivity.class );
				// A positive operation id goes to the details screen as a string, so 37 becomes
				// "37". The free, class and teacher extras are fixed at zero.
				intent.putExtra( "free", 0 );
				intent.putExtra( "courseId", item.getOperationId() + "" );
				intent.putExtra( "myclassid", "0" );
				intent.putExtra( "teacherid", "0" );
				// Only this launch goes through the inner activity context with
				// FLAG_ACTIVITY_NEW_TASK; the other branches use the task screen's own
				// startActivity.
				intent.addFlags( Intent.FLAG_ACTIVITY_NEW_TASK );
				adapter.activity.activity.startActivity( intent );
			}
			else if( item.getOperationId() < 0 ) {
				/** 我的课程 */
				if( adapter.activity.appManager.isUserProfileEmpty( adapter.activity.activity ) ) {
					/** 未登录没有我的课程 */
					adapter.activity.startActivity( new Intent( adapter.activity.activity, O01_UserLoginActivity.class ) );
				}
				else {
					// Reached for a negative id when a profile exists; an empty profile sends the
					// user to the login screen instead.
					adapter.activity.startActivity( new Intent( adapter.activity.activity, NR02_MyCourseActivity.class ) );
				}
			}
			else {
				/** 选课页面 */
				Intent intent = new Intent( adapter.activity.activity, NR01_CourseHomeActivity.class );
				// An operation id of exactly zero ends up here, on the course home screen with
				// type 1.
				intent.putExtra( "type", 1 );
				adapter.activity.startActivity( intent );
			}
		}
	}
}
