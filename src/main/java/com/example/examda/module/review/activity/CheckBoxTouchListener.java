/*
 * Performs the same select-all toggle as the click listener, but on touch-down, and it consumes
 * every touch event so the check box cannot toggle itself.
 */
package com.example.examda.module.review.activity;

import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;

class CheckBoxTouchListener implements View.OnTouchListener {
    final R10_PurchaseOrdersActivity activity;
    private final CheckBox checkBox;

    CheckBoxTouchListener(R10_PurchaseOrdersActivity activity, CheckBox checkBox) {
        this.activity = activity;
        this.checkBox = checkBox;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            // Action 0 is MotionEvent.ACTION_DOWN, so one tap toggles exactly once, and move and
            // up events are ignored.
            case 0:
                this.checkBox.setChecked(!this.checkBox.isChecked());
                this.activity.selectAll(this.checkBox.isChecked());
                break;
        }
        return true;
    }
}
