/*
 * Adapts the fragment's newsItems list directly and keeps no copy, so every change to that list
 * must be followed by notifyDataSetChanged. Each row shows the summary and the title, or the
 * subTitle when the title is empty. The title is gray when the item id is in readIds and black
 * otherwise. Rows are recycled through NewsViewHolder tags.
 */
package com.example.examda.module.consult.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.example.examda.R;
import com.example.examda.model.ClassNewsItem;
import com.example.examda.module.consult.utils.ConsultUtils;

class NewsListAdapter extends BaseAdapter {
	final ConsultListFragment fragment;

	NewsListAdapter(final ConsultListFragment consultListFragment) {
		super();
		fragment = consultListFragment;
	}

	@Override
	public int getCount() {
		return fragment.newsItems.size();
	}

	@Override
	public long getItemId(int id) {
		return id;
	}

	@Override
	public Object getItem(int position) {
		return fragment.newsItems.get(position);
	}

	@Override
	public View getView(int arg0, View arg1, ViewGroup arg2) {
		NewsViewHolder viewHolder = null;
		if (arg1 == null) {
			arg1 = fragment.getActivity().getLayoutInflater().inflate(
					R.layout.consult_news_list_item, null);
			viewHolder = new NewsViewHolder(this, arg1);
			arg1.setTag(viewHolder);
		} else {
			viewHolder = (NewsViewHolder) arg1.getTag();
		}

		ClassNewsItem newsItem = ((ClassNewsItem) fragment.newsItems.get(arg0));
		viewHolder.titleView.setText(newsItem.getTitle());
		if(newsItem.getTitle().equals("")){
			viewHolder.titleView.setText(newsItem.getSubTitle());
		}
        // The color is set in both branches because a recycled row keeps the color of the item it
        // showed last.
        if (ConsultUtils.containsItem(fragment.readIds, newsItem.getId())) {
            viewHolder.titleView.setTextColor(fragment.getResources().getColor(R.color.gray));
        } else {
            viewHolder.titleView.setTextColor(fragment.getResources().getColor(R.color.black));
        }
		viewHolder.summaryView.setText(newsItem.getSummary());

		return arg1;
	}
}
