/*
 * Feeds a record ListView from two lists and switches between them with the activity's loading
 * flag. When loading is set, it reads vipItems as ExamRecord rows; otherwise it reads normalItems
 * as ExamRecord2 rows. getCount, getItem and getView all test the same flag. getView inflates or
 * reuses a row, fills its ViewHolder, styles it by completion and record type, and attaches new
 * click listeners that capture the row's position. The set methods replace a list, the add methods
 * append to one, and all four call notifyDataSetChanged.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.module.consult.utils.TimeFormat;
import com.example.examda.module.newQuesBank.model.ExamRecord;
import com.example.examda.module.newQuesBank.model.ExamRecord2;
import com.ruking.library.view.animation.AnimationButton;

import java.util.ArrayList;
import java.util.List;

public class RecordListAdapter extends BaseAdapter {

	/**
	 * Supplies the loading flag, strings, resources and the startActivity used by the row
	 * listeners.
	 */
	final NQ17_DoQuesRecordActivity activity;
	/**
	 * Raw lists whose element type depends on the mode; getView and the listeners cast to
	 * ExamRecord or ExamRecord2 to match.
	 */
	List vipItems = new ArrayList();
	List normalItems = new ArrayList();
	
	public RecordListAdapter(NQ17_DoQuesRecordActivity activity,Context ctx) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// A list replaced with null through a set method counts as empty here.
		if (activity.loading) {
			return vipItems != null ? vipItems.size() : 0;
		} else {
			return normalItems != null ? normalItems.size() : 0;
		}

	}

	@Override
	public Object getItem(int position) {
		// Reads the same list getCount measured, so a position is valid only for the list selected
		// when the count was taken.
		if (activity.loading) {
			return vipItems.get(position);
		} else {
			return normalItems.get(position);
		}
	}

	@Override
	public long getItemId(int position) {
		// Ids are plain positions, so they shift whenever a list is replaced or appended to.
		return position;
	}
	
	/**
	 * Keeps the caller's list object itself, so a later addNormalItems appends into that same
	 * object.
	 */
	public void setNormalItems(List items) {
		normalItems = items;
		this.notifyDataSetChanged();
	}
	
	public void addNormalItems(List items) {
		normalItems.addAll(items);
		this.notifyDataSetChanged();
	}
	
	public void addVipItems(List items) {
		vipItems.addAll(items);
		this.notifyDataSetChanged();
	}

	public void setVipItems(List items) {
		vipItems = items;
		this.notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;

		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Inflated with no parent; the holder goes into the view's tag so a recycled
			// convertView can skip building a new one.
			convertView = inflater.inflate(R.layout.examda_nq_pager_adapter, null);

			holder = new ViewHolder(this); 
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Views are looked up again on every bind, even for a recycled row, so the holder always
		// points at this row's views.
		holder.icon = (ImageView) convertView.findViewById(R.id.nqpager_adatper_iv_icon);
		holder.title = (TextView) convertView.findViewById(R.id.nqpager_adatper_tv_title);
        holder.statusButton = (AnimationButton) convertView.findViewById(R.id.nqpager_adatper_tv_status);
		holder.actionButton = (AnimationButton) convertView.findViewById(R.id.nqpager_adatper_tv_action);
		holder.stateLabel = (TextView) convertView.findViewById(R.id.nqpager_adatper_tv_state);
		holder.infoText = (TextView) convertView.findViewById(R.id.nqpager_adatper_tv_info);

		if (activity.loading) {
			ExamRecord record = (ExamRecord) vipItems.get(position);
			// VIP rows reset the action button to the common shape, clear any icon left from a
			// recycled normal row, and use t11 left padding.
			holder.actionButton.setBackgroundDrawable(activity.activity.getResources().getDrawable(R.drawable.student_nq_record_button_shape_common));
			holder.actionButton.setCompoundDrawables(null, null, null, null);
			holder.actionButton.setPadding(activity.activity.getResources().getDimensionPixelSize(R.dimen.t11), 0, 0, 0);

			if (record != null) {
				// completedTf equal to 1 shows redo and complete; any other value shows continue
				// and the not-complete text, which both listeners compare against.
				if ((Integer.valueOf(record.getCompletedTf()) == 1)) {
					holder.actionButton.setText(activity.getString(R.string.nq_record_info_redo_message));
					holder.statusButton.setText(activity.getString(R.string.nq_record_info_complete_message));
                    holder.statusButton.setBackgroundResource(R.drawable.examda_nq_complete_shape);
					holder.statusButton.setTextColor(activity.getResources().getColor(R.color.studentAddItemTextColor));
				} else {
					holder.actionButton.setText(activity.getString(R.string.nq_record_info_continue_message));
					holder.statusButton.setText(activity.getString(R.string.nq_record_info_notcomplete_message));
                    holder.statusButton.setBackgroundResource(R.drawable.examda_nq_complete_shape_prev);
                    holder.statusButton.setTextColor(activity.getResources().getColor(R.color.c15));
				}

				holder.stateLabel.setText("");
				holder.icon.setImageDrawable(activity.activity.getResources().getDrawable(2130837549));
				holder.title.setText(record.getTitle());
                // Info line: formatted add time, a tab, the count label with examCount, a tab,
                // then the right-count label with rightExamCount.
                holder.infoText.setText(TimeFormat.format(record.getAddTime()) + "\t" + activity.getString(R.string.nq_passnum_message) + "：" + record.getExamCount() + "\t" + activity.getString(R.string.nq_rigthnum_message) + "： " + record.getRightExamCount());
			}

		} else {
			holder.actionButton.setBackgroundDrawable(activity.activity.getResources().getDrawable(R.drawable.student_nq_record_button_shape_btn));

			Drawable drawable = activity.getResources().getDrawable(R.drawable.nq_look_btn_icon);
			// setCompoundDrawables uses the drawable's existing bounds, so they are set to its
			// minimum size first or the icon would not show.
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
			holder.actionButton.setCompoundDrawables(drawable, null, null, null);
			holder.actionButton.setPadding(activity.activity.getResources().getDimensionPixelSize(R.dimen.t9), 0, 0, 0);
			
			ExamRecord2 record = (ExamRecord2) normalItems.get(position);
			if (record != null) {
				// Status 2 counts as complete; every other value, including 0 or unknown codes,
				// takes the not-complete path.
				int status = record.getStatus();
				// completed
				if (status == 2) {
					holder.actionButton.setText(activity.getString(R.string.nq_record_info_redo_message));
					holder.statusButton.setText(activity.getString(R.string.nq_record_info_complete_message));
					holder.statusButton.setBackgroundResource(R.drawable.examda_nq_complete_shape);
				} else { // not completed
					holder.actionButton.setText(activity.getString(R.string.nq_record_info_continue_message));
					holder.statusButton.setText(activity.getString(R.string.nq_record_info_notcomplete_message));
					holder.statusButton.setBackgroundResource(R.drawable.examda_nq_complete_shape_prev);
				}
                // Here status 2 gets c15 and other statuses get studentAddItemTextColor, the
                // opposite pairing of the VIP branch.
                if (status == 2)
                    holder.statusButton.setTextColor(activity.getResources().getColor(R.color.c15));
                else
                    holder.statusButton.setTextColor(activity.getResources().getColor(R.color.studentAddItemTextColor));

				// Types 1, 2, 7, 5 and 6 each get their own label and icon; any other type,
				// including 3, falls to the mode_3 label and daily icon.
				if (record.getType() == 1) {
					holder.stateLabel.setText(activity.getString(R.string.nq_record_mode_1_message));
					holder.icon.setImageDrawable(activity.activity.getResources().getDrawable(R.drawable.nqpager_adatper_paperitem));
				} else if (record.getType() == 2) {
					holder.stateLabel.setText(activity.getString(R.string.nq_record_mode_2_message));
					holder.icon.setImageDrawable(activity.activity.getResources().getDrawable(2130837547));
				} else if (record.getType() == 7) {
					holder.stateLabel.setText(activity.getString(R.string.nq_record_mode_7_message));
					holder.icon.setImageDrawable(activity.activity.getResources().getDrawable(R.drawable.nqpager_adatper_test_paperitem));
				} else if (record.getType() == 5) {
					holder.stateLabel.setText(activity.getString(R.string.nq_record_mode_5_message));
					holder.icon.setImageDrawable(activity.activity.getResources().getDrawable(R.drawable.nqpager_adatper_errorcaseitem));
				} else if (record.getType() == 6) {
					holder.stateLabel.setText(activity.getString(R.string.nq_record_mode_6_message));
					holder.icon.setImageDrawable(activity.activity.getResources().getDrawable(2130837548));
				} else {
					holder.stateLabel.setText(activity.getString(R.string.nq_record_mode_3_message));
					holder.icon.setImageDrawable(activity.activity.getResources().getDrawable(R.drawable.nqpager_adatper_mydailyitem));
				}
				holder.title.setText(record.getTitle());
                holder.infoText.setText(TimeFormat.format(record.getAddTime()) + "\t" + activity.getString(R.string.nq_passnum_message) + "：" + record.getExamNum() + "\t" + activity.getString(R.string.nq_rigthnum_message) + "： " + record.getRightNum());
			}
		}

		// New listeners are made on every bind, so a recycled row's buttons act on the position
		// and holder of its current item.
		holder.statusButton.setOnClickListener(new ItemActionClickListener(this, holder, position));
		
		holder.actionButton.setOnClickListener(new ItemPrimaryClickListener(this, position, holder));
		
		return convertView;
	}

}
