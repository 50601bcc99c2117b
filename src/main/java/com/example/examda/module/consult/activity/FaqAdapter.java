/*
 * Adapts C07_ExamFAQ's faqs list to a list view, showing each ClassNewsItem's title and date in a
 * row whose views are kept in a FaqViewHolder stored as the row's tag.
 */
package com.example.examda.module.consult.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.example.examda.model.ClassNewsItem;

/**
 * ExamFAQ Adapter
 */
class FaqAdapter extends BaseAdapter {
    final C07_ExamFAQ faq;
    
    FaqAdapter(C07_ExamFAQ c07examfaq) {
        faq = c07examfaq;
    }

    @Override
    public int getCount() {
        return faq.faqs.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public Object getItem(int position) {
        return faq.faqs.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FaqViewHolder viewHolder = null;

        // Only a call with no convertView inflates a row; a recycled row reuses the holder from
        // its tag. Both paths then set the title and date for the current position.
        if (convertView == null) {
            convertView = faq.activity.getLayoutInflater().inflate(2130903083, null);
            viewHolder = new FaqViewHolder(this, convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (FaqViewHolder) convertView.getTag();
        }

        viewHolder.titleView.setText(((ClassNewsItem) faq.faqs.get(position)).getTitle());
        viewHolder.dateView.setText(((ClassNewsItem) faq.faqs.get(position)).getDate());

        return convertView;
    }
    
}
