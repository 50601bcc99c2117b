/*
 * Keeps the text view of one search history row for SearchHistoryAdapter.
 */
package com.example.examda.module.consult.activity;

import android.widget.TextView;

class HistoryViewHolder {
    TextView textView;
    final SearchHistoryAdapter adapter;
    
    HistoryViewHolder(SearchHistoryAdapter adapter) {
        this.adapter = adapter;
    }
}
