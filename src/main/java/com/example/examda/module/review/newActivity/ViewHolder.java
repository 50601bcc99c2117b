/*
 * Row cache for CourseAdapter. It looks up the cover, title, rating bar and student count views of
 * one inflated course row once, so getView can rebind a recycled row without searching its views
 * again.
 */
package com.example.examda.module.review.newActivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.example.examda.R;

class ViewHolder {

    final CourseAdapter adapter;
    public ImageView cover;
    public TextView title;
    public RatingBar ratingBar;
    public TextView studentCount;

    public ViewHolder(CourseAdapter courseadapter, View view) {
        super();
        adapter = courseadapter;
        cover = (ImageView) view.findViewById(R.id.course_holder_item_course_iv_cover);
        title = (TextView) view.findViewById(R.id.course_holder_item_course_tv_title);
        ratingBar = (RatingBar) view.findViewById(R.id.course_holder_item_course_rb);
        studentCount = (TextView) view.findViewById(R.id.course_holder_item_course_tv_student_count);
    }
}
