/*
 * Toggles one cart item's selection on touch-down of its check box, with the same effect as
 * tapping the cover.
 */
package com.example.examda.module.review.activity;

import android.view.MotionEvent;
import android.view.View;

import com.example.examda.model.CourseItem;

class ItemCheckTouchListener implements View.OnTouchListener {
    final PurchaseOrderAdapter owner;
    private final PurchaseOrderViewHolder holder;
    private final CourseItem order;

    ItemCheckTouchListener(PurchaseOrderAdapter purchaseOrderAdapter, PurchaseOrderViewHolder purchaseOrderViewHolder, CourseItem order) {
        this.owner = purchaseOrderAdapter;
        this.holder = purchaseOrderViewHolder;
        this.order = order;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            // Action 0 is MotionEvent.ACTION_DOWN. Returning true for every event stops the check
            // box from also toggling itself on release, which would undo this change.
            case 0:
                this.holder.checkBox.setChecked(!this.holder.checkBox.isChecked());
                this.order.setChecked(this.holder.checkBox.isChecked());
                this.owner.activity.updateCheckBox();
                break;
        }
        return true;
    }
}
