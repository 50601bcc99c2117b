/*
 * Caches the child views of one cart row so the adapter can rebind a recycled row without
 * searching the view tree again. One holder serves both kinds of row: header rows use headerView,
 * iconView and titleView, and item rows use contentView and the remaining fields. The adapter
 * switches between the two by setting visibility.
 */
package com.example.examda.module.review.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.examda.R;

class PurchaseOrderViewHolder {
    final PurchaseOrderAdapter adapter;
    public View contentView;
    public CheckBox checkBox;
    public TextView countView;
    public ImageView coverView;
    public View discountLayout;
    public TextView discountView;
    public View headerView;
    public ImageView iconView;
    public View minusButton;
    public TextView nameView;
    public TextView originalPriceView;
    public View plusButton;
    public TextView priceView;
    public View quantityLayout;
    public TextView quantityView;
    public TextView titleView;

    public PurchaseOrderViewHolder(PurchaseOrderAdapter adapter, View view) {
        this.adapter = adapter;
        // These lookups rely on the course_purchase_order_item layout that the adapter inflates.
        // Each cast assumes the id names a view of the declared type.
        this.headerView = view.findViewById(R.id.HEADER);
        this.contentView = view.findViewById(R.id.CONTENT);
        this.iconView = (ImageView) view.findViewById(R.id.ICON);
        this.titleView = (TextView) view.findViewById(R.id.TITLE);
        this.coverView = (ImageView) view.findViewById(R.id.COVER);
        this.checkBox = (CheckBox) view.findViewById(R.id.CHECK_BOX);
        this.priceView = (TextView) view.findViewById(R.id.PRICE);
        this.originalPriceView = (TextView) view.findViewById(R.id.ORIGINAL_PRICE);
        this.countView = (TextView) view.findViewById(R.id.JOIN_COUNT);
        this.discountLayout = view.findViewById(R.id.DISCOUNT_LAYOUT);
        this.nameView = (TextView) view.findViewById(R.id.COURSE_NAME);
        this.discountView = (TextView) view.findViewById(R.id.DISCOUNT);
        this.quantityLayout = view.findViewById(R.id.QUANTITY_LAYOUT);
        this.minusButton = view.findViewById(R.id.QUANTITY_MINUS_BUTTON);
        this.plusButton = view.findViewById(R.id.QUANTITY_PLUS_BUTTON);
        this.quantityView = (TextView) view.findViewById(R.id.QUANTITY);
    }
}
