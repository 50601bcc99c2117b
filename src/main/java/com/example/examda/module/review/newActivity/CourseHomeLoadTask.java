/*
 * Loads the course groups for the current course and study info through MyClassApi.getMyClass and
 * stores them in the activity's courseGroups field. Once that field is set, the activity builds
 * its tabs. Unlike the collection and record loaders, this callback always shows progress at
 * start. Every error screen passes this callback itself as the retry action.
 */
package com.example.examda.module.review.newActivity;

import android.os.Message;

import com.example.examda.module.review.myclass.MyClassApi;
import com.ruking.library.core.task.RequestCallback;

import java.util.List;

class CourseHomeLoadTask extends RequestCallback {
	final NR01_CourseHomeActivity activity;
	
	CourseHomeLoadTask(NR01_CourseHomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
		activity.showProgress();
	}

	@Override
	public Message request() {
		// The course id becomes a String by appending an empty string. Both getCurrentCourse and
		// getStudyInfo must return non-null objects, or the request throws before it is sent.
		return new MyClassApi().getMyClass(activity.activity, activity.appManager.getCurrentCourse(activity.activity).getId() + "",
				activity.appManager.getStudyInfo(activity.activity).getId());
	}

	@Override
	public void onSuccess(Message message) {
		// courseGroups is replaced even by an empty list, and buildCourseTabs runs only when at
		// least one group came back.
		activity.courseGroups = (List)message.obj;
		
		if(activity.courseGroups.size() <= 0)
			activity.showStatusMessage(2130837562, activity.getString(2131165241));
		else {
			activity.hideProgress();
			activity.buildCourseTabs();
		}
	}

	@Override
	public void onNetworkError(Message message) {
		activity.showStatusMessageWithAction(2130837587, activity.getString(2131165233), this, true);
	}

	@Override
	public void onNetworkTimeout(Message message) {
		activity.showStatusMessageWithAction(2130837587, activity.getString(2131165233), this, true);
	}

	@Override
	public void onParseError(Message message) {
		activity.showStatusMessageWithAction(2130837584, activity.getString(2131165232), this, true);
	}

	@Override
	public void onFailure(Message message) {
		activity.showStatusMessageWithAction(2130837531, activity.getString(2131165234), this, true);
	}
}
