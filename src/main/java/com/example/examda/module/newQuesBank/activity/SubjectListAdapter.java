/*
 * Adapter for one subject's child nodes, shown in the filter popup after a subject with children
 * is tapped. It uses the same row layout as the filter menu and highlights the row whose index
 * equals the activity's selectedSubCategory. Each bound row gets a SubjectItemClickListener that
 * applies the choice, and a null list counts as empty.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.examda.module.newQuesBank.model.ClassTreeNode;

import java.util.List;

class SubjectListAdapter extends BaseAdapter {
   final NQ17_DoQuesRecordActivity activity;
   /**
    * Stored as passed by FilterMenuClickListener, which hands over the node's own child list.
    */
   private List items;

   public SubjectListAdapter(NQ17_DoQuesRecordActivity activity, List items) {
      this.activity = activity;
      this.items = items;
   }

   @Override
   public int getCount() {
      int count;
      if(this.items != null) {
         count = this.items.size();
      } else {
         count = 0;
      }

      return count;
   }

   @Override
   public Object getItem(int position) {
      Object item;
      if(this.items != null) {
         item = (ClassTreeNode)this.items.get(position);
      } else {
         item = null;
      }

      return item;
   }

   @Override
   public long getItemId(int position) {
      return (long)position;
   }

   @Override
   public View getView(int position, View convertView, ViewGroup parent) {
      View view = convertView;
      if(convertView == null) {
         view = ((LayoutInflater)this.activity.getSystemService("layout_inflater")).inflate(2130903212, (ViewGroup)null);
      }

      ClassTreeNode item;
      if(this.items != null) {
         item = (ClassTreeNode)this.items.get(position);
      } else {
         item = null;
      }

      // A null node skips all binding, so a recycled view keeps whatever text, colours and
      // listener its previous row set.
      if(item != null) {
         String title = item.getName();
         TextView titleView = (TextView)view.findViewById(2131362695);
         boolean selected;
         // selectedSubCategory is an index, so the highlight follows position: after switching to
         // another subject's children, the same row index stays highlighted. A row whose name is
         // an empty string also counts as selected.
         if(this.activity.selectedSubCategory == position) {
            selected = true;
         } else {
            selected = title.equals("");
         }

         if(titleView != null) {
            titleView.setText(title);
            if(selected) {
               titleView.setTextColor(this.activity.getResources().getColor(2131296297));
            } else {
               titleView.setTextColor(this.activity.getResources().getColor(2131296299));
            }
         }

         if(selected) {
            view.setBackgroundColor(this.activity.getResources().getColor(17170443));
         } else {
            view.setBackgroundColor(this.activity.getResources().getColor(2131296363));
         }

         // The listener captures this row's position, node and title at bind time.
         view.setOnClickListener(new SubjectItemClickListener(this, position, item, title));
      }

      return view;
   }
}
