/*
 * Shows daily exercise records in the fragment's list, one inflated row per DailyRecord. Each row
 * caches a DailyExerciseViewHolder in the view's tag. Each bind fills the title, progress and rank
 * text and attaches a DailyExerciseClickListener2 that starts that record's exercise.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.example.examda.R;
import com.example.examda.module.newQuesBank.model.DailyRecord;

import java.util.List;

class DailyExerciseAdapter extends ArrayAdapter {

    final QuesBankListFragment fragment;

    public DailyExerciseAdapter(QuesBankListFragment fragment2, Context context, int resource, List objects) {
        super(context, resource, objects);
        this.fragment = fragment2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final DailyExerciseViewHolder holder;
        DailyRecord item;
        View v = convertView;
        if (v == null) {
            // "layout_inflater" is Context.LAYOUT_INFLATER_SERVICE; the row is inflated with no
            // parent.
            v = ((LayoutInflater) this.fragment.getActivity().getSystemService("layout_inflater")).inflate(R.layout.n10_daily_exercise_item, null);
            holder = new DailyExerciseViewHolder(this, v);
            v.setTag(holder);
        } else {
            holder = (DailyExerciseViewHolder) v.getTag();
        }
        if ((item = (DailyRecord) getItem(position)) != null) {
            holder.title.setText(item.getTitle());
            // The correct rate is scaled and truncated to whole percent: 0.756 becomes 75.6, then
            // 75, giving "75%" as the second argument after the question count.
            holder.progress.setText(String.format(this.fragment.getString(R.string.message_daily_exercise_progress), new Object[]{Integer.valueOf(item.getQuestionCount()), String.valueOf((int) (item.getCorrectRate() * 100.0d)) + "%"}));
            holder.rankText.setText(String.valueOf(String.format(this.fragment.getString(R.string.message_daily_exercise_rank), new Object[]{Integer.valueOf(item.getRank())})) + 10);
            // 8 is View.GONE and 0 is View.VISIBLE. The last row hides its divider and shows the
            // footer, and every other row does the reverse; with 3 rows only row 2 shows the
            // footer.
            holder.divider.setVisibility(position == getCount() + -1 ? 8 : 0);
            holder.footer.setVisibility(position != getCount() - 1 ? 8 : 0);
            holder.startButton.setOnClickListener(new DailyExerciseClickListener2(this, item));
        }
        return v;
    }

}
