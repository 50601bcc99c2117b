/*
 * Backs the VA05 list when it shows paper histories, binding each PaperHistory into the shared
 * layout_list_vipexer_child row with a score line. Rows are recycled through a SpotQuesViewHolder
 * kept in the view's tag. Each bind attaches fresh redo and analysis listeners for that row's
 * history. SpotQuesCallback replaces the list with setItems on first and refresh loads and extends
 * it with appendItems for later pages.
 */
package com.example.examda.module.newQuesBank.vipdbActivity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.example.examda.R;
import com.example.examda.module.newQuesBank.model.PaperHistory;

import java.util.ArrayList;
import java.util.List;

/**
 * 【VIP强化练习】
 *
 */
class PointQuesAdapter extends BaseAdapter {

	final VA05_VipSpotQuesActivity activity;

	private List<PaperHistory> items = new ArrayList<PaperHistory>();


	public PointQuesAdapter(VA05_VipSpotQuesActivity activity) {
		super();
		this.activity = activity;
	}

	public void setItems(List<PaperHistory> items) {
		// Keeps the caller's list object itself, so a later appendItems adds into that same list;
		// a null list makes getCount return 0.
		this.items = items;
		this.notifyDataSetChanged();
	}

	public void appendItems(List<PaperHistory> items) {
		// Needs both the held list and the new one to be non-null, unlike getCount and getItem,
		// which accept a null list.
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

		// Listeners are replaced on every bind, because a recycled row would otherwise still act
		// on the history it showed before. A null history leaves the recycled row's old text and
		// listeners in place.
		PaperHistory history = items.get(position);
		if (history != null) {
			viewHolder.titleText.setText(history.getPaperName());

			//做题次数
			viewHolder.progressText.setVisibility(View.GONE);
			// Both adapters share this row layout, so each bind sets both visibilities; here the
			// score is shown and the progress is hidden.
			viewHolder.scoreText.setVisibility(View.VISIBLE);

			viewHolder.iconView.setImageResource(R.drawable.ic_spot);
			 // 成绩
			String info = String.format(activity.getString(
					R.string.fl_quest_score), history.getExamNum(),
					history.getClickNum());
			// The score text fills fl_quest_score with the history's exam number and click number,
			// in that order.
			viewHolder.scoreText.setText(info);
			viewHolder.redoButton.setOnClickListener(new PointRedoClickListener(this, history));
			viewHolder.analyzeButton.setOnClickListener(new PointAnalyzeClickListener(this, history));
		}
		return view;
	}
}
