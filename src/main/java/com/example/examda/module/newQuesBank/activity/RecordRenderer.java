/*
 * Rebuilds the record area with one TextView per record, showing text such as "title  3/10" for 3
 * done out of 10.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Context;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.examda.module.newQuesBank.model.ExamRecord2;

import java.util.List;

/**
 * 做卷记录: lists the recent special papers (title and done/total) in the record area; the first
 * row takes the highlight colour, the others the default one.
 */
class RecordRenderer {
	final NQ29_SpecialisedListActivity activity;

	RecordRenderer(NQ29_SpecialisedListActivity activity) {
		this.activity = activity;
	}

	/**
	 * Each entry of the untyped list is cast to ExamRecord2. Nothing is drawn when contentView is
	 * not a ViewGroup. With three records, row 0 takes colorAttr and rows 1 and 2 take
	 * defaultAttr.
	 */
	void bindData(Context context, List records, TypedValue colorAttr, TypedValue defaultAttr) {
		if (!(activity.contentView instanceof ViewGroup)) {
			return;
		}
		ViewGroup container = (ViewGroup) activity.contentView;
		container.removeAllViews();
		for (int i = 0; i < records.size(); i++) {
			ExamRecord2 record = (ExamRecord2) records.get(i);
			TextView row = new TextView(context);
			row.setText(record.getTitle() + "  " + record.getDoneNum() + "/" + record.getExamNum());
			TypedValue color = i == 0 ? colorAttr : defaultAttr;
			// An attribute that resolved to nothing (TYPE_NULL) leaves the TextView's own default
			// text colour.
			if (color.type != TypedValue.TYPE_NULL) {
				row.setTextColor(color.data);
			}
			container.addView(row);
		}
	}
}
