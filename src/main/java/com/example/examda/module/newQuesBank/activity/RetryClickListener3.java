/*
 * Retry handler that reruns the loader in whatever state it is currently in, using the callback it
 * was given, so the step that failed runs again.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

import com.ruking.library.core.task.RequestCallback;

class RetryClickListener3 implements View.OnClickListener {
   final NQ17_DoQuesRecordActivity activity;
   private final RequestCallback callback;

   RetryClickListener3(NQ17_DoQuesRecordActivity activity, RequestCallback callback) {
      this.activity = activity;
      this.callback = callback;
   }

   @Override
   public void onClick(View view) {
      this.activity.loader.execute(this.activity.loader.getState(), this.callback);
   }
}
