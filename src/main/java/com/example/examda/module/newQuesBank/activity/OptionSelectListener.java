/*
 * Applies a sub-course choice. It records the selected position for OptionAdapter's highlight,
 * stores the node's id as the course id, shows the name in the filter label, requests the chapter
 * list again and closes the popup.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

import com.example.examda.module.newQuesBank.model.ClassTreeNode;

class OptionSelectListener implements View.OnClickListener {
	final OptionAdapter host;
	private final int position;
	private final ClassTreeNode option;
	private final String text;
	
	OptionSelectListener(OptionAdapter host, int position,
			ClassTreeNode option, String text) {
		this.host = host;
		this.position = position;
		this.option = option;
		this.text = text;
	}

	@Override
	public void onClick(View view) {
		host.host.selectedSection = this.position;
		host.host.courseId = this.option.getId();
		host.host.filterView.setText(this.text);
		host.host.requestHelper.request(2, host.host.callback);
		host.host.popup.dismiss();
	}
}
