/*
 * Caches the container, text view and check box of one bookmark row, so DirMarkAdapter looks them
 * up once per inflated row instead of on every bind.
 */
package com.example.examda.module.eBook.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.examda.R;

class DirMarkItemHolder {
    final DirMarkAdapter adapter;
    LinearLayout container;
    TextView nameView;
    CheckBox checkBox;

    public DirMarkItemHolder(final DirMarkAdapter adapter, View view) {
        this.adapter = adapter;
        View convertView = view;

        container = (LinearLayout) convertView.findViewById(R.id.mark_item_container);
        nameView = (TextView) convertView.findViewById(R.id.item_text);
        checkBox = (CheckBox) convertView.findViewById(R.id.checkbox_mark);
    }
}
