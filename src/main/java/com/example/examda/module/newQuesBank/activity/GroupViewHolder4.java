/*
 * Caches the views of one challenge group row, so ClassListAdapter.getGroupView can rebind
 * recycled rows from the view tag.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.example.examda.R;

class GroupViewHolder4 {
    final ClassListAdapter adapter;
    ImageView arrow;
    ImageView badge;
    /**
     * container is the clickable row area that receives GroupToggleClickListener2, not the root
     * view passed to the constructor.
     */
    LinearLayout container;
    /**
     * divider is hidden while the group is expanded, and badge shows only when the challenge's
     * update flag is 1.
     */
    View divider;
    ImageView icon;
    RatingBar ratingBar;
    TextView scoreText;
    TextView titleText;

    public GroupViewHolder4(ClassListAdapter adapter, View container) {
        this.adapter = adapter;
        this.icon = (ImageView) container.findViewById(R.id.exam_item_icon);
        this.ratingBar = (RatingBar) container.findViewById(R.id.exam_item_rate);
        this.titleText = (TextView) container.findViewById(R.id.exam_item_title);
        this.scoreText = (TextView) container.findViewById(R.id.exam_item_score);
        this.arrow = (ImageView) container.findViewById(R.id.exam_item_arrow);
        this.container = (LinearLayout) container.findViewById(R.id.exam_item_layout);
        this.divider = container.findViewById(R.id.exam_item_divider);
        this.badge = (ImageView) container.findViewById(R.id.exam_item_icon_badge);
    }

}
