/*
 * Per-row view cache that RecordListAdapter.getView keeps in the row's tag and fills again on
 * every bind; both row click listeners read statusButton's text from it.
 */
package com.example.examda.module.newQuesBank.activity;

import android.widget.ImageView;
import android.widget.TextView;

import com.ruking.library.view.animation.AnimationButton;

class ViewHolder
{
    ImageView icon;
    TextView title;
    AnimationButton actionButton;
    AnimationButton statusButton;
    
    TextView infoText;
    TextView stateLabel;
    final RecordListAdapter adapter;

    ViewHolder(RecordListAdapter adapter)
    {
        this.adapter = adapter;
    }
}
