/*
 * Row click handler that moves the folder picker one level down into the clicked folder, then
 * updates the title and reloads the listing.
 */
package com.example.examda.module.own.activity;

import android.view.View;

import com.example.examda.R;

class DirectoryItemClickListener implements View.OnClickListener {
    DirectoryItemClickListener(DirectoryListAdapter adapter,int position){
        this.adapter = adapter;
        this.position = position;
    }
    final DirectoryListAdapter adapter;
    private final int position;
    @Override
    public void onClick(View view) {
        String tempPath = adapter.activity.currentPath;
        // An empty current path is first taken as the root "/".
        if(tempPath.length() == 0){
            tempPath = "/";
            adapter.activity.currentPath = tempPath;
        }
        // A slash is added only when the path does not already end in one: "/sdcard" plus "Music"
        // gives "/sdcard/Music", while "/" plus "Music" gives "/Music".
        if(tempPath.substring(tempPath.length() - 1).equals("/")) {
            adapter.activity.currentPath += (String) adapter.items.get(position);
        }else{
            adapter.activity.currentPath += ("/" + (String) adapter.items.get(position));
        }
        adapter.activity.titleView.setText("  "+adapter.activity.getString(R.string.o08_storage_in_local)+adapter.activity.currentPath);
        adapter.activity.refreshFiles();
    }
}
