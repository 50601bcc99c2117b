/*
 * Lowers one cart item's quantity by one and records the new count for the item id in the app
 * manager. The row's quantity text is updated in place without redrawing the list. updateCheckBox
 * runs only when the item is selected, since unselected items do not affect it.
 */
package com.example.examda.module.review.activity;

import android.view.View;

import com.example.examda.model.CourseItem;

class QuantityMinusClickListener implements View.OnClickListener {
    final PurchaseOrderAdapter owner;
    private final CourseItem order;
    private final PurchaseOrderViewHolder holder;

    QuantityMinusClickListener(PurchaseOrderAdapter purchaseOrderAdapter, CourseItem courseItem, PurchaseOrderViewHolder purchaseOrderViewHolder) {
        this.owner = purchaseOrderAdapter;
        this.order = courseItem;
        this.holder = purchaseOrderViewHolder;
    }

    @Override
    public void onClick(View v) {
        // At a quantity of 1 the click does nothing, so zero cannot be reached here.
        if (this.order.getQuantity() > 1) {
            this.order.setQuantity(this.order.getQuantity() - 1);
            this.owner.activity.appManager.addCourseRecord(this.order.getId(), this.order.getQuantity());
            this.holder.quantityView.setText(new StringBuilder(String.valueOf(this.order.getQuantity())).toString());
            if (this.order.isChecked()) {
                this.owner.activity.updateCheckBox();
            }
        }
    }
}
