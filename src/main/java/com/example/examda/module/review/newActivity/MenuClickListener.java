/*
 * Click handler shared by the menu entries of NR07_CourseRecordActivity. A user whose profile is
 * empty is sent to O01_UserLoginActivity. Otherwise the clicked view's id picks one of six
 * activities to open.
 */
package com.example.examda.module.review.newActivity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.answerQuestion.activity.AQ10_MyAnswerActivity;
import com.example.examda.module.answerQuestion.activity.AQ11_TeacherActivity;
import com.example.examda.module.own.activity.O01_UserLoginActivity;
import com.example.examda.module.review.activity.R16_MyNotesActivity;
import com.example.examda.module.review.activity.R17_MyCommentsActivity;

class MenuClickListener implements View.OnClickListener {
	final NR07_CourseRecordActivity activity;

	MenuClickListener(NR07_CourseRecordActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		if(activity.appManager.isUserProfileEmpty(activity.activity)) {
			Intent intent = new Intent(activity.activity, O01_UserLoginActivity.class);
			activity.startActivity(intent);
		}
		else {
			Intent intent = new Intent();
			
			switch(v.getId()) {
			case 2131363335:
				intent.setClass(activity.activity, NR08_CourseCollectionActivity.class);
				break;
			case 2131363337:
				intent.setClass(activity.activity, NR06_LearningRecordActivity.class);
				break;
			case 2131363339:
				intent.setClass(activity.activity, AQ10_MyAnswerActivity.class);
				break;
			case 2131363341:
				intent.setClass(activity.activity, AQ11_TeacherActivity.class);
				break;
			case 2131363344:
				intent.setClass(activity.activity, R16_MyNotesActivity.class);
				break;
			case 2131363346:
				intent.setClass(activity.activity, R17_MyCommentsActivity.class);
				break;
			}
			
			// Every view this listener is set on needs one of the six ids above, because the
			// intent gets its target class only inside the switch.
			activity.startActivity(intent);
		}
	}
}
