/*
 * Follows the same flow as ChapterClickListener and sets the same extras in a different order.
 * LearningPointTaskCallback attaches it to the dropped-questions button for the first
 * KnowledgePoint of the list. It checks the login state first. It then points the current screen's
 * intent at VA06_ExamPointDetailActivity, carrying the item's chapter, counts, status and exam
 * type.
 */
package com.example.examda.module.newQuesBank.vipdbActivity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.newQuesBank.model.KnowledgePoint;
import com.example.examda.module.newQuesBank.constant.QuesTypeNames;
import com.example.examda.module.own.activity.O01_UserLoginActivity;

	class ChapterDetailClickListener implements View.OnClickListener {
		final LearningPointTaskCallback parent;
		private final KnowledgePoint item;

		ChapterDetailClickListener( LearningPointTaskCallback parent, KnowledgePoint item) {
			this.parent = parent;
			this.item = item;
		}
		
		@Override
		public void onClick(View v) {
			if (parent.activity.appManager.isUserProfileEmpty(parent.activity.activity)) {
				parent.activity.startActivity(new Intent(parent.activity.activity, O01_UserLoginActivity.class));
			} else {
				// Reusing the launching intent forwards every extra it already holds, and only the
				// keys set below are replaced.
				Intent intent = parent.activity.getIntent();
				if (intent == null)
					intent = new Intent();
				intent.setClass(parent.activity.activity, VA06_ExamPointDetailActivity.class);
				intent.putExtra("sourceId", item.getChapterId()+"");
				// vipType is 1 only for knowledge id "0" and 2 for any other value.
				if (item.getKnowledgeId().equals("0")) {
					intent.putExtra("vipType", 1);
				} else {
					intent.putExtra("vipType", 2);
				}
				intent.putExtra("vipCount", item.getProblemCount());
				intent.putExtra("title", item.getChapterName());
				intent.putExtra("classId", parent.activity.classId);
				intent.putExtra("didCount", item.getFinishProblemCount());
				intent.putExtra("learningStatus", item.getStatus());
				intent.putExtra("examType", QuesTypeNames.getTypeCode(parent.activity.activity, item.getExamType()));
				intent.putExtra("knowledgeId", item.getKnowledgeId());
				parent.activity.startActivity(intent);
			}
		}
		
	}
