/*
 * Builds the swipe menu for each cart row with a single delete button. Because it is the only
 * item, its index is 0 in PurchaseMenuItemClickListener.
 */
package com.example.examda.module.review.activity;

import android.graphics.drawable.ColorDrawable;

import com.example.examda.R;
import com.ruking.library.view.swipemenulistview.SwipeMenu;
import com.ruking.library.view.swipemenulistview.SwipeMenuCreator;
import com.ruking.library.view.swipemenulistview.SwipeMenuItem;

class PurchaseMenuCreator implements SwipeMenuCreator {
    final R10_PurchaseOrdersActivity activity;

    PurchaseMenuCreator(R10_PurchaseOrdersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void create(SwipeMenu menu) {
        SwipeMenuItem openItem = new SwipeMenuItem(this.activity.getApplicationContext());
        openItem.setBackground(new ColorDrawable(this.activity.getResources().getColor(R.color.button_orange)));
        openItem.setWidth((int) this.activity.getResources().getDimension(R.dimen.user_center_item_view_height));
        openItem.setTitle(R.string.DELETE);
        openItem.setTitleSize(14);
        // -1 is 0xFFFFFFFF as an ARGB color, which is opaque white.
        openItem.setTitleColor(-1);
        menu.addMenuItem(openItem);
    }
}
