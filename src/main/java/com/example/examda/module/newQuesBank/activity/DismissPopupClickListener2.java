/*
 * Click handler that closes the activity's shared popup window whenever the view it is attached to
 * is tapped.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

class DismissPopupClickListener2 implements View.OnClickListener {
   final NQ17_DoQuesRecordActivity activity;

   DismissPopupClickListener2(NQ17_DoQuesRecordActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      this.activity.popupWindow.dismiss();
   }
}
