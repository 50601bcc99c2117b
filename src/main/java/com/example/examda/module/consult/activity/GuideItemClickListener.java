/*
 * Tab click handler for C13_BeginGuide. It stores the clicked position as selectedIndex, redraws
 * the tabs with the new highlight, and loads that tag's help URL from the first page item. The
 * position must index the first category's tag list.
 */
package com.example.examda.module.consult.activity;

import android.view.View;
import android.widget.AdapterView;

import com.example.examda.model.CourseCategory;

class GuideItemClickListener implements AdapterView.OnItemClickListener {
	final C13_BeginGuide outer;

	GuideItemClickListener(C13_BeginGuide guide) {
		this.outer = guide;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int pos, long id) {
		this.outer.selectedIndex = pos;
		this.outer.guideAdapter.setItems(this.outer.guideItems, this.outer.selectedIndex);
		this.outer.webView.loadUrl(((CourseCategory)((CourseCategory)this.outer.pageItems.get(0)).getClassTagList()
				.get(this.outer.selectedIndex)).getHelpUrl());
	}
}
