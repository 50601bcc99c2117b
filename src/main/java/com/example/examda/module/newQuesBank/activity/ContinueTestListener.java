/*
 * Handles the "继续测试" button of the child-row dialog. It raises the activity's reload flag and
 * starts NQ04_NewExActivity with the chapter's logId, its chapterId and examFlag 2.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.example.examda.module.newQuesBank.model.ChapterInfo;

import java.util.List;

class ContinueTestListener implements View.OnClickListener {
    final ChapterChildClickListener parent;
    private final List chapters;
    private final int position;

    ContinueTestListener(ChapterChildClickListener chapterChildClickListener, List list, int i) {
        this.parent = chapterChildClickListener;
        this.chapters = list;
        this.position = i;
    }

    public void onClick(View view) {
        this.parent.adapter.activity.needsReload = true;
        // The intent is built on the activity's activity field, while startActivity is called on
        // the adapter's activity itself.
        Intent intent = new Intent(this.parent.adapter.activity.activity, NQ04_NewExActivity.class);
        Bundle bundle = new Bundle();
        // The dialog is shown only for the label set for a non-"0" logId, so the logId passed here
        // is not "0".
        bundle.putString("logId", ((ChapterInfo) this.chapters.get(this.position)).getLogId());
        bundle.putString("chapterId", ((ChapterInfo) this.chapters.get(this.position)).getChapterId());
        // examFlag is always 2 here, the same value the group-row version passes.
        bundle.putInt("examFlag", 2);
        intent.putExtras(bundle);
        this.parent.adapter.activity.startActivity(intent);
    }
}
