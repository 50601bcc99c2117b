/*
 * Holds the views of one row of the shared chapter-tree layout. For top-level rows, DirTreeAdapter
 * fills the group views: container, title, indicator and click area. For second-level rows it
 * fills the child container, child title and arrow, and puts nested rows into childLayout.
 */
package com.example.examda.module.eBook.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.examda.R;

class DirTreeViewHolder {

    final DirTreeAdapter adapter;
    LinearLayout container;
    TextView titleView;
    LinearLayout childContainer;
    View expandIndicator;
    TextView childTitleView;
    ImageView childArrow;
    View clickArea;
    /**
     * childLayout's tag (category id plus position) decides whether fillChildLayout attaches rows
     * to it.
     */
    LinearLayout childLayout;

    public DirTreeViewHolder(final DirTreeAdapter adapter, View view) {
        this.adapter = adapter;
        View convertView = view;

        container = (LinearLayout) convertView.findViewById(R.id.group_title_container);
        titleView = (TextView) convertView.findViewById(R.id.group_title);
        childContainer = (LinearLayout) convertView.findViewById(R.id.group_title_child_container);
        expandIndicator = convertView.findViewById(R.id.group_indicator_view);
        childTitleView = (TextView) convertView.findViewById(R.id.direct_group_title);
        childArrow = (ImageView) convertView.findViewById(R.id.direct_group_image);
        clickArea = convertView.findViewById(R.id.group_clickable_layout);
        childLayout = (LinearLayout) convertView.findViewById(R.id.group_layout);
    }
}
