/*
 * Click listener for one question-type button. A tap calls selectButton with the button's position
 * and 0. If the stats' type map holds this button's key, the mapped number is stored as the
 * activity's selectedIndex.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

import com.example.examda.module.newQuesBank.model.QuestionStats;

import java.util.Map;

class ChapterItemClickListener implements View.OnClickListener {

	final NQ03_ChapterFilterActivity activity;
	private final int position;
	private final QuestionStats data;
	private final String key;

	ChapterItemClickListener(NQ03_ChapterFilterActivity activity, int position, QuestionStats data, String key) {
		this.activity = activity;
		this.position = position;
		this.data = data;
		this.key = key;
	}

	public void onClick(View paramView) {
		this.activity.selectButton(this.position, 0);
		Map<String, Integer> mapAreas = this.data.getTypeMap();
		// With no map or no key, selectedIndex keeps its previous value, even though selectButton
		// has already run for this position.
		if ((mapAreas == null) || (!mapAreas.containsKey(this.key))) return;
		this.activity.selectedIndex = ((Integer)mapAreas.get(this.key)).intValue();
	}
}
