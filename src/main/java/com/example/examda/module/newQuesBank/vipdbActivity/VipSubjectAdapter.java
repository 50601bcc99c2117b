/*
 * Feeds the expandable subject list of groups and their child points, binding progress, forecast
 * figures and VIP tags from each KnowledgePoint. Rows are recycled through holders stored as view
 * tags. Every bind attaches new listeners that capture either the point or the group's position
 * and expanded state. All group toggling goes through toggleGroup, which blocks groups after the
 * first while payStatus is 0 and refreshes the activity's listAdapter after each change.
 */
package com.example.examda.module.newQuesBank.vipdbActivity;

import android.content.Context;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import com.example.examda.R;
import com.example.examda.module.newQuesBank.model.KnowledgePoint;
import com.example.examda.util.StringUtils;
import com.example.examda.view.dialog.ConfirmDialog2;

import java.util.ArrayList;
import java.util.List;

class VipSubjectAdapter extends BaseExpandableListAdapter {

	/**
	 * A raw KnowledgePoint list. setGroups keeps the caller's list itself, so appendGroups adds to
	 * it.
	 */
	private List groups = new ArrayList();

	final VA04_VipSubjectListActivity activity;

	public VipSubjectAdapter(VA04_VipSubjectListActivity activity) {
		this.activity = activity;
	}

	public void setGroups(List groups) {
		this.groups = groups;
		this.notifyDataSetChanged();
		// Opens group 0 on every full load, calling the list view directly rather than going
		// through toggleGroup. An empty list leaves every group closed.
		if (groups.size() > 0)
			activity.expandListView.expandGroup(0);
		activity.listAdapter.notifyDataSetChanged();
	}

	public void appendGroups(List groups) {
		// Unlike setGroups, appending opens no group. It throws if the stored list is null.
		this.groups.addAll(groups);
		notifyDataSetChanged();
		activity.listAdapter.notifyDataSetChanged();
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return ((KnowledgePoint) groups.get(groupPosition)).getChildren().get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Positions serve as ids, consistent with hasStableIds returning false.
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.n08_exam_point_child, null);
			ChildViewHolder holder = new ChildViewHolder(this, convertView);	
			convertView.setTag(holder);
		}
		// The holder is read from the tag in both branches, so a recycled row must come from the
		// n08_exam_point_child layout.
		ChildViewHolder holder = (ChildViewHolder) convertView.getTag();
		KnowledgePoint examPoint = (KnowledgePoint) ((KnowledgePoint) groups.get(groupPosition)).getChildren().get(childPosition);
		if (examPoint != null) {
			holder.titleView.setText(examPoint.getChapterName());
			String vipExamText = String.format(activity.getString(R.string.vip_exam_num), examPoint.getForecastScore());
			holder.countView.setText(vipExamText);
			holder.percentView.setText(examPoint.getForecastRatio() + "%");
			// Bar and hint show the same pair of numbers. For example, 12 finished of 40 fills
			// 12/40 of the bar, and the hint format receives 12, then 40.
			holder.progressBar.setMax(examPoint.getProblemCount());
			holder.progressBar.setProgress(examPoint.getFinishProblemCount());
			String text = String.format(activity.getString(R.string.question_num_vip_text), examPoint.getFinishProblemCount(), examPoint.getProblemCount());
			holder.hintView.setText(text);
			// The user profile is read on every bind. The VIP tag needs VIP status 1 as well as a
			// positive forecast ratio and score.
			int isVip = activity.appManager.getUserProfile(activity.activity).getVipStatus();
			holder.vipTagView.setVisibility(isVip == 1 && examPoint.getForecastRatio() > 0 && examPoint.getForecastScore() > 0 ? View.VISIBLE : View.GONE);
			// The divider shows only under a group's last child. For example, with 4 children only
			// childPosition 3 shows it.
			holder.dividerView.setVisibility(childPosition!=((KnowledgePoint) groups.get(groupPosition)).getChildren().size()-1?View.GONE:View.VISIBLE);
			holder.actionView.setOnClickListener(new ChildClickListener(this, examPoint));
		}
		return convertView;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.n08_exam_point_group, null);
			GroupViewHolder holder = new GroupViewHolder(this, convertView);
			convertView.setTag(holder);
		}
		GroupViewHolder holder = (GroupViewHolder) convertView.getTag();
		KnowledgePoint examPoint = (KnowledgePoint) groups.get(groupPosition);
		if (examPoint != null) {
			holder.titleView.setText(examPoint.getChapterName());
			String vipExamText = String.format(activity.getString(R.string.vip_exam_num), examPoint.getForecastScore());
			// Unlike the child row, the group row's score and percent texts pass through
			// StringUtils.highlightNumbers before they are set.
			SpannableString ss = StringUtils.highlightNumbers(activity.activity, vipExamText, 0.0F, 18, 0);
			holder.countView.setText(ss);
			
			String percent = examPoint.getForecastRatio() + "%";
			SpannableString ssp = StringUtils.highlightNumbers(activity.activity, percent, 0.0F, 18, 0);
			holder.percentView.setText(ssp);
			// Max is set before progress, as in the child row: ProgressBar limits progress to the
			// current max, which may still be a recycled row's.
			holder.progressBar.setMax(examPoint.getProblemCount());
			holder.progressBar.setProgress(examPoint.getFinishProblemCount());
			String text = String.format(activity.getString(R.string.question_num_vip_text), examPoint.getFinishProblemCount(), examPoint.getProblemCount());
			holder.statusView.setText(text);
			// The arrow is hidden when payStatus is 1 and always on group 0. Otherwise it shows on
			// groups 1 and up.
			holder.arrowView.setVisibility(activity.payStatus==1||groupPosition==0?View.GONE:View.VISIBLE);
			holder.iconView.setImageResource(isExpanded ? R.drawable.b11_vip_question_list_arrow_up_icon : R.drawable.b11_vip_question_list_arrow_down_icon);
			// Info, divider and badge follow one rule: the group is expanded and both the forecast
			// score and ratio are above zero. A closed group or a zero value hides all three.
			holder.infoView.setVisibility(isExpanded && examPoint.getForecastScore() > 0 && examPoint.getForecastRatio() > 0 ? View.VISIBLE : View.GONE);
			holder.dividerView.setVisibility(isExpanded && examPoint.getForecastScore() > 0 && examPoint.getForecastRatio() > 0 ? View.VISIBLE : View.GONE);
			holder.badgeView.setVisibility(isExpanded && examPoint.getForecastScore() > 0 && examPoint.getForecastRatio() > 0 ? View.VISIBLE : View.GONE);
			// Marks group 0 only for users whose VIP status is 0. This reads the profile's VIP
			// status, not payStatus.
			holder.freeTagView.setVisibility(activity.appManager.getUserProfile(activity.activity).getVipStatus() == 0 && groupPosition == 0 ? View.VISIBLE : View.GONE);
			
			holder.moreView.setOnClickListener(new ForecastClickListener(this, examPoint));	
			// The action area, the icon and the title each get their own listener class. All three
			// call toggleGroup with the same captured state, so each one passes through the pay
			// check.
			holder.actionView.setOnClickListener(new GroupToggleListener(this, isExpanded, groupPosition));
			holder.iconView.setOnClickListener(new GroupIconListener(this, isExpanded, groupPosition));	
			holder.titleView.setOnClickListener(new GroupTitleListener(this, isExpanded, groupPosition));
		}
		return convertView;
	}

	/**
	 * Receives the expanded state captured at bind time. For example, with payStatus 0 a tap on
	 * group 2 shows the VIP tip and returns, while group 0 toggles normally.
	 */
	final void toggleGroup(boolean expanded, int groupPosition) {
		// without payment only the first group can be opened
		if (activity.payStatus == 0 && groupPosition > 0) {
			ConfirmDialog2.showVipTip(activity.activity);
			return;
		}

		if (expanded) {
			activity.expandListView.collapseGroup(groupPosition);
		} else {
			activity.expandListView.expandGroup(groupPosition);
		}
		// The activity's listAdapter is refreshed after every expand or collapse. A blocked tap
		// returns before this point and changes nothing.
		activity.listAdapter.notifyDataSetChanged();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Null groups or null children count as 0 rows, but a position past the end of groups
		// still throws.
		if (groups != null && groups.get(groupPosition) != null && ((KnowledgePoint) groups.get(groupPosition)).getChildren() != null)
			return ((KnowledgePoint) groups.get(groupPosition)).getChildren().size();
		return 0;
	}

	@Override
	public Object getGroup(int groupPosition) {
		// A null list yields null here and 0 from getGroupCount. setGroups itself throws on a null
		// list when it calls size().
		return groups != null ? (KnowledgePoint) groups.get(groupPosition) : null;
	}

	@Override
	public int getGroupCount() {
		return groups != null ? groups.size() : 0;
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

}
