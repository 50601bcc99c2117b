/*
 * Item-click listener for R07_CourseEvaluationActivity whose onItemClick body is empty, so
 * selecting a row there triggers nothing.
 */
package com.example.examda.module.review.activity;

import android.view.View;
import android.widget.AdapterView;

class CourseItemClickListener implements AdapterView.OnItemClickListener {

	final R07_CourseEvaluationActivity activity;

	CourseItemClickListener(R07_CourseEvaluationActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

	}

}
