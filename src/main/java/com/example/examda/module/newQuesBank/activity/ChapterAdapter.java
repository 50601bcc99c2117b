/*
 * Lists the children of a tapped category in the popup's second list. A row is highlighted when
 * its position equals the activity's selectedSubItem or its title is empty. Each bound row gets a
 * ChapterClickListener3 carrying its position, node and title.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.module.newQuesBank.model.ClassTreeNode;

import java.util.List;

class ChapterAdapter extends BaseAdapter {

    final NQ22_QuestNoteActivity activity;

    /**
     * May be null, which gives zero rows.
     */
    private List items;

    public ChapterAdapter(NQ22_QuestNoteActivity activity,List items) {
        this.activity=activity;
        this.items = items;
    }
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    public Object getItem(int position) {
        return items != null ? (ClassTreeNode)items.get(position) : null;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService
                    (Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.item_menu, null);
        }
        ClassTreeNode item = items != null ? (ClassTreeNode)items.get(position) : null;
        // A null node leaves the view as inflated or recycled, with no new text or listener.
        if (item != null) {
            final String title = item.getClassName();
            //bind title
            boolean bold = activity.selectedSubItem == position || title.equals("");
            TextView textView = (TextView)convertView.findViewById(R.id.menu_text);
            // The text is set only if the layout has a menu_text view.
            if (textView != null) {
                textView.setText(title);
                int color = bold ? activity.getResources().getColor(R.color.theme_primary_dark) : activity.getResources().getColor(R.color.md_dark_secondary_text);
                textView.setTextColor(color);
            }
            convertView.setBackgroundColor(bold ? activity.getResources().getColor(android.R.color.white) : activity.getResources().getColor(R.color.action_bar_window_bg));
            convertView.setOnClickListener(new ChapterClickListener3(this,position,item,title));
        }
        return convertView;
    }
}
