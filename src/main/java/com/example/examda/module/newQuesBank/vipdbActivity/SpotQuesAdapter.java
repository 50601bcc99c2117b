/*
 * Backs the VA05 list when it shows papers, binding each ExamPaper into layout_list_vipexer_child
 * with a progress line instead of a score. Rows are recycled through a SpotQuesViewHolder stored
 * in the view's tag. Every bind attaches new RedoClickListener and AnalyzeClickListener instances
 * for that row's paper. SpotQuesCallback fills the list through setItems on first or refresh loads
 * and appendItems for later pages.
 */
package com.example.examda.module.newQuesBank.vipdbActivity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.example.examda.R;
import com.example.examda.module.newQuesBank.model.ExamPaper;

import java.util.ArrayList;
import java.util.List;

/**
 * 【VIP强化练习】
 * 
 */
class SpotQuesAdapter extends BaseAdapter {

	final VA05_VipSpotQuesActivity activity;

	private List<ExamPaper> items = new ArrayList<ExamPaper>();

	public SpotQuesAdapter(VA05_VipSpotQuesActivity activity) {
		super();
		this.activity = activity;
	}

	public void setItems(List<ExamPaper> items) {
		// Holds the caller's list by reference, so a later appendItems grows that same list.
		this.items = items;
		this.notifyDataSetChanged();
	}

	public void appendItems(List<ExamPaper> items) {
		// Requires both the held list and the new one to be non-null.
		this.items.addAll(items);
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items != null ? items.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return items != null ? items.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SpotQuesViewHolder viewHolder = null;
		View view = convertView;
		if (view == null) {
			LayoutInflater inflater = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = inflater.inflate(R.layout.layout_list_vipexer_child, null);

			viewHolder = new SpotQuesViewHolder(activity, view);
			view.setTag(viewHolder);
		} else {
			viewHolder = (SpotQuesViewHolder) view.getTag();
		}

		// New listeners on each bind keep a recycled row from acting on the paper it held before;
		// a null paper leaves the old contents.
		ExamPaper paper = items.get(position);
		if (paper != null) {
			viewHolder.titleText.setText(paper.getPaperName());
			// 做题次数
			String info = String.format(activity.getString(R.string.ding_msg_quest_progress),
					paper.getClickNum() + "", paper.getProblemCount());
			// The click count is passed as a String and the problem count unchanged, filling the
			// two slots of ding_msg_quest_progress in that order, for example 3 and 20.
			viewHolder.progressText.setText(info);

			// Progress is shown and score hidden, the reverse of PointQuesAdapter, because both
			// share this layout and holder.
			viewHolder.progressText.setVisibility(View.VISIBLE);
			viewHolder.scoreText.setVisibility(View.GONE);

			viewHolder.iconView.setImageResource(R.drawable.ic_smart);

			viewHolder.redoButton.setOnClickListener(new RedoClickListener(
					this, paper));
			viewHolder.analyzeButton.setOnClickListener(new AnalyzeClickListener(this,
					paper));
		}
		return view;
	}
}
