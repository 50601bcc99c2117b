/*
 * Opens the entry at a fixed position in the information screen's itemList. An entry with
 * specialFlag 0 is recorded in the news-detail database and its title is recoloured at once. The
 * news details screen then opens with the entry's id, title, summary and picture path. Flag 2
 * opens the public web screen with the entry's content as url and type 3; any other flag does
 * nothing.
 */
package com.example.examda.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.module.consult.activity.C20_NewsDetails;
import com.example.examda.module.consult.cache.NewsDetailDbHelper;
import com.example.examda.module.own.activity.O04_PublicWebActivity;

class NewsItemClickListener implements View.OnClickListener {
    final E12_InformationActivity activity;
    private final int position;
    private final TextView titleView;
    NewsItemClickListener(E12_InformationActivity activity, int position, TextView titleView) {
        this.activity = activity;
        this.position = position;
        this.titleView = titleView;
    }

    @Override
    public void onClick(View v) {
        // The entry is looked up again on each tap. If itemList has changed since the row was
        // bound, whatever now sits at that position is opened.
        if (activity.itemList.get(position).getSpecialFlag() == 0) {
            new NewsDetailDbHelper(activity.activity).insertIfAbsent(activity.itemList.get(position).getId());
            // The title view given at construction is recoloured directly, without waiting for the
            // list to redraw.
            titleView.setTextColor(activity.getResources().getColor(R.color.h2));
            Intent intent = new Intent(activity.activity, C20_NewsDetails.class);
            intent.putExtra("id", activity.itemList.get(position).getId());
            intent.putExtra("title", activity.itemList.get(position).getTitle());
            intent.putExtra("summary", activity.itemList.get(position).getSummary());
            intent.putExtra("picPath", activity.itemList.get(position).getPicPath());
            activity.startActivity(intent);
        } else if (activity.itemList.get(position).getSpecialFlag() == 2) {
            Intent intent = new Intent(activity.activity, O04_PublicWebActivity.class);
            intent.putExtra("title", activity.itemList.get(position).getTitle());
            intent.putExtra("url", activity.itemList.get(position).getContent());
            intent.putExtra("type", 3);
            activity.startActivity(intent);
        }
    }
}
