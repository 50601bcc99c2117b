/*
 * Opens the subject tab list for one CourseClass row of VA01_VipQuesListActivity. If
 * appManager.isUserProfileEmpty returns true, it opens O01_UserLoginActivity instead. Otherwise it
 * starts VA03_TabSubjectListActivity with the subject's isPay, child class id and name, isYati and
 * isZhenTi values.
 */
package com.example.examda.module.newQuesBank.vipdbActivity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.newQuesBank.model.CourseClass;
import com.example.examda.module.own.activity.O01_UserLoginActivity;

class SubjectListClickListener implements View.OnClickListener {
		final VA01_VipQuesListActivity activity;
		private final CourseClass subject;

		SubjectListClickListener(VA01_VipQuesListActivity activity, CourseClass subject) {
			this.activity = activity;
			this.subject = subject;
		}

		@Override
		public void onClick(View v) {
			if (activity.appManager.isUserProfileEmpty(activity.activity)) {
				activity.startActivity(new Intent(activity.activity, O01_UserLoginActivity.class));
			} else {
				// Each putExtra returns the same Intent, so the chain builds one Intent that goes
				// straight to startActivity.
				activity.startActivity(new Intent(activity.activity, VA03_TabSubjectListActivity.class)
						.putExtra("isPay", subject.getIsPay())
						.putExtra("classId", subject.getClassChildId()) // 班级ID
						.putExtra("className", subject.getClassChildName()) // 班级名称
						.putExtra("isYati", subject.getIsYaTi())
						.putExtra("isZhenTi", subject.getIsZhenTi())
				);
			}
		}
		
	}
