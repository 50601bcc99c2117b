/*
 * Dismiss listener that resets a tab arrow when the popup closes: position 0 or 1 is passed to
 * updateTabArrow, and any other position does nothing.
 */
package com.example.examda.module.newQuesBank.activity;

import android.widget.PopupWindow;

class PopupDismissListener5 implements PopupWindow.OnDismissListener {
   final NQ17_DoQuesRecordActivity activity;
   private final int position;

   PopupDismissListener5(NQ17_DoQuesRecordActivity activity, int position) {
      this.activity = activity;
      this.position = position;
   }

   @Override
   public void onDismiss() {
      if(this.position == 0) {
         this.activity.updateTabArrow(0);
      } else if(this.position == 1) {
         this.activity.updateTabArrow(1);
      }

   }
}
