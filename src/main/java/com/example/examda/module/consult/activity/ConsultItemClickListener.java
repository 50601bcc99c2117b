/*
 * Handles a tap on one row of the news list built by ConsultListAdapter. It picks a destination
 * using the same position and type tests the adapter uses to draw that row. The headline course
 * row opens the course details screen. The group row leaves taps to its own three row listeners.
 * Every other row opens a screen chosen by the item's type, and items that are not type 1 are also
 * recorded as viewed in the database and in the fragment's viewedIds, so their title turns grey at
 * once and stays grey after the list is rebuilt.
 */
package com.example.examda.module.consult.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.R;
import com.example.examda.model.ClassNewsItem;
import com.example.examda.module.consult.cache.NewsDetailDbHelper;
import com.example.examda.module.own.activity.O04_PublicWebActivity;
import com.example.examda.module.review.newActivity.NR10_CourseDetailsActivity;

class ConsultItemClickListener implements View.OnClickListener {
    final ConsultListAdapter adapter;
    /**
     * Position in newsList at bind time; only positions 2 and 4 can pick the course or group
     * branch.
     */
    private final int position;
    /**
     * Holder of the tapped row, used to grey its title without waiting for the list to redraw.
     */
    private final ConsultViewHolder holder;
    private final ClassNewsItem item;
    
    ConsultItemClickListener(
            ConsultListAdapter adapter, 
            int position, 
            ClassNewsItem item, 
            ConsultViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // Mirrors the adapter's test for the course card. The course data is read from
        // courseList[0] rather than from item, which at this position is the copy of that course
        // placed into newsList by ConsultListHandler.
        if (position == 2 && adapter.fragment.classId.equals("-2") && adapter.fragment.courseList.size() > 0) {
            Intent intent = new Intent(adapter.fragment.getActivity(), NR10_CourseDetailsActivity.class);
            intent.putExtra("free", 1);
            intent.putExtra("courseId", ((ClassNewsItem)adapter.fragment.courseList.get(0)).getCourseId());
            intent.putExtra("myclassid", ((ClassNewsItem)adapter.fragment.courseList.get(0)).getMyClassId());
            intent.putExtra("teacherid", "0");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            adapter.fragment.startActivity(intent);
        }
        // The group news row handles clicks on its own entries
        else if (position == 4 && adapter.fragment.classId.equals("-2") && adapter.fragment.groupNewsList.size() >= 3) {
            
        }
        else {
            // Type 1 items open C18_Special and are not recorded as viewed.
            if (item.getType() == 1) {
                Intent intent = new Intent(adapter.fragment.getActivity(), C18_Special.class);
                intent.putExtra("id", item.getId());
                intent.putExtra("title", item.getTitle());
                intent.putExtra("summary", item.getSummary());
                intent.putExtra("picPath", item.getPicPath());
                adapter.fragment.startActivity(intent);
            } else {
                NewsDetailDbHelper helper = new NewsDetailDbHelper(adapter.fragment.getActivity());
                // Stores the id so that viewedIds, which is reloaded from this database on refresh
                // and in initList, still holds it after the list is rebuilt.
                helper.insertIfAbsent(item.getId());
                // Keeps the in-memory ids in step with the database, so a redraw of this row keeps
                // the viewed colour.
                adapter.fragment.viewedIds.add(item.getId());
                
                // Same colour the adapter gives to rows whose id is in viewedIds.
                holder.title.setTextColor(adapter.fragment.getResources().getColor(R.color.leve_three_font));
                
                if (item.getType() == 0) {
                    Intent intent = new Intent(adapter.fragment.getActivity(), C20_NewsDetails.class);
                    intent.putExtra("id", item.getId());
                    intent.putExtra("title", item.getTitle());
                    intent.putExtra("summary", item.getSummary());
                    intent.putExtra("picPath", item.getPicPath());
                    adapter.fragment.startActivity(intent);
                } else if (item.getType() == 2) {
                    Intent intent = new Intent(adapter.fragment.getActivity(), O04_PublicWebActivity.class);
                    intent.putExtra("title", item.getTitle());
                    // Type 2 items carry a web address in their content field, shown by
                    // O04_PublicWebActivity with type 3. Any type other than 0, 1 or 2 is only
                    // marked viewed and opens nothing.
                    intent.putExtra("url", item.getContent());
                    intent.putExtra("type", 3);
                    adapter.fragment.startActivity(intent);
                }
            }
        }
    }
}
