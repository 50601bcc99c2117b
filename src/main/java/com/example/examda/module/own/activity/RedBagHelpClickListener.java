/*
 * Opens the red packet help page in the in-app web screen, with an empty title and type 0.
 */
package com.example.examda.module.own.activity;

import android.content.Intent;
import android.view.View;

class RedBagHelpClickListener implements android.view.View.OnClickListener {
    final O23_RedBagActivity owner;

    RedBagHelpClickListener(O23_RedBagActivity o23_redbagactivity) {
        owner = o23_redbagactivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(owner.activity, O04_PublicWebActivity.class);
        intent.putExtra("title", "");
        intent.putExtra("url", "http://m.exam-site.example/app/help/redpacket.html");
        intent.putExtra("type", 0);
        owner.startActivity(intent);
    }
}
