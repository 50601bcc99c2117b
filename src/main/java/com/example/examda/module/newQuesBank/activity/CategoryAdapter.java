/*
 * Feeds the top level of the category filter menu into a ListView, one row per ClassTreeNode, and
 * highlights the row that matches the current selection. Rows appear only in mode 0; any other
 * mode reports zero rows and binds no data. Each bound row gets a fresh CategoryClickListener that
 * reads this adapter's items, listView and container. For that reason, setItems and bindViews must
 * both be called before a row can be tapped.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.module.newQuesBank.model.ClassTreeNode;

import java.util.List;

class CategoryAdapter extends BaseAdapter {


    /**
     * Holds ClassTreeNode elements. A null list gives zero rows rather than an error.
     */
    List items;

    final NQ22_QuestNoteActivity activity;
    /**
     * Only mode 0 produces rows and handles clicks; any other value leaves the list empty.
     */
    int mode;

    /**
     * Set by bindViews. The click listener swaps this list's adapter to show the chosen category's
     * children, and shows or hides container.
     */
    ListView listView;
    LinearLayout container;

    public CategoryAdapter(NQ22_QuestNoteActivity activity,int mode) {
        this.activity=activity;
        this.mode = mode;
    }

    /**
     * Called by CategoryClickListener after a tap, so every row recomputes its highlight from the
     * new selectedName and selectedMenu.
     */
    final void refresh() {
        notifyDataSetChanged();
    }

    public void bindViews(ListView listView, LinearLayout container) {
        this.listView = listView;
        this.container = container;
    }

    public void setItems(List items) {
        this.items = items;
    }

    public int getCount() {
        // Both conditions are needed: a mode other than 0 or a null list each yield 0.
        return mode == 0 && items != null ? items.size() : 0;
    }

    public Object getItem(int position) {
        return mode == 0 && items != null ? (ClassTreeNode)items.get(position) : null;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService
                    (Context.LAYOUT_INFLATER_SERVICE);
            // Inflated only when there is no recycled view. The same convertView is reused
            // afterwards.
            convertView = inflater.inflate(R.layout.item_menu, null);
        }

        //update ui
        convertView.setBackgroundColor(activity.getResources().getColor(R.color.action_bar_window_bg));
        TextView textView = (TextView)convertView.findViewById(R.id.menu_text);

        if (mode == 0) {

            ClassTreeNode item = items != null ? (ClassTreeNode)items.get(position) : null;
            final String title = item != null ? item.getClassName() : "";

            // Because && binds tighter than ||, a row is bold when it matches the filter label
            // while selectedMenu is 0, or when it matches selectedName. Example: label "A",
            // selectedMenu 2, selectedName "B" and row "A" gives not bold.
            boolean bold = title.equals(activity.filterView != null ? activity.filterView.getText().toString() : "") && activity.selectedMenu == 0 || title.equals(activity.selectedName);
            //bind title
            if (title != null) {
                textView.setText(title);
                int color = bold ?activity.getResources().getColor(R.color.theme_primary_dark) : activity.getResources().getColor(R.color.md_dark_secondary_text);
                textView.setTextColor(color);
            }
            ImageView pointer = (ImageView)convertView.findViewById(R.id.menu_icon);
            // Picks one of two fixed image resources, depending on the highlight state.
            pointer.setImageResource(bold ? 2130838138 : 2130838137);
            // The arrow is shown only for a category with at least one child; leaf categories hide
            // it.
            if (item != null && item.getChildren() != null && item.getChildren().size() > 0) {
                pointer.setVisibility(View.VISIBLE);
            } else {
                pointer.setVisibility(View.GONE);
            }

            // update background

            convertView.setBackgroundColor(bold ? activity.getResources().getColor(android.R.color.white) : activity.getResources().getColor(R.color.action_bar_window_bg));
        }

        // A new listener is attached on every bind, so a recycled view always carries the position
        // it currently shows.
        convertView.setOnClickListener(new CategoryClickListener(this,convertView,position));
        return convertView;
    }
}
