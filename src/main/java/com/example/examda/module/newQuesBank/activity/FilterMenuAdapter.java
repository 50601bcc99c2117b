/*
 * Adapter for the filter popup's list, working in one of two modes fixed at construction: mode 0
 * shows ClassTreeNode subjects from subjects, and mode 1 shows the "title" values of the HashMap
 * entries in menuItems. Any other mode gives an empty list. Each row gets its own
 * FilterMenuClickListener, and that listener reads this adapter's lists, listView and
 * subMenuLayout, so setSubjects or setMenuItems and bindViews must run before rows are tapped. Row
 * highlighting is worked out from the activity's tab texts and selection fields on every getView
 * call, so refresh is how a changed selection gets redrawn.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.example.examda.module.newQuesBank.model.ClassTreeNode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

class FilterMenuAdapter extends BaseAdapter {
   final NQ17_DoQuesRecordActivity activity;
   LinearLayout subMenuLayout;
   List subjects;
   ArrayList menuItems;
   ListView listView;
   /**
    * 0 selects the subject list and 1 the mark list; any other value shows no rows.
    */
   int mode;

   public FilterMenuAdapter(NQ17_DoQuesRecordActivity activity, int mode) {
      this.activity = activity;
      this.mode = mode;
   }

   final void refresh() {
      this.notifyDataSetChanged();
   }

   /**
    * Stores the list that a subject's children are swapped into, and the layout that is shown or
    * hidden when a subject is tapped; only the click listener reads them.
    */
   public void bindViews(ListView listView, LinearLayout subMenuLayout) {
      this.listView = listView;
      this.subMenuLayout = subMenuLayout;
   }

   /**
    * Returns zero while the list for the current mode is still unset, so the list can be attached
    * before data arrives.
    */
   @Override
   public int getCount() {
      int count = 0;
      if(this.mode == 0) {
         if(this.subjects != null) {
            count = this.subjects.size();
         }
      } else {
         if(this.mode == 1 && this.menuItems != null) {
            return this.menuItems.size();
         }

         count = 0;
      }

      return count;
   }

   @Override
   public Object getItem(int position) {
      Object item = null;
      if(this.mode == 0) {
         if(this.subjects != null) {
            item = (ClassTreeNode)this.subjects.get(position);
         }
      } else if(this.mode == 1 && this.menuItems != null) {
         // Mode 1 items are the title values, not the maps that hold them.
         return ((HashMap)this.menuItems.get(position)).get("title");
      }

      return item;
   }

   @Override
   public long getItemId(int position) {
      return (long)position;
   }

   @Override
   public View getView(int position, View convertView, ViewGroup parent) {
      // Starts true and is cleared only by the mode 0 test below; mode 1 rows compute their
      // background separately.
      boolean selected = true;
      View view = convertView;
      if(view == null) {
         view = ((LayoutInflater)this.activity.getSystemService("layout_inflater")).inflate(2130903212, (ViewGroup)null);
      }

      // Resets to the unselected colour first, because a recycled view may still carry the
      // background of the row it showed before.
      view.setBackgroundColor(this.activity.getResources().getColor(2131296363));
      TextView titleView = (TextView)view.findViewById(2131362695);
      ImageView badgeView = (ImageView)view.findViewById(2131362697);
      if(this.mode == 0) {
         ClassTreeNode item;
         if(this.subjects != null) {
            item = (ClassTreeNode)this.subjects.get(position);
         } else {
            item = null;
         }

         String title;
         if(item != null) {
            title = item.getName();
         } else {
            title = "";
         }

         // A subject row stays selected when its name matches the subject tab while category 0 is
         // selected, or when it matches currentExamName. Example: with selectedCategory 2, a row
         // whose name equals the tab text loses its highlight unless it is also currentExamName.
         if((!title.equals(this.activity.tabSubject != null ? this.activity.tabSubject.getText().toString() : "") || this.activity.selectedCategory != 0) && !title.equals(this.activity.currentExamName)) {
            selected = false;
         }

         if(title != null) {
            titleView.setText(title);
            titleView.setTextColor(selected ? this.activity.getResources().getColor(2131296297)
                  : this.activity.getResources().getColor(2131296299));
         }

         ImageView arrowView = (ImageView)view.findViewById(2131362698);
         arrowView.setImageResource(selected ? 2130838138 : 2130838137);
         // The arrow appears only for subjects with at least one child, which are the ones that
         // open a sub-list when tapped.
         if(item != null && item.getChildren() != null && item.getChildren().size() > 0) {
            arrowView.setVisibility(0);
         } else {
            arrowView.setVisibility(8);
         }

         view.setBackgroundColor(selected ? this.activity.getResources().getColor(android.R.color.white)
               : this.activity.getResources().getColor(2131296363));
      } else if(this.mode == 1) {
         // The badge marks only the row whose title equals this string resource; every other row
         // hides it, which also clears a badge left on a recycled view.
         if(((HashMap)this.menuItems.get(position)).get("title").equals(this.activity.getString(2131165481))) {
            badgeView.setVisibility(0);
         } else {
            badgeView.setVisibility(8);
         }

         titleView.setText("" + ((HashMap)this.menuItems.get(position)).get("title"));
         String currentMark;
         if(this.activity.tabMarks != null) {
            currentMark = this.activity.tabMarks.getText().toString();
         } else {
            currentMark = "";
         }

         // Row 0 is highlighted while the marks tab text equals this fixed string resource; for
         // any other tab text, the row whose title equals that text is highlighted. Example: a tab
         // showing row 3's title highlights row 3 and no other row.
         view.setBackgroundColor((position == 0 && currentMark.equals(this.activity.getString(2131165517))
               || !currentMark.equals(this.activity.getString(2131165517)) && ((HashMap)this.menuItems.get(position)).get("title").equals(currentMark))
               ? this.activity.getResources().getColor(android.R.color.white) : this.activity.getResources().getColor(2131296363));
      }

      // A new listener is built on each call so it captures this row's current position and view,
      // even when the view is recycled.
      view.setOnClickListener(new FilterMenuClickListener(this, view, position));
      return view;
   }

   public void setMenuItems(ArrayList menuItems) {
      this.menuItems = menuItems;
   }

   /**
    * Stores the caller's list as is; call refresh afterwards to redraw it.
    */
   public void setSubjects(List subjects) {
      this.subjects = subjects;
   }
}
