/*
 * Opens the full reply thread of one comment from the evaluation screen. It copies the clicked
 * comment's id, ownership and praise flags, avatar, content, praise count, short date and nickname
 * into a bundle, together with the screen's examIdText. It starts the thread screen with request
 * code 2, so the result from BackClickListener6 comes back to this activity.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class MoreCommentsClickListener implements android.view.View.OnClickListener {
	MoreCommentsClickListener(CommentAdapter a, int p) {
		adapter=a;
		position=p;
	}
	final CommentAdapter adapter;
	private final int position;

	@Override
	public void onClick(View v) {
		NQ24_QuestEvaluationActivity activity = adapter.activity;
		Bundle bundle = new Bundle();
		Intent intent = new Intent(activity.activity,
				NQ25_MoreComments.class);
		bundle.putString("examId", activity.examIdText);
		bundle.putString("notesId", activity.items.get(position).getId());
		bundle.putString("IsMy", activity.items.get(position).getIsMyNotes());
		bundle.putString("IsDigg", activity.items.get(position).getIsDigg());
		bundle.putString("getAvatar", activity.items.get(position).getAvatar());
		bundle.putString("nq24_comments_content_01", activity.items.get(position).getContent());
		bundle.putInt("nq24_comments_praise_count_01", activity.items.get(position).getDiggCount());
		// Passes the same five-character slice of the date that the list row shows, so the add
		// date must be at least 10 characters long.
		bundle.putString("nq24_comments_time_01", activity.items.get(position).getAddDate().substring(5, 10));
		bundle.putString("nq24_comments_name_01", activity.items.get(position).getNickName());
		intent.putExtras(bundle);
		activity.startActivityForResult(intent, 2);
	}
}
