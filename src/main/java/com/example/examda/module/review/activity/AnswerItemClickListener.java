/*
 * Opens the answer details screen for a tapped row of the activity's question list. If the screen
 * was launched in free mode, it shows a notice toast instead. List positions are one ahead of the
 * activity's items list, because the list view puts a header at position 0.
 */
package com.example.examda.module.review.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.example.examda.R;
import com.example.examda.module.answerQuestion.activity.AQ04_Answer_Details;
import com.ruking.library.core.util.ToastUtil;

class AnswerItemClickListener implements AdapterView.OnItemClickListener {
    final R08_CurriculumAnsweringActivity activity;

    AnswerItemClickListener(R08_CurriculumAnsweringActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // position 0 is the list header
        if (position >= 1) {
            // The launching intent must carry extras, since getExtras is used directly. A missing
            // "free" key reads as 0, which allows opening; any other value blocks it.
            if (activity.getIntent().getExtras().getInt("free") == 0) {
                Intent intent = new Intent(activity.activity,
                        AQ04_Answer_Details.class);
                // Position 1 maps to items index 0. The stored id string must parse as an integer,
                // or parseInt throws NumberFormatException.
                intent.putExtra("id",
                        Integer.parseInt(activity.items.get(position - 1).getId()));
                activity.startActivityForResult(intent, 1);
            } else {
                ToastUtil.show(activity.activity, R.string.free_message);
            }
        }
    }
}
