/*
 * Lists error statistics per question type for NQ20_QuestErrorActivity. It reads the activity's
 * subCategories on each call instead of holding a copy, so the activity changes that list and
 * calls refresh to redraw. Each row shows the error rate as a progress bar and a percentage, the
 * error count, and a type name from QuesTypeNames. Each row also gets two listeners: the action
 * view opens a confirm dialog and the analyze button opens the analysis screen.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.module.newQuesBank.constant.QuesTypeNames;
import com.example.examda.module.newQuesBank.model.ErrorStats;
import com.ruking.library.view.animation.AnimationButton;

public class ErrorListAdapter3 extends BaseAdapter {
    final NQ20_QuestErrorActivity activity;

    public ErrorListAdapter3(NQ20_QuestErrorActivity this_) {
        this.activity = this_;
    }

    public void refresh() {
        notifyDataSetChanged();
    }



    @Override // android.widget.Adapter
    public int getCount() {
        // A null subCategories list gives an empty list view.
        return this.activity.subCategories != null ? this.activity.subCategories.size() : 0;
    }

    @Override // android.widget.Adapter
    public Object getItem(int position) {
        return this.activity.subCategories.get(position);
    }

    @Override // android.widget.Adapter
    public long getItemId(int position) {
        return position;
    }

    @Override // android.widget.Adapter
    public View getView(int position, View convertView, ViewGroup parent) {
        ErrorViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(this.activity.mContext).inflate(R.layout.item_error_main, (ViewGroup) null);
            holder = new ErrorViewHolder(this);
            holder.progressBar = (ProgressBar) convertView.findViewById(R.id.progress_error_item);
            holder.titleView = (TextView) convertView.findViewById(R.id.text_error_item_title);
            holder.infoView = (TextView) convertView.findViewById(R.id.text_error_item_info);
            holder.percentView = (TextView) convertView.findViewById(R.id.text_error_pecentage);
            holder.actionView = (View) convertView.findViewById(R.id.text_view_title9);
            holder.analyzeButton = (AnimationButton) convertView.findViewById(R.id.anbtn_error_item_analyze);
            convertView.setTag(holder);
        } else {
            holder = (ErrorViewHolder) convertView.getTag();
        }
        ErrorStats error = (ErrorStats) this.activity.subCategories.get(position);
        // A null entry leaves the texts a recycled row showed before, but the row still gets fresh
        // listeners below.
        if (error != null) {
            // The same rate feeds the bar and the label; e.g. a rate of 35 sets progress 35 and
            // shows 35%.
            holder.progressBar.setProgress(error.getErrorRate());
            holder.percentView.setText(error.getErrorRate() + "%");
            holder.infoView.setText(this.activity.getString(R.string.EM_Question_Length) + "： " + error.getErrorCount());
            holder.titleView.setText(QuesTypeNames.getTypeName(this.activity.mContext, error.getExamType()));
        }
        // Listeners are rebuilt on every bind, so a recycled row acts on its current position.
        holder.actionView.setOnClickListener(new ErrorDeleteClickListener(this, position));
        holder.analyzeButton.setOnClickListener(new ErrorAnalyzeClickListener(this, position));
        return convertView;
    }
}
