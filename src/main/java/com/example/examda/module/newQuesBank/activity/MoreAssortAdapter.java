/*
 * Feeds the other-papers screen's expandable list from the activity's items, where each group is a
 * parent category and its children are sub classes. Every getter reads the shared items list
 * directly, so the handler must change that list and then notify this adapter. Positions serve as
 * ids, and the list itself treats no child as selectable. Instead, each child row gets its own
 * click listener that opens a choice dialog leading to course details, and groups are re-expanded
 * whenever their headers are drawn.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.example.examda.R;

/**
 * 其它套卷分专业适配器
 *
 */
class MoreAssortAdapter extends BaseExpandableListAdapter
{
	final NQ31_MoreAssortPaperActivity activity;
	
	public MoreAssortAdapter(NQ31_MoreAssortPaperActivity activity)
	{
		this.activity = activity;
	}
	
	/**
	 * Notifies first so the list has the new group count before expandGroup runs for each index.
	 * With zero items the loop does nothing.
	 */
	public void expandAllGroups()
	{
		notifyDataSetChanged();
		for (int i = 0; i < activity.items.size(); i++)
			activity.expandList.expandGroup(i);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition)
	{
		return activity.items.get(groupPosition).getSubClasses().get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition)
	{
		// Ids are plain positions, which matches hasStableIds returning false, since rows change
		// whenever items is reloaded.
		return childPosition;
	}

	@Override
	public int getChildrenCount(int groupPosition)
	{
		return activity.items.get(groupPosition).getSubClasses().size();
	}

	@Override
	public Object getGroup(int groupPosition)
	{
		return activity.items.get(groupPosition);
	}

	@Override
	public int getGroupCount()
	{
		return activity.items.size();
	}

	@Override
	public long getGroupId(int groupPosition)
	{
		return groupPosition;
	}
	

	@Override
    public boolean hasStableIds()
    {
        return false;
    }

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition)
	{
		// Returning false keeps the list's own child click handling off. Taps are handled by the
		// listener set on each row view in getChildView.
		return false;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent)
	{
		MoreAssortGroupViewHolder holder;
        if (convertView == null)
        {
            convertView = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
            		.inflate(R.layout.nq29_new_quesbank_specialised_list_item_group, null);
            holder = new MoreAssortGroupViewHolder(this);
            holder.indicatorView = convertView.findViewById(R.id.specialised_list_group_indicator);
            holder.titleView = (TextView) convertView.findViewById(R.id.specialised_list_group_title);
            convertView.setTag(holder);
        }
        else
        	holder = (MoreAssortGroupViewHolder) convertView.getTag();
        // Expanding on every bind re-opens a group whenever its header is drawn, so groups stay
        // expanded.
        activity.expandList.expandGroup(groupPosition);
        // Only groups after the first show the indicator view. Both branches set visibility
        // because a recycled header keeps its previous state.
        if (groupPosition == 0)
        	holder.indicatorView.setVisibility(View.GONE);
        else
        	holder.indicatorView.setVisibility(View.VISIBLE);
        
        holder.titleView.setText(activity.items.get(groupPosition).getParentName());
        
		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent)
	{
		MoreAssortChildViewHolder holder;
        if (convertView == null)
        {
            convertView = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
            		.inflate(R.layout.nq29_new_quesbank_specialised_list_item_child, null);
            holder = new MoreAssortChildViewHolder(this);
            holder.titleView = (TextView) convertView.findViewById(R.id.specialised_list_child_title);
            holder.countView = (TextView) convertView.findViewById(R.id.specialised_list_child_count);
            holder.doneCountView = (TextView) convertView.findViewById(R.id.specialised_list_child_done_count);
            holder.dividerView = convertView.findViewById(R.id.specialised_list_child_divider);
            convertView.setTag(holder);
        }
        else
        	holder = (MoreAssortChildViewHolder) convertView.getTag();
        
        holder.titleView.setText(activity.items.get(groupPosition).getSubClasses().get(childPosition).getClassName());
        // Each count is appended to a fixed suffix, e.g. a paper count of 12 shows as "12套".
        holder.countView.setText(activity.items.get(groupPosition).getSubClasses().get(childPosition).getPaperCount() + "套");
        holder.doneCountView.setText(activity.items.get(groupPosition).getSubClasses().get(childPosition).getMakePeopleCount() + "人做过");
        
        // The last child of a group hides its divider. For a group of 3 children, positions 0 and
        // 1 show it and position 2 does not.
        if (childPosition == activity.items.get(groupPosition).getSubClasses().size() - 1)
        	holder.dividerView.setVisibility(View.GONE);
        else
        	holder.dividerView.setVisibility(View.VISIBLE);
    	
    	// A new listener is attached on every bind with the current positions, because a recycled
    	// view may now show a different child.
    	convertView.setOnClickListener(new MoreAssortChildClickListener(this, groupPosition, childPosition));
        
		return convertView;
	}

}
