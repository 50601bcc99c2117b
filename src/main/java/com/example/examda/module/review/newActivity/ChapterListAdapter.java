/*
 * Feeds a pinned-header expandable list of chapters and lessons for NR10_CourseDetailsActivity,
 * taking its shape from the activity's courseType: when it is 1 each group is a PackageGroup whose
 * children are PackageGroup lessons, otherwise each group is a MyClassInfo whose details are
 * MyClassInfo chapters. Data arrives through setGroups, and the view methods then mark the item
 * matching what the activity is playing and attach LessonPlayListener or ChapterPlayListener to
 * the other playable rows. Each group is expanded as it is bound. Row holders are kept in view
 * tags, so recycled rows are rebound, not re-inflated.
 */
package com.example.examda.module.review.newActivity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.examda.module.review.model.MyClassInfo;
import com.example.examda.module.review.model.PackageGroup;
import com.ruking.library.view.custom.PinnedHeaderExpandableListView;

import java.util.ArrayList;
import java.util.List;

class ChapterListAdapter extends BaseExpandableListAdapter implements PinnedHeaderExpandableListView.HeaderAdapter {
    /**
     * Owning activity; courseType, url, dCourseId and chapterList are read from it on every bind,
     * so changes there show on the next refresh.
     */
    final NR10_CourseDetailsActivity detailsActivity;

    private Context context;
    /**
     * Raw list whose element type depends on courseType; every cast below assumes the list and
     * courseType agree.
     */
    private List groups;

    public ChapterListAdapter(NR10_CourseDetailsActivity detailsActivity, Context context) {
        this.detailsActivity = detailsActivity;
        this.context = context;
        if (detailsActivity.courseType == 1)
            groups = new ArrayList();
        else
            groups = new ArrayList();
    }

    /**
     * Keeps the caller's list itself, not a copy, and triggers a rebind; courseType must already
     * match the list's element type, because every accessor casts by it.
     */
    public void setGroups(List list) {
        groups = list;
        notifyDataSetChanged();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        if (detailsActivity.courseType == 1)
            return ((PackageGroup)groups.get(groupPosition)).getChildren().get(childPosition);
        else
            return ((MyClassInfo)groups.get(groupPosition)).getDetails().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // The child's position within its group serves as its id.
        return (long)childPosition;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        if (detailsActivity.courseType == 1)
            return ((PackageGroup)groups.get(groupPosition)).getChildren().size();
        else
            return ((MyClassInfo)groups.get(groupPosition)).getDetails().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup parent) {
        ChapterChildViewHolder holder;
        // A null view means no recycled row is available, so one is inflated and its holder stored
        // in the tag; otherwise the holder from that earlier inflation is reused.
        if (view == null) {
            view = ((Activity)context).getLayoutInflater().inflate(2130903320, null);
            holder = new ChapterChildViewHolder(this, view);
            view.setTag(holder);
        } else {
            holder = (ChapterChildViewHolder)view.getTag();
        }
        if (detailsActivity.courseType == 1) {
            PackageGroup lesson = (PackageGroup)((PackageGroup)groups.get(groupPosition)).getChildren().get(childPosition);
            // Lesson rows always use the same left icon, at a fixed square size read from a
            // dimension resource.
            holder.leftIcon.setLayoutParams(new LinearLayout.LayoutParams((int)detailsActivity.getResources().getDimension(2131099771), (int)detailsActivity.getResources().getDimension(2131099771)));
            holder.leftIcon.setImageResource(2130837973);
            holder.titleView.setText(lesson.getMyClassName());
            // An empty free-listen URL marks a lesson with nothing to play: padded right icon, its
            // own text colour and no click handler.
            if (lesson.getFreelistenUrl().equals("")) {
                int padding = (int)detailsActivity.getResources().getDimension(2131099738);
                holder.rightIcon.setPadding(padding, padding, padding, padding);
                holder.rightIcon.setImageResource(2130837618);
                holder.titleView.setTextColor(detailsActivity.getResources().getColor(2131296260));
                // Clearing the listener matters because a recycled row may still carry a
                // LessonPlayListener from an earlier item.
                holder.root.setOnClickListener(null);
            } else {
                // Removes padding that a recycled unplayable row may have left behind.
                holder.rightIcon.setPadding(0, 0, 0, 0);
                // The lesson that is currently playing is highlighted and not clickable.
                if (detailsActivity.url.equals(lesson.getLiuchangUrl()) || detailsActivity.url.equals(lesson.getFreelistenUrl()) || detailsActivity.url.equals(lesson.getChaoqingUrl())) {
                    holder.rightIcon.setImageResource(2130838339);
                    holder.titleView.setTextColor(detailsActivity.getResources().getColor(2131296293));
                    holder.root.setOnClickListener(null);
                } else {
                    holder.rightIcon.setImageResource(2130838338);
                    holder.titleView.setTextColor(detailsActivity.getResources().getColor(2131296308));
                    // Any other playable lesson gets a listener bound to this lesson, which picks
                    // a URL by the activity's definition when tapped.
                    holder.root.setOnClickListener(new LessonPlayListener(this, lesson));
                }
            }
        } else {
            MyClassInfo myClassInfo = (MyClassInfo)((MyClassInfo)groups.get(groupPosition)).getDetails().get(childPosition);
            // Type 3 rows share the lesson icon; other types show progress from getSchedule, where
            // 0 gives one icon, 100 another, and anything else, such as 40, the third.
            if (detailsActivity.courseType == 3) {
                holder.leftIcon.setLayoutParams(new LinearLayout.LayoutParams((int)detailsActivity.getResources().getDimension(2131099771), (int)detailsActivity.getResources().getDimension(2131099771)));
                holder.leftIcon.setImageResource(2130837973);
            } else {
                holder.leftIcon.setLayoutParams(new LinearLayout.LayoutParams((int)detailsActivity.getResources().getDimension(2131099765), (int)detailsActivity.getResources().getDimension(2131099765)));
                if (myClassInfo.getSchedule() == 0)
                    holder.leftIcon.setImageResource(2130837974);
                else
                if (myClassInfo.getSchedule() == 100)
                    holder.leftIcon.setImageResource(2130837976);
                else
                    holder.leftIcon.setImageResource(2130837975);
            }
            holder.titleView.setText(myClassInfo.getName());
            if (myClassInfo.getFreelistenUrl().equals("")) {
                int padding = (int)detailsActivity.getResources().getDimension(2131099738);
                holder.rightIcon.setPadding(padding, padding, padding, padding);
                holder.rightIcon.setImageResource(2130837618);
                holder.titleView.setTextColor(detailsActivity.getResources().getColor(2131296260));
                holder.root.setOnClickListener(null);
            } else {
                holder.rightIcon.setPadding(0, 0, 0, 0);
                // Chapters are matched to the playing one by dCourseId, not by URL as lessons are.
                if (detailsActivity.dCourseId.equals(myClassInfo.getDCourseId())) {
                    holder.rightIcon.setImageResource(2130838339);
                    holder.titleView.setTextColor(detailsActivity.getResources().getColor(2131296293));
                    holder.root.setOnClickListener(null);
                } else {
                    holder.rightIcon.setImageResource(2130838338);
                    holder.titleView.setTextColor(detailsActivity.getResources().getColor(2131296308));
                    holder.root.setOnClickListener(new ChapterPlayListener(this, myClassInfo));
                }
            }
        }
        return view;
    }

    @Override
    public int getGroupClickStatus(int groupPosition) {
        // Group click status is not tracked; setGroupClickStatus ignores what it is given.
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
        ChapterGroupViewHolder holder;
        if (view == null) {
            view = ((Activity)context).getLayoutInflater().inflate(2130903319, null);
            holder = new ChapterGroupViewHolder(this, view);
            view.setTag(holder);
        } else {
            holder = (ChapterGroupViewHolder)view.getTag();
        }
        // Expanding on every bind keeps each group open, and the GroupClickListener set on the
        // root below absorbs taps, so a group cannot be collapsed by tapping it.
        detailsActivity.chapterList.expandGroup(groupPosition);
        if (detailsActivity.courseType == 1) {
            holder.title.setText(((PackageGroup)groups.get(groupPosition)).getMyClassName());
            holder.icon.setImageResource(2130838340);
        } else {
            holder.title.setText(((MyClassInfo)groups.get(groupPosition)).getChapterName());
            holder.icon.setImageResource(2130837940);
        }
        holder.root.setOnClickListener(new GroupClickListener(this));
        return view;
    }

    @Override
    public int getHeaderState(int groupPosition, int childPosition) {
        // Header state for the pinned header: 2 when childPosition is the group's last child, 1
        // when it is some other child or the group is expanded, 0 otherwise. With 3 children,
        // position 2 gives 2 and position 0 gives 1; an empty group with position -1 gives 2,
        // since count - 1 is then -1.
        int count = getChildrenCount(groupPosition);
        if (childPosition == count - 1)
            return 2;
        return childPosition != -1 || detailsActivity.chapterList.isGroupExpanded(groupPosition) ? 1 : 0;
    }

    @Override
    public void configureHeader(View header, int groupPosition, int childPosition, int alpha) {
        // Fills the pinned header with the same title and icon that getGroupView uses for the
        // group; alpha is not used.
        if (detailsActivity.courseType == 1) {
            ((TextView)header.findViewById(2131363373)).setText(((PackageGroup)groups.get(groupPosition)).getMyClassName());
            ((ImageView)header.findViewById(2131363372)).setImageResource(2130838340);
        } else {
            ((TextView)header.findViewById(2131363373)).setText(((MyClassInfo)groups.get(groupPosition)).getChapterName());
            ((ImageView)header.findViewById(2131363372)).setImageResource(2130837940);
        }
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
