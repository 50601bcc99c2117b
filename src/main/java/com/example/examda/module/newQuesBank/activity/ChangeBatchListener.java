/*
 * Handles the "换一批" button of the dialog that ChapterChildClickListener shows for a child chapter.
 * It raises the activity's reload flag and opens NQ03_ChapterFilterActivity for the chapter at the
 * stored position.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.newQuesBank.model.ChapterInfo;

import java.util.List;

class ChangeBatchListener implements View.OnClickListener {
    final ChapterChildClickListener parent;
    private final List chapters;
    private final int position;

    ChangeBatchListener(ChapterChildClickListener chapterChildClickListener, List list, int i) {
        this.parent = chapterChildClickListener;
        this.chapters = list;
        this.position = i;
    }

    public void onClick(View view) {
        // needsReload is raised on every path that leaves this screen from a chapter row, the same
        // as in the other row listeners.
        this.parent.adapter.activity.needsReload = true;
        Intent intent = new Intent(this.parent.adapter.activity, NQ03_ChapterFilterActivity.class);
        // The chapter is looked up by index in the children list reference taken when the row was
        // bound.
        intent.putExtra("chapterId", ((ChapterInfo) this.chapters.get(this.position)).getChapterId());
        this.parent.adapter.activity.startActivity(intent);
    }
}
