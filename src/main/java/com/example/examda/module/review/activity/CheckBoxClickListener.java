/*
 * Toggles the select-all check box when its view is clicked and passes the new state to the
 * activity, which applies it to the cart items.
 */
package com.example.examda.module.review.activity;

import android.view.View;
import android.widget.CheckBox;

class CheckBoxClickListener implements View.OnClickListener {
    final R10_PurchaseOrdersActivity activity;
    private final CheckBox checkBox;

    CheckBoxClickListener(R10_PurchaseOrdersActivity activity, CheckBox checkBox) {
        this.activity = activity;
        this.checkBox = checkBox;
    }

    @Override
    public void onClick(View v) {
        this.checkBox.setChecked(!this.checkBox.isChecked());
        // The state is read after toggling, so the activity receives the value the box now shows.
        this.activity.selectAll(this.checkBox.isChecked());
    }
}
