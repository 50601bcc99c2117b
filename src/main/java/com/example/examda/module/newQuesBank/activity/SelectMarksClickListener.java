/*
 * Click handler that starts NQ19_QuestSelectMarksActivity expecting a result, with request code 0,
 * using the activity as the intent context.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.view.View;

class SelectMarksClickListener implements View.OnClickListener {
   final NQ17_DoQuesRecordActivity activity;

   SelectMarksClickListener(NQ17_DoQuesRecordActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      this.activity.startActivityForResult(new Intent(this.activity.activity, NQ19_QuestSelectMarksActivity.class), 0);
   }
}
