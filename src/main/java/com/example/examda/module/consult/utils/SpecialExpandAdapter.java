/*
 * Feeds an expandable list whose groups are ClassNewsItem objects and whose children are the
 * entries of each group's getNewsList. Rows are inflated once and later refilled through the
 * holder stored in the view's tag. A child whose id is in the shared selectedIds list gets a grey
 * title; ConsultChildClickListener adds ids to that list and calls notifyDataSetChanged, so a
 * tapped row redraws grey.
 */
package com.example.examda.module.consult.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.model.ClassNewsItem;
import com.ruking.library.handler.ImageLoader;

import java.util.List;

public class SpecialExpandAdapter extends BaseExpandableListAdapter {

	private List groups;
	Context context;
	/**
	 * Caller's list of read ids, shared with ConsultChildClickListener, which adds to it.
	 */
	List selectedIds;
	private LayoutInflater inflater = null;// 布局装载器对象
	/**
	 * Reused by every getGroupView call; it is only meaningful within one call.
	 */
	private GroupViewHolder currentHolder;

	public SpecialExpandAdapter(Context context, List items,
			List selectedIds) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.groups = items;
		this.selectedIds = selectedIds;
	}

	@Override
	public int getGroupCount() {
		return groups.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Each group's news list must be non-null.
		return ((ClassNewsItem) groups.get(groupPosition)).getNewsList()
				.size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return groups.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return ((ClassNewsItem) groups.get(groupPosition)).getNewsList()
				.get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		// Inflates only when the list offers no view to reuse; a recycled header already carries
		// its holder.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.c18_special_group, parent,
					false);
		}

		currentHolder = (GroupViewHolder) convertView.getTag();
		if (currentHolder == null) {
			currentHolder = new GroupViewHolder(this);
			currentHolder.titleView = (TextView) convertView
					.findViewById(R.id.text_title_c11_group);
			convertView.setTag(currentHolder);
		}

		currentHolder.titleView.setText(((ClassNewsItem) groups
				.get(groupPosition)).getTitle());
		convertView.setOnClickListener(null);
		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		ChildViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.c03_item, parent, false);
			holder = new ChildViewHolder(this, convertView);
			convertView.setTag(holder);
		} else {
			// A recycled row already has its holder from the branch above.
			holder = (ChildViewHolder) convertView.getTag();
		}
		final ClassNewsItem item = (ClassNewsItem) ((ClassNewsItem) groups
				.get(groupPosition)).getNewsList().get(childPosition);
		holder.titleView.setText(item.getSubTitle());
		// Falls back to the title when the subtitle is null or empty.
		if ((item.getSubTitle() == null) || (item.getSubTitle().equals(""))) {
			holder.titleView.setText(item.getTitle());
		}
		// Read items draw grey, others black; both branches set the colour because rows are
		// recycled.
		if (ConsultUtils.containsItem(
				selectedIds, item.getId())) {
			holder.titleView.setTextColor(context.getResources().getColor(
					R.color.grey));
		} else {
			holder.titleView.setTextColor(context.getResources().getColor(
					R.color.black));
		}
		holder.contentView.setText(item.getSummary());
		if ((item.getAddDate() != null) && (!item.getAddDate().equals(""))) {
			// Keeps characters 5 to 9; for a value in yyyy-MM-dd form that is MM-dd. A non-empty
			// value shorter than 10 characters throws.
			holder.dateView.setText(item.getAddDate().substring(5, 10));
			holder.dateView.setVisibility(View.VISIBLE);
		} else {
			holder.dateView.setVisibility(View.GONE);
		}
		// A zero topicTf hides the label; the hot check below can show it again.
		if (item.getTopicTf() == 0) {
			holder.labelView.setVisibility(View.GONE);
		} else {
			holder.labelView.setVisibility(View.VISIBLE);
			holder.labelView.setText(context.getResources().getString(
					R.string.video_topic));
		}
		// This check runs after the topic check. A topic item keeps its topic label; otherwise
		// hotTf decides the label.
		if ((item.getHotTf() == 0) || (item.getTopicTf() != 0)) {
			holder.labelView.setVisibility(item.getTopicTf() == 0 ? View.GONE : View.VISIBLE);
		} else {
			holder.labelView.setText(context.getResources().getString(
					R.string.video_hot));
			holder.labelView.setTextColor(context.getResources().getColor(
					R.color.white));
			holder.labelView.setBackgroundResource(R.drawable.text_view_hot);
			holder.labelView.setVisibility(View.VISIBLE);
		}
		// 是否是视频
		if (item.getVideoTf() == 0) {// 不是视频
			holder.expandIcon.setVisibility(View.GONE);
		} else {
			holder.expandIcon.setVisibility(View.VISIBLE);
		}
		// Items without a picture path request no image.
		if ((item.getPicPath() != null) && (!item.getPicPath().equals(""))) {
			// The thumbnail's tag holds the path last loaded into this row view, so a new path is
			// loaded whenever the row view shows another picture.
			if (!item.getPicPath().equals(holder.thumbnail.getTag())) {
				holder.thumbnail.setTag(item.getPicPath());
				ImageLoader.getImageLoader().loadImageCache2SD(
						item.getPicPath(), item.getId(),
						"/.233/233/CONSULT", holder.thumbnail,
						8421505, R.drawable.default_background);
			}
		}
		// A new listener per bind ties the click to the item now shown in this recycled row.
		convertView
				.setOnClickListener(new ConsultChildClickListener(this, item));
		return convertView;
	}

}
