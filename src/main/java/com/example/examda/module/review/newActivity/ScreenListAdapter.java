/*
 * Feeds a pinned-header expandable list of TeacherGroup items for NR11_ScreenActivity: each group
 * is titled by getYearth, and its children, read from getTeachers, are versions titled by
 * getVersionTitle. Rows matching both the intent's myclassid2 and teacherid are drawn as the
 * current choice with no click handler; every other row gets a SelectResultListener that returns
 * its ids to the caller. Groups are expanded as they are bound.
 */
package com.example.examda.module.review.newActivity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.example.examda.module.review.model.TeacherGroup;
import com.ruking.library.view.custom.PinnedHeaderExpandableListView;

import java.util.ArrayList;
import java.util.List;

class ScreenListAdapter extends BaseExpandableListAdapter implements PinnedHeaderExpandableListView.HeaderAdapter {
    final NR11_ScreenActivity screenActivity;

    private Context context;
    /**
     * Raw list of TeacherGroup; it starts empty, so the counts are 0 before setGroups.
     */
    private List groups;

    public ScreenListAdapter(NR11_ScreenActivity screenActivity, Context context) {
        this.screenActivity = screenActivity;
        this.context = context;
        groups = new ArrayList();
    }

    /**
     * Keeps the given list itself and asks the list to redraw; ScreenHandler calls it only with a
     * non-empty result.
     */
    public void setGroups(List list) {
        groups = list;
        notifyDataSetChanged();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return ((TeacherGroup)groups.get(groupPosition)).getTeachers().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return (long)childPosition;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return ((TeacherGroup)groups.get(groupPosition)).getTeachers().size();
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup parent) {
        ScreenChildViewHolder holder;
        // Inflate and tag a holder when no recycled row is given, otherwise reuse the holder
        // already in its tag.
        if (view == null) {
            view = ((Activity)context).getLayoutInflater().inflate(2130903325, null);
            holder = new ScreenChildViewHolder(this, view);
            view.setTag(holder);
        } else {
            holder = (ScreenChildViewHolder)view.getTag();
        }
        TeacherGroup item = (TeacherGroup)((TeacherGroup)groups.get(groupPosition)).getTeachers().get(childPosition);
        holder.title.setText(item.getVersionTitle());
        // The currently selected version is highlighted and not clickable.
        if (!screenActivity.getIntent().getStringExtra("myclassid2").equals(item.getMyClassId()) || !screenActivity.getIntent().getStringExtra("teacherid").equals(item.getTeacherId())) {
            holder.title.setTextColor(screenActivity.getResources().getColor(2131296299));
            // A fresh listener captures this row's item.
            holder.root.setOnClickListener(new SelectResultListener(this, item));
        } else {
            holder.title.setTextColor(screenActivity.getResources().getColor(2131296293));
            // Clearing matters because a recycled row may still hold a listener for another
            // version.
            holder.root.setOnClickListener(null);
        }
        return view;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public int getGroupClickStatus(int groupPosition) {
        return 0;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }


    @Override
    public long getGroupId(int groupPosition) {
        return (long)groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup parent) {
        TeacherGroup teacherGroup;
        ScreenGroupViewHolder holder;
        if (view == null) {
            view = ((Activity)context).getLayoutInflater().inflate(2130903324, null);
            holder = new ScreenGroupViewHolder(this, view);
            view.setTag(holder);
        } else {
            holder = (ScreenGroupViewHolder)view.getTag();
        }
        teacherGroup = (TeacherGroup)groups.get(groupPosition);
        // Expanding on each bind keeps every group open, and the HeaderClickListener on the root
        // absorbs taps so they do not collapse it.
        screenActivity.expandableList.expandGroup(groupPosition);
        holder.title.setText(teacherGroup.getYearth());
        holder.root.setOnClickListener(new HeaderClickListener(this));
        return view;
    }

    @Override
    public int getHeaderState(int groupPosition, int childPosition) {
        // Same rule as the chapter list: 2 for the last child, 1 for other children or an expanded
        // group, 0 otherwise; with 4 children, position 3 gives 2 and position 1 gives 1.
        int count = getChildrenCount(groupPosition);
        if (childPosition == count - 1)
            return 2;
        return childPosition != -1 || screenActivity.expandableList.isGroupExpanded(groupPosition) ? 1 : 0;
    }

    /**
     * Sets only the pinned header's title, from the same getYearth value as the group row; alpha
     * is ignored.
     */
    @Override
    public void configureHeader(View header, int groupPosition, int childPosition, int alpha) {
        ((TextView)header.findViewById(2131362219)).setText(((TeacherGroup)groups.get(groupPosition)).getYearth());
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
    public void setGroupClickStatus(int groupPosition, int status) {
    }
}
