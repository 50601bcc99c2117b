/*
 * Turns a tap on one filter popup row into new query state on the activity. In mode 0 it records
 * the chosen subject's name, index and id, preferring the id of its first child. A subject with a
 * child list swaps the adapter's list to a SubjectListAdapter and keeps the popup open; a subject
 * without one updates the subject tab, starts a list refresh and dismisses the popup. In mode 1 it
 * copies the row title into the marks tab, derives the loading flag and sortMode from that title,
 * then refreshes and dismisses.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

import com.example.examda.module.newQuesBank.model.ClassTreeNode;

import java.util.HashMap;
import java.util.List;

class FilterMenuClickListener implements View.OnClickListener {
   final FilterMenuAdapter adapter;
   private final View view;
   /**
    * Row index captured when the adapter built this listener; it is used as the category index or
    * as the sort mode.
    */
   private final int position;

   FilterMenuClickListener(FilterMenuAdapter adapter, View view, int position) {
      this.adapter = adapter;
      this.view = view;
      this.position = position;
   }

   @Override
   public void onClick(View clicked) {
      if(this.adapter.mode == 0) {
         // Highlights the tapped row at once, before refresh redraws the whole list.
         this.view.setBackgroundColor(this.adapter.activity.getResources().getColor(17170443));
         ClassTreeNode item = null;
         if(this.adapter.subjects != null) {
            item = (ClassTreeNode)this.adapter.subjects.get(this.position);
         }

         this.adapter.activity.currentExamName = item.getName();
         this.adapter.activity.selectedCategory = this.position;
         List children;
         if(item != null) {
            children = item.getChildren();
         } else {
            children = null;
         }

         // The subject's own id is set first and then replaced by its first child's id when one
         // exists, so a subject with children queries its first child by default.
         this.adapter.activity.currentSubjectId = item.getId();
         ClassTreeNode firstChild;
         if(item != null && item.getChildren() != null && !item.getChildren().isEmpty()) {
            // Both null and empty child lists are skipped, so only a real first child is read here.
            firstChild = (ClassTreeNode)item.getChildren().get(0);
         } else {
            firstChild = null;
         }

         if(firstChild != null) {
            this.adapter.activity.currentSubjectId = firstChild.getId();
         }

         String title;
         // The test is on the list reference alone, so an empty but non-null child list still
         // takes this branch and opens a sub-menu with no rows.
         if(children != null) {
            SubjectListAdapter subjectAdapter = new SubjectListAdapter(this.adapter.activity, children);
            this.adapter.listView.setAdapter(subjectAdapter);
            subjectAdapter.notifyDataSetInvalidated();
            if(this.adapter.subMenuLayout != null) {
               this.adapter.subMenuLayout.setVisibility(0);
            }
         } else {
            if(this.adapter.subMenuLayout != null) {
               this.adapter.subMenuLayout.setVisibility(8);
            }

            if(this.adapter.activity.tabSubject != null) {
               if(item != null) {
                  title = item.getName();
               } else {
                  title = "";
               }

               this.adapter.activity.tabSubject.setText(title);
            }

            // Paging is switched off before the refresh; RecordLoadCallback switches it back on
            // when more records remain.
            this.adapter.activity.listView.setPullLoadEnable(false);
            this.adapter.activity.listView.startRefresh();
            this.adapter.activity.popupWindow.dismiss();
         }

         // Redraws the subject rows so the new selection's highlight appears.
         this.adapter.refresh();
      } else if(this.adapter.mode == 1) {
         this.view.setBackgroundColor(this.adapter.activity.getResources().getColor(17170443));
         if(this.adapter.activity.tabMarks != null) {
            this.adapter.activity.tabMarks.setText("" + ((HashMap)this.adapter.menuItems.get(this.position)).get("title"));
         }

         // The loading flag decides which history request RecordLoadCallback.doRequest sends, so
         // it must be set from the tab text before the refresh starts.
         if(this.adapter.activity.tabMarks.getText().toString().equals(this.adapter.activity.getString(2131165481))) {
            this.adapter.activity.loading = true;
         } else {
            this.adapter.activity.loading = false;
         }

         // Three specific titles map to sort modes 7, 5 and 6; any other row sends its position,
         // so the row order in markItems is part of the request. Example: the row at position 2,
         // if it is not one of those three titles, sends sortMode 2.
         if(this.adapter.activity.tabMarks.getText().toString().equals(this.adapter.activity.getString(2131165476))) {
            this.adapter.activity.sortMode = 7;
         } else if(this.adapter.activity.tabMarks.getText().toString().equals(this.adapter.activity.getString(2131165478))) {
            this.adapter.activity.sortMode = 5;
         } else if(this.adapter.activity.tabMarks.getText().toString().equals(this.adapter.activity.getString(2131165479))) {
            this.adapter.activity.sortMode = 6;
         } else {
            this.adapter.activity.sortMode = this.position;
         }

         this.adapter.activity.listView.setPullLoadEnable(false);
         this.adapter.activity.listView.startRefresh();
         this.adapter.activity.popupWindow.dismiss();
      }

   }
}
