/*
 * Row click handler for selectable coupons. It makes its coupon the only selected one through the
 * adapter, clears the activity's isLoading flag so the tick can show, and sets the activity's
 * selection radio image to checked.
 */
package com.example.examda.module.own.activity;

import android.view.View;
import android.widget.ImageView;

import com.example.examda.R;
import com.example.examda.model.Coupon;

class RedBagSelectListener implements View.OnClickListener {
    final RedBagAdapter adapter;
    private final Coupon item;

    RedBagSelectListener(RedBagAdapter adapter, Coupon item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        adapter.selectById(item.getId());
        adapter.activity.isLoading = false;
        ((ImageView) adapter.activity.findViewById(R.id.red_bag_selection)).setImageResource(R.drawable.ic_radio_checked);
    }
}
