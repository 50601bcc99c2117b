/*
 * Opens the question-error screen only when the user has a profile. When the profile is empty, it
 * instead shows a confirm dialog with a do-nothing button and a login button.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.view.dialog.ConfirmDialog2;

class ErrorButtonListener implements View.OnClickListener {
   final NQ01_NewQuestionDbActivity activity;

   ErrorButtonListener( NQ01_NewQuestionDbActivity activity) {
      this.activity = activity;
   }

   public void onClick(View view) {
      if(this.activity.appManager.isUserProfileEmpty(this.activity.mContext)) {
         ConfirmDialog2.show(this.activity.mContext, 2131165226, this.activity.getString(2131165506), 2131165439, 2131165319, new DialogDismissListener(this), new LoginClickListener6(this));
      } else {
         // When the activity was started with extras, they are passed on unchanged so the error
         // screen receives the same context; otherwise the screen starts with none.
         if(this.activity.getIntent().getExtras() != null) {
            this.activity.startActivity((new Intent(this.activity.mContext, NQ20_QuestErrorActivity.class)).putExtras(this.activity.getIntent().getExtras()));
         } else {
            this.activity.startActivity(new Intent(this.activity.mContext, NQ20_QuestErrorActivity.class));
         }
      }

   }
}
