/*
 * Opens NQ04_NewExActivity for one favourite class when its row is tapped, passing the class id,
 * examFlag 9 and isDisplayAnalyze true as extras.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.example.examda.module.newQuesBank.model.ClassInfo;

class CollectChapterClickListener implements View.OnClickListener {
    final CollectChapterAdapter adapter;
    private final int position;

    CollectChapterClickListener(CollectChapterAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    // android.view.View.OnClickListener
    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.adapter.fragment.getActivity(), NQ04_NewExActivity.class);
        Bundle bundle = new Bundle();
        // The item is looked up when the tap happens, not at bind time, so it reflects whatever
        // the fragment's items list holds then.
        bundle.putString("classId", ((ClassInfo) this.adapter.fragment.items.get(this.position)).getClassId());
        bundle.putInt("examFlag", 9);
        bundle.putBoolean("isDisplayAnalyze", true);
        intent.putExtras(bundle);
        this.adapter.fragment.startActivity(intent);
    }
}
