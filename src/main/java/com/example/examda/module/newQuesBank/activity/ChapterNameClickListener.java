/*
 * Applies a chapter picked from the popup's second list. It stores the index, name and class id in
 * NQ02_ChapterExerciseActivity and shows the name on firstToggle. It then clears the year, reloads
 * and closes the popup.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

import com.example.examda.module.newQuesBank.model.ClassTreeNode;

class ChapterNameClickListener implements View.OnClickListener {
    final ChapterNameAdapter adapter;
    private final String name;
    private final ClassTreeNode option;
    private final int position;

    ChapterNameClickListener(ChapterNameAdapter chapterNameAdapter, int i, String str, ClassTreeNode classTreeNode) {
        this.adapter = chapterNameAdapter;
        this.position = i;
        this.name = str;
        this.option = classTreeNode;
    }

    public void onClick(View view) {
        this.adapter.activity.childPosition = this.position;
        this.adapter.activity.selectedName = this.name;
        this.adapter.activity.selectedChapterId = this.option.getClassId();
        this.adapter.activity.firstToggle.setText(this.name);
        // The year goes back to 0, which FilterPopupAdapter shows as "全部年份", before the reload, so
        // the reload runs with the year cleared.
        this.adapter.activity.selectedYear = 0;
        // Makes the same load(2, loadCallback) call that the group and year pickers in
        // FilterPopupClickListener make.
        this.adapter.activity.loader.load(2, this.adapter.activity.loadCallback);
        this.adapter.activity.popup.dismiss();
    }
}
