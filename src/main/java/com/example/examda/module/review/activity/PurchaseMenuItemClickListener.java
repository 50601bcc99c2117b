/*
 * Maps a swiped row position back to its cart item using the same row layout as the adapter, then
 * deletes that item when the first menu button is pressed.
 */
package com.example.examda.module.review.activity;

import com.example.examda.model.CourseItem;
import com.ruking.library.common.task.NetworkRequest;
import com.ruking.library.view.swipemenulistview.SwipeMenu;
import com.ruking.library.view.swipemenulistview.SwipeMenuListView;

class PurchaseMenuItemClickListener implements SwipeMenuListView.OnMenuItemClickListener {
    final R10_PurchaseOrdersActivity activity;

    PurchaseMenuItemClickListener(R10_PurchaseOrdersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMenuItemClick(int position, SwipeMenu menu, int index) {
        CourseItem order = null;
        int type = 0;
        int freeHeader = this.activity.hasBookHtml ? 1 : 0;
        int otherHeader = this.activity.hasCouponPrice ? 1 : 0;
        // Header rows map to no item and are ignored. For example, with a coupon header, 3 own
        // items and a gift header, positions 1 to 3 are own items 0 to 2, position 4 is the gift
        // header, and position 5 is other item 0.
        if (position != 0 || !this.activity.hasCouponPrice) {
            if (position < this.activity.shopCart.getMyItems().size() + otherHeader) {
                order = (CourseItem) this.activity.shopCart.getMyItems().get(position - otherHeader);
                type = 1;
            } else if (this.activity.shopCart.getMyItems().size() + otherHeader != position || !this.activity.hasBookHtml) {
                type = 2;
                order = (CourseItem) this.activity.shopCart.getOtherItems().get(((position - this.activity.shopCart.getMyItems().size()) - freeHeader) - otherHeader);
            }
        }
        if (order != null) {
            switch (index) {
                case 0:
                    // Index 0 is the delete button, the only one PurchaseMenuCreator adds. The
                    // type tells DeleteOrderCallback which list to remove the item from.
                    new NetworkRequest().execute(1, new DeleteOrderCallback(this, type, order));
                    return;
                default:
                    return;
            }
        }
    }
}
