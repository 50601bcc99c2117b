/*
 * Feeds a two-level list to the activity's pinned-header expandable list, where each group is a
 * QuesGroup and each child a ProductInfo row. Child rows show name and prices and get new
 * listeners on every bind, which write into the activity's selectedProducts and totalPrice. Group
 * rows toggle expansion. The HeaderAdapter methods tell the list which pinned header to draw and
 * keep a click status per group.
 */
package com.example.examda.module.newQuesBank.vipdbActivity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.module.newQuesBank.model.ProductInfo;
import com.example.examda.util.StringUtils;
import com.ruking.library.view.custom.PinnedHeaderExpandableListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 分组列表的适配器。
 */
class GroupedQuesAdapter extends BaseExpandableListAdapter implements PinnedHeaderExpandableListView.HeaderAdapter {

	/**
	 * Every listener reaches listView, selectedProducts and totalPrice through this field.
	 */
	final VA02_OpenVipListActivity activity;

	private Context context;
	private List groups;
	/**
	 * Expands each group after notifyDataSetChanged, so every product is visible as soon as the
	 * list is set.
	 */
	public void setGroups(List groups){
		this.groups = groups;
		notifyDataSetChanged();
		for(int i=0;i<groups.size();i++){
			activity.listView.expandGroup(i);
		}
	}
	/**
	 * Groups never given a status read back as 0.
	 */
	private SparseIntArray groupClickStates = new SparseIntArray();

	public GroupedQuesAdapter(VA02_OpenVipListActivity activity, Context context) {
		this.activity = activity;
		this.context = context;
		groups = new ArrayList();
	}

	// ------- ExpandableListAdapter 的接口实现

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return ((QuesGroup) groups.get(groupPosition)).getItems().get(
				childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return ((QuesGroup) groups.get(groupPosition)).getItems().size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return groups.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return groups.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	/**
	 * Ids are plain positions, so an id stays tied to an item only while the order is unchanged.
	 */
	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	@Override
	public View getChildView(int groupPosition, final int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		// A recycled row keeps its holder in its tag; a new row is inflated and gets one.
		ChildViewHolder2 holder;

		// 自定义视图
		if (convertView == null) {
			// 子列表项
			convertView = ((Activity) context).getLayoutInflater().inflate(
					R.layout.layout_vipdb_open_item, null);

			holder = new ChildViewHolder2(this, convertView);

			convertView.setTag(holder);
		} else
			holder = (ChildViewHolder2) convertView.getTag();

		final ProductInfo item = (ProductInfo) ((QuesGroup) groups.get(groupPosition))
				.getItems().get(childPosition);

		// Any isPackage value other than 0 or 1 leaves both views as the recycled row had them.
		switch (item.getIsPackage()) {
		case 0:
			holder.freeMark.setVisibility(View.GONE);
			holder.buyArea.setVisibility(View.VISIBLE);
			break;
		case 1:
			holder.freeMark.setVisibility(View.VISIBLE);
			holder.buyArea.setVisibility(View.GONE);
			break;
		}
		holder.titleText.setText(item.getProductName());
		holder.subtitleText.setText(item.getProductName());
		
		// Both prices are cast to int before formatting. The highlighted new price fills both
		// priceText and discountText.
		String oldPrice = String.format(activity.getString(R.string.default_price),(int) item.getOldPrice());
		String newPrice = String.format(activity.getString(R.string.default_price),(int) item.getPrice());
		SpannableString content=StringUtils.highlightNumbers(activity.activity, newPrice, 0f, 16, 0);
		holder.priceText.setText(content);
		
		// setFlags replaces all paint flags, which clears anti-aliasing, so the next line turns it
		// back on.
		holder.originalPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);  
		holder.originalPriceText.getPaint().setAntiAlias(true);//抗锯齿
		holder.originalPriceText.setText(oldPrice);
		holder.discountText.setText(content);

		// Only the last child hides its divider; with 3 children that is childPosition 2.
		if (childPosition == getChildrenCount(groupPosition) - 1)
			holder.divider.setVisibility(View.GONE);
		else
			holder.divider.setVisibility(View.VISIBLE);

		// Listeners are rebuilt on each bind because a recycled row may now show another product.
		holder.selectBox
				.setOnTouchListener(new ChildTouchListener(this,holder,item));
		holder.buyArea
				.setOnClickListener(new ChildClickListener2(this,holder,item));
		holder.detailButton
				.setOnClickListener(new ChildDetailClickListener(this,item));

		return convertView;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		GroupViewHolder2 holder;

		// 自定义视图
		if (convertView == null) {
			// 分组项
			convertView = ((Activity) context).getLayoutInflater().inflate(
					R.layout.layout_vipdb_open_group, null);

			holder = new GroupViewHolder2(this,convertView);

			convertView.setTag(holder);
		} else
			holder = (GroupViewHolder2) convertView.getTag();

		QuesGroup qg = (QuesGroup) groups.get(groupPosition);

		holder.titleText.setText(qg.getName());

		if (isExpanded)
			holder.arrowImage.setImageResource(R.drawable.row_arrow_up);
		else
			holder.arrowImage.setImageResource(R.drawable.row_arrow_down);

		// Only the first group, while collapsed, hides its divider.
		if (groupPosition == 0 && !isExpanded)
			holder.divider.setVisibility(View.GONE);
		else
			holder.divider.setVisibility(View.VISIBLE);

		// Captures the current isExpanded, so the click does the opposite.
		holder.container
				.setOnClickListener(new GroupToggleClickListener(this,isExpanded,groupPosition));

		return convertView;
	}

	// ------ HeaderAdapter 的接口实现

	/**
	 * 获取固定标题要显示的状态。
	 */
	@Override
	public int getHeaderState(int groupPosition, int childPosition) {
		// Returns 2 at a group's last child, 0 on a collapsed group's own row (childPosition -1),
		// and 1 otherwise. For example, with 4 children, child 3 gives 2 and child 1 gives 1. An
		// empty group makes childCount - 1 equal -1, so its header row gets 2 even when collapsed.
		final int childCount = getChildrenCount(groupPosition);
		if (childPosition == childCount - 1) {
			return 2;
		} else if (childPosition == -1
				&& !activity.listView.isGroupExpanded(groupPosition)) {
			return 0;
		} else {
			return 1;
		}
	}

	/**
	 * 配置固定标题要显示的样式。
	 */
	@Override
	public void configureHeader(View header, int groupPosition,
			int childPosition, int alpha) {

		// The arrow follows the list's live expanded state, not a captured flag.
		if (activity.listView.isGroupExpanded(groupPosition))
			((ImageView) header.findViewById(R.id.zo_row_arrow_image))
					.setImageResource(R.drawable.row_arrow_up);
		else
			((ImageView) header.findViewById(R.id.zo_row_arrow_image))
					.setImageResource(R.drawable.row_arrow_down);

		((TextView) header.findViewById(R.id.zo_row_title_text))
				.setText(((QuesGroup) groups.get(groupPosition)).getName());
	}

	@Override
	public void setGroupClickStatus(int groupPosition, int status) {
		groupClickStates.put(groupPosition, status);
	}

	@Override
	public int getGroupClickStatus(int groupPosition) {
		if (groupClickStates.indexOfKey(groupPosition) >= 0) {
			return groupClickStates.get(groupPosition);
		} else {
			return 0;
		}
	}

}
