/*
 * Opens C20_NewsDetails for a tapped search result and records its id as read, both through
 * NewsDetailDbHelper and in the screen's history list, then notifies the adapter so the row title
 * colour can change.
 */
package com.example.examda.module.consult.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.example.examda.model.ClassNewsItem;
import com.example.examda.module.consult.cache.NewsDetailDbHelper;

// 结果列表点击事件
class SearchItemClickListener implements AdapterView.OnItemClickListener {
    final C19_SeacherDetails activity;

    SearchItemClickListener(C19_SeacherDetails activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // Position 0 is ignored and item rows map to items at position - 1, e.g. position 3 opens
        // items[2].
        if (position > 0) {
            new NewsDetailDbHelper(activity.activity).insertIfAbsent(((ClassNewsItem) activity.items
                    .get(position - 1)).getId());
            // The contains check keeps history free of duplicate ids.
            if (!activity.history.contains(((ClassNewsItem) activity.items
                    .get(position - 1)).getId())) {
                activity.history.add(((ClassNewsItem) activity.items.get(position - 1)).getId());
            }
            // The adapter reads history at bind time, so this redraw recolours the tapped title.
            activity.adapter.notifyDataSetChanged();
            Intent intent = new Intent(activity.activity,
                    C20_NewsDetails.class);
            intent.putExtra("id", ((ClassNewsItem) activity.items.get(position - 1)).getId());
            activity.startActivity(intent);
        }
    }
}
