/*
 * Handles a tap on one knowledge-point row that LearningPointTaskCallback.onSuccess builds. If
 * appManager.isUserProfileEmpty returns true, it opens O01_UserLoginActivity instead. Otherwise it
 * takes the VA08 screen's launching intent, points it at VA06_ExamPointDetailActivity and
 * overwrites the extras that describe the tapped item. Any extras it does not overwrite are
 * carried forward unchanged.
 */
package com.example.examda.module.newQuesBank.vipdbActivity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.newQuesBank.model.KnowledgePoint;
import com.example.examda.module.newQuesBank.constant.QuesTypeNames;
import com.example.examda.module.own.activity.O01_UserLoginActivity;

class ChapterClickListener implements View.OnClickListener {
		final LearningPointTaskCallback parent;
		private final KnowledgePoint item;

		ChapterClickListener(LearningPointTaskCallback parent,  KnowledgePoint item) {
			this.parent = parent;
			this.item = item;
		}

		@Override
		public void onClick(View v) {
			if (parent.activity.appManager.isUserProfileEmpty(parent.activity.activity)) {
				parent.activity.startActivity(new Intent(parent.activity.activity, O01_UserLoginActivity.class));
			} else {
				// Starting from getIntent keeps extras such as isForecast from the current screen.
				// A fresh Intent is used only when getIntent returns null.
				Intent intent = parent.activity.getIntent();
				if (intent == null)
					intent = new Intent();
				intent.setClass(parent.activity.activity, VA06_ExamPointDetailActivity.class);
				// Concatenating with "" turns the chapter id into a String extra, so 12 becomes
				// "12".
				intent.putExtra("sourceId", item.getChapterId()+"");
				// A knowledge id of exactly "0" gives vipType 1, and any other id, such as "35",
				// gives vipType 2.
				if (item.getKnowledgeId().equals("0")) {
					intent.putExtra("vipType", 1);
				} else {
					intent.putExtra("vipType", 2);
				}
				intent.putExtra("classId", parent.activity.classId);
				intent.putExtra("title", item.getChapterName());
				intent.putExtra("examType", QuesTypeNames.getTypeCode(parent.activity.activity, item.getExamType()));
				intent.putExtra("learningStatus", item.getStatus());
				intent.putExtra("vipCount", item.getProblemCount());
				intent.putExtra("didCount", item.getFinishProblemCount());
				intent.putExtra("knowledgeId", item.getKnowledgeId());//考点ID
				parent.activity.startActivity(intent);
			}
		}
		
	}
