/*
 * Keeps the title and date views of one FAQ row for FaqAdapter; the title must be a
 * TypesetTextView in the layout, or the cast in the constructor throws.
 */
package com.example.examda.module.consult.activity;

import android.view.View;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.module.consult.utils.TypesetTextView;

/**
 * FAQ ViewHolder
 */
public class FaqViewHolder {
    final FaqAdapter adapter;
    public TypesetTextView titleView;
    public TextView dateView;

    public FaqViewHolder(final FaqAdapter faqAdapter, final View view) {
        adapter = faqAdapter;
        this.titleView = (TypesetTextView) view
                .findViewById(R.id.exam_faq_title);
         this.dateView = (TextView) view.findViewById(R.id.exam_faq_date);
    }
}
