/*
 * Dialog button handler that opens the user login screen, using the activity reached through the
 * owning RecordLoadCallback as both launcher and intent context.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.own.activity.O01_UserLoginActivity;

class LoginClickListener7 implements View.OnClickListener {
   final RecordLoadCallback owner;

   LoginClickListener7(RecordLoadCallback callback) {
      this.owner = callback;
   }

   @Override
   public void onClick(View view) {
      this.owner.activity.startActivity(new Intent(this.owner.activity.activity, O01_UserLoginActivity.class));
   }
}
