/*
 * Builds the result for the coupon-selection screen and closes it. The result reports either that
 * no coupon applies or the selected coupon's id and price.
 */
package com.example.examda.module.own.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.model.Coupon;

class ConfirmSelectClickListener implements android.view.View.OnClickListener {
    final RedBagLoadTask owner;

    ConfirmSelectClickListener(RedBagLoadTask redbagloadtask) {
        owner = redbagloadtask;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        // "isB" is true when isLoading is set or no coupon is selected, and only then are the id
        // and price left out.
        if (owner.owner.isLoading) {
            intent.putExtra("isB", true);
        } else {
            Coupon coupon = owner.owner.redBagAdapter.getSelectedItem();
            if (coupon == null) {
                intent.putExtra("isB", true);
            } else {
                intent.putExtra("isB", false);
                intent.putExtra("id", coupon.getId());
                intent.putExtra("pice", coupon.getPrice());
            }
        }
        // -1 is Activity.RESULT_OK, so the caller gets an OK result even when no coupon was
        // chosen.
        owner.owner.setResult(-1, intent);
        owner.owner.finish();
    }
}
