/*
 * Group-row version of ContinueTestListener. It raises the activity's reload flag, then starts
 * NQ04_NewExActivity with the group chapter's logId, its chapterId and examFlag 2 in one Bundle.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.example.examda.module.newQuesBank.model.ChapterInfo;

class GroupContinueTestListener implements View.OnClickListener {
    final ChapterGroupClickListener parent;
    private final ChapterInfo chapter;

    GroupContinueTestListener(ChapterGroupClickListener chapterGroupClickListener, ChapterInfo chapterInfo) {
        this.parent = chapterGroupClickListener;
        this.chapter = chapterInfo;
    }

    public void onClick(View view) {
        this.parent.adapter.activity.needsReload = true;
        // The intent is built on the activity's activity field and launched through the adapter's
        // activity.
        Intent intent = new Intent(this.parent.adapter.activity.activity, NQ04_NewExActivity.class);
        Bundle bundle = new Bundle();
        // Only chapters whose logId is not "0" reach this button, because the dialog appears only
        // for that label.
        bundle.putString("logId", this.chapter.getLogId());
        bundle.putString("chapterId", this.chapter.getChapterId());
        bundle.putInt("examFlag", 2);
        intent.putExtras(bundle);
        this.parent.adapter.activity.startActivity(intent);
    }
}
