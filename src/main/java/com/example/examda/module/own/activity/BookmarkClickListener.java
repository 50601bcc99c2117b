/*
 * Turns on the isLoading flag of the coupon-selection activity when the bookmark icon is tapped,
 * swaps the icon and has the list adapter redraw.
 */
package com.example.examda.module.own.activity;

import android.view.View;
import android.widget.ImageView;

class BookmarkClickListener implements android.view.View.OnClickListener {
    final RedBagLoadTask owner;
    private final ImageView bookmarkIcon;

    BookmarkClickListener(RedBagLoadTask redbagloadtask, ImageView imageview) {
        owner = redbagloadtask;
        bookmarkIcon = imageview;
    }

    @Override
    public void onClick(View view) {
        // The flag is only ever set to true here, so taps while it is already true do nothing.
        if (!owner.owner.isLoading) {
            owner.owner.isLoading = true;
            bookmarkIcon.setImageResource(2130838638);
            owner.owner.redBagAdapter.notifyDataSetChanged();
        }
    }
}
