/*
 * Expandable list adapter for the extra tasks on I03_integralTask. Each entry in the activity's
 * extraTasks list is a group, and that entry's content models are its children. Rows are recycled
 * through holders kept in view tags. Each child gets fresh listeners, one for expanding its
 * description and one for its action button.
 */
package com.example.examda.module.integral.activity;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import com.example.examda.model.IntegralTask;
import com.ruking.library.handler.ImageLoader;

/**
 * expandableListView的适配器
 */
class TaskExpandableAdapter extends BaseExpandableListAdapter {

	final I03_integralTask	activity;

	TaskExpandableAdapter(I03_integralTask activity) {
		this.activity = activity;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return activity.extraTasks.get( groupPosition ).getIntegralContentModels().get( childPosition );
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return activity.extraTasks.get( groupPosition ).getIntegralContentModels().size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return activity.extraTasks.get( groupPosition );
	}

	@Override
	public int getGroupCount() {
		return activity.extraTasks.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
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
	public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		IntegralHeaderHolder holder = null;
		if( convertView == null ) {
			convertView = activity.getLayoutInflater().inflate( 2130903180, null );
			holder = new IntegralHeaderHolder( this, convertView );
			convertView.setTag( holder );
		}
		else {
			holder = (IntegralHeaderHolder) convertView.getTag();
		}

		final IntegralTask item = activity.extraTasks.get( groupPosition ).getIntegralContentModels().get( childPosition );

		// Every field is set on each bind because the row may be recycled from another task. For
		// the same reason, the arrow's visibility is set in both branches.
		holder.actionButton.setText( "前往完成" );
		holder.titleView.setText( item.getName() );
		holder.valueView.setText( "奖励：+" + item.getReward() + "积分" );
		holder.emptyText.setText( item.getContent() );
		if( item.isDo() ) {
			/** 完成 */
			holder.dateView.setText( "已完成" );
			holder.dateView.setTextColor( Color.parseColor( "#e13b29" ) );
			holder.arrowView.setVisibility( View.INVISIBLE );
		}
		else {
			/** 未完成 */
			holder.dateView.setText( "未完成" );
			holder.dateView.setTextColor( Color.parseColor( "#808080" ) );
			holder.arrowView.setVisibility( View.VISIBLE );
		}

		/** 图标显示 */
		ImageLoader.getImageLoader().loadImageCache2SD( item.getPicpath(), "/.appdata/appdata/CONSULT", holder.iconView, 0x808081, 2130838192 );
		// New listeners replace those from the row's previous use, so a click acts on the item
		// bound last. The action listener gets the group position so it can look up the group's
		// type name.
		holder.contentLayout.setOnClickListener( new ChildExpandListener( this, item, holder ) );
		holder.actionButton.setOnClickListener( new ChildTargetListener( this, groupPosition, item ) );

		return convertView;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		GroupHolder holder = null;
		if( convertView == null ) {
			convertView = activity.getLayoutInflater().inflate( 2130903182, null );
			holder = new GroupHolder( this, convertView );
			convertView.setTag( holder );
		}
		else {
			holder = (GroupHolder) convertView.getTag();
		}

		// Each group is expanded as its header is drawn, so its children show without a tap on the
		// header.
		activity.taskListView.expandGroup( groupPosition );
		holder.title.setText( activity.extraTasks.get( groupPosition ).getTypeName() );
		return convertView;
	}
}
