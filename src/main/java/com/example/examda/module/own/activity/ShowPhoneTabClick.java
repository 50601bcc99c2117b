/*
 * Selects tab 1 and shows only the phone form, so SubmitClick checks nickname, age and phone and
 * CompleteInfoListener sends nickname and age.
 */
package com.example.examda.module.own.activity;

import android.view.View;

import com.example.examda.R;

/**
* Show phone complete information form
*/
class ShowPhoneTabClick implements View.OnClickListener {

  @Override
  public void onClick(View v) {
    // Update selected tab
    activity.selectedTab = 1;
    // Update containers
    activity.findViewById(R.id.account_container).setVisibility(View.GONE);
    activity.findViewById(R.id.phone_container).setVisibility(View.VISIBLE);
  }

  ShowPhoneTabClick(O20_CompleteInfoActivity activity) {
    super();
    this.activity = activity;
  }

  final O20_CompleteInfoActivity activity;
}
