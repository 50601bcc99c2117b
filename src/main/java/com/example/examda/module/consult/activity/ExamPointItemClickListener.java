/*
 * Closes C24_ExamPoint_Type with RESULT_OK and returns the tapped row's position as the "count"
 * extra.
 */
package com.example.examda.module.consult.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class ExamPointItemClickListener implements AdapterView.OnItemClickListener {

	final C24_ExamPoint_Type owner;

	ExamPointItemClickListener(C24_ExamPoint_Type owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent();
		// The position is an index into owner.types, the same index that ExamPointTypeAdapter
		// compares with countStatus.
		intent.putExtra("count", position);
		owner.setResult(Activity.RESULT_OK, intent);
        owner.finish();
	}
}
