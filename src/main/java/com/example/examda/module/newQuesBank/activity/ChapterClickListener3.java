/*
 * Applies a chapter choice. It stores the chapter's position and class id in the activity, shows
 * its title in the filter label, reloads the note list and closes the popup.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

import com.example.examda.module.newQuesBank.model.ClassTreeNode;

class ChapterClickListener3 implements View.OnClickListener {


    final ChapterAdapter callback;

    private final int position;
    private final ClassTreeNode chapter;
    private final String title;

    ChapterClickListener3(ChapterAdapter callback,int position,ClassTreeNode chapter,String title){
        this.callback=callback;
        this.position=position;
        this.chapter=chapter;
        this.title=title;
    }

    public void onClick(View view) {
        callback.activity.selectedSubItem = position;
        // The note requests send dateTime as their category id, so it must be set before
        // startRefresh.
        callback.activity.dateTime=chapter.getClassId();
        callback.activity.filterView.setText(title);
        callback.activity.listView.startRefresh();
        callback.activity.popupWindow.dismiss();
    }
}
