/*
 * Signs the user in for the day if that has not happened yet. Otherwise it opens the raffle page
 * in the in-app web screen.
 */
package com.example.examda.module.own.activity;

import android.content.Intent;
import android.view.View;

class IntegralRaffleClickListener implements android.view.View.OnClickListener {
    final O21_QDActivity owner;

    IntegralRaffleClickListener(O21_QDActivity o21_qdactivity) {
        owner = o21_qdactivity;
    }

    @Override
    public void onClick(View view) {
        // Sign-in runs through IntegralLoadTask with load type 1, and the raffle page opens only
        // once isSigned is true.
        if (!owner.isSigned)
            owner.loader.execute(1, new IntegralLoadTask(this));
        else
        {
            Intent intent = new Intent(owner.activity, O04_PublicWebActivity.class);
            intent.putExtra("title", "");
            intent.putExtra("url", "http://m.wx.exam-site.example/integral/appraffle");
            intent.putExtra("type", 0);
            owner.startActivity(intent);
        }
    }
}
