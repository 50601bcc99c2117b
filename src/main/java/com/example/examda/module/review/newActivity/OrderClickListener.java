/*
 * Starts the order flow for the activity's current course. With no user profile it opens login
 * instead; otherwise it passes the course id, an empty book value and the user's name, phone and
 * address to R11_InformationActivity and waits for its result under request code 11.
 */
package com.example.examda.module.review.newActivity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.own.activity.O01_UserLoginActivity;
import com.example.examda.module.review.activity.R11_InformationActivity;

class OrderClickListener implements View.OnClickListener {
    final NR10_CourseDetailsActivity detailsActivity;

    OrderClickListener(NR10_CourseDetailsActivity detailsActivity){
        this.detailsActivity = detailsActivity;
    }

    @Override
    public void onClick(View view) {
        if (detailsActivity.appManager.isUserProfileEmpty(detailsActivity.activity))
            detailsActivity.startActivity(new Intent(detailsActivity.activity, O01_UserLoginActivity.class));
        else {
            // Element 4 of getCourseInfo for the current url serves as the course id, as in
            // CollectClickListener.
            String course = detailsActivity.getCourseInfo(detailsActivity.url)[4];
            Intent intent = new Intent(detailsActivity.activity, R11_InformationActivity.class);
            intent.putExtra("course", course);
            intent.putExtra("book", "");
            // The stored user fields hold the text "null" when unset.
            String s;
            // Each profile field goes through the same check: for example a tel of "null" is sent
            // as an empty string, and any other value is sent unchanged.
            if (detailsActivity.appManager.getUserProfile(detailsActivity.activity).getTrueName().equals("null"))
                s = "";
            else
                s = detailsActivity.appManager.getUserProfile(detailsActivity.activity).getTrueName();
            intent.putExtra("trueName", s);
            if (detailsActivity.appManager.getUserProfile(detailsActivity.activity).getTel().equals("null"))
                s = "";
            else
                s = detailsActivity.appManager.getUserProfile(detailsActivity.activity).getTel();
            intent.putExtra("tel", s);
            if (detailsActivity.appManager.getUserProfile(detailsActivity.activity).getAddress().equals("null"))
                s = "";
            else
                s = detailsActivity.appManager.getUserProfile(detailsActivity.activity).getAddress();
            intent.putExtra("address", s);
            detailsActivity.startActivityForResult(intent, 11);
        }
    }
}
