/*
 * Toggles one cart item's selection when its cover image is clicked. It keeps the row's check box,
 * the CourseItem's checked flag and the activity's select-all box in step.
 */
package com.example.examda.module.review.activity;

import android.view.View;

import com.example.examda.model.CourseItem;

class ItemCheckClickListener implements View.OnClickListener {
    final PurchaseOrderAdapter owner;
    private final PurchaseOrderViewHolder holder;
    private final CourseItem order;

    ItemCheckClickListener(PurchaseOrderAdapter purchaseOrderAdapter, PurchaseOrderViewHolder purchaseOrderViewHolder, CourseItem order) {
        this.owner = purchaseOrderAdapter;
        this.holder = purchaseOrderViewHolder;
        this.order = order;
    }

    @Override
    public void onClick(View v) {
        this.holder.checkBox.setChecked(!this.holder.checkBox.isChecked());
        // The flag is copied from the box after toggling, because the adapter restores the box
        // from this flag when the row is redrawn.
        this.order.setChecked(this.holder.checkBox.isChecked());
        this.owner.activity.updateCheckBox();
    }
}
