/*
 * Applies a tap on a child subject row in the filter popup. It stores the row index and the node's
 * id on the activity, sets the subject tab to the title captured when the row was built, then
 * starts a list refresh and closes the popup. Unlike FilterMenuClickListener, it leaves the paging
 * flag as it is before refreshing.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

import com.example.examda.module.newQuesBank.model.ClassTreeNode;

class SubjectItemClickListener implements View.OnClickListener {
   final SubjectListAdapter adapter;
   private final ClassTreeNode item;
   private final int position;
   private final String title;

   SubjectItemClickListener(SubjectListAdapter adapter, int position, ClassTreeNode item, String title) {
      this.adapter = adapter;
      this.position = position;
      this.item = item;
      this.title = title;
   }

   @Override
   public void onClick(View view) {
      this.adapter.activity.selectedSubCategory = this.position;
      this.adapter.activity.currentSubjectId = this.item.getId();
      if(this.adapter.activity.tabSubject != null) {
         this.adapter.activity.tabSubject.setText(this.title);
      }

      this.adapter.activity.listView.startRefresh();
      this.adapter.activity.popupWindow.dismiss();
   }
}
