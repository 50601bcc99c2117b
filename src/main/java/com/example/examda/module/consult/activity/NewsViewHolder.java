/*
 * Caches the title and summary TextViews of one news row; they are looked up once at inflation and
 * reused by NewsListAdapter.getView.
 */
package com.example.examda.module.consult.activity;

import android.view.View;
import android.widget.TextView;

import com.example.examda.R;

class NewsViewHolder {
	final NewsListAdapter adapter;

	public TextView titleView;
	public TextView summaryView;

	public NewsViewHolder(NewsListAdapter newsListAdapter, View view) {
		adapter = newsListAdapter;
		titleView = (TextView) view.findViewById(R.id.newsitem_title);
		summaryView=(TextView) view.findViewById(R.id.newsitem_context);
	}
}
