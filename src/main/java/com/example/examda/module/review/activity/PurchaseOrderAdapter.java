/*
 * Lays out the shopping cart as one list: an optional coupon header row, the own items, an
 * optional gift-book header row, and then the other items. Whether each header is present comes
 * from the activity's hasCouponPrice and hasBookHtml flags. getCount, getItem and getView all turn
 * a position into a row with the same offsets, and PurchaseMenuItemClickListener repeats them.
 * Each item row attaches listeners that change selection and quantity on the shared CourseItem
 * objects and report back to the activity.
 */
package com.example.examda.module.review.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.example.examda.R;
import com.example.examda.model.CourseItem;
import com.ruking.library.handler.ImageLoader;

class PurchaseOrderAdapter extends BaseAdapter {
    final R10_PurchaseOrdersActivity activity;
    private Context context;

    public PurchaseOrderAdapter(R10_PurchaseOrdersActivity r10_PurchaseOrdersActivity, Context context) {
        this.activity = r10_PurchaseOrdersActivity;
        this.context = context;
    }

    @Override
    public int getCount() {
        // Each header present adds one row. For example, a coupon header, no gift text, 2 own
        // items and 3 other items give 1 + 0 + 5 = 6 rows.
        int otherHeader = 0;
        int freeHeader = this.activity.hasBookHtml ? 1 : 0;
        if (this.activity.hasCouponPrice) {
            otherHeader = 1;
        }
        return (otherHeader + freeHeader) + (this.activity.shopCart.getMyItems().size() + this.activity.shopCart.getOtherItems().size());
    }

    @Override
    public Object getItem(int position) {
        // isFreeHeaderRow starts at 1 and is cleared unless the position lands exactly on the gift
        // header.
        int isFreeHeaderRow = 1;
        int freeHeader = this.activity.hasBookHtml ? 1 : 0;
        int otherHeader = this.activity.hasCouponPrice ? 1 : 0;
        // Header rows yield an empty string rather than a CourseItem.
        if (position == 0 && this.activity.hasCouponPrice) {
            return "";
        }
        // Own items occupy positions otherHeader through myItems.size() + otherHeader - 1.
        if (position < this.activity.shopCart.getMyItems().size() + otherHeader) {
            return this.activity.shopCart.getMyItems().get(position - otherHeader);
        }
        if (this.activity.shopCart.getMyItems().size() + otherHeader != position || !this.activity.hasBookHtml) {
            isFreeHeaderRow = 0;
        }
        if (isFreeHeaderRow != 0) {
            return "";
        }
        // Other items start after the own items and both headers. For example, with both headers
        // and 2 own items, position 4 gives index 4 - 2 - 1 - 1 = 0.
        return this.activity.shopCart.getOtherItems().get(((position - this.activity.shopCart.getMyItems().size()) - freeHeader) - otherHeader);
    }

    @Override
    public long getItemId(int position) {
        return (long) position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PurchaseOrderViewHolder holder;
        // Rows are recycled: a view is inflated only when none is offered, and the holder stored
        // as its tag avoids repeated findViewById calls.
        if (convertView == null) {
            convertView = ((Activity) this.context).getLayoutInflater().inflate(R.layout.course_purchase_order_item, null);
            holder = new PurchaseOrderViewHolder(this, convertView);
            convertView.setTag(holder);
        } else {
            holder = (PurchaseOrderViewHolder) convertView.getTag();
        }
        int freeHeader = this.activity.hasBookHtml ? 1 : 0;
        int otherHeader = this.activity.hasCouponPrice ? 1 : 0;
        CourseItem order = null;
        // Rows: optional top header, own items, optional gift header, other items
        if (position == 0 && this.activity.hasCouponPrice) {
            // A recycled view may previously have shown either kind of row, so each branch sets
            // both header and content visibility; 0 is View.VISIBLE and 8 is View.GONE.
            holder.headerView.setVisibility(0);
            holder.contentView.setVisibility(8);
            holder.titleView.setText(this.activity.couponText);
            holder.iconView.setImageResource(R.drawable.hint_logo);
        } else if (position < this.activity.shopCart.getMyItems().size() + otherHeader) {
            holder.headerView.setVisibility(8);
            holder.contentView.setVisibility(0);
            order = (CourseItem) this.activity.shopCart.getMyItems().get(position - otherHeader);
        } else if (this.activity.shopCart.getMyItems().size() + otherHeader == position && this.activity.hasBookHtml) {
            // The gift header sits right after the last own item, and it appears only when the
            // activity reports gift text.
            holder.titleView.setText(this.activity.bookHtml);
            holder.headerView.setVisibility(0);
            holder.contentView.setVisibility(8);
            holder.iconView.setImageResource(R.drawable.icon_gift_logo);
        } else {
            holder.headerView.setVisibility(8);
            holder.contentView.setVisibility(0);
            // Every remaining position is an other item, offset past the own items and both
            // headers.
            order = (CourseItem) this.activity.shopCart.getOtherItems().get((((position - this.activity.shopCart.getMyItems().size()) - freeHeader) - otherHeader));
        }
        // This is set on every bind, whatever the row type, and gives the header view an empty
        // click action.
        holder.headerView.setOnClickListener(new EmptyClickListener(this));
        // Header rows stop here. The item fields below keep whatever the recycled view last
        // showed, but they are hidden along with contentView.
        if (order != null) {
            // Listeners are recreated on every bind, so they point at the item this recycled row
            // now shows.
            holder.checkBox.setChecked(order.isChecked());
            holder.checkBox.setOnTouchListener(new ItemCheckTouchListener(this, holder, order));
            holder.coverView.setOnClickListener(new ItemCheckClickListener(this, holder, order));
            holder.nameView.setText(order.getName());
            // Items whose isMyClass equals 1 show their discount and join count, with the cover
            // aligned to the start. Other items hide those fields and clear their text, so a
            // recycled row shows no old values.
            if (order.getIsMyClass() == 1) {
                holder.discountLayout.setVisibility(0);
                holder.coverView.setScaleType(ImageView.ScaleType.FIT_START);
                holder.discountView.setText(new StringBuilder(String.valueOf(this.activity.getString(R.string.DISCOUNT))).append(order.getDiscount()).toString());
                holder.countView.setText(new StringBuilder(String.valueOf(this.activity.getString(R.string.QUANTITY))).append(order.getJoinCount()).toString());
            } else {
                holder.discountLayout.setVisibility(8);
                holder.coverView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                holder.discountView.setText("");
                holder.countView.setText("");
            }
            ImageLoader.getImageLoader().loadImageCache2SD(order.getImageUrl(), order.getId(), "/.233/233/COURSE", holder.coverView, 8421505, Integer.valueOf((int) R.drawable.icon_type_bookcover_default));
            holder.originalPriceView.setText(new StringBuilder(String.valueOf(this.activity.getString(2131165596))).append(order.getOriginalPrice()).toString());
            // Strike-through for the original price
            holder.originalPriceView.getPaint().setFlags(16);
            holder.originalPriceView.getPaint().setAntiAlias(true);
            holder.priceView.setText(new StringBuilder(String.valueOf(this.activity.getString(2131165598))).append(order.getPrice()).append("/").toString());
            // Quantity controls appear only for non-free items whose isMyClass is not 1, and the
            // buttons edit this CourseItem directly.
            if (order.getIsMyClass() == 1 || order.getIsFree() == 1) {
                holder.quantityLayout.setVisibility(8);
            } else {
                holder.quantityLayout.setVisibility(0);
                holder.quantityView.setText(new StringBuilder(String.valueOf(order.getQuantity())).toString());
                holder.minusButton.setOnClickListener(new QuantityMinusClickListener(this, order, holder));
                holder.plusButton.setOnClickListener(new QuantityPlusClickListener(this, order, holder));
            }
        }
        return convertView;
    }
}
