/*
 * List adapter for the coupon screen. It holds a raw list of Coupon items, which setItems replaces
 * wholesale, and getView binds each row through a cached RedBagViewHolder. Selection is stored on
 * the coupons themselves through setAvailable, so selectById and getSelectedItem work over the
 * same list the rows are drawn from. Unused coupons become clickable only when the activity's
 * intent has extra "type" equal to 1; their RedBagSelectListener then calls back into selectById.
 */
package com.example.examda.module.own.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.example.examda.R;
import com.example.examda.model.Coupon;

import java.util.ArrayList;
import java.util.List;

class RedBagAdapter extends BaseAdapter {
    final O23_RedBagActivity activity;
    private Context context;
    /**
     * Holds Coupon objects only, since every reader casts its elements to Coupon; it starts empty,
     * so getCount is 0 before setItems.
     */
    private List items;

    public RedBagAdapter(O23_RedBagActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
        items = new ArrayList();
    }

    public void setItems(List list) {
        // The passed list is stored as is, not copied, so later changes by the caller appear on
        // the next redraw.
        items = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    /**
     * Counts coupons whose getIsUse() is 0 and returns the count as a string, e.g. isUse values
     * 0,1,0,2 give "2"; the first row's header shows this value.
     */
    public String getUnreadCount() {
        int top = 0;
        for (Coupon coupon : (List<Coupon>) items) {
            if (coupon.getIsUse() == 0) {
                top++;
            }
        }
        return new StringBuilder(String.valueOf(top)).toString();
    }

    /**
     * Flags the coupon whose id equals s as available and clears every other one; duplicate ids
     * leave several flagged, and a coupon with a null id throws.
     */
    public void selectById(String s) {
        for (Coupon coupon : (List<Coupon>) items) {
            coupon.setAvailable(coupon.getId().equals(s));
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the first flagged coupon, or null when none is flagged.
     */
    public Coupon getSelectedItem() {
        for (Coupon coupon : (List<Coupon>) items) {
            if (coupon.isAvailable()) {
                return coupon;
            }
        }
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewgroup) {
        RedBagViewHolder viewholder;
        Coupon coupon;
        if (view == null) {
            // A row is inflated only when there is no recycled view, and the holder is kept in the
            // tag so recycled rows skip the findViewById lookups.
            view = ((Activity) this.context).getLayoutInflater().inflate(0x7f03013f, null);
            viewholder = new RedBagViewHolder(this, view);
            view.setTag(viewholder);
        } else {
            viewholder = (RedBagViewHolder) view.getTag();
        }
        coupon = (Coupon) items.get(i);
        // Only position 0 shows the header; other rows hide it explicitly, because a recycled
        // first-row view may still have it visible.
        if (i == 0) {
            viewholder.headerText.setVisibility(View.VISIBLE);
            // The count is read through the activity's redBagAdapter field rather than this
            // instance, so it reflects whichever adapter that field points to.
            String s = activity.redBagAdapter.getUnreadCount();
            SpannableString spannablestring = new SpannableString(activity.getString(R.string.red_bag_count,
                    new Object[]{
                        s
                    }));
            // The span assumes two characters come before the number, e.g. count "12" colours
            // indices 2 to 4 of the formatted text.
            spannablestring.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.AppTheme)), 2,
                    s.length() + 2, 33);
            viewholder.headerText.setText(spannablestring);
        } else {
            viewholder.headerText.setVisibility(View.GONE);
        }
        viewholder.numberText.setText(new StringBuilder(String.valueOf(coupon.getPrice())).toString());
        viewholder.nameText.setText(coupon.getTypesName());
        viewholder.amountText.setText(activity.getString(R.string.red_bag_expiration, new Object[] {
            coupon.getExpiryDate()
        }));
        // isUse 0 gets the active styling; any other value greys the row and picks the used or
        // expired badge below.
        if (coupon.getIsUse() == 0) {
            viewholder.stateIcon.setVisibility(View.GONE);
            // Type 2 coupons get a red accent and their own background image, while all other
            // types get an orange accent.
            if (coupon.getTypes() == 2) {
                viewholder.statusIcon.setImageResource(0x7f020146);
                viewholder.indexText.setTextColor(Color.parseColor("#e13b29"));
                viewholder.numberText.setTextColor(Color.parseColor("#e13b29"));
                viewholder.nameText.setTextColor(Color.parseColor("#333333"));
                viewholder.amountText.setTextColor(Color.parseColor("#8a8a8a"));
            } else {
                viewholder.statusIcon.setImageResource(R.drawable.bg_red_active);
                viewholder.indexText.setTextColor(Color.parseColor("#ff7d00"));
                viewholder.numberText.setTextColor(Color.parseColor("#ff7d00"));
                viewholder.nameText.setTextColor(Color.parseColor("#333333"));
                viewholder.amountText.setTextColor(Color.parseColor("#8a8a8a"));
            }
            // Selection is enabled only when the intent carries "type" 1; a missing intent or
            // missing extras fall into the non-selectable branch.
            if (activity.getIntent() != null && activity.getIntent().getExtras() != null &&
                    activity.getIntent().getExtras().getInt("type", 0) == 1) {
                // The tick shows only on the coupon flagged by selectById, and only while the
                // activity's isLoading is false.
                if (!activity.isLoading && coupon.isAvailable()) {
                    viewholder.checkIcon.setVisibility(View.VISIBLE);
                } else {
                    viewholder.checkIcon.setVisibility(View.GONE);
                }
                viewholder.itemLayout.setOnClickListener(new RedBagSelectListener(this, coupon));
            } else {
                viewholder.checkIcon.setVisibility(View.GONE);
                // The listener is cleared explicitly because a recycled view may still carry one
                // from a selectable row.
                viewholder.itemLayout.setOnClickListener(null);
            }
        } else {
            viewholder.checkIcon.setVisibility(View.GONE);
            viewholder.stateIcon.setVisibility(View.VISIBLE);
            viewholder.itemLayout.setOnClickListener(null);
            viewholder.statusIcon.setImageResource(R.drawable.bg_red_unactive);
            viewholder.indexText.setTextColor(Color.parseColor("#cccccc"));
            viewholder.numberText.setTextColor(Color.parseColor("#cccccc"));
            viewholder.nameText.setTextColor(Color.parseColor("#cccccc"));
            viewholder.amountText.setTextColor(Color.parseColor("#cccccc"));
            // isUse 1 shows the used badge; every other non-zero value shows the expired badge.
            if (coupon.getIsUse() == 1) {
                viewholder.stateIcon.setImageResource(R.drawable.ic_red_used);
            } else {
                viewholder.stateIcon.setImageResource(R.drawable.ic_red_expire);
            }
        }
        return view;
    }

}
