/*
 * Click handler with an empty body, given to ConfirmDialog2 for the button that takes no further
 * step.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

class NoOpClickListener3 implements View.OnClickListener {
   final RecordLoadCallback owner;

   NoOpClickListener3(RecordLoadCallback callback) {
      this.owner = callback;
   }

   @Override
   public void onClick(View view) {
   }
}
