/*
 * Opens a playback record in one of three ways. If the local database holds an offline item for
 * the record's DCourseId, it builds a one-group VideoItem list and starts VD01_VideoActivity with
 * type 1. Otherwise, if the activity was started with extra type 1, it returns the course ids as
 * the activity result and finishes. In every other case it opens NR10_CourseDetailsActivity.
 */
package com.example.examda.module.review.newActivity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.example.examda.database.NetSchoolDatabase;
import com.example.examda.module.down.model.SelectableChapterItem;
import com.example.examda.module.review.model.PlaybackRecord;
import com.example.examda.module.video.activity.VD01_VideoActivity;
import com.example.examda.module.video.model.VideoItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

class CourseRecordClickListener implements View.OnClickListener {
	final CourseRecordAdapter adapter;
	private final PlaybackRecord item;
	
	CourseRecordClickListener(CourseRecordAdapter adapter, PlaybackRecord item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		SelectableChapterItem dliItem = NetSchoolDatabase.getInstance(adapter.context).getOfflineDetail(item.getDCourseId());
		
		// The group is built from the offline chapter name and the record's class name. It holds
		// one child, built from the offline course id, course name and teacher id plus the chosen
		// definition.
		if(dliItem != null) {
			List list = new ArrayList();
			
			VideoItem group = new VideoItem(dliItem.getChapterName(), item.getMyClassName(), "", null);
			
			// the definition is stored as a "&&n" marker in the saved value
			VideoDefinition defition = null;
			// The markers are checked in the order &&1, &&0, &&2, so a value holding several takes
			// the first match, and a value with none falls back to SDTV just like &&0. For example
			// "x&&2" gives UHD, while "x&&1&&2" gives FLUENCY.
			if(dliItem.getTeacherName().contains("&&1"))
				defition = VideoDefinition.FLUENCY;
			else if(dliItem.getTeacherName().contains("&&0"))
				defition = VideoDefinition.SDTV;
			else if(dliItem.getTeacherName().contains("&&2"))
				defition = VideoDefinition.UHD;	
			else
				defition = VideoDefinition.SDTV;		
			
			VideoItem video = new VideoItem(dliItem.getCourseId(), dliItem.getCourseName(), dliItem.getTeacherId(), defition);
			group.addChild(video);
			
			list.add(group);
			
			Intent intent = new Intent(adapter.activity.activity, VD01_VideoActivity.class);
			intent.putExtra("data", (Serializable)list);
			// The url extra reuses getTeacherId, the same value given to the child video.
			intent.putExtra("url", dliItem.getTeacherId());
			intent.putExtra("type", 1);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			adapter.activity.startActivity(intent);
		}
		else if(adapter.activity.getIntent() != null && ((adapter.activity.getIntent().getExtras() != null &&
				adapter.activity.getIntent().getExtras().getInt("type") == 1))) {
			Intent intent = new Intent();
			intent.putExtra("free", 0);
			intent.putExtra("courseId", item.getMyClassId());
			intent.putExtra("myclassid", "0");
			intent.putExtra("teacherid", "0");
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			// The result intent has no target class and only carries the ids back to the activity
			// that started this one for a result.
			adapter.activity.setResult(Activity.RESULT_OK, intent);
			adapter.activity.finish();
		}
		else {
			Intent intent = new Intent(adapter.activity.activity, NR10_CourseDetailsActivity.class);
			intent.putExtra("free", 0);
			intent.putExtra("courseId", item.getMyClassId());
			intent.putExtra("myclassid", "0");
			intent.putExtra("teacherid", "0");
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			adapter.activity.startActivity(intent);
		}
	}
}
