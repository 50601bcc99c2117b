/*
 * Caches the views of one group row. The constructor looks them up once from the inflated view,
 * and ChapterExpandableAdapter.getGroupView keeps the holder in the view's tag.
 * ChapterGroupClickListener later reads statusText from it to decide what a tap does.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.examda.R;

class GroupViewHolder {
    final ChapterExpandableAdapter owner;
    public ImageView arrowIcon;
    public View bottomDivider;
    public View clickArea;
    public ImageView statusIcon;
    public TextView statusText;
    public TextView titleView;

    GroupViewHolder(ChapterExpandableAdapter chapterExpandableAdapter, View view) {
        this.owner = chapterExpandableAdapter;
        this.arrowIcon = (ImageView) view.findViewById(R.id.nq_container_arrow);
        this.statusText = (TextView) view.findViewById(R.id.nq_container_status);
        // The title is looked up with the child row's id nq_row_title, so the group layout needs a
        // view with that id; otherwise titleView is null, which getGroupView checks before setting
        // text.
        this.titleView = (TextView) view.findViewById(R.id.nq_row_title);
        this.clickArea = view.findViewById(R.id.nq_container_click);
        this.bottomDivider = view.findViewById(R.id.nq_container_bottom_divider);
        this.statusIcon = (ImageView) view.findViewById(R.id.nq_container_status_icon);
    }
}
