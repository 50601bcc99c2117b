/*
 * Toggles the detail page's wv_content view open and shut, and swaps the iv_toggle arrow to match:
 * del_down while hidden and del_up while shown.
 */
package com.example.examda.module.newQuesBank.vipdbActivity;

import android.view.View;
import android.widget.ImageView;

import com.example.examda.R;

/**
 * 知识点shouqi
 */
class DetailToggleClickListener implements View.OnClickListener {

    final VA06_ExamPointDetailActivity activity;

    DetailToggleClickListener(VA06_ExamPointDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only VISIBLE counts as open, so a view that is INVISIBLE is treated as closed and is
        // shown on the next click.
        if (activity.findViewById(R.id.wv_content).getVisibility() == View.VISIBLE) {
            activity.findViewById(R.id.wv_content).setVisibility(View.GONE);
            ((ImageView) activity
                    .findViewById(R.id.iv_toggle))
                    .setImageDrawable(activity.getResources().getDrawable(R.drawable.del_down));
        } else {
            activity.findViewById(R.id.wv_content).setVisibility(View.VISIBLE);
            ((ImageView) activity
                    .findViewById(R.id.iv_toggle))
                    .setImageDrawable(activity.getResources().getDrawable(R.drawable.del_up));
        }
    }

}
