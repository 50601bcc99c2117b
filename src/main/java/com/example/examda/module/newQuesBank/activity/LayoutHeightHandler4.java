/*
 * Handler that, on any message, measures a layout inside the given popup container and limits its
 * height. It converts the layout's current pixel height with AppPathProvider.convertSize and
 * compares the result with a dimension resource. Only when the converted value is larger does it
 * write that dimension into the layout's params.
 */
package com.example.examda.module.newQuesBank.activity;

import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ruking.library.core.util.AppPathProvider;

class LayoutHeightHandler4 extends Handler {
   final NQ17_DoQuesRecordActivity activity;
   private final ViewGroup container;

   LayoutHeightHandler4(NQ17_DoQuesRecordActivity activity, ViewGroup container) {
      this.activity = activity;
      this.container = container;
   }

   // Caps the height of the popup's list layout at the configured maximum.
   @Override
   public void dispatchMessage(Message message) {
      LinearLayout layout = (LinearLayout)this.container.findViewById(2131362217);
      LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)layout.getLayoutParams();
      AppPathProvider provider = new AppPathProvider();
      if(provider.convertSize(this.activity.activity, layout.getHeight()) > this.activity.getResources().getDimensionPixelOffset(2131100031)) {
         layoutParams.height = this.activity.getResources().getDimensionPixelOffset(2131100031);
      }

   }
}
