/*
 * Deletes one cart item on the server after its swipe-menu button is pressed, showing a loading
 * dialog while the request runs. The type given by PurchaseMenuItemClickListener says which cart
 * list held the item. On success the item is removed from that list, the course cache is synced,
 * and the list and the select-all box are refreshed.
 */
package com.example.examda.module.review.activity;

import android.os.Message;

import com.example.examda.R;
import com.example.examda.api.StudyApi;
import com.example.examda.model.CourseItem;
import com.example.examda.view.dialog.ConfirmDialog2;
import com.example.examda.view.dialog.LoadingDialog;
import com.ruking.library.core.task.RequestCallback;
import com.ruking.library.core.util.ToastUtil;

class DeleteOrderCallback extends RequestCallback {
    final PurchaseMenuItemClickListener owner;
    private final int type;
    private final CourseItem order;

    DeleteOrderCallback(PurchaseMenuItemClickListener purchaseMenuItemClickListener, int i, CourseItem orderItem) {
        this.owner = purchaseMenuItemClickListener;
        this.type = i;
        this.order = orderItem;
    }

    @Override
    public void onStart() {
        // Any dialog still open from an earlier request is closed first, so loadingDialog tracks
        // only one dialog.
        if (this.owner.activity.loadingDialog != null) {
            this.owner.activity.loadingDialog.dismiss();
        }
        this.owner.activity.loadingDialog = new LoadingDialog(this.owner.activity.activity, (int) R.string.LOADING_MESSAGE_DELETE, false);
    }

    @Override
    public void onFinish() {
        this.owner.activity.loadingDialog.dismiss();
    }

    @Override
    public Message buildRequest() {
        // The last argument is 1 for items whose isMyClass equals 1, and 2 for every other item.
        return new StudyApi().deleteShop(this.owner.activity.activity, this.order.getId(), this.order.getIsMyClass() == 1 ? 1 : 2);
    }

    @Override
    public void onFailure(Message message) {
        ConfirmDialog2.show(this.owner.activity.activity, 2131165226, (String) message.obj, (int) R.string.RETRY, null);
    }

    @Override
    public void onSuccess(Message message) {
        ToastUtil.showResource(this.owner.activity.activity, (int) R.string.COMPLETE);
        // Type 1 means the own-items list and type 2 the other-items list; the type must match the
        // list the order came from.
        if (this.type == 1) {
            this.owner.activity.shopCart.getMyItems().remove(this.order);
        } else if (this.type == 2) {
            this.owner.activity.shopCart.getOtherItems().remove(this.order);
        }
        // This runs after the removal, so the cache and the redrawn list both reflect the
        // shortened cart.
        this.owner.activity.syncCourseCache();
        this.owner.activity.adapter.notifyDataSetChanged();
        this.owner.activity.updateCheckBox();
    }
}
