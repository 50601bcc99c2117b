/*
 * Binds the NewsListItems in C21_InformationCollectionActivity.items to rows, and needLogin
 * switches on a per-row checkbox for selection mode. The item's isCollect flag holds the
 * selection: ItemCheckClickListener writes it when the box is tapped, and
 * CheckedItemsClickListener reads it to build the cancel request.
 */
package com.example.examda.module.consult.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.example.examda.model.NewsListItem;
import com.example.examda.module.consult.utils.TimeFormat;

class InfoListAdapter extends BaseAdapter {
	final C21_InformationCollectionActivity activity;
	private LayoutInflater inflater;

	public InfoListAdapter(
			C21_InformationCollectionActivity c21_informationcollectionactivity) {
		super();
		activity = c21_informationcollectionactivity;
		inflater = LayoutInflater.from(c21_informationcollectionactivity.activity);
	}

	public int getCount() {
		return activity.items.size();
	}

	public Object getItem(int i) {
		return activity.items.get(i);
	}

	public long getItemId(int i) {
		return i;
	}

	public View getView(int i, View view, ViewGroup viewgroup) {
		InfoItemViewHolder infoitemviewholder;
		if (view == null) {
			// Inflating against the parent with attach false keeps the parent's layout params
			// without adding the row to it.
			view = inflater.inflate(2130903111,
					viewgroup, false);
			infoitemviewholder = new InfoItemViewHolder(activity);
			infoitemviewholder.titleView = (TextView) view
					.findViewById(2131362187);
			infoitemviewholder.summaryView = (TextView) view
					.findViewById(2131362188);
			infoitemviewholder.dateView = (TextView) view
					.findViewById(2131362189);
			infoitemviewholder.checkBox = (CheckBox) view
					.findViewById(2131362186);
			view.setTag(infoitemviewholder);
		} else {
			infoitemviewholder = (InfoItemViewHolder) view.getTag();
		}
		// In selection mode the box mirrors isCollect. Otherwise the box is hidden and isCollect
		// is cleared, so rebinding after selection mode ends drops the selection on each bound
		// row.
		if (activity.needLogin) {
			infoitemviewholder.checkBox.setVisibility(0);
			infoitemviewholder.checkBox.setChecked(((NewsListItem) activity.items.get(i)).isCollect());
		} else {
			infoitemviewholder.checkBox.setVisibility(8);
			infoitemviewholder.checkBox.setChecked(false);
			((NewsListItem) activity.items.get(i)).setCollect(false);
		}
		// A new listener is set on each bind because recycled holders move between positions; the
		// captured i ties the tap to the row now shown.
		infoitemviewholder.checkBox.setOnClickListener(new ItemCheckClickListener(
				this, infoitemviewholder, i));
		// Rows fall back to getTitle when the subtitle is null or empty.
		if (((NewsListItem) activity.items.get(i)).getSubTitle() == null
				|| ((NewsListItem) activity.items.get(i)).getSubTitle()
						.equals("")) {
			infoitemviewholder.titleView
					.setText(
							((NewsListItem) activity.items
									.get(i)).getTitle());
		} else {
			infoitemviewholder.titleView
					.setText(((NewsListItem) activity.items
							.get(i)).getSubTitle());
		}
		infoitemviewholder.summaryView
				.setText(((NewsListItem) activity.items
						.get(i)).getSummary());
		// The date shown is the collection time, formatted by TimeFormat.
		infoitemviewholder.dateView
				.setText(TimeFormat
						.format(((NewsListItem) activity.items
								.get(i)).getCollectTime()));
		return view;
	}
}
