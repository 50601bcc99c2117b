/*
 * Group-row counterpart of ChapterChildClickListener. It reads the status label on the
 * GroupViewHolder and then does one of three things: ignores the tap, opens
 * NQ03_ChapterFilterActivity for the chapter, or shows a ConfirmDialog4 whose buttons are
 * GroupChangeBatchListener and GroupContinueTestListener.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.newQuesBank.model.ChapterInfo;
import com.example.examda.view.dialog.ConfirmDialog4;

class ChapterGroupClickListener implements View.OnClickListener {
    final ChapterExpandableAdapter adapter;
    private final ChapterInfo chapter;
    private final GroupViewHolder holder;

    ChapterGroupClickListener(ChapterExpandableAdapter chapterExpandableAdapter, GroupViewHolder groupViewHolder, ChapterInfo chapterInfo) {
        this.adapter = chapterExpandableAdapter;
        this.holder = groupViewHolder;
        this.chapter = chapterInfo;
    }

    public void onClick(View view) {
        // A group labelled "暂无" does nothing on tap.
        if (!this.holder.statusText.getText().equals("暂无")) {
            // The dialog appears only for the non-"0" logId label on an unsubmitted chapter. The
            // same label with isSubmitted() == 1 launches the filter screen at once.
            if (!this.holder.statusText.getText().equals(this.adapter.activity.getString(2131165521)) || this.chapter.isSubmitted() != 0) {
                this.adapter.activity.needsReload = true;
                Intent intent = new Intent(this.adapter.activity, NQ03_ChapterFilterActivity.class);
                intent.putExtra("chapterId", this.chapter.getChapterId());
                this.adapter.activity.startActivity(intent);
            } else {
                // Both dialog buttons are bound to this same ChapterInfo, so each acts on this
                // group's chapter; the message is examDown/examCount.
                ConfirmDialog4.show(this.adapter.activity.activity, this.chapter.getExamDown() + "/" + this.chapter.getExamCount(), new GroupChangeBatchListener(this, this.chapter), new GroupContinueTestListener(this, this.chapter), "换一批", "继续测试");
            }
        }
    }
}
