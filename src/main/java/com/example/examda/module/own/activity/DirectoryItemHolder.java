/*
 * View holder that keeps a directory row's title and container views, so that recycled rows skip
 * findViewById.
 */
package com.example.examda.module.own.activity;

import android.widget.LinearLayout;
import android.widget.TextView;

class DirectoryItemHolder {
    final DirectoryListAdapter adapter;
    DirectoryItemHolder(DirectoryListAdapter adapter){
        this.adapter = adapter;
    }
    TextView title;
    LinearLayout container;
}
