/*
 * Feeds an expandable list of downloaded courses, with each DownloadCourseItem group holding
 * SelectableChapterItem chapters, and handles their selection and deletion in edit mode.
 * reloadData loads the groups from NetSchoolDatabase using the activity's intent ids, then stores
 * each group's chapters in childrenByGroup under its course id. Row listeners change the checked
 * flags and call back through selectGroup and isGroupAllSelected. OfflineCachingActionListener
 * then calls hasSelectedChild and enqueueSelected before reloading. Every group in groups must
 * have a list in childrenByGroup, or the child lookups throw a NullPointerException.
 */
package com.example.examda.module.down.activity;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import com.example.examda.R;
import com.example.examda.database.NetSchoolDatabase;
import com.example.examda.module.down.model.DownloadCourseItem;
import com.example.examda.module.down.model.SelectableChapterItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class DownloadExpandableAdapter extends BaseExpandableListAdapter {
    private Context context;

    /**
     * Course groups in display order; the group positions held by the listeners index into this
     * list.
     */
    List groups;
    /**
     * Maps each course id to that course's chapter list. reloadData adds or replaces entries but
     * never removes old ones; lookups always start from a group in groups.
     */
    Map childrenByGroup;
    final D02_TowOfflineCachingActivity activity;

    public DownloadExpandableAdapter(D02_TowOfflineCachingActivity activity, Context context) {
        this.activity = activity;
        this.context = context;

        groups = new ArrayList();
        childrenByGroup = new HashMap();
    }

    /**
     * Returns true as soon as any chapter in any group is unchecked, and false when every chapter
     * is checked or there are no chapters.
     */
    public boolean hasUnselectedChild() {
        for (DownloadCourseItem group : (List<DownloadCourseItem>) groups) {
            for (SelectableChapterItem chapter : (List<SelectableChapterItem>) childrenByGroup.get(group.getCourseId())) {
                if (!chapter.isChecked())
                    return true;
            }
        }
        return false;
    }

    /**
     * Deletes the checked items from the offline database. Neither branch touches groups or
     * childrenByGroup, so the caller must reload afterwards, as OfflineCachingActionListener does.
     */
    public void enqueueSelected() {
        for (DownloadCourseItem group : (List<DownloadCourseItem>) groups) {
            if (group.isChecked()) { // Whole group checked: handled as one
                NetSchoolDatabase.getInstance(context).removeOfflineChapters(group.getChapterName(), group.getChapterId(), group.getCourseId());
            } else { // Otherwise only its checked chapters
                for (SelectableChapterItem chapter : (List<SelectableChapterItem>) childrenByGroup.get(group.getCourseId())) {
                    if (chapter.isChecked()) {
                        NetSchoolDatabase.getInstance(context).removeOfflineDetail(chapter.getChapterId(), chapter.getMyClassId(), chapter.getChapterName(), chapter.getCourseId());
                    }
                }
            }
        }
    }

    /**
     * Reads only chapter flags, not group flags. This holds up because every shown path that
     * checks a group also checks its chapters.
     */
    public boolean hasSelectedChild() {
        for (DownloadCourseItem group : (List<DownloadCourseItem>) groups) {
            for (SelectableChapterItem chapter : (List<SelectableChapterItem>) childrenByGroup.get(group.getCourseId())) {
                if (chapter.isChecked())
                    return true;
            }
        }
        return false;
    }

    /**
     * Scans one course's whole chapter list and returns true only if none is unchecked. An empty
     * list therefore counts as all selected, while chapters [checked, unchecked] give false.
     */
    public boolean isGroupAllSelected(String lessonId) {
        boolean all = true;
        for (SelectableChapterItem chapter : (List<SelectableChapterItem>) childrenByGroup.get(lessonId)) {
            if (!chapter.isChecked())
                all = false;
        }
        return all;
    }

    /**
     * Sets every group and chapter to the same value, then refreshes the buttons and the list
     * once.
     */
    public void selectAll(boolean value) {
        for (DownloadCourseItem group : (List<DownloadCourseItem>) groups) {
            group.setChecked(value);
            for (SelectableChapterItem chapter : (List<SelectableChapterItem>) childrenByGroup.get(group.getCourseId())) {
                chapter.setChecked(value);
            }
        }
        activity.updateButtons();
        notifyDataSetChanged();
    }

    /**
     * An empty result shows the no-downloads message, hides the action bar and finishes the
     * activity; the expand loop then runs zero times. The activity's expandableList must already
     * exist.
     */
    public void reloadData() {
        activity.showProgress();
        groups = NetSchoolDatabase.getInstance(context).getOfflineChapters(
                activity.getIntent().getStringExtra("myClassId"), activity.getIntent().getStringExtra("teacherId"));
        if (groups.size() == 0) {
            activity.showStatusMessage(R.drawable.alert_info,
                    activity.getString(R.string.download_no_downloads));
            activity.findViewById(R.id.download_actions).setVisibility(View.INVISIBLE);
            activity.finish();
        } else {
            activity.hideProgress();
            activity.findViewById(R.id.download_actions).setVisibility(View.VISIBLE);

            for (DownloadCourseItem group : (List<DownloadCourseItem>) groups) {
                // Each group's chapters are loaded and stored under its course id, the key every
                // other method uses.
                List chapters = NetSchoolDatabase.getInstance(context).getOfflineDetailsByChapter(group.getCourseId());
                childrenByGroup.put(group.getCourseId(), chapters);
            }
        }
        // Every loaded group starts expanded.
        for (int i = 0; i < groups.size(); i++) {
            activity.expandableList.expandGroup(i);
        }
        notifyDataSetChanged();
    }

    // Children

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return ((List) childrenByGroup.get((
                (DownloadCourseItem) groups.get(groupPosition)).getCourseId())).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {

        return childPosition;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return ((List) childrenByGroup.get((
                (DownloadCourseItem) groups.get(groupPosition)).getCourseId())).size();
    }

    // Groups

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

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {

        // The row and holder are reused when convertView is given. New listeners are made on every
        // bind so they point at the chapter now shown, not the one the recycled row last held.
        ChildViewHolder holder;
        if (convertView == null) {
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            convertView = inflater.inflate(R.layout.download_lesson_item, null);
            holder = new ChildViewHolder(this, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }

        final SelectableChapterItem lesson = (SelectableChapterItem) ((List) childrenByGroup.get(
                ((DownloadCourseItem) groups.get(groupPosition)).getCourseId())).get(childPosition);

        // Edit mode swaps the icon for a checkbox showing the chapter's stored flag; outside it
        // the checkbox is hidden and left as it was.
        if (activity.editing) {
            holder.checkBox.setChecked(lesson.isChecked());
            holder.checkBox.setVisibility(View.VISIBLE);
            holder.icon.setVisibility(View.GONE);
        } else {
            holder.checkBox.setVisibility(View.GONE);
            holder.icon.setVisibility(View.VISIBLE);
        }

        holder.checkBox.setOnTouchListener(new ChildCheckTouchListener(this, holder, lesson, groupPosition));

        // Title numbers are one-based positions: the third chapter of the first group reads "1.3 "
        // followed by its name.
        holder.titleText.setText((groupPosition + 1) + "." + (childPosition + 1) + " " + lesson.getCourseName());

        holder.container.setOnClickListener(new ChildClickListener(this, holder, lesson, groupPosition));

        return convertView;
    }

    /**
     * Sets each chapter of one course to check and refreshes. It leaves the group's own flag
     * alone, so callers set that first, as GroupCheckTouchListener and GroupClickListener do.
     */
    public void selectGroup(String groupId, boolean check) {
        for (SelectableChapterItem chapter : (List<SelectableChapterItem>) childrenByGroup.get(groupId)) {
            chapter.setChecked(check);
        }
        activity.updateButtons();
        notifyDataSetChanged();
    }

    @Override
    public View getGroupView(final int groupPosition, final boolean isExpanded,
                             View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        if (convertView == null) {
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            convertView = inflater.inflate(R.layout.download_lesson_name, null);
            holder = new GroupViewHolder(this, convertView);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }

        final DownloadCourseItem group = (DownloadCourseItem) groups.get(groupPosition);

        if (activity.editing) {
            holder.checkBox.setChecked(group.isChecked());
            holder.checkBox.setVisibility(View.VISIBLE);
            holder.icon.setVisibility(View.GONE);
        } else {
            holder.checkBox.setVisibility(View.GONE);
            holder.icon.setVisibility(View.VISIBLE);
        }

        holder.checkBox.setOnTouchListener(new GroupCheckTouchListener(this, holder, group, groupPosition));

        if (isExpanded)
            holder.icon.setImageResource(R.drawable.folder_opened);
        else
            holder.icon.setImageResource(R.drawable.folder_closed);

        holder.titleText.setText(group.getCourseName());

        // GroupClickListener acts on the expanded state passed in for this bind.
        holder.container.setOnClickListener(new GroupClickListener(this, isExpanded, holder, group, groupPosition));

        return convertView;
    }
}
