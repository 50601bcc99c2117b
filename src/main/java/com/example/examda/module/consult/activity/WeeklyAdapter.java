/*
 * List adapter over C12_Weekly's weeklyList, one row per NewsList. getView splits each week's
 * items by getPicNewsTf. Items with 0 become text rows added to itemContainer, each opening
 * details through NewsItemClickListener; all others go to the row's pager through
 * ConsultHelper.setup. The date line is built from outer.formatDate applied to the week's start
 * and end times, joined by "-".
 */
package com.example.examda.module.consult.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.examda.model.ClassNewsItem;
import com.example.examda.model.NewsList;
import com.ruking.library.handler.ImageLoader;

import java.util.ArrayList;
import java.util.List;

class WeeklyAdapter extends BaseAdapter {
	final C12_Weekly outer;

	WeeklyAdapter(C12_Weekly weekly) {
		this.outer = weekly;
	}

	@Override
	public int getCount() {
		return this.outer.weeklyList.size();
	}

	@Override
	public Object getItem(int position) {
		return this.outer.weeklyList.get(position);
	}

	@Override
	public long getItemId(int pos) {
		return pos;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		List picNews;
		WeeklyViewHolder holder;
		View view = convertView;
		// Rows are recycled through the WeeklyViewHolder kept as the view tag. The container is
		// emptied before refilling, so a recycled row does not keep the previous week's items.
		if(view == null) {
			view = this.outer.activity.getLayoutInflater().inflate(2130903092, null);
			holder = new WeeklyViewHolder(this, view);
			view.setTag(holder);
		}
		else {
			holder = (WeeklyViewHolder)view.getTag();
		}

		List newsList = ((NewsList)this.outer.weeklyList.get(position)).getNewsList();
		List textNews = new ArrayList();
		picNews = new ArrayList();
		// A week with no items is set GONE. A non-empty week is set VISIBLE again, which matters
		// for a recycled row that was hidden before.
		if(newsList.size() > 0) {
			view.setVisibility(0);
			int index;
			for(index = 0; index < newsList.size(); ++index) {
				if(((ClassNewsItem)newsList.get(index)).getPicNewsTf() == 0) {
					textNews.add((ClassNewsItem)newsList.get(index));
				}
				else {
					picNews.add((ClassNewsItem)newsList.get(index));
				}
			}
		}
		else {
			view.setVisibility(8);
		}

		// The row is filled when either list has items. For example, a week with two picture items
		// and no text items still empties itemContainer, sets the date and sets up the pager.
		if(textNews.size() != 0 || picNews.size() != 0) {
			holder.itemContainer.removeAllViews();
			int itemIndex;
			for(itemIndex = 0; itemIndex < textNews.size(); ++itemIndex) {
				ClassNewsItem item = (ClassNewsItem)textNews.get(itemIndex);
				View itemView = LayoutInflater.from(this.outer.activity).inflate(2130903090, null);
				ImageView imageView = (ImageView)itemView.findViewById(2131362101);
				TextView titleView = (TextView)itemView.findViewById(2131362102);
				titleView.setText(((ClassNewsItem)textNews.get(itemIndex)).getTitle());
				ImageLoader.getImageLoader().loadImageCache2SD(((ClassNewsItem)textNews.get(itemIndex)).getPicPath(),
						((ClassNewsItem)textNews.get(itemIndex)).getId(), "/.233/233/CONSULT", imageView, 8421505,
						Integer.valueOf(2130838192));
				itemView.setOnClickListener(new NewsItemClickListener(((WeeklyAdapter)this), item));
				holder.itemContainer.addView(itemView);
				// The last text row sets one of its child views INVISIBLE, so it differs from the
				// rows above it.
				if(itemIndex == textNews.size() - 1) {
					itemView.findViewById(2131362103).setVisibility(4);
				}
			}

			holder.dateText.setText(new StringBuilder(String.valueOf(this.outer.formatDate(((NewsList)this.outer.weeklyList.get(position)).
					getStartTime()))).append("-").append(this.outer.formatDate(((NewsList)this.outer.weeklyList.get(position)).getEndTime()))
					.toString());
			// The divider is shown only when there are picture items for the pager; otherwise it
			// is GONE and the pager is not set up.
			if(picNews.size() > 0) {
				holder.divider.setVisibility(0);
				holder.pageHelper.setup(this.outer.activity, picNews, holder.pager, holder.dotsLayout, holder.headerLayout, holder.titleText, 1);
			}
			else {
				holder.divider.setVisibility(8);
			}
		}
		else {
			view.setVisibility(8);
		}

		return view;
	}
}
