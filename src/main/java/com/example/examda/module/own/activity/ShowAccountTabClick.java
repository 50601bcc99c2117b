/*
 * Selects tab 0 and shows only the account form, so SubmitClick checks email and address and
 * CompleteInfoListener sends them.
 */
package com.example.examda.module.own.activity;

import android.view.View;

import com.example.examda.R;

/**
* Show account completion form
*/
class ShowAccountTabClick implements View.OnClickListener {

  @Override
  public void onClick(View v) {
    // Update selected tab
    activity.selectedTab = 0;
    // Update containers
    activity.findViewById(R.id.account_container).setVisibility(View.VISIBLE);
    activity.findViewById(R.id.phone_container).setVisibility(View.GONE);
  }

  ShowAccountTabClick(O20_CompleteInfoActivity activity) {
    super();
    this.activity = activity;
  }

  final O20_CompleteInfoActivity activity;
}
