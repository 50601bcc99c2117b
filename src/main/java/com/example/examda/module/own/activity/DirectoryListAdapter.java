/*
 * List adapter for the folder picker that shows one folder name per row from a raw list and wires
 * each row's click to DirectoryItemClickListener. Rows are recycled through a DirectoryItemHolder
 * kept in the view's tag.
 */
package com.example.examda.module.own.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.examda.R;

import java.util.ArrayList;

class DirectoryListAdapter extends BaseAdapter {

    final O08_DownloadWaypointActivity activity;

    public DirectoryListAdapter(O08_DownloadWaypointActivity activity,Context context, ArrayList items){
        this.activity = activity;
        this.context = context;
        this.items = items;
    }
    private Context context;
    /**
     * Elements are cast to String in getView and in the click listener, so the list must hold only
     * strings.
     */
    ArrayList items;

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself, not the folder name; code that needs the name reads items
        // directly.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Swaps the list only and does not notify the list view, so a caller must call
     * notifyDataSetChanged afterwards.
     */
    public void setItems(ArrayList items) {
        this.items = items;
    }

    public ArrayList getItems() {
        return items;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        DirectoryItemHolder itemHolder;

        if (view == null) {
            itemHolder = new DirectoryItemHolder(this);
            view = LayoutInflater.from(context).inflate(R.layout.item_directory_file_list, null);
            itemHolder.title = (TextView) view.findViewById(R.id.item_file_list_text);
            itemHolder.container = (LinearLayout) view.findViewById(R.id.item_file_list_container);
            view.setTag(itemHolder);
        } else {
            itemHolder = (DirectoryItemHolder) view.getTag();
        }
        itemHolder.container.setClickable(true);

        itemHolder.title.setText((String) items.get(i));

        // A new listener is set on every bind, so a recycled row always carries its current
        // position.
        itemHolder.container.setOnClickListener(new DirectoryItemClickListener(this,i));
        return view;
    }
}
