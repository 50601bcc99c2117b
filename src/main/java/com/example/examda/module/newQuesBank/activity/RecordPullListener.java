/*
 * Connects the list's pull gestures to the loader: load-more adds one to pageIndex and runs state
 * 4, and refresh resets pageIndex to 1 and runs state 3. pageIndex changes before execute because
 * doRequest reads it.
 */
package com.example.examda.module.newQuesBank.activity;

import com.ruking.library.view.XListView.XListView;

class RecordPullListener implements XListView.IXListViewListener {
   final NQ17_DoQuesRecordActivity activity;

   RecordPullListener(NQ17_DoQuesRecordActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onLoadMore() {
      NQ17_DoQuesRecordActivity recordActivity = this.activity;
      recordActivity.pageIndex = recordActivity.pageIndex + 1;
      this.activity.loader.execute(4, this.activity.loadCallback);
   }

   @Override
   public void onRefresh() {
      this.activity.pageIndex = 1;
      this.activity.loader.execute(3, this.activity.loadCallback);
   }
}
