/*
 * Caches the child views of one coupon row so RedBagAdapter.getView can rebind recycled rows
 * without repeated lookups. The constructor looks each view up once from the row view. The adapter
 * then sets texts, colours, icons and click listeners on these fields for each position. checkIcon
 * is the selection tick, stateIcon the used or expired badge, and statusIcon the row's background
 * image.
 */
package com.example.examda.module.own.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.examda.R;

class RedBagViewHolder {
    final RedBagAdapter adapter;
    public ImageView checkIcon;
    public TextView headerText;
    /**
     * Click target of the whole row; the adapter attaches a RedBagSelectListener here or clears
     * it.
     */
    public View itemLayout;
    public TextView amountText;
    public TextView indexText;
    public TextView nameText;
    public TextView numberText;
    public ImageView stateIcon;
    public ImageView statusIcon;

    public RedBagViewHolder(RedBagAdapter adapter, View view) {
        this.adapter = adapter;
        itemLayout = view.findViewById(R.id.view_item_red_bag);
        headerText = (TextView) view.findViewById(R.id.item_red_bag_header);
        indexText = (TextView) view.findViewById(R.id.item_red_bag_index);
        numberText = (TextView) view.findViewById(R.id.item_red_bag_number);
        nameText = (TextView) view.findViewById(R.id.item_red_bag_name);
        amountText = (TextView) view.findViewById(R.id.item_red_bag_amount);
        statusIcon = (ImageView) view.findViewById(R.id.item_red_bag_active);
        stateIcon = (ImageView) view.findViewById(R.id.item_red_bag_state);
        checkIcon = (ImageView) view.findViewById(R.id.item_red_bag_check);
    }

}
