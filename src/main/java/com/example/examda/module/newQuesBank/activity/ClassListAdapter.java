/*
 * Feeds ClassListFragment2's challenge list to a pinned-header expandable list. Each ChallengeInfo
 * in fragment.classList is one group, and each group has one child that shows the same
 * ChallengeInfo in more detail. Group rows show level, progress and an update badge, and toggle
 * expansion on click. Child rows carry buttons that launch, retry or review the challenge.
 * classList is read from the fragment on every call.
 */
package com.example.examda.module.newQuesBank.activity;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;

import com.example.examda.R;
import com.example.examda.module.newQuesBank.model.ChallengeInfo;
import com.ruking.library.view.custom.PinnedHeaderExpandableListView;

class ClassListAdapter extends BaseExpandableListAdapter implements PinnedHeaderExpandableListView.HeaderAdapter {
    final ClassListFragment2 fragment;
    /**
     * Click status per group position for the pinned header; a position that was never set reads
     * as 0.
     */
    private SparseIntArray groupClickStatuses = new SparseIntArray();

    ClassListAdapter(ClassListFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getGroupCount() {
        // A null classList means no data yet, shown as an empty list.
        return fragment.classList != null?fragment.classList.size():0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each challenge gets one child row, so once classList is loaded every group reports a
        // child count of 1.
        return fragment.classList != null?1:0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return fragment.classList != null?(ChallengeInfo)fragment.classList.get(groupPosition):null;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return fragment.classList != null?(ChallengeInfo)fragment.classList.get(groupPosition):null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return (long) groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return (long) groupPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder4 holder;
        // Rows are inflated once and reused: the holder is stored as the view's tag and read back
        // on recycled views.
        if(convertView == null) {
            convertView = ((LayoutInflater)fragment.getActivity().getSystemService("layout_inflater")).inflate(R.layout.insert_expandable_group_view5, null);
            holder = new GroupViewHolder4(this, convertView);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder4)convertView.getTag();
        }
        // No null check on classList is needed here, because getGroupCount returns 0 when it is
        // null and then no group is requested.
        ChallengeInfo challenge = (ChallengeInfo)fragment.classList.get(groupPosition);
        if(challenge != null) {
            int level = challenge.getLevel();
            // Levels 4 and 5 have their own icons, and any other level, such as 2, uses the level
            // 1 icon; the rating bar still shows the raw level.
            int iconId = R.drawable.battle_icon_level_1;
            if(level == 4) {
                iconId = R.drawable.battle_icon_level_4;
            } else if(level == 5) {
                iconId = R.drawable.battle_icon_level_5;
            }

            holder.icon.setImageResource(iconId);
            holder.arrow.setImageResource(R.drawable.battlewin_class_list_arrow_2);
            holder.ratingBar.setRating((float) level);
            holder.titleText.setText(challenge.getChallengeName());
            // The progress text formats the done and total exam counts into the string resource,
            // for example 2 and 5.
            holder.scoreText.setText(String.format(fragment.getString(R.string.battle_record_passcount_tip), new Object[]{Integer.valueOf(challenge.getDoneExamCount()), Integer.valueOf(challenge.getExamCount())}));
            holder.divider.setVisibility(isExpanded?View.GONE:View.VISIBLE);
            holder.badge.setVisibility(challenge.getIsUpdate() == 1?View.VISIBLE:View.GONE);
            // The listener captures isExpanded as it was at bind time; toggleGroup calls
            // notifyDataSetChanged, so rows rebind and get a listener with the new state.
            holder.container.setOnClickListener(new GroupToggleClickListener2(this, isExpanded, groupPosition, holder));
        }
        return convertView;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder4 holder;
        if(convertView == null) {
            convertView = ((LayoutInflater)fragment.getActivity().getSystemService("layout_inflater")).inflate(R.layout.insert_expandable_child_view5, null);
            holder = new ChildViewHolder4(this, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder4)convertView.getTag();
        }
        ChallengeInfo challenge = (ChallengeInfo)fragment.classList.get(groupPosition);
        if(challenge != null) {
            // A challenge counts as passed only when at least one exam is done and all are done: 3
            // of 3 passes, while 0 of 0 and 2 of 3 do not.
            boolean passed = challenge.getDoneExamCount() > 0 && challenge.getDoneExamCount() == challenge.getExamCount();
            String statusLabel = passed?fragment.getString(R.string.win_integral):fragment.getString(R.string.try_again);
            holder.statusButton.setText(statusLabel);
            // With no finished exam, the enter and status buttons are disabled and unclickable.
            holder.enterButton.setEnabled(challenge.getDoneExamCount() != 0);
            holder.statusButton.setEnabled(challenge.getDoneExamCount() != 0);
            holder.enterButton.setClickable(challenge.getDoneExamCount() != 0);
            holder.statusButton.setClickable(challenge.getDoneExamCount() != 0);
            holder.reviewButton.setOnClickListener(new BattleRecordClickListener(this, challenge));
            holder.enterButton.setOnClickListener(new ExamLaunchClickListener(this, challenge));
            holder.statusButton.setOnClickListener(new ExamRetryClickListener(this, challenge));
            holder.statusButton.setVisibility(passed?View.GONE:View.VISIBLE);
            // enterButton and actionLayout are mutually exclusive: a challengedCount above 0 shows
            // the action layout, and 0 or less shows only the enter button.
            holder.enterButton.setVisibility((Integer.valueOf(challenge.getChallengedCount()).intValue() > 0)?View.GONE:View.VISIBLE);
            holder.actionLayout.setVisibility((Integer.valueOf(challenge.getChallengedCount()).intValue() > 0)?View.VISIBLE:View.GONE);
            holder.rateText.setText(String.format(fragment.getString(R.string.battle_record_passrate_tip), new Object[]{challenge.getPassRightRate() + "%"}));
            holder.countText.setText(challenge.getRewardsCoin() + "");
        }
        return convertView;
    }

    /**
     * Flips one group using the expansion state the caller saw, sets the matching arrow image,
     * then refreshes the adapter so rows rebind with the new state.
     */
    final void toggleGroup(boolean isExpanded, int position, ImageView arrow) {
        if (isExpanded) {
            fragment.expandableListView.collapseGroup(position);
            arrow.setImageResource(R.drawable.battlewin_class_list_arrow);
        } else {
            fragment.expandableListView.expandGroup(position);
            arrow.setImageResource(R.drawable.battlewin_class_list_arrow_2);
        }
        fragment.adapter.notifyDataSetChanged();
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public int getHeaderState(int groupPosition, int childPosition) {
        int childCount = getChildrenCount(groupPosition);
        // With one child per group, childPosition 0 is the last child and gives 2; childPosition
        // -1 on a collapsed group gives 0; every other case gives 1.
        return childPosition == childCount - 1?2:(childPosition == -1 && !fragment.expandableListView.isGroupExpanded(groupPosition)?0:1);
    }

    @Override
    public void configureHeader(View header, int groupPosition, int childPosition, int alpha) {
    }

    @Override
    public void setGroupClickStatus(int groupPosition, int status) {
        this.groupClickStatuses.put(groupPosition, status);
    }

    @Override
    public int getGroupClickStatus(int groupPosition) {
        return this.groupClickStatuses.indexOfKey(groupPosition) >= 0?this.groupClickStatuses.get(groupPosition):0;
    }
}
