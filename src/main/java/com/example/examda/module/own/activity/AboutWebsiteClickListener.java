/*
 * Opens the app's website in whatever app handles the VIEW action, building the address from a
 * string resource.
 */
package com.example.examda.module.own.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.example.examda.R;

class AboutWebsiteClickListener implements View.OnClickListener {
    AboutWebsiteClickListener(O07_AboutActivity activity){
        this.activity = activity;
    }
    final O07_AboutActivity activity;
    @Override
    public void onClick(View view) {
        Uri uri = Uri.parse("http://"+ activity.getString(R.string.app_site));
        Intent viewIntent = new Intent("android.intent.action.VIEW", uri);
        activity.startActivity(viewIntent);
    }
}
