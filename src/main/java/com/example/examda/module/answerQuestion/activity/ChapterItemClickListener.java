/*
 * Marks the tapped chapter row as chosen by copying its typeItems id into the filter activity's
 * myClassId, then redraws the list so ChapterListAdapter recolors every row.
 */
package com.example.examda.module.answerQuestion.activity;

import android.view.View;

class ChapterItemClickListener implements View.OnClickListener {
	final ChapterListAdapter this$1;
	private final int position;

	ChapterItemClickListener(ChapterListAdapter chapteradapter, int position) {
		this.this$1 = chapteradapter;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		this$1.this$0.myClassId = this$1.this$0.typeItems.get(position).getId();
		this$1.notifyDataSetChanged();
	}
}
