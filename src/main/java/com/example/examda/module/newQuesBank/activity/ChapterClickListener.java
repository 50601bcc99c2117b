/*
 * Handles a tap on one chapter row in the filter popup. It stores the row's position, name and
 * node id on the activity, shows the name as the title, loads that chapter through request code 2
 * and closes the popup.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

import com.example.examda.module.newQuesBank.model.ClassTreeNode;

class ChapterClickListener implements View.OnClickListener {

	final ChapterListAdapter adapter;

	private final int position;

	private final String chapterName;

	private final ClassTreeNode chapter;

	ChapterClickListener(ChapterListAdapter adapter,int position, String chapterName,
			ClassTreeNode chapter) {
		this.adapter = adapter;
		this.position = position;
		this.chapterName = chapterName;
		this.chapter = chapter;
	}

	@Override
	public void onClick(View v) {
		adapter.activity.subIndex = position;
		adapter.activity.bankId = chapterName;
		// keyword takes the node id, which request code 2 in ErrorProneTaskCallback passes to
		// fetchEasyErrorList.
		adapter.activity.keyword = chapter.getId();
		adapter.activity.titleView.setText(chapterName);
		adapter.activity.loader.request(2, adapter.activity.loadCallback);
		adapter.activity.filterPopup.dismiss();
	}
}
