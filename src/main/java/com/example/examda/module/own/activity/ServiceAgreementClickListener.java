/*
 * Opens the service agreement in O04_PublicWebActivity. It passes the register_service title, a
 * bundled asset HTML page as "url" and type 0 as intent extras.
 */
package com.example.examda.module.own.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.R;

class ServiceAgreementClickListener implements View.OnClickListener {
    final O02_UserRegisterActivity activity;

    ServiceAgreementClickListener(O02_UserRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.activity, O04_PublicWebActivity.class);
        intent.putExtra("title", activity.getString(R.string.register_service));
        intent.putExtra("url", "file:///android_asset/233service.html");
        intent.putExtra("type", 0);
        activity.startActivity(intent);
    }

}
