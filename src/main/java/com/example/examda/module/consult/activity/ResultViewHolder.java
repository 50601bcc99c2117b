/*
 * Holds the views of one search result row, so SearchResultAdapter can reuse an inflated row
 * through its tag instead of looking the views up on every bind.
 */
package com.example.examda.module.consult.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.module.consult.utils.TypesetTextView;

class ResultViewHolder {
    final SearchResultAdapter adapter;
    public ImageView thumbView;
    public TextView titleView;
    public TypesetTextView contentView;
    public TextView dateView;
    public ImageView iconView;
    public TextView badgeView;

    /**
     * news_content is cast to TypesetTextView, so the row layout must use that class there; the
     * date, icon and badge views are shown or hidden per item by the adapter.
     */
    public ResultViewHolder(SearchResultAdapter adapter, View view) {
        this.adapter = adapter;
        this.thumbView = (ImageView) view.findViewById(R.id.news_thumb);
        this.titleView = (TextView) view.findViewById(R.id.news_title);
        this.contentView = (TypesetTextView) view
                .findViewById(R.id.news_content);
        this.iconView = (ImageView) view.findViewById(R.id.news_icon);
        this.dateView = (TextView) view.findViewById(R.id.news_date);
        this.badgeView = (TextView) view.findViewById(R.id.news_badge);
    }
}
