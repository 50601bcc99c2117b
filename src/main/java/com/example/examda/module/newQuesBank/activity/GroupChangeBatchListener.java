/*
 * Group-row version of ChangeBatchListener. It holds the tapped group's ChapterInfo directly,
 * raises the reload flag on NQ02_ChapterExerciseActivity and opens NQ03_ChapterFilterActivity with
 * that chapter's id.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.newQuesBank.model.ChapterInfo;

class GroupChangeBatchListener implements View.OnClickListener {
    final ChapterGroupClickListener parent;
    private final ChapterInfo chapter;

    GroupChangeBatchListener(ChapterGroupClickListener chapterGroupClickListener, ChapterInfo chapterInfo) {
        this.parent = chapterGroupClickListener;
        this.chapter = chapterInfo;
    }

    public void onClick(View view) {
        this.parent.adapter.activity.needsReload = true;
        Intent intent = new Intent(this.parent.adapter.activity, NQ03_ChapterFilterActivity.class);
        // The chapter id is the only extra, under the same "chapterId" key the child-row version
        // uses.
        intent.putExtra("chapterId", this.chapter.getChapterId());
        this.parent.adapter.activity.startActivity(intent);
    }
}
