/*
 * Caches the title, time, content and image views of one news row, looked up once by id. The row
 * layout must provide a TypesetTextView for news_content, because the cast requires it.
 */
package com.example.examda.module.own.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.module.consult.utils.TypesetTextView;

/**
 * @Description: Viewholder
 *
 */
public class NewsViewHolder {

    public TextView titleText;

    public TextView subtitleText;

    TypesetTextView contentText;

    ImageView image;

    final NewsAdapter adapter;

    public NewsViewHolder(NewsAdapter outer, View v) {
        adapter=outer;
        titleText = (TextView) v.findViewById(R.id.news_title);
        subtitleText = (TextView) v.findViewById(R.id.news_time);
        image = (ImageView) v.findViewById(R.id.news_image);
        contentText = (TypesetTextView)v.findViewById(R.id.news_content);
    }
}
