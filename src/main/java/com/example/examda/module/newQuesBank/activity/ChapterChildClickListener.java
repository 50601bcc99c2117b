/*
 * Decides what a tap on a child chapter row does by reading the status label that
 * ChapterExpandableAdapter wrote into the row's holder. A row labelled "暂无" ignores the tap. A row
 * showing the label set for a non-"0" logId, whose chapter has isSubmitted() == 0, gets a
 * ConfirmDialog4 whose buttons are ChangeBatchListener and ContinueTestListener. Any other row
 * opens NQ03_ChapterFilterActivity directly.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.newQuesBank.model.ChapterInfo;
import com.example.examda.view.dialog.ConfirmDialog4;

import java.util.List;

class ChapterChildClickListener implements View.OnClickListener {
    final ChapterExpandableAdapter adapter;
    private final ChapterInfo chapter;
    private final List chapters;
    private final ChildViewHolder holder;
    private final int position;

    ChapterChildClickListener(ChapterExpandableAdapter chapterExpandableAdapter, ChildViewHolder childViewHolder, List list, int i, ChapterInfo chapterInfo) {
        this.adapter = chapterExpandableAdapter;
        this.holder = childViewHolder;
        this.chapters = list;
        this.position = i;
        this.chapter = chapterInfo;
    }

    public void onClick(View view) {
        // Comparing the shown text keeps this in step with getChildView, which writes "暂无" when
        // getExamNum() is below 1.
        if (!this.holder.statusText.getText().equals("暂无")) {
            // The dialog branch needs both the non-"0" logId label and an unsubmitted chapter; if
            // either test fails, the tap falls through to the direct launch.
            if (!this.holder.statusText.getText().equals(this.adapter.activity.getString(2131165521)) || ((ChapterInfo) this.chapters.get(this.position)).isSubmitted() != 0) {
                this.adapter.activity.needsReload = true;
                Intent intent = new Intent(this.adapter.activity, NQ03_ChapterFilterActivity.class);
                intent.putExtra("chapterId", this.chapter.getChapterId());
                this.adapter.activity.startActivity(intent);
            } else {
                // The dialog text is examDown/examCount, e.g. "3/10" for 3 and 10; both buttons
                // get the same list and index as this listener.
                ConfirmDialog4.show(this.adapter.activity.activity, ((ChapterInfo) this.chapters.get(this.position)).getExamDown() + "/" + ((ChapterInfo) this.chapters.get(this.position)).getExamCount(), new ChangeBatchListener(this, this.chapters, this.position), new ContinueTestListener(this, this.chapters, this.position), "换一批", "继续测试");
            }
        }
    }
}
