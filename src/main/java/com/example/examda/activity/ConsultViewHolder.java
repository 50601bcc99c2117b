/*
 * Caches one consult row's icon, title and badge views in the row's tag, so getView skips repeated
 * lookups.
 */
package com.example.examda.activity;

import android.widget.ImageView;
import android.widget.TextView;

class ConsultViewHolder {
    final ConsultListAdapter adapter;
    ConsultViewHolder(ConsultListAdapter adapter) {
        this.adapter = adapter;
    }
    ImageView iconView;
    TextView titleView;
    ImageView badgeView;
}
