/*
 * Click handler for the about screen that opens the in-app web page activity on a fixed page
 * address.
 */
package com.example.examda.module.own.activity;

import android.content.Intent;
import android.view.View;

class AboutJobsClickListener implements View.OnClickListener {
    AboutJobsClickListener(O07_AboutActivity activity){
        this.activity = activity;
    }
    final O07_AboutActivity activity;
    @Override
    public void onClick(View view) {
        // O04_PublicWebActivity reads these extras: an empty title, the page URL and a type of 0.
        Intent intent = new Intent(activity.activity, O04_PublicWebActivity.class);
        intent.putExtra("title","");
        intent.putExtra("url","http://m.exam.example/app/help/zhaopin.html");
        intent.putExtra("type",0);
        activity.startActivity(intent);
    }
}
