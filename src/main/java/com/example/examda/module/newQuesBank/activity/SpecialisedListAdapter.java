/*
 * Feeds the specialised list screen's expandable list from the activity's groups. Each group is a
 * parent category whose children are sub classes with paper counts and participant counts. All
 * data is read live from the shared groups list, which the request handler refills before calling
 * notifyDataSetChanged and expandAllGroups. Row appearance depends on the activity's
 * showingClasses flag, and taps are handled by a listener bound to each child view rather than by
 * the list.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.examda.R;

/**
 * 专属题库分类列表适配器
 *
 */
class SpecialisedListAdapter extends BaseExpandableListAdapter
{
	final NQ29_SpecialisedListActivity activity;
	
	public SpecialisedListAdapter(NQ29_SpecialisedListActivity activity)
	{
		this.activity = activity;
	}
	
	public void expandAllGroups()
	{
		// Notifies before expanding so the list has the current group count. With an empty groups
		// list nothing is expanded.
		notifyDataSetChanged();
		for (int i = 0; i < activity.groups.size(); i++)
			activity.expandList.expandGroup(i);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition)
	{
		return activity.groups.get(groupPosition).getSubClasses().get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition)
	{
		return childPosition;
	}

	@Override
	public int getChildrenCount(int groupPosition)
	{
		return activity.groups.get(groupPosition).getSubClasses().size();
	}

	@Override
	public Object getGroup(int groupPosition)
	{
		return activity.groups.get(groupPosition);
	}

	@Override
	public int getGroupCount()
	{
		return activity.groups.size();
	}

	@Override
	public long getGroupId(int groupPosition)
	{
		// Positions serve as ids, which matches hasStableIds returning false.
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
		// False keeps the list from handling child clicks itself; the per-row listener set in
		// getChildView handles them instead.
		return false;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent)
	{
		SpecialisedGroupViewHolder holder;
        if (convertView == null)
        {
            convertView = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
            		.inflate(R.layout.nq29_new_quesbank_specialised_list_item_group, null);
            holder = new SpecialisedGroupViewHolder(this);
            holder.indicatorView = convertView.findViewById(R.id.specialised_list_group_indicator);
            holder.titleView = (TextView) convertView.findViewById(R.id.specialised_list_group_title);
            convertView.setTag(holder);
        }
        else
        	holder = (SpecialisedGroupViewHolder) convertView.getTag();
        // A clickable header consumes its own taps, so they never reach the list's group click
        // handling, which would collapse the group.
        convertView.setClickable(true);
        
        // Only groups after the first show the indicator view. Both branches run so that a
        // recycled header never keeps a stale visibility.
        if (groupPosition == 0)
        	holder.indicatorView.setVisibility(View.GONE);
        else
        	holder.indicatorView.setVisibility(View.VISIBLE);
        
        holder.titleView.setText(activity.groups.get(groupPosition).getParentName());
        
		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent)
	{
		SpecialisedChildViewHolder holder;
        if (convertView == null)
        {
            convertView = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
            		.inflate(R.layout.nq29_new_quesbank_specialised_list_item_child, null);
            holder = new SpecialisedChildViewHolder(this);
            holder.titleView = (TextView) convertView.findViewById(R.id.specialised_list_child_title);
            holder.countView = (TextView) convertView.findViewById(R.id.specialised_list_child_count);
            holder.doneCountView = (TextView) convertView.findViewById(R.id.specialised_list_child_done_count);
            holder.arrowImage = (ImageView) convertView.findViewById(R.id.specialised_list_child_arrow);
            holder.flagImage = (ImageView) convertView.findViewById(R.id.specialised_list_child_flag);
            holder.dividerView = convertView.findViewById(R.id.specialised_list_child_divider);
            convertView.setTag(holder);
        }
        else
        	holder = (SpecialisedChildViewHolder) convertView.getTag();
        
        holder.titleView.setText(activity.groups.get(groupPosition).getSubClasses().get(childPosition).getClassName());
        holder.countView.setText(activity.groups.get(groupPosition).getSubClasses().get(childPosition).getPaperCount() + "套");
        holder.doneCountView.setText(activity.groups.get(groupPosition).getSubClasses().get(childPosition).getMakePeopleCount() + "人做过");
        // Class rows get the user-center colour, no flag and a down arrow. Paper rows get the
        // normal colour, a visible flag and the more arrow. Both branches set all three, since a
        // recycled row may have been drawn in the other mode.
        if (activity.showingClasses)
        {
        	holder.countView.setTextColor(activity.getResources().getColor(R.color.user_center_text));
        	holder.flagImage.setVisibility(View.GONE);
        	holder.arrowImage.setImageDrawable(activity.getResources().getDrawable(R.drawable.average_arrow_down));
        }
        else
        {
        	holder.countView.setTextColor(activity.getResources().getColor(R.color.normal_text));
        	holder.flagImage.setVisibility(View.VISIBLE);
        	holder.arrowImage.setImageDrawable(activity.getResources().getDrawable(R.drawable.average_more_arrow));
        }
        
        // The last child of each group hides its divider. For example, with 4 children only
        // position 3 hides it.
        if (childPosition == activity.groups.get(groupPosition).getSubClasses().size() - 1)
        	holder.dividerView.setVisibility(View.GONE);
        else
        	holder.dividerView.setVisibility(View.VISIBLE);
    	
    	// Every bind installs a new listener with the current positions, so a recycled view never
    	// keeps the positions of the row it showed before.
    	convertView.setOnClickListener(new SpecialisedChildClickListener(this, groupPosition, childPosition));

        return convertView;
	}

}
