/*
 * Holds the views of one expanded challenge row, so ClassListAdapter.getChildView can rebind a
 * recycled row from its tag instead of looking the views up again.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.examda.R;

class ChildViewHolder4 {
    final ClassListAdapter adapter;
    Button enterButton;
    /**
     * actionLayout and enterButton are shown alternately: actionLayout once the challenge has been
     * attempted, enterButton before that.
     */
    LinearLayout actionLayout;
    /**
     * rateText shows the pass rate with a percent sign, and countText shows the reward coins.
     */
    TextView rateText;
    TextView countText;
    Button statusButton;
    Button reviewButton;

    public ChildViewHolder4(ClassListAdapter adapter, View container) {
        this.adapter = adapter;
        this.rateText = (TextView) container.findViewById(R.id.exam_item_winrate_text);
        this.countText = (TextView) container.findViewById(R.id.exam_item_jifen_text);
        this.enterButton = (Button) container.findViewById(R.id.exam_item_enter_btn);
        this.actionLayout = (LinearLayout) container.findViewById(R.id.exam_item_action_parent);
        this.reviewButton = (Button) container.findViewById(R.id.exam_item_review_btn);
        this.statusButton = (Button) container.findViewById(R.id.exam_item_status_btn);
    }

}
