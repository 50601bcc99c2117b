/*
 * Opens the tapped link in the activity's WebView with its headers. It swaps the two views the
 * opposite way from ExamCheckTask.b, so the web page replaces the list.
 */
package com.example.examda.module.consult.activity;

import android.view.View;
import android.widget.AdapterView;

import com.example.examda.model.Link;

class ExamCheckItemClickListener implements AdapterView.OnItemClickListener {
	final C22_ExamCheck activity;

	ExamCheckItemClickListener(C22_ExamCheck c22_examcheck) {
		activity = c22_examcheck;
	}

	public void onItemClick(AdapterView adapterview, View view, int i, long l) {
		activity.findViewById(2131362192).setVisibility(0);
		activity.findViewById(2131362190).setVisibility(8);
		activity.webView.loadUrl(((Link) activity.items.get(i)).getUrl(),
				activity.headers);
	}
}
