/*
 * Click handler for one text news row built by WeeklyAdapter. It starts C20_NewsDetails with the
 * item's id, title, summary and picture path as intent extras. The activity is launched from the
 * C12_Weekly reached through the adapter.
 */
package com.example.examda.module.consult.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.model.ClassNewsItem;

class NewsItemClickListener implements View.OnClickListener {
	private final ClassNewsItem item;
	final WeeklyAdapter adapter;

	NewsItemClickListener(WeeklyAdapter weeklyAdapter, ClassNewsItem newsItem) {
		this.adapter = weeklyAdapter;
		this.item = newsItem;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(this.adapter.outer.activity, C20_NewsDetails.class);
		intent.putExtra("id", this.item.getId());
		intent.putExtra("title", this.item.getTitle());
		intent.putExtra("summary", this.item.getSummary());
		intent.putExtra("picPath", this.item.getPicPath());
		this.adapter.outer.startActivity(intent);
	}
}
