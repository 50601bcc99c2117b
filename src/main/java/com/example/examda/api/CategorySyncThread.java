/*
 * Calls setDefaultTag on a fresh ExamApi off the calling thread, passing the class id of the
 * list's first element; the list must hold at least one ClassNode.
 */
package com.example.examda.api;

import android.content.Context;

import com.example.examda.model.ClassNode;

import java.util.List;

class CategorySyncThread extends Thread {
    private final Context context;
    private final List temp;
    final CategoryListParser owner;

    CategorySyncThread(CategoryListParser owner, Context context, List temp) {
        this.owner = owner;
        this.context = context;
        this.temp = temp;
    }

    @Override
    public void run() {
        new ExamApi().setDefaultTag(context, ((ClassNode) temp.get(0)).getClassId());
    }
}
